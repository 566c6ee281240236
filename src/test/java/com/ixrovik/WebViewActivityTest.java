/*
 * Follows a full SSGC search into WebViewActivity. It checks that the activity posts the reference
 * to the company page, keeps the progress overlay up until the page finishes, and closes on back.
 * A custom shadow records the postUrl call so the test can read it back.
 */
package com.ixrovik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrovik.activity.WebViewActivity;
import com.ixrovik.network.ProgressDialogTransparent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewActivityTest.PostRecordingWebView.class)
public class WebViewActivityTest {

    /** Robolectric's WebView keeps no record of postUrl; this one does. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * The fields are static so the test reads them without finding the shadow instance; each
         * post overwrites them.
         */
        static String postedUrl;
        static byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    @Test
    public void billPageIsPostedBehindTheProgressOverlay() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                Journey.find(Journey.billForm(R.id.ssgcBtn), "12345678")).setup().get();

        assertEquals("SSGC", ((TextView) page.findViewById(R.id.webViewHeader)).getText().toString());
        assertEquals("http://viewbill.ssgc.com.pk/web/bill.php", PostRecordingWebView.postedUrl);
        // The body is the prefix plus the reference as UTF-8 bytes, the same string the form put
        // in the intent.
        assertArrayEquals("billrecdate=30&radio1=Not+Sure&b=12345678".getBytes(StandardCharsets.UTF_8),
                PostRecordingWebView.postedData);

        // The most recent dialog is expected to be the overlay; the cast fails if another dialog
        // was shown after it.
        ProgressDialogTransparent overlay = (ProgressDialogTransparent) ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        WebView webView = page.findViewById(R.id.webview_bill);
        // Calls the activity's WebViewClient the way WebView would when the page ends. After that
        // the overlay's window view must be GONE.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PostRecordingWebView.postedUrl);
        assertEquals(View.GONE, overlay.getWindow().getDecorView().getVisibility());

        page.findViewById(R.id.backBtn).performClick();
        assertTrue(page.isFinishing());
    }
}
