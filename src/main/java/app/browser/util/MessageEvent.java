/*
 * Immutable event for EventBusUtils.post; getCode and getData return exactly what the constructor
 * stored.
 */
package app.browser.util;

/**
 * 事件总线消息：code 区分事件，data 为携带的数据
 */
public class MessageEvent<T> {
    private int code;
    private T data;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
