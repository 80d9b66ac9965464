package app.browser;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import codec.StringDecoder;

class UrlFocusListener implements View.OnFocusChangeListener {
    UrlFocusListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;
    @Override
    public void onFocusChange(View view, boolean b) {
        if(browserActivity.webView == null){
            return;
        }
        if(b){
            if (browserActivity.webView.getUrl() == null) {
                return;
            }
            browserActivity.searchText.setText("");
        }else{
            String text = browserActivity.webView.getTitle();
            if (text != null && text.length() > 14) { // Title could be null
                browserActivity.searchText.setText(text.subSequence(0, 14) + "...");
            } else {
                browserActivity.searchText.setText(text);
            }
            InputMethodManager imm = (InputMethodManager)browserActivity.getSystemService(StringDecoder.decodeText(""));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
