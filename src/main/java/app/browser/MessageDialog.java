/*
 * Custom two-button message dialog built on BaseAdDialog. The constructor inflates message_dialog
 * and wires the positive and negative text views to PositiveClickListener and
 * NegativeClickListener, each built with this dialog. It also stops touches outside from closing
 * the dialog. The chainable setters fill in the title, the message and the button labels. They
 * store the DialogInterface listeners in package-visible fields, where those click handlers can
 * reach them.
 */
package app.browser;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.browser.base.BaseAdDialog;

public class MessageDialog extends BaseAdDialog {

    private TextView titleText;
    private TextView messageText;
    private TextView positiveButton;
    private TextView negativeButton;

    /**
     * Null until setPositiveButton or setNegativeButton is called. Package-visible so classes in
     * app.browser that hold this dialog can read them.
     */
    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener negativeListener = null;

    public MessageDialog(Context context) {
        super(context, R.style.jbaibebceii);
        View customView = View.inflate(context, R.layout.message_dialog, null);
        titleText = customView.findViewById(R.id.tv_title);
        messageText = customView.findViewById(R.id.tv_message);
        positiveButton = customView.findViewById(R.id.tv_positive);
        negativeButton = customView.findViewById(R.id.tv_negative);
        positiveButton.setOnClickListener(new PositiveClickListener(this));
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        setContentView(customView);
        setCanceledOnTouchOutside(false);
    }

    public MessageDialog setTitleEx(String title) {
        titleText.setText(title);
        return this;
    }

    public MessageDialog setMessageEx(String message) {
        messageText.setText(message);
        return this;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * MessageDialog(ctx).setTitleEx(t).setMessageEx(m).setPositiveButton(ok, l).show().
     */
    public MessageDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        this.positiveListener = listener;
        return this;
    }

    public MessageDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeButton.setText(text);
        this.negativeListener = listener;
        return this;
    }
}
