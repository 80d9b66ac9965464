/*
 * Runnable wrapper so VersionChecker can run showDialog on the UI thread through runOnUiThread.
 */
package app.browser.util;

class UpdateDialogTask implements Runnable {
    final VersionChecker versionChecker;

    UpdateDialogTask(VersionChecker versionChecker) {
        this.versionChecker = versionChecker;
    }

    @Override
    public void run() {
        versionChecker.showDialog();
    }
}
