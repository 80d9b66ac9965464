/*
 * Shows a message dialog whose single button is handled by OpenUrlListener with the given url;
 * cancelable decides whether Back or outside touches may close it.
 */
package app.browser.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.browser.R;

public class TipsDialog {

    public static void show(Activity context, String info, String url, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(info)
                .setPositiveButton(R.string.jajddegdebg, new OpenUrlListener(url, context))
                .setCancelable(cancelable)
                .create();
        dialog.show();
    }
}
