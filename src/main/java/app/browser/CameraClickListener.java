package app.browser;

import android.os.Build;
import android.view.View;

import codec.StringDecoder;

import androidx.core.app.ActivityCompat;

import app.browser.util.PermissionUtils;

/**
 * 相机拍摄
 */
class CameraClickListener implements View.OnClickListener {
    CameraClickListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    final BrowserActivity browserActivity;
    @Override
    public void onClick(View v) {
        //no permission, request.
        String[] permissions = {StringDecoder.decodeText("")};
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // android 6.0
            boolean hasPermissions = PermissionUtils.hasPermission(browserActivity, permissions[0]);
            if (!hasPermissions) {
                ActivityCompat.requestPermissions(browserActivity, permissions, 100);
            }
        }

        if(AppConfig.replaceflag_IS_SHOW_AD){
            new MessageDialog(browserActivity).setTitleEx(browserActivity.activity.getString(R.string.camera_dialog_title))
                    .setMessageEx(browserActivity.getString(R.string.camera_dialog_message))
                    .setPositiveButton(browserActivity.activity.getString(R.string.camera_dialog_ok),new CameraDialogListener(this))
                    .setNegativeButton(browserActivity.activity.getString(R.string.camera_dialog_cancel), new NoOpClickListener(this)).show();
        }else if (PermissionUtils.hasPermission(browserActivity, permissions[0])){
            browserActivity.openCamera();
        }
    }

}
