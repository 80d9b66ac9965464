/*
 * One-method callback that receives a single string.
 */
package app.webview;

public interface StringCallback {
    void call(String value);
}
