/*
 * Builds one shared SingleThreadRunner on first request; synchronized, so concurrent first calls
 * get the same instance.
 */
package app.web.browser.util;

import app.browser.util.SingleThreadRunner;

public class ThreadPoolHelper {
    private static SingleThreadRunner threadProxyPool;

    public static synchronized SingleThreadRunner getThreadProxyPool() {
        if (threadProxyPool == null) {
            threadProxyPool = new SingleThreadRunner(1, 1, 0L);
        }
        return threadProxyPool;
    }
}
