package app.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.browser.base.BaseAdDialog;
import app.browser.util.AppHelper;

public class AdDialog extends BaseAdDialog {

    private View rootView;
    private RelativeLayout contentLayout;

    private TextView confirmButton;
    private TextView cancelButton;


    private int dialogWidth = 0;
    private int dialogHeight = 300;

    DialogInterface.OnClickListener positiveListener = null;

    protected Context context;
    protected Resources resources;

    public AdDialog(Context context) {
        super(context, R.style.jbaibebceii);
        try {
            this.context = context;
            resources = context.getResources();
            Window window = this.getWindow();
            dialogWidth = AppHelper.screenWidth;
            dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = dialogWidth;
            layoutParams.height = dialogHeight;
            window.setAttributes(layoutParams);
            setCanceledOnTouchOutside(false);
            rootView = initFavorStyleView(context);
            setCancelable(false);
        } catch (Exception e) {
            ShowCommonMessage(context, e.getLocalizedMessage());
        }
    }

    public static void ShowCommonMessage(Context context, String message) {
        if (context == null)
            return;

        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dffgddededs))
                .setMessage(message)//设置显示的内容
                .setPositiveButton(context.getString(R.string.jajddegdebg), new CancelClickListener())
                .create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addContentView(rootView, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    @Override
    public void show() {

        Activity ac = (Activity) this.context;
        if (ac != null) {
            if (ac.isFinishing())
                return;
            if (ac.isDestroyed())
                return;
        }

        super.show();
    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    private View initFavorStyleView(final Context mContext) {
        this.mContext = mContext;
        View customView = View.inflate(mContext, R.layout.bchdfccdeig, null);

        contentLayout = customView.findViewById(R.id.rl_content);
        confirmButton = customView.findViewById(R.id.tv_confirm);
        cancelButton = customView.findViewById(R.id.tv_cancel);

        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        cancelButton.setOnClickListener(new CancelButtonClickListener(this));

        return customView;
    }


    public AdDialog setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        confirmButton.setText(text);

        return this;
    }


    public void setAd(TTNativeExpressAd ad) {
        if (this.contentLayout != null) {
            if (ad != null) {
                this.contentLayout.setVisibility(View.VISIBLE);
                this.contentLayout.removeAllViews();
                this.contentLayout.addView(ad.getExpressAdView());
            } else {
                this.contentLayout.setVisibility(View.GONE);
            }
        }
    }

}
