/*
 * Runs the app's screens as a manual walk-through driven by system properties. networks and
 * connected set up the fake Wi-Fi state, activity picks the first screen (otherwise the launcher
 * one), and tap clicks a list row and follows the screens it leads to. Every screen passes through
 * show(), which builds it from its intent, prints its visible views with print(), reports a new
 * toast and saves a PNG. find() serves both the tap step and print() to locate a view of a given
 * type.
 */
package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as a device would, and prints each screen and saves it as a PNG
 * under target/screens/. Run only by name, with the options that the README gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Count of toasts already reported. show() prints the latest toast only when this count has
     * grown since the previous screen.
     */
    int toasts = 0;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the empty default, the scan results stay as they are.
        String networks = System.getProperty("networks", "");
        if (!networks.isEmpty()) {
            List<ScanResult> scan = new ArrayList<ScanResult>();
            for (String pair : networks.split(",")) {
                ScanResult result = new ScanResult();
                // Splits at the last colon, so an SSID may contain colons: "My:Net:-40" gives SSID
                // "My:Net" and level -40. A pair with no colon makes lastIndexOf return -1, and
                // substring then throws.
                int colon = pair.lastIndexOf(':');
                result.SSID = pair.substring(0, colon);
                // trim allows spaces around the level. A level that is not a number throws
                // NumberFormatException.
                result.level = Integer.parseInt(pair.substring(colon + 1).trim());
                scan.add(result);
            }
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(scan);
        }
        // Boolean.getBoolean is true only when the "connected" property equals "true", ignoring
        // case.
        if (Boolean.getBoolean("connected")) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                    ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        }
        // The name is taken relative to the app package, so "Result_Activity" becomes the package
        // name plus ".Result_Activity".
        String name = System.getProperty("activity");
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + name);
        // As am start, only an activity that the manifest declares.
        app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        Activity screen = show(intent);

        String tap = System.getProperty("tap");
        if (tap != null) {
            // Takes the first ListView in a depth-first search of the decor view. If there is
            // none, list is null and the click below throws.
            ListView list = find(screen.getWindow().getDecorView(), ListView.class);
            int position = Integer.parseInt(tap);
            // tap is an adapter position. getChildAt counts only created rows, so the first
            // visible position is subtracted: tap 5 with row 3 first visible uses child 2.
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                    list.getItemIdAtPosition(position));
            // Null if the click started nothing, in which case the print line throws.
            Intent next = shadowOf(screen).getNextStartedActivity();
            System.out.println("tap row " + position + " starts " + next.getComponent().getClassName()
                    + " with " + next.getExtras());
            Activity analysis = show(next);
            // Ten simulated seconds let the analysis screen's delayed steps run before its next
            // intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent last = shadowOf(analysis).getNextStartedActivity();
            System.out.println("animations ended: starts " + last.getComponent().getClassName()
                    + (analysis.isFinishing() ? ", finishing" : ""));
            // The final screen is printed and saved like the others, but its activity is not kept.
            show(last);
        }
    }

    Activity show(Intent intent) throws Exception {
        // The intent must carry an explicit component, because its class name is loaded and must
        // be an Activity subclass.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        print(root);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Sized to the decor view after setup. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory. The PNG is named after the class, so showing the same
        // class twice overwrites its file.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + type.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }

    void print(View view) {
        // A view that is not shown is skipped together with everything under it.
        if (!view.isShown()) {
            return;
        }
        // ListView is tested before ViewGroup, so a list prints one line per created row and is
        // not searched further.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A level outside 0 to -100 leaves the row's icon unset.
                Drawable icon = find(row, ImageView.class).getDrawable();
                // The row number is the adapter position: the first visible position plus the
                // child index.
                System.out.println("row " + (list.getFirstVisiblePosition() + i) + ": "
                        + find(row, TextView.class).getText() + " [" + (icon == null ? "no icon"
                        : view.getResources().getResourceEntryName(shadowOf(icon).getCreatedFromResId())) + "]");
            }
        } else if (view instanceof TextView) {
            // Any TextView subclass is printed as text here and is not searched further.
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Pre-order, depth-first search that returns the view itself when it already matches.
     * Otherwise it returns the first match in child order, or null when nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
