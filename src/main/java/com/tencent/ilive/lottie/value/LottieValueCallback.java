package com.tencent.ilive.lottie.value;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.ilive.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * Use this when you need to set a dynamic value for an animated property.
 *
 * If you want to always display a static value for the property, use {@link #setValue(Object)}.
 *
 * If you want to change the value each frame, extend this class and override
 * {@link #getValue(LottieFrameInfo)}.
 */
public class LottieValueCallback<T> {
  /**
   * Static value returned by the default getValue; null means none has been set.
   */
  @Nullable public T value;
  /**
   * Animation whose listeners setValue notifies; null until the library attaches one.
   */
  @Nullable public BaseKeyframeAnimation<?, ?> animation;

  //This is not thread safe.
  private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();

  public LottieValueCallback() {
    // This is a no-op.
  }

  public LottieValueCallback(@Nullable T staticValue) {
    this.value = staticValue;
  }

  /**
   * You should override #getValue and return the value that this property should be
   * for the given frame.
   *
   * @param frameInfo contains relevant frame data for calculating the value of this property.
   */
  public T getValue(LottieFrameInfo<T> frameInfo) {
    // Default ignores all frame data and returns the static value, so every frame gets the same
    // result.
    return value;
  }

  /**
   * Internal method. Users should override {@link #getValue(LottieFrameInfo)}.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY) public final T getValueInternal(float startFrame,
                                        float endFrame,
                                        T startValue,
                                        T endValue,
                                        float linearKeyframeProgress,
                                        float interpolatedKeyframeProgress,
                                        float overallProgress) {
    // Refills the one shared frameInfo instead of allocating per frame, so an override must not
    // keep the object across calls. Its fields change on the next frame.
    return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue,
        linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY) public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
    this.animation = animation;
  }

  /**
   * Set a non-changing value to be used for the animation.
   * The attached animation's listeners are notified of the change.
   */
  public final void setValue(@Nullable T value) {
    this.value = value;
    // Listeners are notified so the new value takes effect. With no animation attached, the value
    // is only stored.
    if (animation != null) {
      animation.notifyListeners();
    }
  }
}
