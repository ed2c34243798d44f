/*
 * Shows a full-screen dimming layer until the drawer settings screen closes. onCreate adds a
 * semi-transparent view directly to the decor view, fades it in over 250 ms and subscribes to
 * UserDrawerActivityDestroyEvent. When that event arrives from
 * UserDrawSettingActivityLight.finish, the mask fades out over 200 ms and the activity finishes
 * once the fade ends.
 */
package com.tencent.kandian.biz.flutter.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.log.QLog
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

class UserDrawerMaskActivity : BaseActivity() {
    companion object {
        private const val TAG = "UserDrawerMaskActivity"
    }

    private lateinit var maskBgView: View

    private fun initLifeEventObserver() {

        // The observer is bound to this activity as lifecycle owner; the event carries no data, so
        // only its type matters.
        LifecycleEventBus.observe(
            ThreadMode.ORIGIN,
            this,
            UserDrawerActivityDestroyEvent::class.java,
            EventObserver {
                QLog.d(TAG, "[UserDrawerActivityDestroyEvent] received.")
                this.doMaskExitAnimation()
            }
        )
    }

    private fun initMaskView() {
        maskBgView = View(this)
        // The alpha is 0x7F, about half-opaque black. Both layout params are MATCH_PARENT, so the
        // mask covers the whole decor view.
        maskBgView.setBackgroundColor(0x7F000000)
        val decorView: FrameLayout = window.decorView as FrameLayout
        decorView.addView(maskBgView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private fun doMaskExitAnimation() {
        val alpha: AlphaAnimation = AlphaAnimation(1F, 0F)
        alpha.duration = 200
        alpha.interpolator = AccelerateInterpolator()
        // fillAfter keeps the view at alpha 0 after the fade, so the mask does not jump back to
        // full opacity before finish takes effect.
        alpha.fillAfter = true

        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Finishing from onAnimationEnd lets the mask disappear completely before the
                // activity closes.
                finish()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        maskBgView.startAnimation(alpha)
    }

    private fun doMaskEnterAnimation() {
        val alpha: AlphaAnimation = AlphaAnimation(0F, 1F)
        alpha.duration = 250
        alpha.interpolator = AccelerateInterpolator()
        alpha.fillAfter = true
        maskBgView.startAnimation(alpha)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // maskBgView is lateinit, so it must be created here before either animation or the event
        // observer can touch it.
        this.initMaskView()

        this.doMaskEnterAnimation()
        this.initLifeEventObserver()
    }

    /**
     * Marker event with no fields, matched by its class in LifecycleEventBus.
     */
    class UserDrawerActivityDestroyEvent
}
