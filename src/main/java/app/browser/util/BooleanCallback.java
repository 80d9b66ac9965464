/*
 * Callback interface that delivers one boxed Boolean value, possibly null.
 */
package app.browser.util;

public interface BooleanCallback {
	public void CallBack(Boolean value);
}
