/*
 * Checks ElectricCompaniesBrowser from both ends. loadElectricCompanies reads the bundled company
 * list and calls a listener back on the main thread. getElectricityCompanies parses a JSON string
 * under a named array key. The first test has to pump the main looper itself, because Robolectric
 * runs looper work only when idled.
 */
package com.ixrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrovik.data.ElectricCompaniesBrowser;
import com.ixrovik.data.ElectricCompaniesLoaderListener;
import com.ixrovik.responce_model.ElectricityCompaniesMetaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ElectricCompaniesBrowserTest {

    @Test
    public void bundledCompaniesReachListenerOnMainThread() throws InterruptedException {
        // Slot 0 gets the list or a failure marker, and slot 1 gets the thread the success
        // callback ran on. An array lets the anonymous listener write to them.
        final Object[] result = new Object[2];
        ElectricCompaniesBrowser.loadElectricCompanies(RuntimeEnvironment.getApplication(),
                new ElectricCompaniesLoaderListener() {
                    @Override
                    public void onLoadSuccess(List<ElectricityCompaniesMetaData> responseMetaData) {
                        result[0] = responseMetaData;
                        result[1] = Thread.currentThread();
                    }

                    @Override
                    public void onLoadFailed() {
                        result[0] = "failed";
                    }

                    @Override
                    public void onLoadError() {
                        result[0] = "error";
                    }
                });
        // Polls up to 500 times at 10 ms, about five seconds in all, idling the main looper each
        // round so a posted callback can run. The loop stops as soon as any callback has set slot
        // 0.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        // If a failure callback stored a string instead of a list, this cast throws
        // ClassCastException.
        @SuppressWarnings("unchecked")
        List<ElectricityCompaniesMetaData> companies = (List<ElectricityCompaniesMetaData>) result[0];
        assertEquals(11, companies.size());
        assertEquals(1, companies.get(0).getId());
        assertEquals("LESCO", companies.get(0).getTitle());
        assertEquals("Lahore Electric Supply Company", companies.get(0).getName());
        // Proves the callback ran on the main thread, so a listener may touch views.
        assertSame(Looper.getMainLooper().getThread(), result[1]);
    }

    @Test
    public void missingFieldsAreZeroOrEmptyAndBadJsonGivesNoCompanies() {
        List<ElectricityCompaniesMetaData> companies =
                ElectricCompaniesBrowser.getElectricityCompanies("{\"list\":[{}]}", "list");
        assertEquals(1, companies.size());
        assertEquals(0, companies.get(0).getId());
        assertEquals("", companies.get(0).getTitle());
        assertEquals("", companies.get(0).getName());

        // Text that does not parse and a missing key both give an empty list rather than an
        // exception.
        assertTrue(ElectricCompaniesBrowser.getElectricityCompanies("not json", "list").isEmpty());
        assertTrue(ElectricCompaniesBrowser.getElectricityCompanies("{\"other\":[]}", "list").isEmpty());
    }
}
