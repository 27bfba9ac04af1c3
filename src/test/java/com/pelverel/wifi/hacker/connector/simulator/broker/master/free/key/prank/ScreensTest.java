/*
 * Drives the app's screens under Robolectric and checks what each one shows. Fake Wi-Fi scan
 * results go to the shadow WifiManager before list() builds the list activity. Each visible row is
 * then read back as its name plus the resource entry name of its icon. The later tests follow a
 * tapped row into the analysis screen, that screen's timed hand-off to the result screen, and the
 * result and dialog layouts. Each test sets any scan results before it calls list().
 */
package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Arguments alternate between SSID and level. An odd count throws
     * ArrayIndexOutOfBoundsException on the last pair, and a wrongly typed value throws
     * ClassCastException. The built list replaces the scan results of the application's
     * WifiManager.
     */
    static void scan(Object... ssidAndLevel) {
        List<ScanResult> results = new ArrayList<ScanResult>();
        for (int i = 0; i < ssidAndLevel.length; i += 2) {
            ScanResult result = new ScanResult();
            result.SSID = (String) ssidAndLevel[i];
            result.level = (Integer) ssidAndLevel[i + 1];
            results.add(result);
        }
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(results);
    }

    /**
     * Builds and sets up a new Activity_Double on every call, so two calls give two separate
     * activities. Setup has created the list's row views, which rows() reads.
     */
    static ListView list() {
        return Robolectric.buildActivity(Activity_Double.class).setup().get().findViewById(R.id.listofwifi);
    }

    /**
     * Reads only the row views the ListView has created, not its adapter, so rows that were never
     * created are missed. Each entry is the name text, a space and the icon drawable's entry name,
     * such as "Office net3".
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.namefWifi);
            ImageView icon = list.getChildAt(i).findViewById(R.id.imageView1);
            rows.add(name.getText() + " " + list.getResources().getResourceEntryName(
                    shadowOf(icon.getDrawable()).getCreatedFromResId()));
        }
        return rows;
    }

    @Test
    public void listShowsEachNetworkWithTheIconForItsLevel() {
        // The levels cover every icon step: -10 and -30 both give net4, -45 gives net3, -70 net2,
        // -80 net1 and -95 net0. Rows keep the scan order.
        scan("Near", -10, "Home", -30, "Office", -45, "Cafe", -70, "Street", -80, "Far", -95);
        assertEquals(Arrays.asList("Near net4", "Home net4", "Office net3", "Cafe net2", "Street net1", "Far net0"),
                rows(list()));
    }

    @Test
    public void connectedWifiFillsTheRowsTheSameWay() {
        // Reports Wi-Fi as connected. A single -55 network must still give exactly one row, with
        // the net3 icon.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        scan("Home", -55);
        assertEquals(Arrays.asList("Home net3"), rows(list()));
    }

    @Test
    public void unreadableScanWithoutWifiAsksToTurnItOn() {
        // No scan results are set here, so the list must stay empty and the latest toast must ask
        // for Wi-Fi to be turned on.
        assertEquals(0, list().getCount());
        assertEquals("Turn On Your Wi-Fi. . .!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensTheAnalysisWithItsName() {
        scan("Home", -35, "Cafe", -72);
        ListView list = list();
        // Clicks the second row (position 1, id 1). The started intent must name
        // Animation_Activity and carry the tapped SSID "Cafe" under the extra key "Value".
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Animation_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cafe", next.getStringExtra("Value"));
    }

    @Test
    public void analysisWaitsThenOpensTheResultAndFinishes() {
        Animation_Activity analysis = Robolectric.buildActivity(Animation_Activity.class).setup().get();
        assertEquals("PLEASE WAIT...", ((TextView) analysis.findViewById(R.id.tv_value)).getText().toString());
        // Advances the main looper by ten simulated seconds so the analysis screen's delayed work
        // runs. After that, the first started activity must be Result_Activity, a second call must
        // find none, and the analysis must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Result_Activity.class.getName(),
                shadowOf(analysis).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(analysis).getNextStartedActivity());
        assertTrue(analysis.isFinishing());
    }

    @Test
    public void resultShowsOneOfItsValues() {
        Result_Activity result = Robolectric.buildActivity(Result_Activity.class).setup().get();
        String shown = ((TextView) result.findViewById(R.id.tv_con)).getText().toString();
        // The shown text must be one of the activity's listQuotes entries. The text is also passed
        // as the failure message, so a mismatch prints it.
        assertTrue(shown, Arrays.asList(result.listQuotes).contains(shown));
    }

    @Test
    public void dialogShowsItsLayout() {
        Dialog dialog = Robolectric.buildActivity(Dialog.class).setup().get();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The first child of the window's content root must be a LinearLayout, and it must be
        // visible on screen.
        assertTrue(content.getChildAt(0) instanceof LinearLayout);
        assertTrue(content.getChildAt(0).isShown());
    }
}
