package app.browser.util;

import android.os.Message;

/**
 * 接收 WeakHandler 转发的扫码消息
 */
public interface CaptureCallback {
    /**
     * Receives each message the handler forwards.
     */
    void handleMsg(Message msg);
}
