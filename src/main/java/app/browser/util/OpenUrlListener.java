/*
 * Dialog button handler that opens the stored url as a Uri through an intent with a fixed action,
 * then dismisses the dialog.
 */
package app.browser.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import codec.Base64Text;

class OpenUrlListener implements DialogInterface.OnClickListener {
    final String url;
    final Context context;
    OpenUrlListener(String url,Context context)
    {
        this.url=url;
        this.context=context;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Base64Text.decodeText("ZceWxJHDuWbEkWFuZHJvaWQuaW50ZW50LmFjdGlvbi5WSUVXw7lmxJHDusO8xJM="), uri);
        // Uri.parse does not validate the url, so a bad url shows up only here. If no activity
        // handles the intent, this throws ActivityNotFoundException.
        context.startActivity(intent);
        dialog.dismiss();
    }
}
