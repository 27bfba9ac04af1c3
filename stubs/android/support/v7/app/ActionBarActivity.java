// Stand-in for the support library's ActionBarActivity, which no registry here serves: a plain
// Activity, whose theme gives the action bar.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support library's class, offers no getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}
