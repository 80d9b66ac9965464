/*
 * Dialog base class that takes a theme resource and keeps the Context in mContext for subclasses.
 */
package app.browser.base;

import android.app.Dialog;
import android.content.Context;

public class BaseAdDialog extends Dialog {

    protected Context mContext;

    public BaseAdDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }
}
