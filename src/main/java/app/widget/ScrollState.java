package app.widget;

import android.view.animation.AnimationUtils;

/**
 * The speed ramp of an AutoScrollListener (core's AutoScrollHelper.ClampedScroller, whose class and
 * fields the library keeps private). The scale rises over rampUpDuration after start, and once
 * stopped falls over effectiveRampDown; deltaX and deltaY are the pixels to scroll since the last
 * computeScrollDelta.
 */
public final class ScrollState {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocityX;
    public float targetVelocityY;
    public long startTime;
    public long deltaTime;
    public int deltaX;
    public int deltaY;
    public long stopTime;
    public float stopValue;
    public int effectiveRampDown;

    public final void start() {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        stopTime = -1L;
        deltaTime = startTime;
        stopValue = 0.5f;
        deltaX = 0;
        deltaY = 0;
    }

    public final boolean isFinished() {
        return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + effectiveRampDown;
    }

    public final float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            return 0.5f * AutoScrollListener.clamp((currentTime - startTime) / (float) rampUpDuration, 0.0f, 1.0f);
        }
        return (1.0f - stopValue) + stopValue * AutoScrollListener.clamp((currentTime - stopTime) / (float) effectiveRampDown, 0.0f, 1.0f);
    }

    public final void computeScrollDelta() {
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        float value = getValueAt(currentTime);
        float scale = (-4.0f * value * value) + (4.0f * value);
        long elapsed = currentTime - deltaTime;
        deltaTime = currentTime;
        deltaX = (int) (elapsed * scale * targetVelocityX);
        deltaY = (int) (elapsed * scale * targetVelocityY);
    }
}
