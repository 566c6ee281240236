/*
 * Shows a provider's bill page by posting the form parameters to the given url inside a WebView.
 * onCreate reads the url, company and parameter extras, and only when there is a connection does
 * it build the view, show a progress dialog and start the POST. The inner client keeps link
 * navigation in the same WebView and hides the dialog when a page finishes or an error is
 * reported; onDestroy dismisses the dialog when the activity ends.
 */
package com.ixrovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrovik.R;
import com.ixrovik.network.CheckNetwork;
import com.ixrovik.network.ProgressDialogTransparent;
import com.ixrovik.network.SnackBar;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class WebViewActivity extends Activity {

    WebView webview;
    String url,COMPANY,PARAMETERS = "";
    ProgressDialogTransparent progressDialog;
    RelativeLayout relativeLayout;
    SnackBar snackBar;
    TextView webViewHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        relativeLayout = findViewById(R.id.relativeLayout);

        if (CheckNetwork.isInternetAvailable(WebViewActivity.this,relativeLayout)) {
            Intent intent = getIntent();
            url = intent.getStringExtra("url");
            COMPANY = intent.getStringExtra("company");
            PARAMETERS = intent.getStringExtra("parameter");
            init();
            // The dialog is shown before the request starts so that it covers the whole load; the
            // client hides it later.
            progressDialog.show();
            try {
                openURL();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        backButtonclick();
    }

    private void init(){
        relativeLayout = findViewById(R.id.relativeLayout);
        snackBar = new SnackBar(relativeLayout);
        progressDialog = new ProgressDialogTransparent(WebViewActivity.this);
        webViewHeader = findViewById(R.id.webViewHeader);
        webViewHeader.setText(COMPANY);
        webview = findViewById(R.id.webview_bill);
        webview.setWebViewClient(new MyWebViewClient());
        // JavaScript is enabled, and the page is fitted to the screen width with pinch zoom but no
        // on-screen zoom buttons.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
    }

    private class MyWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loading the url here and returning true keeps each followed link inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressDialog.hide();
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
            super.onReceivedError(view, request, error);
            progressDialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check is needed because without a connection init never runs and progressDialog
        // stays null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void openURL() throws UnsupportedEncodingException {
        // Sends PARAMETERS, the '&'-joined key=value string built by BillForm, as the UTF-8 bytes
        // of a POST body to url.
        webview.postUrl(url, PARAMETERS.getBytes(Charset.forName("UTF-8")));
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
