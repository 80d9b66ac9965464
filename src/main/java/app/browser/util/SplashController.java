/*
 * Base class for splash screens. Subclasses implement load and destory and leave through jump or
 * jumpWhenCanClick. canJumpImmediately works with onPause and onResume so that a jump requested
 * while the activity is paused happens when it returns.
 */
package app.browser.util;

import android.app.Activity;
import android.widget.RelativeLayout;

import app.browser.BrowserActivity;

public abstract class SplashController {
    protected Activity activity;

    /**
     * 标示跳转一次
     */
    public boolean canJumpImmediately = false;


    public SplashController(Activity activity)
    {
        this.activity=activity;
    }

    public abstract void load(RelativeLayout container);

    /**
     * The cast requires the activity to be a BrowserActivity; any other activity throws
     * ClassCastException.
     */
    protected void jump()
    {

        ((BrowserActivity)activity).hideWelcome();
    }

    /**
     * The first call only sets the flag. A second call, or onResume after the flag was set, starts
     * BrowserActivity and finishes this activity. onPause clears the flag, so a call made before
     * pausing is forgotten.
     */
    protected void jumpWhenCanClick() {

        if (canJumpImmediately) {
            AppHelper.goActivity(activity,BrowserActivity.class);
            activity.finish();
        } else {
            canJumpImmediately = true;
        }
    }

    public abstract void destory();

    public void onResume()
    {
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
    }

    public void onPause() {
        canJumpImmediately = false;
    }
}
