/*
 * Gathers the user steps that the tests share. launch starts whatever activity the manifest marks
 * for the launcher. billForm taps a company on that screen and builds BillForm from the intent the
 * tap started. find fills in and submits a reference. Started intents are read back from
 * Robolectric's record rather than followed, so each step returns a screen or an intent for the
 * test to act on. showsText searches a window for an exact text.
 */
package com.ixrovik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrovik.activity.BillForm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app as a user does, from the launcher. */
public final class Journey {

    /**
     * The constructor is private so the class is used only through its static methods.
     */
    private Journey() {
    }

    /** Starts the activity that Android's launcher starts for this app. */
    public static Activity launch() {
        // The intent comes from the package manager, so the tests follow the manifest instead of
        // naming an activity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            // The launcher intent is passed to buildActivity, so the activity sees the same intent
            // Android would give it.
            return Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(Activity.class), launcher).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapping the exception in AssertionError makes JUnit report a failure rather than an
            // error.
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher, taps a company's row or button and opens the form it asks for. */
    public static BillForm billForm(int companyView) {
        Activity picker = launch();
        picker.findViewById(companyView).performClick();
        // The started intent carries the company extras, so the form is built with what the picker
        // chose.
        return Robolectric.buildActivity(BillForm.class, shadowOf(picker).getNextStartedActivity()).setup().get();
    }

    /** Types a reference, taps the find button and returns what the form started, or null. */
    public static Intent find(BillForm form, String reference) {
        ((EditText) form.findViewById(R.id.userBillRefranceTxt)).setText(reference);
        form.findViewById(R.id.findBillBtn).performClick();
        // Returns null when nothing was started, for example when the form refused the reference.
        return shadowOf(form).getNextStartedActivity();
    }

    public static boolean showsText(Activity activity, String text) {
        // Runs pending main-looper work first, so text set by posted tasks is in the views before
        // the search.
        shadowOf(Looper.getMainLooper()).idle();
        return showsText(activity.getWindow().getDecorView(), text);
    }

    private static boolean showsText(View view, String text) {
        // Only the whole text matches, compared by content so that spans or builders match too.
        // The depth-first search stops at the first hit.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
