/*
 * Lets the user pick one of two gas providers and opens BillForm for the chosen one. When
 * CheckNetwork reports a connection, init attaches this activity as click listener to each
 * provider's row and button, and a banner ad is loaded; the back button is wired in every case.
 * onClick sets the url, display name and form parameter prefix for the chosen provider and passes
 * them as the url, company and parameter extras that BillForm reads.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixrovik.R;
import com.ixrovik.network.CheckNetwork;
import com.ixrovik.network.SnackBar;

public class GasCompanyActivity extends Activity implements View.OnClickListener{

    String URL, COMPANY, PARAMETERS;
    SnackBar snackBar;
    RelativeLayout billCategoryView;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_company);
        billCategoryView = findViewById(R.id.billCategoryView);
        snackBar = new SnackBar(billCategoryView);

        // Without a connection no provider listeners are attached, so taps on the list do nothing.
        if (CheckNetwork.isInternetAvailable(GasCompanyActivity.this,billCategoryView)) {
            init();
            MobileAds.initialize(GasCompanyActivity.this,getString(R.string.admob_app_id));
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        backButtonclick();
    }

    private void init(){
        LinearLayout sngplView = findViewById(R.id.sngplView);
        Button sngplBtn = findViewById(R.id.sngplBtn);
        sngplView.setOnClickListener(this);
        sngplBtn.setOnClickListener(this);

        LinearLayout ssgcView = findViewById(R.id.ssgcView);
        Button ssgcBtn = findViewById(R.id.ssgcBtn);
        ssgcView.setOnClickListener(this);
        ssgcBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A provider's row and its button lead to the same screen, so tapping either one gives
        // identical extras.
        if (v.getId()==R.id.sngplView || v.getId()==R.id.sngplBtn){
            URL = "https://www.sngpl.com.pk/web/viewbill";
            COMPANY = "SNGPL";
            // Each prefix ends with a field name and '=', leaving the value for BillForm to append
            // as the typed reference.
            PARAMETERS = "proc=viewbill&contype=NewCon&consumer=";

            Intent intent = new Intent(this, BillForm.class);
            intent.putExtra("url", URL);
            intent.putExtra("company", COMPANY);
            intent.putExtra("parameter", PARAMETERS);
            startActivity(intent);
        }
        // The two checks are separate ifs, but a view id can match only one provider, so at most
        // one BillForm starts per click.
        if (v.getId()==R.id.ssgcView || v.getId()==R.id.ssgcBtn){
            URL = "http://viewbill.ssgc.com.pk/web/bill.php";
            COMPANY = "SSGC";
            PARAMETERS = "billrecdate=30&radio1=Not+Sure&b=";

            Intent intent = new Intent(this, BillForm.class);
            intent.putExtra("url", URL);
            intent.putExtra("company", COMPANY);
            intent.putExtra("parameter", PARAMETERS);
            startActivity(intent);
        }

    }

    private void backButtonclick(){

        ImageView backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
