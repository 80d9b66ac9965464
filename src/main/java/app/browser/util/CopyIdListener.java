/*
 * Click handler that copies the current text of the cpuInfo field to the system clipboard as a
 * plain-text clip, with a label from StringDecoder.
 */
package app.browser.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import codec.StringDecoder;

class CopyIdListener implements View.OnClickListener {
    final Activity context;
    final EditText cpuInfo;

    CopyIdListener(Activity context, EditText cpuInfo) {
        this.context = context;
        this.cpuInfo = cpuInfo;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so edits made after the listener was attached are copied
        // too.
        clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decodeText(""), cpuInfo.getText().toString()));
    }
}
