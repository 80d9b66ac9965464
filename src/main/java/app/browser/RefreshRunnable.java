package app.browser;

class RefreshRunnable implements Runnable {
    final PullRefreshHandler pullRefreshHandler;

    RefreshRunnable(PullRefreshHandler pullRefreshHandler) {
        this.pullRefreshHandler = pullRefreshHandler;
    }

    @Override
    public void run() {
        this.pullRefreshHandler.refreshLayout.refreshComplete();
    }
}
