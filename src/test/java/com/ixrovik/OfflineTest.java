/*
 * Checks that, with no usable network, each screen shows the text No Internet Connection, starts
 * nothing from its main action and closes on back. Both a missing active network and one that is
 * still connecting count as offline.
 */
package com.ixrovik;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixrovik.activity.BillForm;
import com.ixrovik.activity.GasCompanyActivity;
import com.ixrovik.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void eachScreenSaysNoInternetAndStartsNothing() {
        // The bill intent is made while Robolectric's default network is still connected, so
        // BillForm and WebViewActivity can be built from a real search's intent.
        Intent bill = Journey.find(Journey.billForm(R.id.sngplBtn), "12345678");
        // Describes a Wi-Fi network that exists but is still connecting, which must count as
        // offline just as null does.
        NetworkInfo connecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING);
        for (NetworkInfo network : new NetworkInfo[]{null, connecting}) {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);

            // Each screen is built after the network is set, so its setup sees the change.
            Activity picker = Robolectric.buildActivity(GasCompanyActivity.class).setup().get();
            assertOfflineScreen(picker, R.id.sngplBtn);
            assertOfflineScreen(Robolectric.buildActivity(BillForm.class, bill).setup().get(), R.id.findBillBtn);
            // A tapped id of 0 means there is no button to tap: the web page has no main action
            // here.
            assertOfflineScreen(Robolectric.buildActivity(WebViewActivity.class, bill).setup().get(), 0);
        }
    }

    private static void assertOfflineScreen(Activity screen, int tapped) {
        assertTrue(screen.getLocalClassName(), Journey.showsText(screen, "No Internet Connection"));
        if (tapped != 0) {
            screen.findViewById(tapped).performClick();
        }
        // Null proves that neither starting the screen nor the tap opened another one.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.backBtn).performClick();
        assertTrue(screen.isFinishing());
    }
}
