package app.browser;

import app.browser.util.ToastUtils;

class ToastRunnable implements Runnable
{
    final SessionCallback holder;

    ToastRunnable(SessionCallback session)
    {
        this.holder = session;
    }

    @Override
    public void run()
    {
        ToastUtils.showToast(holder.session.browserActivity.activity,R.string.effeaihfeha);
    }
}
