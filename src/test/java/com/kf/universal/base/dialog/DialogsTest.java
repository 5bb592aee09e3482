/*
 * Shows CommonDialog and ErrorDialog in a Robolectric FragmentActivity and checks their views,
 * fragment tags and dismissal. Fragment transactions and clicks take effect through the main
 * looper, so each test idles it after show or click before asserting.
 */
package com.kf.universal.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static FragmentManager fragments() {
        // setup drives the activity through create, start and resume, so its fragment manager can
        // commit transactions.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    private static TextView text(CommonDialog dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    @Test
    public void commonDialogShowsItsTextsAndButtonRunsListenerThenDismisses() {
        FragmentManager manager = fragments();
        final boolean[] clicked = {false};
        CommonDialog dialog = new CommonDialog();
        dialog.setDetail("Card bound");
        dialog.setButton("Got it", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        // A null tag is passed, yet the dialog is expected to be found under the tag "dialog"
        // afterwards, so CommonDialog is expected to supply its own tag.
        dialog.show(manager, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getDialog().isShowing());
        assertEquals(dialog, manager.findFragmentByTag("dialog"));
        assertEquals("Card bound", text(dialog, R.id.universal_common_dialog_detail).getText().toString());
        // No title was set, so the title view is expected to be GONE rather than empty.
        assertEquals(View.GONE, text(dialog, R.id.universal_common_dialog_title).getVisibility());
        text(dialog, R.id.universal_common_dialog_btn).performClick();
        // The click's dismissal also goes through the main looper, so the looper must run before
        // the tag lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(clicked[0]);
        assertNull(manager.findFragmentByTag("dialog"));
    }

    @Test
    public void errorDialogWithoutButtonsGetsDefaultConfirmBeforeAttach() {
        FragmentManager manager = fragments();
        ErrorDialog dialog = new ErrorDialog();
        ErrorMessage message = new ErrorMessage();
        message.message = "Network error";
        // showError is called before show, while the fragment has no view yet. The message and the
        // default OK button must carry over to the views built later.
        dialog.showError(message);
        dialog.show(manager, "error");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("OK", text(dialog, R.id.universal_common_dialog_btn).getText().toString());
        assertEquals("Network error", text(dialog, R.id.universal_common_dialog_detail).getText().toString());
    }

    @Test
    public void showFollowedAtOnceByDismissEndsDismissed() {
        FragmentManager manager = fragments();
        CommonDialog dialog = new CommonDialog();
        dialog.show(manager, "sheet");
        // dismiss is called before the looper has run the show transaction. The test expects the
        // pending show not to re-add the dialog afterwards.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(manager.findFragmentByTag("sheet"));
        assertFalse(dialog.isAdded());
    }
}
