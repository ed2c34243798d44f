package com.tencent.rtcengine.api.render;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Where the engine shows the local (camera) picture.
 */
public interface IRTCLocalRenderCtrl {
    void setLocalRenderParentView(WeakReference<ViewGroup> parentView);
}
