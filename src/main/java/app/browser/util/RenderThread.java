package app.browser.util;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import codec.StringDecoder;

import java.lang.ref.WeakReference;

class RenderThread extends Thread {
    boolean running = false;
    boolean finished = false;
    boolean paused = false;
    private static final long FRAME_INTERVAL_MS = 16;
    private WeakReference<RenderSurfaceView> renderViewRef;
    public RenderThread(RenderSurfaceView view){
      super(StringDecoder.decodeText(""));
      renderViewRef = new WeakReference<>(view);
    }

   private SurfaceHolder getSurfaceHolder(){
        if(getRenderView() != null){
            return getRenderView().getHolder();
        }else{
            return null;
        }
   }
    private RenderSurfaceView  getRenderView(){
        return renderViewRef.get();
    }
    public void run(){
        long startTime = System.currentTimeMillis();
        while (finished == false){
            Canvas canvas = null;
            synchronized (RenderSurfaceView.lock){
                while (paused){
                    try{
                        RenderSurfaceView.lock.wait();
                    }catch (InterruptedException e){
                        e.printStackTrace();
                    }
                }
                if(running){
                    if(getSurfaceHolder() == null || getRenderView() == null ){
                        //Surface or view gone
                        running = false;
                        canvas = null;
                    }else{
                        canvas = getSurfaceHolder().lockCanvas();
                    }
                    if(canvas != null){
                        getRenderView().doDrawBackground(canvas);
                        if(getRenderView().renderEnabled){
                            getRenderView().render(canvas,System.currentTimeMillis()-startTime);
                        }
                        getSurfaceHolder().unlockCanvasAndPost(canvas);
                    }
                }
            }
            try{
                Thread.sleep(FRAME_INTERVAL_MS);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }
    public void setRun(boolean running){
        this.running = running;
    }


}
