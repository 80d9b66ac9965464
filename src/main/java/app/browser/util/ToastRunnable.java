/*
 * Runnable that shows a long toast with its text, so a toast can be posted to the UI thread from
 * another thread.
 */
package app.browser.util;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    final Context context;
    final String text;

    ToastRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
