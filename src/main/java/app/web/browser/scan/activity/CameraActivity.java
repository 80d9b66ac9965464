/*
 * Scans QR codes with the camera in a portrait screen. Each preview frame is asked for one at a
 * time, decoded with the QR reader, and the result is sent to the handler. A failed decode asks
 * for the next frame; a success posts the text on the event bus and finishes the activity.
 * onResume opens the camera and onPause releases it, while the surface callbacks track the preview
 * surface, so preview starts from whichever of the two comes second.
 */
package app.web.browser.scan.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import app.browser.MainApplication;
import app.browser.R;
import app.browser.util.CaptureCallback;
import app.browser.util.EventBusUtils;
import app.browser.util.MessageEvent;
import app.browser.util.RenderSurfaceView;
import app.browser.util.WeakHandler;

/**
 * 扫描二维码：相机预览帧交给 zxing 解码，扫到后把内容发给浏览器打开
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback, CaptureCallback {

    private static final int DECODE_SUCCEEDED = 1;
    private static final int DECODE_FAILED = 2;

    private Camera camera;
    private SurfaceView previewView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; openCamera checks it because the
     * surface may be created before or after onResume.
     */
    private boolean hasSurface = false;
    /**
     * Frame size read when the camera opens; decode uses it to size the luminance source and to
     * drop frames shorter than width*height, e.g. 640*480 = 307200 bytes.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * One reader serves every frame; decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private WeakHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        handler = new WeakHandler(this);

        FrameLayout root = new FrameLayout(this);
        previewView = new SurfaceView(this);
        root.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(new RenderSurfaceView(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        previewView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops queued decode results so none reach handleMsg after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A null camera and a thrown exception both end the activity with a toast.
     */
    private void openCamera() {
        try {
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, getString(R.string.ieadiiacecd), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // Turns the preview to match the fixed portrait orientation; the frame bytes are not
        // rotated.
        camera.setDisplayOrientation(90);
        // Asks for a single frame; handleMsg asks again after each failed decode, so frames are
        // decoded one at a time.
        camera.setOneShotPreviewCallback(this);
        // If surfaceCreated already ran, it found no camera, so preview has to start here.
        if (hasSurface) {
            startPreview(previewView.getHolder());
        }
    }

    /**
     * Does nothing without a camera; a failure is only printed and leaves the screen without
     * preview.
     */
    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The frame callback is cleared before release so no frame is delivered for a released
            // camera; nulling the field makes handleMsg and surfaceDestroyed skip it.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        if (camera != null) {
            // Only stops preview; releasing the camera is left to onPause.
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        String text = decode(data);
        if (text != null) {
            handler.obtainMessage(DECODE_SUCCEEDED, text).sendToTarget();
        } else {
            handler.obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    private String decode(byte[] data) {
        // The luminance plane alone needs width*height bytes, so a missing or shorter buffer
        // counts as a failed decode.
        if (data == null || data.length < previewWidth * previewHeight) {
            return null;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                    0, 0, previewWidth, previewHeight, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs after success and failure alike, so each frame starts with a fresh reader.
            reader.reset();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == DECODE_SUCCEEDED) {
            // Posts the text under MainApplication.requestCodeApk before finishing; onPause then
            // releases the camera.
            EventBusUtils.post(new MessageEvent<>(MainApplication.requestCodeApk, (String) msg.obj));
            finish();
        } else if (msg.what == DECODE_FAILED) {
            // 没扫到，取下一帧
            if (camera != null) {
                // Skipped once onPause has released the camera; openCamera asks for a frame again
                // on resume.
                camera.setOneShotPreviewCallback(this);
            }
        }
    }
}
