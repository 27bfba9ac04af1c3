/*
 * Shows the final result screen. It starts a banner ad and an interstitial that shows itself once
 * loaded, then puts one entry from listQuotes, chosen at random, into the tv_con text view. Each
 * new launch of the screen may show a different entry.
 */
package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Random;

public class Result_Activity extends Activity {

    /**
     * Pool of result strings that onCreate picks from. Adding or removing entries needs no other
     * change, because the pick is bounded by the array length.
     */
    final String listQuotes[] = {
            "12341234",
            "7DHF432V",
            "adsw1234",
            "17HEIP090",
            "9912ca44"
    };
    Button nexxxt;
    TextView resultname, resultid;

    TextView simplename, simpleid, rate, resultValue;
    Intent intent;

    private PublisherInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        AdView adview = findViewById(R.id.adView);
        adview.loadAd(new AdRequest.Builder().build());


        InitAdmobInterstitial();

        intent = getIntent();

        resultValue = findViewById(R.id.tv_con);
        rate = findViewById(R.id.tv_simp);
        Random rand = new Random();

        // nextInt(listQuotes.length) returns a value from 0 to length minus 1, so the index is
        // always in range. With five entries it is 0 to 4.
        int rando = rand.nextInt(listQuotes.length);

        resultValue.setText(listQuotes[rando]);

    }

    /**
     * The ad is shown from onAdLoaded, so it appears on top of the result as soon as it is ready.
     */
    private void InitAdmobInterstitial() {
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }
}
