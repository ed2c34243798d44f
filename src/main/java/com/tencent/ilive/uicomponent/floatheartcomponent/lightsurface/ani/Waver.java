/*
 * Swings a sprite's rotation out and back. While the given elapsedTime equals delayTime, it drives
 * the angle forward with one interpolator and back with the other, and restarts the swing each
 * time it returns. Any other elapsedTime resets it.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.ani;

import android.view.animation.Interpolator;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

/**
 * 波动基类
 */
public class Waver extends Rotate {

	private long mSelfTime = 0;
	private boolean mRun = false;

	private Interpolator backInterpolator = null;
	
	/**
	 * 
	 * @param fromDegree
	 * @param toDegree 
	 * @param rotateX
	 * @param rotateY
	 * @param duration 响应时间
	 * @param delayTime
	 * @param interpolator
	 * @param backInterpolator
	 */
	public Waver(float fromDegree, float toDegree, int rotateX, int rotateY, long duration, long delayTime, 
	      Interpolator interpolator, Interpolator backInterpolator) {
		super(fromDegree, toDegree, rotateX, rotateY, duration, delayTime, interpolator);
		this.backInterpolator = backInterpolator;
	}

	private void clean() {
		mSelfTime = 0;
		mRun = false;
	}
	
	
	public void workAnimation(Sprite sprite, long elapsedTime, int repeatCount) {
		//设限：执行时间等于，delayTime的时候开始执行
		if(delayTime != elapsedTime)
		{
			// A mismatch clears the timer, so the next matching call starts the swing from the
			// beginning.
			clean();
			return;
		}
		else if(!mRun) {
			mSelfTime = System.currentTimeMillis();
			mRun = true;
		}
		
		// leftTime已经过的时间
		long leftTime = System.currentTimeMillis() - mSelfTime;
		
		// 动画进度
		float progress = duration > 0 ? (float)leftTime / duration : 2.0f;
		float interpolation;
		// With a duration of 200 ms, 100 ms in gives 0.5 on the outward interpolator and 300 ms
		// gives 2 - 1.5 = 0.5 on the return one. At 400 ms the fraction reaches 0 and the origin
		// resets.
		if (progress < 1.0f) {
			// 去程1
			interpolation = interpolator.getInterpolation(progress);
		} else {
			progress = 2.0f - progress;
			// 回程1
			interpolation = backInterpolator.getInterpolation(progress);
		}
		if (progress > 1.0f) {
			mSelfTime = System.currentTimeMillis();
		} else if (progress <= 0.0f) {
			mSelfTime = System.currentTimeMillis();
		}
		
		run(sprite, interpolation);
		sprite.isInvalidate = true;
	}

}
