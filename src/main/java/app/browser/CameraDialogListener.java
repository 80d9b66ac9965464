package app.browser;

import android.content.DialogInterface;

import codec.StringDecoder;

import app.browser.util.PermissionUtils;

/**
 * 拍摄图片 继续广告弹窗
 */
class CameraDialogListener implements DialogInterface.OnClickListener {
    CameraDialogListener(CameraClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }

    final CameraClickListener cameraClickListener;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AdHelper.addRandomAd(true,cameraClickListener.browserActivity.activity);

        if(!PermissionUtils.hasPermission(cameraClickListener.browserActivity, StringDecoder.decodeText(""))){
            cameraClickListener.browserActivity.requestPermissions();
        }else {
            cameraClickListener.browserActivity.openCamera();
        }
    }
}
