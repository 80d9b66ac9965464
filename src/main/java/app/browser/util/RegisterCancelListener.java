package app.browser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import codec.StringDecoder;

class RegisterCancelListener implements DialogInterface.OnClickListener {
    final Activity context;

    RegisterCancelListener(Activity context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(StringDecoder.decodeText(""));
        alertDialog.setTitle(StringDecoder.decodeText(""));
        alertDialog.setCancelable(false);
        DialogInterface.OnClickListener onClickListener = new ExitClickListener(this);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, StringDecoder.decodeText(""), onClickListener);
        alertDialog.show();
    }
}
