/*
 * Stand-in for Google's ads SDK, which no registry reachable here serves: only the members that
 * the activities call. It never loads or shows an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
