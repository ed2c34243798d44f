/*
 * Forwards player events to a MagicIllustrateView held by weak reference, so the player's listener
 * does not keep the view alive. Once the view is collected, events are dropped and onError reports
 * false.
 */
package com.tencent.tavcam.ui.camera.illustrate;

import com.tencent.tavcam.ui.common.player.IVideoPlayerCallback;

import java.lang.ref.WeakReference;

public class PlayerListener implements IVideoPlayerCallback {
    private final WeakReference<MagicIllustrateView> mReference;

    public PlayerListener(MagicIllustrateView view) {
        mReference = new WeakReference<>(view);
    }

    private MagicIllustrateView getView() {
        return mReference.get();
    }

    @Override
    public void onCompletion() {
        MagicIllustrateView view = getView();
        if (view != null) {
            view.onCompletion();
        }
    }

    @Override
    public boolean onError() {
        MagicIllustrateView view = getView();
        if (view != null) {
            // Returns the view's own result so its error answer reaches the player unchanged.
            return view.onError();
        }
        return false;
    }

    @Override
    public void onFirstFrameRenderStart() {
        MagicIllustrateView view = getView();
        if (view != null) {
            view.onFirstFrameRenderStart();
        }
    }

    @Override
    public void onPrepared() {
        MagicIllustrateView view = getView();
        if (view != null) {
            view.onPrepared();
        }
    }
}
