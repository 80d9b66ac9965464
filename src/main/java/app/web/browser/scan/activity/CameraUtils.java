/*
 * Tests whether the camera can be opened, releasing it at once so the check keeps no hold on it.
 */
package app.web.browser.scan.activity;

import android.hardware.Camera;

public class CameraUtils {

    /**
     * 相机能否使用：能打开即可用，打开后立即释放
     */
    public static boolean isCameraCanUse() {
        boolean canUse = false;
        Camera camera = null;
        try {
            camera = Camera.open();
            // A null camera and a thrown exception both give false.
            canUse = camera != null;
        } catch (Exception e) {
            canUse = false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return canUse;
    }
}
