/*
 * Gives typed access to the music_play_view layout, a LinearLayout root holding two ImageViews,
 * logo and music_close, and a MarqueeTextView, music_text. Both inflate overloads end in bind,
 * which looks up the three in that order. It stops at the first one absent and throws with its
 * resource name; otherwise it wraps them with the root.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tav.publisher.music.view.MarqueeTextView;
import com.tencent.tavcut.app.R;

/**
 * A view binding class for the layout file music_play_view.
 */
public final class MusicPlayViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView musicClose;

    /**
     * Typed as the custom MarqueeTextView, so a view of another class under music_text throws
     * ClassCastException when the lookup result is assigned.
     */
    @NonNull
    public final MarqueeTextView musicText;

    private MusicPlayViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
            @NonNull ImageView musicClose, @NonNull MarqueeTextView musicText) {
        this.rootView = rootView;
        this.logo = logo;
        this.musicClose = musicClose;
        this.musicText = musicText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicPlayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the addView below is the only attach point,
        // and it runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.music_play_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicPlayViewBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the exception below reports the ID that actually
        // failed. For example, a layout missing only music_close reports that ID, never logo.
        int id;
        missingId: {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.music_close;
            ImageView musicClose = ViewBindings.findChildViewById(rootView, id);
            if (musicClose == null) {
                break missingId;
            }

            id = R.id.music_text;
            MarqueeTextView musicText = ViewBindings.findChildViewById(rootView, id);
            if (musicText == null) {
                break missingId;
            }

            return new MusicPlayViewBinding((LinearLayout) rootView, logo, musicClose, musicText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
