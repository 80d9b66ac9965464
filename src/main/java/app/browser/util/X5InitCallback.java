/*
 * QbSdk pre-init callback that logs through DebugLog whether view initialisation succeeded; core
 * init completion does nothing.
 */
package app.browser.util;

import com.tencent.smtt.sdk.QbSdk;

import codec.StringDecoder;

class X5InitCallback implements QbSdk.PreInitCallback {
    @Override
    public void onViewInitFinished(boolean success) {
        DebugLog.log(StringDecoder.decodeText(""), StringDecoder.decodeText("") + success);
    }

    @Override
    public void onCoreInitFinished() {
    }
}
