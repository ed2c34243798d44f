/*
 * Binds the video track content layout. bind finds a background View and a RoundFrameLayout
 * content view by id under a RelativeLayout root, throwing a NullPointerException naming the first
 * missing one.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.timeline.widget.videotrack.RoundFrameLayout;

public final class VideoTrackContentViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final RoundFrameLayout content;

    private VideoTrackContentViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View bg,
            @NonNull RoundFrameLayout content) {
        this.rootView = rootView;
        this.bg = bg;
        this.content = content;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTrackContentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTrackContentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root. The parent only shapes
        // layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.video_track_content_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTrackContentViewLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // bg is checked first, so it is named when both views are missing.
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.content;
            // The generic lookup is cast to RoundFrameLayout on assignment, so another view class
            // here throws ClassCastException rather than the missing-view exception.
            RoundFrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root cast comes last; a root that is not a RelativeLayout throws
            // ClassCastException.
            return new VideoTrackContentViewLayoutBinding((RelativeLayout) rootView, bg, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
