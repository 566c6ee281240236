/*
 * Stand-in for Google's ads SDK, which no registry reachable here serves: only the members that
 * the activities call. It never loads or shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, unlike the SDK, which initializes itself.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
