package app.browser;

import app.browser.util.AppHelper;

class ToastRunnable implements Runnable
{
    final DownloadCheckRunnable holder;

    ToastRunnable(DownloadCheckRunnable holder)
    {
        this.holder = holder;
    }

    @Override
    public void run()
    {
        AppHelper.showToast(holder.downloadStartListener.browserActivity.activity, holder.downloadStartListener.browserActivity.activity.getString(R.string.effeaihfeha));
    }
}
