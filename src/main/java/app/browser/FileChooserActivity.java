package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.smtt.sdk.ValueCallback;

import codec.StringDecoder;

import app.browser.util.X5WebView;

public class FileChooserActivity extends Activity {

    private X5WebView webView;

    ValueCallback<Uri> filePathCallback;
    ValueCallback<Uri[]> filePathArrayCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jbfdecagedh);
        webView = findViewById(R.id.web_filechooser);
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        webView.loadUrl(StringDecoder.decodeText(""));

    }



    final void openFileChooseProcess() {

        Intent i = new Intent(StringDecoder.decodeText(""));
        i.addCategory(StringDecoder.decodeText(""));
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, StringDecoder.decodeText("")), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            if(resultCode == RESULT_CANCELED) {
                if (null != filePathCallback) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (null != filePathArrayCallback) {
                    filePathArrayCallback.onReceiveValue(null);
                    filePathArrayCallback = null;
                }
            }
        }
        else
        {
            if (requestCode == 0)
            {
                if (null != filePathCallback)
                {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }

                if(null != filePathArrayCallback)
                {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    filePathArrayCallback.onReceiveValue(new Uri[]{result});
                    filePathArrayCallback = null;
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }


}
