/*
 * Lists nearby Wi-Fi scan results and passes the tapped network name on to the animation screen.
 * onCreate first starts a banner ad and an interstitial that shows itself once loaded. It then
 * fills two parallel lists, network names and signal-level beans, through loadScanResults, and
 * only then builds the CustomAdapter over them. Because the lists are filled first, the adapter's
 * first draw already has every row without any change notification. A row tap sends its SSID to
 * Animation_Activity as the "Value" extra.
 */
package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Activity_Double extends Activity implements AdapterView.OnItemClickListener {

    ListView listView;
    public List<String> listofwifi;
    /**
     * CustomAdapter picks icons from this array by index 0 to 5, based on signal level, so the
     * array must keep at least six entries.
     */
    int[] image = {R.drawable.net0, R.drawable.net1, R.drawable.net2, R.drawable.net3, R.drawable.net3, R.drawable.net4};
    List<ScanResult> result;
    /**
     * Kept index-aligned with listofwifi: entry i holds the level of the network named at
     * listofwifi index i.
     */
    List<bean> signals;
    /**
     * Scratch value that loadScanResults uses while copying each result's level; it ends up
     * holding the level of the last result copied.
     */
    int level;

    private PublisherInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double);

        InitAdmobInterstitial();

        final AdView mAdView = findViewById(R.id.adView);

        mAdView.loadAd(new AdRequest.Builder().build());

        listView = findViewById(R.id.listofwifi);
        listofwifi = new ArrayList<String>();
        signals = new ArrayList<bean>();
        listView.setOnItemClickListener(this);
        loadScanResults(this);
        CustomAdapter adapter = new CustomAdapter(this, listofwifi, image, signals);
        listView.setAdapter(adapter);

    }

    /**
     * The listener is set after loadAd and shows the ad from onAdLoaded, so the interstitial
     * appears as soon as it is ready, over this screen.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows map one to one onto listofwifi, so the clicked position indexes it directly.
        String valString = listofwifi.get(position);

        Intent intent = new Intent(this, Animation_Activity.class);
        intent.putExtra("Value", valString);
        startActivity(intent);

    }

    /**
     * Fills listofwifi and signals from getScanResults(), adding one name and one level per result
     * so the two lists stay the same length. The connected and not-connected paths fill the lists
     * the same way.
     */
    public void loadScanResults(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // Both branches read the same cached scan list; connectivity only decides which
            // message path is used if an exception is thrown.
            if (networkInfo.isConnected()) {
                List<ScanResult> results = wifiManager.getScanResults();

                for (ScanResult scanResult : results) {
                    listofwifi.add(scanResult.SSID);
                    level = scanResult.level;
                    bean b = new bean();
                    b.setLevel(level);
                    signals.add(b);
                }
            } else {
                List<ScanResult> results = wifiManager.getScanResults();
                for (ScanResult scanResult : results) {
                    listofwifi.add(scanResult.SSID);
                    level = scanResult.level;
                    bean b = new bean();
                    b.setLevel(level);
                    signals.add(b);
                }
            }
        } catch (Exception e) {
            if (networkInfo.isConnected()) {
                List<ScanResult> results = wifiManager.getScanResults();
                for (ScanResult scanResult : results) {
                    listofwifi.add(scanResult.SSID);
                    level = scanResult.level;
                    bean b = new bean();
                    b.setLevel(level);
                    signals.add(b);
                }

            } else {
                Toast.makeText(this, "Turn On Your Wi-Fi. . .!!!", Toast.LENGTH_LONG).show();
            }
        }

    }

}
