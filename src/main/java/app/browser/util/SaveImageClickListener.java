package app.browser.util;

import android.content.DialogInterface;

import com.tencent.smtt.sdk.WebView;

class SaveImageClickListener implements DialogInterface.OnClickListener {
    final WebView.HitTestResult hitTestResult;
    final ImageLongClickListener owner;

    SaveImageClickListener(ImageLongClickListener owner, WebView.HitTestResult hitTestResult) {
        this.owner = owner;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = hitTestResult.getExtra();
        if (which < 3) {
            MediaHelper.saveBitmap(owner.context, url, which);
        }
        dialog.cancel();
    }
}
