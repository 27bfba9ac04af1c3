// Stand-in for Google Mobile Ads' banner view, which no registry here serves: a plain view that
// shows a banner placeholder; no ad is ever requested.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The real AdView is a ViewGroup; as a TextView here, screen dumps print "Ad".
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Does nothing; the real loadAd requests and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
