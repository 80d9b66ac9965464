package app.browser;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

    final CameraClickListener cameraClickListener;

    NoOpClickListener(CameraClickListener theCameraClickListener)
    {
        cameraClickListener = theCameraClickListener;
    }


    @Override
    public void onClick(final DialogInterface dialog,
                        final int which)
    {
    }

}
