/*
 * Hosts a factory-made player video view that fills this FrameLayout and forwards its
 * IPlayerVideoView calls to that inner view. A player is bound with attachPlayer and released with
 * detachPlayer. While a player is bound, stateHandler is registered as its error listener, so a
 * playback error can raise a blocking dialog whose confirm button notifies actionRegistry. An
 * optional control view shares the same player and is shown or hidden on touch or trackball events
 * while the player is in a playback state. The player and the control view can be set in either
 * order, because each setter binds the other one if it is already present.
 */
package com.tencent.player.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.UiThread

import com.tencent.logger.Logger
import com.tencent.player.IPlayerVideoView
import com.tencent.player.IWsPlayer
import com.tencent.player.core.WsPlayerFactory
import com.tencent.tavcut.app.R
import com.tencent.videocut.utils.registry.EasyRegistry

class WsVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPlayerVideoView {

    /**
     * Built lazily, so no registry exists until something reads it; its listeners hear only the
     * confirm click of the error dialog.
     */
    val actionRegistry: EasyRegistry<IActionListener, Int> by lazy { ActionRegistry() }
    private var player: IWsPlayer? = null
    private val playerVideoView: IPlayerVideoView =
        WsPlayerFactory.createPlayerVideoView(context)
    private var playerCtrlView: IPlayerCtrlView? = null
    /**
     * A single instance for the life of the view, so the same object that was registered on the
     * old player can be unregistered from it.
     */
    private val stateHandler: PlayerStateHandler by lazy { PlayerStateHandler() }
    var showDefaultErrorDialog = true

    init {
        // MATCH_PARENT makes the render view fill this layout; the cast on the next line throws
        // ClassCastException if the factory's result is not a View.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(playerVideoView as View, params)
    }

    private fun isInPlaybackState(): Boolean {
        // With no attached player this returns false, so taps are ignored before attachPlayer and
        // after detachPlayer.
        val currentState = player?.getCurrentState() ?: return false
        // States 10, 1 and 3 don't count as playback states.
        return currentState != 10 &&
            currentState != 1 &&
            currentState != 3
    }

    @UiThread
    private fun toggleCtrlViewVisibility() {
        playerCtrlView?.let {
            if (it.isShowing()) {
                it.hide()
            } else {
                it.show()
            }
        }
    }

    override fun addVideoViewCallback(callBack: IPlayerVideoView.IVideoViewCallback?) {
        playerVideoView.addVideoViewCallback(callBack)
    }

    fun attachPlayer(wsPlayer: IWsPlayer) {
        // Attaching the same player again does nothing, which keeps stateHandler from being
        // registered on it twice.
        if (player == wsPlayer) {
            return
        }
        // The old player's error listener and the control view's binding are removed before the
        // new player is wired in, so errors from the old player no longer raise dialogs here.
        player?.playerEventRegistry?.errorRegistry?.unregister(stateHandler)
        playerCtrlView?.unbindPlayer()
        wsPlayer.playerEventRegistry.errorRegistry.register(stateHandler)
        player = wsPlayer
        playerCtrlView?.bindPlayer(wsPlayer)
    }

    fun detachPlayer(wsPlayer: IWsPlayer) {
        // Only the player that is currently attached can be detached; passing any other player
        // leaves everything unchanged.
        if (player != wsPlayer) {
            return
        }
        player?.playerEventRegistry?.errorRegistry?.unregister(stateHandler)
        player = null
        playerCtrlView?.unbindPlayer()
    }

    override fun getRenderView(): View? {
        return playerVideoView.getRenderView()
    }

    override fun getRenderViewHeight(): Int {
        return playerVideoView.getRenderViewHeight()
    }

    override fun getRenderViewWidth(): Int {
        return playerVideoView.getRenderViewWidth()
    }

    override fun getSurface(): Surface? {
        return playerVideoView.getSurface()
    }

    override fun getXYAxis(): Int {
        return playerVideoView.getXYAxis()
    }

    override fun isSurfaceReady(): Boolean {
        return playerVideoView.isSurfaceReady()
    }

    override fun isTextureView(): Boolean {
        return playerVideoView.isTextureView()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The toggle runs first, and then FrameLayout still handles the event and supplies the
        // return value.
        if (playerCtrlView != null && isInPlaybackState()) {
            toggleCtrlViewVisibility()
        }
        return super.onTouchEvent(event)
    }

    override fun onTrackballEvent(event: MotionEvent?): Boolean {
        if (playerCtrlView != null && isInPlaybackState()) {
            toggleCtrlViewVisibility()
        }
        return super.onTrackballEvent(event)
    }

    override fun removeVideoViewCallback(callBack: IPlayerVideoView.IVideoViewCallback?) {
        playerVideoView.removeVideoViewCallback(callBack)
    }

    override fun setDegree(degree: Int): Boolean {
        return playerVideoView.setDegree(degree)
    }

    override fun setFixedSize(videoWidth: Int, videoHeight: Int) {
        playerVideoView.setFixedSize(videoWidth, videoHeight)
    }

    fun setPlayerCtrlView(view: IPlayerCtrlView?) {
        if (view == playerCtrlView) {
            return
        }
        // A visible old control view is hidden before it is unbound, so it is not left on screen.
        // Passing null just clears the control view.
        playerCtrlView?.run {
            if (isShowing()) {
                hide()
            }
        }
        playerCtrlView?.unbindPlayer()
        playerCtrlView = view
        // If no player is attached yet, attachPlayer binds this view later.
        player?.let { view?.bindPlayer(it) }
    }

    override fun setScaleParam(scale: Float) {
        playerVideoView.setScaleParam(scale)
    }

    override fun setXYAxis(type: Int) {
        playerVideoView.setXYAxis(type)
    }

    inner class PlayerStateHandler : IWsPlayer.OnErrorListener {
        override fun onError(mp: IWsPlayer, what: Int, extra: Int) {
            // When showDefaultErrorDialog is false, the error is not logged, no dialog appears and
            // no listener is notified.
            if (!showDefaultErrorDialog) {
                return
            }
            Logger.e(
                "WSTPPlayer",
                "WsTpPlayer onError: errorCode = $what, detailErrorCode = $extra)"
            )
            // A what of 200 selects the progressive-playback message; every other code falls back
            // to the generic text.
            val message = if (what == 200) {
                R.string.videoView_error_text_invalid_progressive_playback
            } else {
                R.string.videoView_error_text_unknown
            }

            // The dialog is not cancelable, so it closes only through its positive button, which
            // is the only path that notifies actionRegistry.
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.videoView_error_button) { dialog: DialogInterface?, which: Int ->
                    notifyErrorConfirmClick(
                        this@WsVideoView,
                        dialog,
                        which
                    )
                }
                .setCancelable(false)
                .show()
        }

        private fun notifyErrorConfirmClick(videoView: WsVideoView, dialog: DialogInterface?, which: Int) {
            videoView.actionRegistry.notifyListeners(Int.MAX_VALUE)
        }
    }

    /**
     * The informer turns every notification into onErrorConfirmClick, whatever its Int params, so
     * Int.MAX_VALUE reaches each listener only as a trigger.
     */
    class ActionRegistry : EasyRegistry<IActionListener, Int>(object :
        EasyRegistry.Informer<IActionListener, Int> {
        override fun inform(listener: IActionListener, params: Int?) {
            listener.onErrorConfirmClick()
        }
    })

    interface IActionListener {
        fun onErrorConfirmClick()
    }
}
