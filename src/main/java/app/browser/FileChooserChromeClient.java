package app.browser;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class FileChooserChromeClient extends WebChromeClient {
    FileChooserChromeClient(FileChooserActivity fileChooserActivity) {
        this.fileChooserActivity = fileChooserActivity;
    }

    final FileChooserActivity fileChooserActivity;

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        fileChooserActivity.filePathCallback = valueCallback;
        fileChooserActivity.openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        fileChooserActivity.filePathCallback = valueCallback;
        fileChooserActivity.openFileChooseProcess();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        fileChooserActivity.filePathCallback = valueCallback;
        fileChooserActivity.openFileChooseProcess();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        fileChooserActivity.filePathArrayCallback = valueCallback;
        fileChooserActivity.openFileChooseProcess();
        return true;
    }
}
