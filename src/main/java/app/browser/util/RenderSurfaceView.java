/*
 * Transparent overlay surface that draws a scan frame. Creating the surface starts a new
 * RenderThread, and destroying it stops and drops that thread while holding the shared static
 * lock. doDrawBackground clears the canvas. render draws a dimmed mask around a centred square,
 * green corner marks and a scan line. The line sweeps down the square once per SCAN_PERIOD_MS,
 * placed by the elapsed milliseconds passed in.
 */
package app.browser.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 扫码框：盖在相机预览上的透明 SurfaceView，由 RenderThread 逐帧绘制
 */
public class RenderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Static, so one lock is shared by every instance; surfaceDestroyed holds it while stopping
     * and dropping the thread.
     */
    static final Object lock = new Object();
    /**
     * Length of one sweep of the scan line, in milliseconds.
     */
    private static final long SCAN_PERIOD_MS = 2000;

    boolean renderEnabled = true;
    private RenderThread renderThread;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RenderSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
        // A translucent format plus media-overlay Z order let this surface sit above another
        // surface, such as a camera preview, while staying see-through.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderMediaOverlay(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread is made on each surface creation, since a Thread cannot be started twice.
        renderThread = new RenderThread(this);
        renderThread.setRun(true);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (lock) {
            if (renderThread != null) {
                renderThread.setRun(false);
                // The thread is flagged to stop and the reference dropped, so a later
                // surfaceCreated builds a fresh one.
                renderThread.finished = true;
                renderThread = null;
            }
        }
    }

    void doDrawBackground(Canvas canvas) {
        // CLEAR mode wipes every pixel to transparent, removing the previous frame before the next
        // is drawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    void render(Canvas canvas, long millisPassed) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The frame is a centred square three fifths of the shorter side. On a 1080x1920 canvas,
        // size is 648, left 216, top 636, right 864 and bottom 1284.
        int size = Math.min(width, height) * 3 / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;

        // 扫码框外的遮罩
        paint.setStyle(Paint.Style.FILL);
        // Semi-transparent black. The four rectangles cover top, left, right and bottom strips,
        // tiling everything outside the frame without overlap.
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        // 四个角
        int corner = size / 10;
        // Corner arms are a tenth of the frame side and at least 4 px thick. For size 648 that
        // gives arms 64 long and 8 thick.
        int thick = Math.max(4, size / 80);
        paint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + corner, top + thick, paint);
        canvas.drawRect(left, top, left + thick, top + corner, paint);
        canvas.drawRect(right - corner, top, right, top + thick, paint);
        canvas.drawRect(right - thick, top, right, top + corner, paint);
        canvas.drawRect(left, bottom - thick, left + corner, bottom, paint);
        canvas.drawRect(left, bottom - corner, left + thick, bottom, paint);
        canvas.drawRect(right - corner, bottom - thick, right, bottom, paint);
        canvas.drawRect(right - thick, bottom - corner, right, bottom, paint);

        // 上下移动的扫描线
        int lineY = top + (int) (size * (millisPassed % SCAN_PERIOD_MS) / SCAN_PERIOD_MS);
        // Drawn between the vertical corner arms with a height of thick/2 + 1, so it is never zero
        // pixels tall.
        canvas.drawRect(left + thick, lineY, right - thick, lineY + thick / 2 + 1, paint);
    }
}
