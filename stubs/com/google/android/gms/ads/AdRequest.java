/*
 * Stand-in for Google's ads SDK, which no registry reachable here serves: only the members that
 * the activities call. It never loads or shows an ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
