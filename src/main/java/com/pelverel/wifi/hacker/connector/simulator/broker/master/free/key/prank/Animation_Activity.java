/*
 * Plays a fake analysis screen: blinking "PLEASE WAIT..." text, a needle animation and a
 * five-second vibration. The activity is the listener for all five loaded animations, but only
 * animblink3 and animanalyze are started here. When one of them ends, onAnimationEnd opens
 * Result_Activity, stops the vibration, and rotates the needle to +70 or -70 degrees depending on
 * whether randno is even. It then finishes this screen. onAnimationStart resets count and count1,
 * so each end begins with both guards at zero.
 */
package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Animation_Activity extends Activity implements Animation.AnimationListener {

    ImageView imgLogo, needle;
    RelativeLayout imgscreen;
    Animation animMove, animblink, animblink2,animanalyze, animblink3;
    AnimationDrawable anim_movie;
    ImageView imgthumb;

    RelativeLayout btnStart;

    TextView val;
    ImageView music;
    MediaPlayer mp;
    Vibrator vibrator;
    MediaPlayer mp2;

    int randno;
    float currentDegree = 0, currentDegree1 = 0;
    int count = 0,count1 = 0;
    Context context;
    int i = 0, ch = 0;

    boolean flag = false;

    static String mumr, gula, nrr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation);
        AdView adview = findViewById(R.id.adView);
        adview.loadAd(new AdRequest.Builder().build());

        val = findViewById(R.id.tv_value);
        needle = findViewById(R.id.imageView2);

        val.setTypeface(Typeface.createFromAsset(getAssets(), "Digireu_.ttf"));
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        animMove = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.move);
        animblink = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);
        animblink2 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink_to);
        animblink3 = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink_th);
        animanalyze = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.analyze);

        animMove.setAnimationListener(this);
        animblink.setAnimationListener(this);
        animblink2.setAnimationListener(this);
        animblink3.setAnimationListener(this);
        animanalyze.setAnimationListener(this);

        Random rand = new Random();
        // Gives a value from 0 to 7. Even values swing the needle to +70 degrees and odd values to
        // -70. For example, 4 rotates the needle from 0 to 70.
        randno = rand.nextInt(8);
        val.setText("PLEASE WAIT...");
        val.startAnimation(animblink3);
        // Vibrates for 5000 ms unless it is cancelled earlier in onAnimationEnd.
        vibrator.vibrate(5000);
        needle.startAnimation(animanalyze);

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        Intent intent = new Intent(this, Result_Activity.class);
        startActivity(intent);
        vibrator.cancel();
        needle.setVisibility(View.INVISIBLE);
        if (randno % 2 == 0) {
            if (count == 0) {
                // Pivots at the needle's centre (0.5, 0.5 relative to itself). This new animation
                // has no listener, so its own end does not call back into onAnimationEnd.
                RotateAnimation rotation = new RotateAnimation(currentDegree, 70f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotation.setDuration(1000);
                // fillAfter keeps the needle at its final angle instead of snapping back when the
                // 1000 ms rotation ends.
                rotation.setFillAfter(true);
                needle.startAnimation(rotation);
                currentDegree = 70f;
                count++;
                count1 = 0;
            }
        } else {
            if (count1 == 0) {
                RotateAnimation rotation = new RotateAnimation(currentDegree1, -70f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotation.setDuration(1000);
                rotation.setFillAfter(true);
                needle.startAnimation(rotation);
                currentDegree1 = -70f;
                count1++;
                count = 0;
            }
        }
        // Closing this screen means Back from Result_Activity returns to the network list, not to
        // this screen.
        finish();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        count = 0;
        count1 = 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
