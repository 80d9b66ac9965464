/*
 * Dialog button handler that opens the registration dialog through
 * LicenseDialogHelper.showRegister. It passes on the activity, the product name and the randcd
 * value captured at construction.
 */
package app.browser.util;

import android.app.Activity;
import android.content.DialogInterface;

class ExpiredDialogListener implements DialogInterface.OnClickListener {
    final Activity context;
    final String productName;
    final String randcd;

    ExpiredDialogListener(Activity context, String productName, String randcd) {
        this.context = context;
        this.productName = productName;
        this.randcd = randcd;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LicenseDialogHelper.showRegister(context, productName, randcd);
    }
}
