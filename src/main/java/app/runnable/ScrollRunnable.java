package app.runnable;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

import app.widget.AutoScrollListener;
import app.widget.ScrollState;

/**
 * One step of an AutoScrollListener's scrolling (core's AutoScrollHelper.ScrollAnimationRunnable,
 * an inner class the library keeps private), posted again on each animation frame until the ramp
 * finishes or the list can't move. Kind 3 is the only kind the first commit builds.
 */
public final class ScrollRunnable implements Runnable {
    public final AutoScrollListener owner;
    public final int kind;

    public ScrollRunnable(AutoScrollListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AutoScrollListener listener = owner;
        if (!listener.animating) {
            return;
        }
        ScrollState scrollState = listener.scrollState;
        if (listener.scrollStarted) {
            listener.scrollStarted = false;
            scrollState.start();
        }
        if (scrollState.isFinished() || !listener.canScrollList()) {
            listener.animating = false;
            return;
        }
        // The press that started the scroll is cancelled on the list, so that it selects nothing.
        if (listener.pressed) {
            listener.pressed = false;
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            listener.target.onTouchEvent(cancel);
            cancel.recycle();
        }
        scrollState.computeScrollDelta();
        ListViewCompat.scrollListBy(listener.list, scrollState.deltaY);
        ViewCompat.postOnAnimation(listener.target, this);
    }
}
