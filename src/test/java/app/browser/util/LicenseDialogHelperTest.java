package app.browser.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import app.browser.AppConfig;
import app.browser.StartTest;

/** The registration dialog at start, behind the licence check: only wrong, cancelled, expired codes. */
@RunWith(RobolectricTestRunner.class)
public class LicenseDialogHelperTest {
    static Activity launchRegistering() {
        // Tips off so the registration dialog is the latest one shown.
        AppConfig.replaceflag_IS_SHOW_TIPSDIALOG = false;
        AppConfig.replaceflag_IS_SHOW_REGMACHINE = true;
        return StartTest.launch();
    }

    static AlertDialog latest() {
        // Dialogs posted to the main looper appear only after it runs.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static EditText field(AlertDialog register, int index) {
        // In these tests child 2 is the machine-id field and child 4 the code field.
        return (EditText) ((LinearLayout) shadowOf(register).getView()).getChildAt(index);
    }

    @Test
    public void registrationAtStartCopiesIdRefusesWrongCodeAndAsksBeforeExit() {
        // Empty memory cache, so settings come from storage and not from earlier tests.
        ConfigCache.cacheConfig.clear();
        Activity a = launchRegistering();
        AlertDialog register = latest();
        EditText machine = field(register, 2);
        assertEquals(LicenseDialogHelper.getUniqueId(a), machine.getText().toString());
        machine.performClick();
        assertEquals(machine.getText().toString(), a.getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());

        // Back is a full key press, down and up; the dialog stays open since it cannot be
        // cancelled.
        register.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        register.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(register.isShowing());

        // 'w' and '!' are no hex digits: the check's fingerprint can never equal this code
        field(register, 4).setText("wrong!");
        register.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog fail = latest();
        assertNotSame(register, fail);
        assertTrue(fail.isShowing());
        fail.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AlertDialog again = latest();
        assertNotSame(fail, again);
        assertTrue(again.isShowing());
        // The new registration dialog shows the same machine id.
        assertEquals(machine.getText().toString(), field(again, 2).getText().toString());

        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AlertDialog confirm = latest();
        assertNotSame(again, confirm);
        assertTrue(confirm.isShowing());
        // Read through AlertController fields, because a click would call System.exit(0) and end
        // the test JVM.
        Message exit = ReflectionHelpers.getField(ReflectionHelpers.getField(confirm, "mAlert"), "mButtonNegativeMessage");
        assertTrue(exit.obj instanceof ExitClickListener); // System.exit(0): not clicked here
        // its label is a blank hidden string: the button is hidden, so the user cannot leave the dialog
        assertEquals(View.GONE, confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void expiredDateReturnsToRegistrationAndLongCodeThrows() {
        // a passed expiry date (Date.toString form, GMT: the host's zone name may not parse) under the key show() reads,
        // saved as the registration saves it; then the next start: memory empty, the application created anew
        Application app = RuntimeEnvironment.getApplication();
        ConfigCache.SetConfig(app, "w7llxIXDuWbEkWZpbmFsX2RhdGXDuWbEkWVhxIc=", "Thu Jan 01 00:00:00 GMT 1970");
        // Memory cleared and the application created again: the start reads the saved expiry date
        // from storage.
        ConfigCache.cacheConfig.clear();
        app.onCreate();
        launchRegistering();
        ConfigCache.cacheConfig.clear();
        AlertDialog expired = latest();
        // A message dialog, not the registration form.
        assertNull(shadowOf(expired).getView()); // the expired notice, not the form
        assertFalse(shadowOf(expired).isCancelable());
        expired.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AlertDialog register = latest();
        assertNotSame(expired, register);
        assertTrue(register.isShowing());

        // more than 6 characters: getFinalDate parses its hidden base date text
        field(register, 4).setText("wrong!!!");
        register.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> shadowOf(Looper.getMainLooper()).idle());
        assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("getFinalDate")));
    }

    @Test
    public void clearConfigRemovesOnlyTheNamedEntry() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigCache.SetConfig(app, "a", "1");
        ConfigCache.SetConfig(app, "b", "2");
        ConfigCache.ClearConfig(app, "a");
        // A removed or absent key reads as "", from memory and after a reload from storage.
        assertEquals("", ConfigCache.GetConfig(app, "a"));
        // Reload from storage, to check that the removal was saved and not only dropped from
        // memory.
        ConfigCache.cacheConfig.clear();
        ConfigCache.GetAllConfig(app);
        assertEquals("", ConfigCache.GetConfig(app, "a"));
        assertEquals("2", ConfigCache.GetConfig(app, "b"));
    }
}
