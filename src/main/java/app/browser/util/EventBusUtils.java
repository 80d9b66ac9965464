/*
 * Thin wrapper over the default greenrobot EventBus instance.
 */
package app.browser.util;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // Checking isRegistered first lets register be called again safely, since EventBus throws
        // when one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(MessageEvent event) {
        EventBus.getDefault().post(event);
    }
}
