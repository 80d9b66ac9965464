package app.browser.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<CaptureCallback> targetRef;

    public WeakHandler(CaptureCallback target) {
        targetRef = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        final CaptureCallback target = targetRef.get();
        if(target!=null&&msg!=null){
            target.handleMsg(msg);
        }
    }
}
