/*
 * Runnable that performs one of many unrelated jobs, chosen by the type code, each casting target
 * to the type it needs. The jobs include the splash screen's ad gate, hiding ad placeholders,
 * starting a delegate WorkManager worker, an auto-scroll step that reposts itself each animation
 * frame, a reference-queue drain loop, rebuilding a panel menu, fading an animator value to zero,
 * and a Room invalidation check. Case 2 loops until told to stop, case 8 blocks until interrupted,
 * and case 7 requeues itself; the others do one step and return. getInvalidatedTableIds reads
 * target as the tracker, so it fits only case 19, which calls it.
 */
package app.frames;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanvatix.kids.photo.frames.cartoon.Splash;

import java.lang.ref.ReferenceQueue;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import n.A0_2;
import app.nativeads.BaseActivity;
import app.nativeads.NativeBottomSheet;
import app.nativeads.AdViewHolder;
import app.nativeads.RemoteConfig;

public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MultiTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Splash gate. With a network and a non-empty appOpen unit id, SplashFallbackTask type
            // 0 runs after 5000 ms. With a network but an empty id, the start view shows at once.
            // With no network, SplashFallbackTask type 1 shows it after 5000 ms.
            case 0:
                Splash activity = (Splash) this.target;

                if (BaseActivity.isNetworkAvailable(activity)) {
                    String adUnitId = RemoteConfig.instance.getString("appOpen");
                    if (!adUnitId.isEmpty()) {
                        // new Handler() binds to the calling thread's Looper, so this case must
                        // run on a thread that has one, such as the main thread.
                        new Handler().postDelayed(new SplashFallbackTask(this, 0), 5000);
                        return;
                    }

                    activity.loadingView.setVisibility(View.GONE);
                    activity.startView.setVisibility(View.VISIBLE);
                    return;
                }

                new Handler().postDelayed(new SplashFallbackTask(this, 1), 5000);
                return;
            case 1:
                E0.j_2 pager = (E0.j_2) this.target;

                pager.setScrollState(0);
                pager.q();
                return;
            case 2:
                E3.h timer = (E3.h) this.target;

                long nextTaskNanos;
                // a(now) is called repeatedly: -1 ends the loop, 0 or any other non-positive value
                // calls it again at once, and a positive value is a wait in nanoseconds. That wait
                // is split for wait(ms, ns); for example 2,500,000 becomes wait(2, 500000).
                // Waiting on timer lets a notify on that object wake the loop early, and an
                // interrupt only restarts the loop.
                while ((nextTaskNanos = timer.a(System.nanoTime())) != -1L) {
                    if (nextTaskNanos > 0L) {
                        long ms = nextTaskNanos / 1000000L;
                        nextTaskNanos -= ms * 1000000L;

                        synchronized (timer) {
                            try {
                                timer.wait(ms, (int) nextTaskNanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
                break;
            case 3:
                NativeBottomSheet nativeBottomSheet = (NativeBottomSheet) this.target;
                nativeBottomSheet.adContainer.setVisibility(View.GONE);
                return;
            case 4:
                AdViewHolder holder = (AdViewHolder) this.target;
                holder.shimmerLayout.setVisibility(View.GONE);
                return;
            case 5:
                startDelegateWorker();
                return;
            case 6:
                V1.e_2 settleTracker = (V1.e_2) this.target;

                // Only c is cleared; e must hold a BottomSheetBehavior, or the cast below throws.
                settleTracker.c = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settleTracker.e;
                return;
            case 7:
                // One frame of auto-scroll, run only while r is set. On the first frame (p set),
                // d's times are reset to now, with g = -1 and h = 0.5. Scrolling stops by clearing
                // r once g has been passed by more than i ms or e() is false; otherwise a pending
                // cancel is sent to f, t is scrolled and the runnable is reposted.
                scrollStep:
                {
                    W.g_2 helper = (W.g_2) this.target;
                    if (helper.r) {
                        if (helper.p) {
                            helper.p = false;
                            long time = AnimationUtils.currentAnimationTimeMillis();
                            helper.d.e = time;
                            helper.d.g = -1L;
                            helper.d.f = time;
                            helper.d.h = 0.5F;
                        }

                        if (helper.d.g > 0L && AnimationUtils.currentAnimationTimeMillis() > helper.d.g + (long) helper.d.i || !helper.e())
                            helper.r = false;
                        else {
                            boolean cancelPending = helper.q;
                            View view = helper.f;
                            if (cancelPending) {
                                helper.q = false;
                                long now = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                                view.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }

                            // f holds the previous frame's time and is set on the first frame
                            // above, so 0 here means timing never started.
                            if (helper.d.f == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float value = helper.d.a(currentTime);
                            long deltaTime = currentTime - helper.d.f;
                            helper.d.f = currentTime;
                            // The delta is elapsed ms times (4v - 4v²) times d.d, where v =
                            // d.a(now). The factor peaks at 1 when v = 0.5 and is 0 at v = 0 or 1;
                            // for example, 16 ms at v = 0.5 with d.d = 2 gives 32, truncated to
                            // int.
                            int scrollBy = (int) (deltaTime * (value * 4.0F + -4.0F * value * value) * helper.d.d);
                            helper.t.scrollListBy(scrollBy);
                            WeakHashMap viewCompatMap = Q.T_2.a;
                            // Reposting on each animation frame keeps the scroll going until the
                            // stop test clears r; a run that finds r false returns without
                            // reposting.
                            view.postOnAnimation(this);
                            break scrollStep;
                        }
                    }
                    return;
                }
                break;
            case 8:
                L0.i_2 resources = (L0.i_2) this.target;
                // Blocks the calling thread: remove() waits until a reference is enqueued on f,
                // and each one is passed to i().
                while (true) {
                    try {
                        while (true) {
                            resources.i((X0.a_2) ((ReferenceQueue) resources.f).remove());
                        }
                    } catch (InterruptedException interrupted) {
                        // An interrupt ends the draining thread.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 9:
                ((Z.d_2) this.target).n(0);
                return;
            case 10:
                androidx.lifecycle.A_2 liveData = (androidx.lifecycle.A_2) this.target;
                Object pendingData;
                // The pending value is swapped for the marker k under lock a, so a value set after
                // this point is kept for a later run. e() is then called outside the lock with the
                // value taken.
                synchronized (liveData.a) {
                    pendingData = liveData.f;
                    liveData.f = androidx.lifecycle.A_2.k;
                }

                liveData.e(pendingData);
                return;
            case 11:
                com.bumptech.glide.i_2 requestManager = (com.bumptech.glide.i_2) this.target;

                requestManager.f.c(requestManager);
                return;
            case 12:

                View inputView = (View) this.target;
                ((InputMethodManager) inputView.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 13:
                g.P_2 actionBar = (g.P_2) this.target;

                Window.Callback callback = actionBar.b;

                Menu menu = actionBar.q();

                // The menu is cleared and refilled by the window callback; if onCreatePanelMenu or
                // onPreparePanel returns false, it is left empty. Pausing item-change dispatch
                // makes the clear and refill reach listeners as one change.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;

                // startDispatchingItemsChanged() sits in finally, so it follows
                // stopDispatchingItemsChanged() even if a callback throws.
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }

                try {
                    menu.clear();
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                return;
            case 14:

                i.e_2 drawable = (i.e_2) this.target;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 15:
                A0_2 widget = (A0_2) this.target;
                widget.o = null;
                widget.drawableStateChanged();
                return;
            case 16:
                Toolbar toolbar = (Toolbar) this.target;
                return;
            case 17:
                s0.l_2 fastScroller = (s0.l_2) this.target;
                int animationState = fastScroller.A;
                ValueAnimator valueAnimator = fastScroller.z;

                // State 1 cancels the running animator and falls through to state 2. Both then set
                // state 3 and animate from the current value to 0 over 500 ms; other states are
                // left alone.
                switch (animationState) {
                    case 1:
                        valueAnimator.cancel();
                    case 2:
                        fastScroller.A = 3;
                        valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0F);
                        valueAnimator.setDuration(500L);
                        valueAnimator.start();
                    default:
                        break;
                }

                return;

            case 18:
                return;
            case 19:
                t0.e_2 tracker = (t0.e_2) this.target;

                Set tableIds = null;

                // Under the read lock, the check returns early when a() is false, when flag d was
                // not set, or when a transaction is open. compareAndSet lets only one run clear d
                // for each time it is set, and the finally block unlocks even on those early
                // returns.
                Lock lock = tracker.c.h.readLock();

                try {
                    try {
                        lock.lock();

                        if (!tracker.a()) {
                            return;
                        } else if (!tracker.d.compareAndSet(true, false)) {
                            return;
                        } else if (((SQLiteDatabase) tracker.c.c.k().e).inTransaction()) {
                            return;
                        } else {
                            t0.i_2 database = tracker.c;
                            // With f set, the query runs between db.a() and db.i(), and db.p() is
                            // reached only if the query does not throw.
                            if (database.f) {
                                y0.b_2 db = database.c.k();
                                db.a();

                                try {
                                    tableIds = this.getInvalidatedTableIds();
                                    db.p();
                                } finally {
                                    db.i();
                                }
                            } else {
                                tableIds = this.getInvalidatedTableIds();
                            }
                        }
                    } catch (IllegalStateException | SQLiteException ex) {
                        // On these exceptions tableIds stays null, so no observer is consulted.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                    }
                } finally {
                    lock.unlock();
                }

                // Observers are consulted only when at least one table id came back.
                if (tableIds != null && !tableIds.isEmpty()) {
                    SafeIterableMap observers = tracker.h;

                    synchronized (observers) {
                        p.b_2 iter = (p.b_2) tracker.h.iterator();

                        if (iter.hasNext()) {
                            ((t0.d_2) ((Map.Entry) iter.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            default:
                v1.f_2 controller = (v1.f_2) this.target;

                v1.f_2.a(controller);
                controller.p();
                return;
        }
    }

    // Creates the delegate worker named in the input data and starts it once its constraints are met
    private void startDelegateWorker() {
        // Results go to worker.g. A missing or empty class name, a factory that returns null, or
        // no stored work spec each give failure; unmet constraints give retry. When constraints
        // are met, the delegate's startWork future gets a y2.b_2 listener on the background
        // executor.
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        Object className = worker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        String delegateName;
        if (className instanceof String) {
            delegateName = (String) className;
        } else {
            delegateName = null;
        }
        if (TextUtils.isEmpty(delegateName)) {
            androidx.work.m_2.c().b(ConstraintTrackingWorker.i, "No worker to delegate to.");
            androidx.work.i_2 failure = new androidx.work.i_2();
            worker.g.i(failure);
        } else if ((worker.h = worker.getWorkerFactory().a(worker.getApplicationContext(), delegateName, worker.d)) == null) {
            androidx.work.m_2.c().a(ConstraintTrackingWorker.i, "No worker to delegate to.");
            androidx.work.i_2 failure = new androidx.work.i_2();
            worker.g.i(failure);
        } else {
            N0.i_2 workSpec = F0.m_2.a0(worker.getApplicationContext()).j.n().h(worker.getId().toString());
            if (workSpec == null) {
                androidx.work.i_2 failure = new androidx.work.i_2();
                worker.g.i(failure);
            } else {
                J0.c_2 constraintsTracker = new J0.c_2(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                constraintsTracker.c((Collection) Collections.singletonList(workSpec));
                if (constraintsTracker.a(worker.getId().toString())) {
                    androidx.work.m_2.c().a(ConstraintTrackingWorker.i, "Constraints met for delegate " + delegateName);
                    try {
                        y2.c_2 future = worker.h.startWork();
                        future.addListener(new y2.b_2(worker, future, 9, false), worker.getBackgroundExecutor());
                    } catch (Throwable throwable) {
                        androidx.work.m_2 logger = androidx.work.m_2.c();
                        String tag = ConstraintTrackingWorker.i;
                        logger.a(tag, "Delegated worker " + delegateName + " threw exception in startWork.", throwable);
                        // worker.f is read under lock e to choose between retry and failure after
                        // startWork throws.
                        Object workerLock = worker.e;
                        synchronized (workerLock) {
                            if (worker.f) {
                                androidx.work.m_2.c().a(tag, "Constraints were unmet, Retrying.");
                                androidx.work.j_2 retry = new androidx.work.j_2();
                                worker.g.i(retry);
                            } else {
                                androidx.work.i_2 failure = new androidx.work.i_2();
                                worker.g.i(failure);
                            }
                        }
                    }
                } else {
                    androidx.work.m_2.c()
                            .a(ConstraintTrackingWorker.i,
                            "Constraints not met for delegate " + delegateName + ". Requesting retry.");
                    androidx.work.j_2 retry = new androidx.work.j_2();
                    worker.g.i(retry);
                }
            }
        }
    }

    /**
     * Collects column 0 of every modification-log row with invalidated = 1 into a set, and the
     * finally block closes the cursor. If any ids are found, f.q() is called on the tracker. An
     * empty set means no table changed.
     */
    public HashSet getInvalidatedTableIds() {
        HashSet tableIds = new HashSet();
        Cursor cursor = ((t0.e_2) this.target).c.g(
                new r2.j_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1));

        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }

        if (!tableIds.isEmpty()) {
            ((t0.e_2) this.target).f.q();
        }

        return tableIds;
    }

}
