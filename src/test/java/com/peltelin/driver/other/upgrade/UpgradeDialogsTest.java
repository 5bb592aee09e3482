/*
 * Exercises the upgrade-flow dialogs on a plain host activity. CommonDialog must run a submit
 * listener while staying open and must dismiss on a cancel that has no listener. DownloadDialog
 * must turn its cancel button into a progress label. LoadingDialog must show a default message and
 * hide an empty one.
 */
package com.peltelin.driver.other.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltelin.driver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A bare Activity with setup() is enough of a window for the dialogs to attach to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void buttonsRunTheirListenerOrDismiss() {
        CommonDialog dialog = new CommonDialog(activity);
        // A one-element array lets the lambda change the counter.
        int[] confirmed = new int[1];
        dialog.setTitleText("Update");
        dialog.setSubmitButton("Update now", v -> confirmed[0]++);
        // A null listener here means cancel falls back to dismissing the dialog.
        dialog.setCancelButton("Later", null);
        dialog.showDialog(true);
        Button submit = dialog.findViewById(R.id.submit_btn);
        Button cancel = dialog.findViewById(R.id.cancel_btn);
        // The separator is shown because both buttons were given.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.item_btn_sep).getVisibility());

        submit.performClick();
        assertEquals(1, confirmed[0]);
        // A submit listener that is given replaces dismissal, so the dialog stays open.
        assertTrue(dialog.isShowing());
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadShowsProgressOnALabelInsteadOfButtons() {
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.setSubmitButton("Update", null);
        dialog.setCancelButton("Later", null);
        dialog.showDialog(false);
        dialog.showProgressViews();
        // The expected value "25" is 512 / 2048 × 100, so the arguments are total first and then
        // bytes done.
        dialog.updateProgress(2048, 512);

        Button cancel = dialog.findViewById(R.id.cancel_btn);
        // In progress mode the cancel button is reused as a label that cannot be clicked, and the
        // submit button is removed.
        assertEquals("Downloading (%)", cancel.getText().toString());
        assertFalse(cancel.isClickable());
        assertEquals(View.GONE, dialog.findViewById(R.id.submit_btn).getVisibility());
        assertEquals("25", ((TextView) dialog.findViewById(R.id.update_dialog_progress_value)).getText().toString());
        dialog.dismissSafely();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingShowsItsMessageOrHidesAnEmptyOne() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.showLoading(false);
        TextView message = dialog.findViewById(R.id.tv_msg);
        assertEquals(activity.getString(R.string.hh_main_driver_sdk_loading), message.getText().toString());
        // An empty message hides the TextView instead of showing blank text.
        dialog.showLoadingMessage(true, "");
        assertEquals(View.GONE, message.getVisibility());
    }
}
