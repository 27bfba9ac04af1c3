/*
 * Screen that only shows the dialog layout and has no behaviour of its own.
 */
package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class Dialog extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
    }
}
