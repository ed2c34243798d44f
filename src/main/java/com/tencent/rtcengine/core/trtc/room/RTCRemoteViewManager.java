package com.tencent.rtcengine.core.trtc.room;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The views remote users' video is shown in, one per user: created in the given container, removed from it when
 * the user's view is reset or cleared.
 */
public class RTCRemoteViewManager {
    private static final Map<String, TXCloudVideoView> sViews = new HashMap<>();

    /** Removes the user's view from its container; the user keeps no view. */
    public static synchronized void resetView(String userId) {
        TXCloudVideoView view = sViews.remove(userId);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** A new view for the user, filling the container (null when the container is gone). */
    public static synchronized TXCloudVideoView getTxCloudVideoView(String userId, WeakReference<ViewGroup> container,
                                                                    Context context) {
        ViewGroup parent = container == null ? null : container.get();
        if (parent == null) {
            return null;
        }
        resetView(userId);
        TXCloudVideoView view = new TXCloudVideoView(context);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        sViews.put(userId, view);
        return view;
    }

    public static void clearView(String userId) {
        resetView(userId);
    }
}
