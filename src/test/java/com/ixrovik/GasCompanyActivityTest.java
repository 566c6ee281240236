/*
 * Checks the gas company picker, which is the launcher's activity, and the about screen. Every
 * SNGPL and SSGC row and button starts BillForm with that company's URL, name and parameter
 * prefix. The back button finishes each screen.
 */
package com.ixrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixrovik.activity.AboutUsActivity;
import com.ixrovik.activity.BillForm;
import com.ixrovik.activity.GasCompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GasCompanyActivityTest {

    @Test
    public void eachCompanyRowAndButtonOpensBillFormWithItsExtras() {
        Activity picker = Journey.launch();
        assertEquals(GasCompanyActivity.class, picker.getClass());
        // The first two entries are SNGPL's row and button and the last two are SSGC's; the i < 2
        // split below depends on that order.
        int[] views = {R.id.sngplView, R.id.sngplBtn, R.id.ssgcView, R.id.ssgcBtn};
        for (int i = 0; i < views.length; i++) {
            picker.findViewById(views[i]).performClick();
            // getNextStartedActivity also removes the intent it returns, so each tap is checked
            // against its own intent only.
            Intent intent = shadowOf(picker).getNextStartedActivity();
            assertEquals(BillForm.class.getName(), intent.getComponent().getClassName());
            if (i < 2) {
                assertEquals("https://www.sngpl.com.pk/web/viewbill", intent.getStringExtra("url"));
                assertEquals("SNGPL", intent.getStringExtra("company"));
                assertEquals("proc=viewbill&contype=NewCon&consumer=", intent.getStringExtra("parameter"));
            } else {
                assertEquals("http://viewbill.ssgc.com.pk/web/bill.php", intent.getStringExtra("url"));
                assertEquals("SSGC", intent.getStringExtra("company"));
                assertEquals("billrecdate=30&radio1=Not+Sure&b=", intent.getStringExtra("parameter"));
            }
        }
        picker.findViewById(R.id.backBtn).performClick();
        // isFinishing turns true once finish has been called, and that is all the back button is
        // checked for.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aboutScreenOpensAndBackClosesIt() {
        // setup runs create, start and resume, so the views and their click handlers exist before
        // the tap.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.backBtn).performClick();
        assertTrue(about.isFinishing());
    }
}
