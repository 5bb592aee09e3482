/*
 * Feeds push messages straight into PushClient and uses ShadowAlertDialog to check which dialog
 * the home centre chain shows over an activity set up beforehand. Only type 991003 with a readable
 * payload shows a dialog. Other types and unreadable payloads show nothing, and they do not stop
 * later pushes from working.
 */
package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.didi.sdk.push.PushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A home centre dialog push, from the push connection through the chain DriverApp joins, shows
 * the dialog over the page on top.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogPushTest {

    /**
     * Wraps msgJson as a string field of the envelope, escaping only its double quotes, so a
     * dialog object arrives as escaped text inside msgJson. Idling the main looper then runs the
     * posted dialog display.
     */
    private static void push(int msgType, String msgJson) {
        PushClient.getInstance().receive(msgType, "{\"msgJson\":\"" + msgJson.replace("\"", "\\\"") + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushShowsTheHomeCentreDialog() {
        // Sets up an activity as the page on top for the dialog to show over.
        Robolectric.buildActivity(Activity.class).setup();
        push(991003, "{\"title\":\"Rain bonus\",\"content\":\"Extra pay tonight\"}");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rain bonus", shadowOf(dialog).getTitle().toString());
        assertEquals("Extra pay tonight", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void otherTypesAndUnreadableDialogsShowNothing() {
        Robolectric.buildActivity(Activity.class).setup();
        push(991004, "{\"title\":\"Other\"}");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A payload that is not JSON is dropped without showing a dialog.
        push(991003, "not a dialog");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A dialog with only a title still shows, even after the rejected pushes that came before
        // it.
        push(991003, "{\"title\":\"Shown\"}");
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Shown", shadowOf(shown).getTitle().toString());
    }
}
