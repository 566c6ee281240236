/*
 * Stand-in for Google's ads SDK, which no registry reachable here serves: only the members that
 * the activities call. It never loads or shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view where a banner would be. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    /**
     * Does nothing here, unlike the SDK, which requests and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
