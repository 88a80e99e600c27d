/*
 * Touch listener that scrolls a ListView while the finger is held near the view's edges. For each
 * down or move, it turns how deep the touch sits in an edge band into a per-axis velocity and
 * stores it in the shared ScrollState. It then starts a ScrollRunnable if the list can still move
 * vertically. On up or cancel, continueScroll either clears animating or records a ramp-down stop
 * point. Nothing happens until enabled is set, and onTouch never consumes events.
 */
package app.widget;

import app.view.ViewAnimationHelper;
import app.view.ViewHelper;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import app.runnable.ScrollRunnable;

import java.util.WeakHashMap;

public final class AutoScrollListener implements View.OnTouchListener {

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public boolean animating;
    public boolean enabled;
    public final int activationDelay;
    public final int edgeType;
    public final ScrollState scrollState;
    public final AccelerateInterpolator interpolator;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    public final float[] relativeEdge;
    public final float[] maxEdge;
    public final float[] accelerationRate;
    public boolean pressed;
    public boolean scrollPending;
    public boolean scrollStarted;
    public final View target;
    public final ListView list;
    public ScrollRunnable scroller;

  public AutoScrollListener(ListView list) {
    ScrollState state = new ScrollState();
    state.startTime = Long.MIN_VALUE;
    state.stopTime = -1L;
    state.deltaTime = 0L;
    this.scrollState = state;
    this.interpolator = new AccelerateInterpolator();

    this.relativeEdge = new float[]{0.0f, 0.0f};
    this.maxEdge = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    this.accelerationRate = new float[]{0.0f, 0.0f};
    this.minVelocity = new float[]{0.0f, 0.0f};
    this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
    this.target = list;
    Resources system = Resources.getSystem();
    float density = system.getDisplayMetrics().density;
    // Velocities are in pixels per millisecond. At density 2, 1575 dp/s becomes 3150 px/s, or 3.15
    // px/ms, and the 315 dp/s minimum becomes 0.63 px/ms.
    int maxScaled = (int) ((1575.0f * density) + 0.5f);
    this.maxVelocity[0] = maxScaled / 1000.0f;
    this.maxVelocity[1] = maxScaled / 1000.0f;
    int minScaled = (int) ((315.0f * density) + 0.5f);
    this.minVelocity[0] = minScaled / 1000.0f;
    this.minVelocity[1] = minScaled / 1000.0f;
    this.edgeType = 1;
    this.maxEdge[0] = Float.MAX_VALUE;
    this.maxEdge[1] = Float.MAX_VALUE;
    // Edge bands are 20% of the view size on each axis, with no cap from maxEdge. The rate scales
    // speed to 0.001 of the target size per unit of edge weight.
    this.relativeEdge[0] = 0.2f;
    this.relativeEdge[1] = 0.2f;
    this.accelerationRate[0] = 0.001f;
    this.accelerationRate[1] = 0.001f;
    this.activationDelay = tapTimeout;
    this.scrollState.rampUpDuration = 500;
    this.scrollState.rampDownDuration = 500;
    this.list = list;
  }

  public static float clamp(float n, float min, float max) {
    return n > max ? max : n < min ? min : n;
  }

  /**
   * Weight is 1 at the edge and falls linearly to 0 at edgeSize inside it; with edgeSize 100, a
   * touch at 25 gives 0.75. Under type 1, a touch outside the view counts as full weight only
   * while already animating. Type 2 weighs only positions outside the view.
   */
  public final float computeEdgeWeight(float deltaMove, float edgeSize) {
    if (edgeSize == 0.0f) {
      return 0.0f;
    }
    int type = this.edgeType;
    if (type != 0 && type != 1) {
      if (type != 2 || deltaMove >= 0.0f) {
        return 0.0f;
      }
      return deltaMove / (-edgeSize);
    }
    if (deltaMove < edgeSize) {
      if (deltaMove >= 0.0f) {
        return 1.0f - (deltaMove / edgeSize);
      }
      if (this.animating && type == 1) {
        return 1.0f;
      }
    }
    return 0.0f;
  }

  /**
   * Far-edge weight minus near-edge weight is negative near the start and positive near the end.
   * For size 1000, band 200 and touch at 900, the weight is 0.5, becoming 0.25 after the
   * interpolator squares it. With target size 1000 that gives 0.25 px/ms, raised to the 0.63
   * minimum at density 2.
   */
  public final float computeScrollDelta(float deltaMove, float size, float targetSize, int direction) {
    float offset = this.relativeEdge[direction] * size;
    float delta = clamp(offset, 0.0f, this.maxEdge[direction]);
    float edgeWeight = computeEdgeWeight(deltaMove, delta);
    float edgeWeight2 = computeEdgeWeight(size - deltaMove, delta) - edgeWeight;
    float clamped = 0.0f;
    if (edgeWeight2 < 0.0f) {
      float interpolation = -this.interpolator.getInterpolation(-edgeWeight2);
      clamped = clamp(interpolation, -1.0f, 1.0f);
    } else if (edgeWeight2 > 0.0f) {
      float interpolation2 = this.interpolator.getInterpolation(edgeWeight2);
      clamped = clamp(interpolation2, -1.0f, 1.0f);
    }
    if (clamped == 0.0f) {
      return 0.0f;
    }
    float rate = this.accelerationRate[direction];
    float minimum = this.minVelocity[direction];
    float scrollMove = rate * targetSize;
    if (clamped > 0.0f) {
      return clamp(clamped * scrollMove, minimum, this.maxVelocity[direction]);
    }
    // The sign is applied outside the clamp, so the minimum speed holds in both directions.
    return -clamp(-clamped * scrollMove, minimum, this.maxVelocity[direction]);
  }

  /**
   * When scrollStarted is set, only animating is cleared. Otherwise the ramp-down length is the
   * time since start, bounded to [0, rampDownDuration], and the current value and time become the
   * stop point.
   */
  public final void continueScroll() {
    if (this.scrollStarted) {
      this.animating = false;
      return;
    }
    long currentTime = AnimationUtils.currentAnimationTimeMillis();
    ScrollState scrollState = this.scrollState;
    int timeDelta = (int) (currentTime - scrollState.startTime);
    int duration = scrollState.rampDownDuration;
    if (timeDelta > duration) {
        timeDelta = duration;
    } else if (timeDelta < 0) {
        timeDelta = 0;
    }
    scrollState.effectiveRampDown = timeDelta;
    scrollState.stopValue = scrollState.getValueAt(currentTime);
    scrollState.stopTime = currentTime;
  }

  public final boolean handleTouch(View view, MotionEvent event) {
    if (!this.enabled) {
      return false;
    }
    int actionMasked = event.getActionMasked();
    // 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL. Only DOWN and MOVE go on to update velocities.
    if (actionMasked != 0) {
      if (actionMasked == 1) {
        continueScroll();
        return false;
      }
      if (actionMasked != 2) {
        if (actionMasked != 3) {
          return false;
        }
        continueScroll();
        return false;
      }
    } else {
      // A fresh press clears scrollPending, so the first start waits out the activation delay
      // again.
      this.pressed = true;
      this.scrollPending = false;
    }

    float x = event.getX();
    float width = view.getWidth();
    float width2 = this.target.getWidth();
    float offsetDelta = computeScrollDelta(x, width, width2, 0);

    float y = event.getY();
    float height = view.getHeight();
    float height2 = this.target.getHeight();
    float offsetDelta2 = computeScrollDelta(y, height, height2, 1);

    ScrollState scrollState = this.scrollState;
    scrollState.targetVelocityX = offsetDelta;
    scrollState.targetVelocityY = offsetDelta2;

    if (!this.animating && canScrollList()) {
      if (this.scroller == null) {
        this.scroller = new ScrollRunnable(this, 3);
      }
      this.animating = true;
      this.scrollStarted = true;
      int delay;
      // The first start after a press is posted after the tap timeout, so a quick tap does not
      // scroll. Once scrollPending is set, later starts run at once.
      if (!this.scrollPending && (delay = this.activationDelay) > 0) {
        WeakHashMap registry = ViewHelper.registry;
        ViewAnimationHelper.postOnAnimationDelayed(this.target, this.scroller, delay);
      } else {
        this.scroller.run();
      }
      this.scrollPending = true;
    }
    return false;
  }

  /**
   * Only the vertical velocity decides. Its sign gives the direction, and a zero velocity yields
   * 0/0 = NaN, which casts to 0 and returns false.
   */
  public final boolean canScrollList() {
    ScrollState scrolls = this.scrollState;
    float dy = scrolls.targetVelocityY;

    int direction = (int) (dy / Math.abs(dy));
    float dx = scrolls.targetVelocityX;
    Math.abs(dx);
    if (direction == 0) {
      return false;
    }
    ListView listView = this.list;
    int count = listView.getCount();
    if (count == 0) {
        return false;
    }
    int childCount = listView.getChildCount();
    int firstPosition = listView.getFirstVisiblePosition();
    if (direction > 0) {
      // Downward scrolling stops once the last item is on screen and its bottom lies within the
      // list. Upward scrolling stops when position 0 is first and its top is not above the list.
      if (firstPosition + childCount >= count && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
        return false;
      }
      return true;
    }
    if (direction < 0) {
      if (firstPosition <= 0 && listView.getChildAt(0).getTop() >= 0) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // The result of handleTouch is ignored and false returned, so the list still receives every
    // event.
    handleTouch(view, event);
    return false;
  }
}
