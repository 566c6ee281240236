/*
 * Shows the about screen, whose back button closes the activity, and requests one interstitial ad
 * on creation. The ad object is built with a listener, stored in a field and then loaded; when
 * loading finishes, the listener shows it at once, so the ad appears over this screen without any
 * user action.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixrovik.R;

public class AboutUsActivity extends Activity {

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_layout);
        // Assign the field before loading, because loadIntAdd dereferences mInterstitialAd and the
        // onAdLoaded callback reads it through showIntAdd.
        mInterstitialAd = createNewIntAd();
        loadIntAdd();
        backButtonclick();
    }

    private void backButtonclick() {

        ImageView backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private InterstitialAd createNewIntAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.main_interstatial_ad_id));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                showIntAdd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
            @Override
            public void onAdClosed() {

            }
        });

        return interstitialAd;
    }

    private void showIntAdd() {
        // Guards against a callback that arrives before the field is set or before an ad is ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void loadIntAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

}
