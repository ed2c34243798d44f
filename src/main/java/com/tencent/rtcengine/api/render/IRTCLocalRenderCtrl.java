package com.tencent.rtcengine.api.render;

import android.view.ViewGroup;
import java.lang.ref.WeakReference;

public class IRTCLocalRenderCtrl {
    public void setLocalRenderParentView(WeakReference<ViewGroup> arg0) {}  // TRTCPreviewService.java:151
}
