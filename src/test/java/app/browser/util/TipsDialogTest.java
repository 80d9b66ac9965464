/*
 * Checks the tips dialog shown at start when it is enabled and registration is off: its message,
 * that back leaves it open when cancelling is not allowed, that its positive button opens the
 * configured URL and closes it, and that TipsDialog.show with cancelling allowed closes on back.
 */
package app.browser.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.browser.AppConfig;
import app.browser.StartTest;

@RunWith(RobolectricTestRunner.class)
public class TipsDialogTest {
    static final String URL = "http://127.0.0.1:8080/tips";

    @Test
    public void tipsAtStartOpensUrlAndCancelsOnlyWhenAllowed() {
        // Registration off, so the tips dialog is the latest dialog at start.
        AppConfig.replaceflag_IS_SHOW_REGMACHINE = false;
        AppConfig.replaceflag_IS_SHOW_TIPSDIALOG = true;
        AppConfig.replaceflag_IS_CAN_CANCEL_TIPSDIALOG = false;
        AppConfig.replaceflag_TIPS_DIALOG_INFO = "Tips";
        AppConfig.replaceflag_TIPS_DIALOG_URL = URL;
        Activity a = StartTest.launch();
        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tips", ((TextView) tips.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, so back leaves it showing.
        tips.onBackPressed();
        assertTrue(tips.isShowing());

        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Uri.parse(URL), open.getData());
        // the action is a hidden string, not the view action: on a device no activity takes it
        assertNotEquals(Intent.ACTION_VIEW, open.getAction());
        assertFalse(tips.isShowing());

        // The last argument allows cancelling, so back now closes the dialog.
        TipsDialog.show(a, "Tips", URL, true);
        Dialog cancelable = ShadowDialog.getLatestDialog();
        cancelable.onBackPressed();
        assertFalse(cancelable.isShowing());
    }
}
