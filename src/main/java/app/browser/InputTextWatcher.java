package app.browser;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {

    BrowserActivity browserActivity;

    InputTextWatcher(BrowserActivity theBrowserActivity)
    {
        browserActivity = theBrowserActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String lastWord = browserActivity.searchText.getText() != null ? browserActivity.searchText.getText().toString() : null;
        if(lastWord != null) {
            if(!lastWord.equalsIgnoreCase("")){

            }
        }

    }
}
