/*
 * Delayed step of the splash flow, posted by MultiTaskRunnable type 0, that reaches the Splash
 * through that task's target. Type 0 tries to show an app-open ad through MyApplication's appState
 * and hands the end of the ad flow to SharedCallback. Any other type just hides the loading view
 * and shows the start view.
 */
package app.frames;

import android.app.Application;
import android.view.View;

import com.lanvatix.kids.photo.frames.cartoon.AdsTemplate.MyApplication;
import com.lanvatix.kids.photo.frames.cartoon.Splash;

import app.callbacks.SharedCallback;

public final class SplashFallbackTask implements Runnable {
    public final int type;
    public final MultiTaskRunnable task;

    public SplashFallbackTask(MultiTaskRunnable task, int type) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Splash splashActivity = (Splash) this.task.target;
                Application application = splashActivity.getApplication();

                // Without MyApplication there is no ad manager, so the start view is shown at once.
                if (!(application instanceof MyApplication)) {
                    splashActivity.loadingView.setVisibility(View.GONE);
                    splashActivity.startView.setVisibility(View.VISIBLE);
                    return;
                }

                MyApplication app = (MyApplication) application;
                // SharedCallback type 3 is the callback for when the ad flow ends.
                SharedCallback popupHelper = new SharedCallback(this, 3);
                app.appState.showAdIfAvailable(splashActivity, popupHelper);

                return;
            default:
                Splash splash = (Splash) this.task.target;
                // These view calls can run 5000 ms after they were posted, when the activity may
                // already be gone; any exception is only printed.
                try {
                    splash.loadingView.setVisibility(View.GONE);
                    splash.startView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
