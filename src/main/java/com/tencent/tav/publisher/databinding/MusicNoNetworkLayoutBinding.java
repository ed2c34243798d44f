/*
 * Gives typed access to the music_no_network_layout, whose LinearLayout root must contain an
 * AppCompatImageView with ID music_no_network. inflate builds the tree, and bind looks up that
 * view, throwing if it is absent. MusicSearchLayoutBinding also calls bind on the view it finds
 * under no_net_layout.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

/**
 * A view binding class for the layout file music_no_network_layout.
 */
public final class MusicNoNetworkLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView musicNoNetwork;

    private MusicNoNetworkLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView musicNoNetwork) {
        this.rootView = rootView;
        this.musicNoNetwork = musicNoNetwork;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, because the explicit addView below
        // does the attaching. A true attachToParent with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.music_no_network_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicNoNetworkLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.music_no_network;
            AppCompatImageView musicNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (musicNoNetwork == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for a root of another type,
            // including when MusicSearchLayoutBinding passes its no_net_layout view.
            return new MusicNoNetworkLayoutBinding((LinearLayout) rootView, musicNoNetwork);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
