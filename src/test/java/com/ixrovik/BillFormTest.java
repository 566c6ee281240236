/*
 * Drives the bill form as a user would through Journey, then checks both the intent it starts and
 * the references it stores through IxroVikReferenceDbHelper. Robolectric gives each test a fresh
 * application, so the saved references start empty. The tests cover a valid search, the
 * seven-to-fourteen-character rule, the three-entry recent list, tapping a recent entry and the
 * helper's open and close.
 */
package com.ixrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrovik.activity.BillForm;
import com.ixrovik.activity.WebViewActivity;
import com.ixrovik.database.IxroVikReferenceDbHelper;
import com.ixrovik.responce_model.BillReferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillFormTest {

    /**
     * The SSGC endpoint and the form-encoded prefix that the picker passes. The reference is
     * appended to the prefix to make the posted body.
     */
    private static final String SSGC_URL = "http://viewbill.ssgc.com.pk/web/bill.php";
    private static final String SSGC_PREFIX = "billrecdate=30&radio1=Not+Sure&b=";

    @Test
    public void validReferenceOpensBillPageAndIsSaved() {
        BillForm form = Journey.billForm(R.id.ssgcBtn);
        assertEquals("SSGC", ((TextView) form.findViewById(R.id.billFormHeader)).getText().toString());

        Intent intent = Journey.find(form, "12345678");
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SSGC_URL, intent.getStringExtra("url"));
        assertEquals("SSGC", intent.getStringExtra("company"));
        assertEquals(SSGC_PREFIX + "12345678", intent.getStringExtra("parameter"));

        // The intent carries the prefix plus the reference, while the saved row keeps the prefix
        // alone and the reference in its own column.
        List<BillReferenceData> saved = savedReferences();
        assertEquals(1, saved.size());
        assertEquals("12345678", saved.get(0).getBillReferenceNo());
        assertEquals("SSGC", saved.get(0).getBillCompany());
        assertEquals(SSGC_PREFIX, saved.get(0).getBillParameters());
        assertEquals(SSGC_URL, saved.get(0).getBillUrl());
    }

    @Test
    public void referenceOutsideSevenToFourteenCharactersIsRefused() {
        BillForm form = Journey.billForm(R.id.sngplBtn);
        EditText field = form.findViewById(R.id.userBillRefranceTxt);
        // Six characters is one too few and fifteen is one too many. The padded case is ten
        // characters long, so refusing it shows that the length is measured after the spaces are
        // trimmed.
        for (String reference : new String[]{"123456", "  123456  ", "123456789012345"}) {
            // Clearing the error first proves that each input sets the error again.
            field.setError(null);
            // A null intent means the form started nothing.
            assertNull(reference, Journey.find(form, reference));
            assertEquals(form.getString(R.string.enter_reference_number), field.getError().toString());
        }
        assertEquals(0, savedReferences().size());
    }

    @Test
    public void recentReferencesKeepTheNewestThreeOnceEach() {
        // Opens the form through the SNGPL row rather than the button; GasCompanyActivityTest
        // shows that both give the same extras.
        BillForm form = Journey.billForm(R.id.sngplView);
        // With nothing saved yet, the recent-searches panel is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.recent_rearches_view).getVisibility());
        // 3333333 is searched twice. The expected list is 4444444, 3333333, 2222222, so a
        // reference that is already saved is not added again and keeps its place. Newest-first
        // order over 1111111 to 4444444 then keeps only the top three.
        for (String reference : new String[]{"1111111", "2222222", "3333333", "4444444", "3333333"}) {
            Journey.find(form, reference);
        }

        // Opens the form again, so the list shown is the one built when a form starts.
        form = Journey.billForm(R.id.sngplView);
        assertEquals(View.VISIBLE, form.findViewById(R.id.recent_rearches_view).getVisibility());
        RecyclerView list = form.findViewById(R.id.RecentBillListRecyclerView);
        // Each row shows the reference, a run of spaces, and the company in brackets.
        String[] expected = {"4444444      (SNGPL)", "3333333      (SNGPL)", "2222222      (SNGPL)"};
        assertEquals(expected.length, list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void tappingRecentReferenceOpensItsBill() {
        // Saves an SSGC reference and then opens the SNGPL form. The recent list is shared across
        // companies, and the tapped row reopens the bill with its own company's URL and prefix.
        Journey.find(Journey.billForm(R.id.ssgcView), "98765432");

        BillForm form = Journey.billForm(R.id.sngplView);
        ((RecyclerView) form.findViewById(R.id.RecentBillListRecyclerView)).getChildAt(0).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SSGC_URL, intent.getStringExtra("url"));
        assertEquals("SSGC", intent.getStringExtra("company"));
        assertEquals(SSGC_PREFIX + "98765432", intent.getStringExtra("parameter"));
    }

    @Test
    public void helperOpensAndClosesItsOwnDatabase() {
        IxroVikReferenceDbHelper helper = new IxroVikReferenceDbHelper(RuntimeEnvironment.getApplication());
        helper.open();
        // The check is that close on the helper shuts the same SQLiteDatabase object that
        // getWritableDatabase handed out after open.
        SQLiteDatabase database = helper.getWritableDatabase();
        assertTrue(database.isOpen());
        helper.close();
        assertFalse(database.isOpen());
    }

    private static List<BillReferenceData> savedReferences() {
        // A new helper over the same application reads the same database, so it sees what the form
        // saved.
        return new IxroVikReferenceDbHelper(RuntimeEnvironment.getApplication()).getAllBillReferences();
    }
}
