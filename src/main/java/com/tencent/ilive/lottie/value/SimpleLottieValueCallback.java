/*
 * Declares a single method that returns a property's value for a frame.
 */
package com.tencent.ilive.lottie.value;

public interface SimpleLottieValueCallback<T> {
  public T getValue(LottieFrameInfo<T> frameInfo);
}
