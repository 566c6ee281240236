/*
 * Collects a bill reference number for the provider chosen on the previous screen and opens that
 * provider's bill page in a web view. onCreate reads the url, company and parameter extras, wires
 * the form, loads a banner and an interstitial ad, and lists recent references from the local
 * database, but only when CheckNetwork reports a connection; the back button is wired either way.
 * On a valid submit the reference is recorded in the recent list, appended to the parameter
 * prefix, and passed with the url and company to WebViewActivity.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixrovik.R;
import com.ixrovik.adapter.RecentBillFormAdapter;
import com.ixrovik.database.IxroVikReferenceDbHelper;
import com.ixrovik.network.CheckNetwork;
import com.ixrovik.network.SnackBar;
import com.ixrovik.responce_model.BillReferenceData;

import java.util.List;

public class BillForm extends Activity implements View.OnClickListener{

    RelativeLayout billFormView;
    SnackBar snackBar;
    /**
     * Target address and provider name from the launching intent; the name fills the header, and
     * both are forwarded unchanged to WebViewActivity.
     */
    String URL,COMPANY;
    /**
     * Prefix of the form body; the typed reference is appended to it on submit, and the same
     * prefix is stored with each recent reference.
     */
    String PARAMETERS = "";
    EditText userBillRefranceTxt;
    private IxroVikReferenceDbHelper billReferenceDbHelper;
    private List<BillReferenceData> BillReferenceDataList;
    LinearLayoutManager manager;
    RecentBillFormAdapter recentBillFormAdapter;
    LinearLayout RecentBillRelativeView;
    RecyclerView RecentBillListRecyclerView;
    BillReferenceData billReferenceData;
    /**
     * When non-null at init time, its text is put into the input field and the field is then set
     * to an empty string.
     */
    String previousBillReference;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_form);
        billFormView = findViewById(R.id.billFormView);
        snackBar = new SnackBar(billFormView);

        // Without a connection init is skipped, so the find button has no listener and the recent
        // list gets no adapter; only the back button works.
        if (CheckNetwork.isInternetAvailable(BillForm.this,billFormView)) {
            Intent intent = getIntent();
            URL = intent.getStringExtra("url");
            COMPANY = intent.getStringExtra("company");
            PARAMETERS = intent.getStringExtra("parameter");
            // init must run before loadRecentBillReferenceList, because it assigns
            // RecentBillListRecyclerView, which the adapter setup uses.
            init();
            MobileAds.initialize(BillForm.this,getString(R.string.admob_app_id));
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // mInterstitialAd is assigned before loadIntAdd because both that call and the
            // onAdLoaded callback read the field; the ad shows itself as soon as it finishes
            // loading.
            mInterstitialAd = createNewIntAd();
            loadIntAdd();
            loadRecentBillReferenceList();
        }
        backButtonclick();
    }

    private void init(){
        Button findBillBtn = findViewById(R.id.findBillBtn);
        userBillRefranceTxt = findViewById(R.id.userBillRefranceTxt);
        TextView recentSearchView = findViewById(R.id.recent_rearches_view);
        TextView billFormHeader = findViewById(R.id.billFormHeader);
        billFormHeader.setText(COMPANY);
        billReferenceDbHelper = new IxroVikReferenceDbHelper(BillForm.this);
        BillReferenceDataList = billReferenceDbHelper.getAllBillReferences();
        // The recent searches label becomes visible only when at least one reference is stored;
        // otherwise its visibility stays as the layout declares it.
        if(BillReferenceDataList.size()>0)
            recentSearchView.setVisibility(View.VISIBLE);

        if (previousBillReference!=null){
            userBillRefranceTxt.setText(previousBillReference);
            previousBillReference="";
        }

        RecentBillRelativeView = findViewById(R.id.RecentBillRelativeView);
        RecentBillListRecyclerView = findViewById(R.id.RecentBillListRecyclerView);
        findBillBtn.setOnClickListener(this);
    }

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            // The keyboard mode is changed only when the view actually gained focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.findBillBtn){
            if (checkField()){
                billReferenceDbHelper = new IxroVikReferenceDbHelper(BillForm.this);
                // The database is read again on each click, so the count includes references saved
                // by earlier submits.
                BillReferenceDataList = billReferenceDbHelper.getAllBillReferences();
                int recentCount = BillReferenceDataList.size();

                // keep at most three recent references: drop the last one before saving a new one
                if (recentCount<=2){
                    // A reference that is already stored is not saved again and nothing is
                    // deleted, so repeating a search leaves the list unchanged.
                    if (!checkRecentBillReferenceDB(userBillRefranceTxt.getText().toString()))
                        saveRecentBillReferenceDB();
                } else {
                    // With three rows stored and a new reference, one row is removed and one is
                    // added, so the count stays at three; for example, a count of 3 deletes index
                    // 2 before the save.
                    if (!checkRecentBillReferenceDB(userBillRefranceTxt.getText().toString())){
                        // Index recentCount-1 is the last row in the order getAllBillReferences returns.
                        billReferenceDbHelper.deleteRecentReferenceDB(BillReferenceDataList.get(recentCount-1).getBillReferenceNo());
                        saveRecentBillReferenceDB();
                    }
                }

                // The body is the prefix followed by the raw, untrimmed input; for example, prefix
                // "consumer=" with reference "12345678" gives "consumer=12345678".
                String parameters = PARAMETERS+userBillRefranceTxt.getText().toString();

                Intent intent = new Intent(BillForm.this, WebViewActivity.class);
                intent.putExtra("url", URL);
                intent.putExtra("company", COMPANY);
                intent.putExtra("parameter", parameters);
                startActivity(intent);
            }
        }
    }

    private boolean checkField() {

        // Accepts only 7 to 14 characters after trimming: "1234567" passes, while "123456" and a
        // 15-character entry fail.
        if (userBillRefranceTxt.getText().toString().trim().length() > 6 && userBillRefranceTxt.getText().toString().trim().length() < 15) {
            return true;
        }

        // On failure the field shows an error and takes focus, which also asks for the soft
        // keyboard to stay visible.
        userBillRefranceTxt.setError(getString(R.string.enter_reference_number));
        requestFocus(userBillRefranceTxt);
        return false;
    }

    private void loadRecentBillReferenceList(){

        billReferenceDbHelper = new IxroVikReferenceDbHelper(BillForm.this);
        setRecentBillReferenceListAdapter(billReferenceDbHelper.getAllBillReferences());
    }

    void setRecentBillReferenceListAdapter(List<BillReferenceData> billReferenceList) {
        // The adapter and layout manager are created and attached on the first call only.
        if (recentBillFormAdapter == null) {
            recentBillFormAdapter = new RecentBillFormAdapter(BillForm.this, billReferenceList);
            manager = new LinearLayoutManager(BillForm.this);
            RecentBillListRecyclerView.setLayoutManager(manager);
            RecentBillListRecyclerView.setAdapter(recentBillFormAdapter);
        } else {
            recentBillFormAdapter.equals(billReferenceList);
        }
    }

    public void saveRecentBillReferenceDB(){
        billReferenceDbHelper = new IxroVikReferenceDbHelper(BillForm.this);
        billReferenceData = new BillReferenceData();
        // Stores the text as typed, the same untrimmed string that checkRecentBillReferenceDB
        // compared against, together with the current company, prefix and url.
        billReferenceData.setBillReferenceNo(userBillRefranceTxt.getText().toString());
        billReferenceData.setBillCompany(COMPANY);
        billReferenceData.setBillParameters(PARAMETERS);
        billReferenceData.setBillUrl(URL);
        billReferenceDbHelper.addRecentReference(billReferenceData);
    }

    public Boolean checkRecentBillReferenceDB(String reference){
        billReferenceDbHelper = new IxroVikReferenceDbHelper(BillForm.this);
        // Returns whether the helper already holds a row for this exact reference string.
        return billReferenceDbHelper.checkIfRecentReferenceExistRecord(reference);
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

    private InterstitialAd createNewIntAd() {
        InterstitialAd interstitialAd = new InterstitialAd(BillForm.this);
        // Uses the bill form ad unit id, not the main id used by the about screen.
        interstitialAd.setAdUnitId(getString(R.string.bill_form_interstatial_ad_id));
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
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void loadIntAdd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
