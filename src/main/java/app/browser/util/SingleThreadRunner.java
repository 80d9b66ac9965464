/*
 * Runs submitted tasks one at a time, in the order they arrive, on a single-thread executor
 * created on first use.
 */
package app.browser.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadRunner {

    private ExecutorService threadPoolExecutor;

    /**
     * 唯一线程，参数不起作用
     *
     * @param corePoolSize
     *            未使用
     * @param maxPoolSize
     *            未使用
     * @param keepAliveTime
     *            未使用
     */
    public SingleThreadRunner(int corePoolSize, int maxPoolSize, long keepAliveTime) {
    }

    public void execute(Runnable runnable) {
        if(runnable==null){
            return;
        }
        // The executor is created on first use and recreated after a shutdown, so later tasks go
        // to a fresh thread instead of being rejected. Null tasks were already dropped above.
        if(threadPoolExecutor==null ||threadPoolExecutor.isShutdown()) {
            threadPoolExecutor = Executors.newSingleThreadExecutor();
        }
        threadPoolExecutor.execute(runnable);
    }
}
