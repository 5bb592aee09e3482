/*
 * Robolectric tests that drive the bank-card scan dialogs and the OCR tracker, then check what the
 * user's clicks and the analytics recorder saw. Each case builds a real Activity and opens a
 * dialog through BankCardDialogs. It takes the dialog back from
 * ShadowAlertDialog.getLatestDialog() and clicks its views by resource id. The tracked-event list
 * is global and grows across cases, so each case notes its size first and compares only the events
 * added after that index. The last case checks the scan frame geometry for one screen size.
 */
package com.didi.cardscan.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.ImageView;

import com.didi.cardscan.R;
import com.didi.cardscan.result.ScanResult;
import com.didi.cardscan.view.CardNumberContainer;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankCardDialogsTest {

    /**
     * Returns the ids of events recorded from index from onward, in recording order; from must not
     * exceed the current size or subList throws.
     */
    private static List<String> trackedSince(int from) {
        List<String> ids = new ArrayList<>();
        List<Event> events = Omega.getTrackedEvents();
        for (Event event : events.subList(from, events.size())) {
            ids.add(event.getEventId());
        }
        return ids;
    }

    @Test
    public void permissionErrorButtonsDismissThenAct() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // Each listener records its own label, so the list shows both which button fired and in
        // what order.
        BankCardDialogs.showCameraPermissionError(activity, v -> clicks.add("cancel"), v -> clicks.add("confirm"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be dismissed by back press or an outside touch, so its two buttons are
        // the only way to close it.
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.dialog_permission_error_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[confirm]", clicks.toString());

        // A null confirm listener is accepted here; only cancel is clicked on this second dialog,
        // so clicks gains just one entry.
        BankCardDialogs.showCameraPermissionError(activity, v -> clicks.add("cancel"), null);
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        second.findViewById(R.id.dialog_permission_error_cancel).performClick();
        assertFalse(second.isShowing());
        assertEquals("[confirm, cancel]", clicks.toString());
    }

    @Test
    public void scanResultConfirmsTheEditedNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int before = Omega.getTrackedEvents().size();
        List<String> answers = new ArrayList<>();
        ScanResult result = new ScanResult();
        // Leading and trailing spaces are expected to be trimmed before the number is shown in the
        // container.
        result.cardNumber = " 6222021234567890 ";
        result.cardImage = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        BankCardDialogs.showScanResultDialog(activity, result, new BankCardDialogs.ScanResultListener() {
            @Override
            public void onConfirm(String scannedResult) {
                answers.add("confirm " + scannedResult);
            }

            @Override
            public void onClose() {
                answers.add("close");
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        CardNumberContainer container = dialog.findViewById(R.id.dialog_scan_result_container);
        assertEquals("6222021234567890", container.getCardNumber());
        assertTrue(((ImageView) dialog.findViewById(R.id.dialog_scan_result_image)).getDrawable() != null);

        // The user corrects the last digit before confirming.
        ((EditText) container.getChildAt(0)).setText("6222 0212 3456 7891");
        // The container text carries grouping spaces, but onConfirm receives the digits with the
        // spaces removed: 6222 0212 3456 7891 becomes 6222021234567891.
        dialog.findViewById(R.id.dialog_scan_result_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[confirm 6222021234567891]", answers.toString());
        // Showing the dialog records one event and the confirm click records a second, in that
        // order, with nothing tracked in between.
        assertEquals("[addBankCard_show_OcrcardNoModal, addBankCard_click_OcrcardNo_confirmBtn]",
                trackedSince(before).toString());

        BankCardDialogs.showScanResultDialog(activity, result, new BankCardDialogs.ScanResultListener() {
            @Override
            public void onConfirm(String scannedResult) {
                answers.add("confirm " + scannedResult);
            }

            @Override
            public void onClose() {
                answers.add("close");
            }
        });
        // Close calls only onClose, so the earlier confirm answer stays first in the list.
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.dialog_scan_result_close).performClick();
        assertEquals("[confirm 6222021234567891, close]", answers.toString());
    }

    @Test
    public void noCardNumberShowsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared first so that a dialog left open by another case cannot make getLatestDialog
        // return non-null.
        ShadowAlertDialog.reset();
        int before = Omega.getTrackedEvents().size();
        BankCardDialogs.showScanResultDialog(activity, new ScanResult(), null);
        assertNull(ShadowAlertDialog.getLatestDialog());
        // A result without a card number opens no dialog and records no show event, so the event
        // count is unchanged.
        assertEquals(before, Omega.getTrackedEvents().size());
    }

    @Test
    public void ocrFunnelEventsReachAnalytics() {
        int before = Omega.getTrackedEvents().size();
        OcrTracker tracker = OcrTracker.getInstance();
        tracker.trackEnterOcrPage();
        tracker.trackSwitchClick();
        // The arguments true and 1200 ms become the attributes state = 1 and time = 1200L on the
        // last event.
        tracker.trackOcrResult(true, 1200L);
        List<Event> events = Omega.getTrackedEvents();
        assertEquals("[addBankCard_enter_OCR_page, addBankCard_click_switchBtn, addBankCard_ocr_result]",
                trackedSince(before).toString());
        Event result = events.get(events.size() - 1);
        assertEquals(1, result.getAttrs().get("state"));
        assertEquals(1200L, result.getAttrs().get("time"));
    }

    @Test
    public void scanFrameInsetsByFixedRatios() {
        // For a 1080 by 1920 screen the frame is centred both ways: 58 + 1022 = 1080 and 555 +
        // 1365 = 1920, which leaves a rectangle 964 wide and 810 tall.
        assertEquals(new Rect(58, 555, 1022, 1365), ScanArea.computeRect(1080, 1920));
    }
}
