/*
 * Gives typed access to the views of the music_info_item layout. Either inflate overload builds
 * the view tree and passes its root to bind, which looks up eight required child views by ID and
 * stops at the first one absent. If all are found, it returns an instance holding them in public
 * final fields. The instance keeps no other state, and getRoot returns the root.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.RoundImageView;
import com.tencent.videocut.pag.TavPAGView;

/**
 * A view binding class for the layout file music_info_item.
 */
public final class MusicInfoItemBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the passed view to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView albumIcon;

    @NonNull
    public final TavPAGView downloadPag;

    @NonNull
    public final AppCompatButton musicApply;

    /**
     * Declared as plain View, so the element under music_info_layout can be any widget type
     * without a cast.
     */
    @NonNull
    public final View musicInfoLayout;

    @NonNull
    public final AppCompatImageView playStatus;

    @NonNull
    public final AppCompatTextView singerTv;

    @NonNull
    public final LinearLayout songLayout;

    @NonNull
    public final AppCompatTextView songTv;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private MusicInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView albumIcon,
            @NonNull TavPAGView downloadPag, @NonNull AppCompatButton musicApply,
            @NonNull View musicInfoLayout, @NonNull AppCompatImageView playStatus,
            @NonNull AppCompatTextView singerTv, @NonNull LinearLayout songLayout,
            @NonNull AppCompatTextView songTv) {
        this.rootView = rootView;
        this.albumIcon = albumIcon;
        this.downloadPag = downloadPag;
        this.musicApply = musicApply;
        this.musicInfoLayout = musicInfoLayout;
        this.playStatus = playStatus;
        this.singerTv = singerTv;
        this.songLayout = songLayout;
        this.songTv = songTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // for that parent, and leaves attaching to the explicit addView below. When attachToParent
        // is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.music_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicInfoItemBinding bind(@NonNull View rootView) {
        // Each step stores the ID it is about to look up before the lookup, so when a check breaks
        // out of the block, id names the view that was not found.
        int id;
        missingId: {
            id = R.id.album_icon;
            // findChildViewById searches below rootView and returns null when no view there has
            // the ID.
            RoundImageView albumIcon = ViewBindings.findChildViewById(rootView, id);
            if (albumIcon == null) {
                break missingId;
            }

            id = R.id.download_pag;
            TavPAGView downloadPag = ViewBindings.findChildViewById(rootView, id);
            if (downloadPag == null) {
                break missingId;
            }

            id = R.id.music_apply;
            AppCompatButton musicApply = ViewBindings.findChildViewById(rootView, id);
            if (musicApply == null) {
                break missingId;
            }

            id = R.id.music_info_layout;
            View musicInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (musicInfoLayout == null) {
                break missingId;
            }

            id = R.id.play_status;
            AppCompatImageView playStatus = ViewBindings.findChildViewById(rootView, id);
            if (playStatus == null) {
                break missingId;
            }

            id = R.id.singer_tv;
            AppCompatTextView singerTv = ViewBindings.findChildViewById(rootView, id);
            if (singerTv == null) {
                break missingId;
            }

            id = R.id.song_layout;
            LinearLayout songLayout = ViewBindings.findChildViewById(rootView, id);
            if (songLayout == null) {
                break missingId;
            }

            id = R.id.song_tv;
            AppCompatTextView songTv = ViewBindings.findChildViewById(rootView, id);
            if (songTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new MusicInfoItemBinding((ConstraintLayout) rootView, albumIcon, downloadPag,
                    musicApply, musicInfoLayout, playStatus, singerTv, songLayout, songTv);
        }
        // Example: if album_icon is found but download_pag is not, id still holds
        // R.id.download_pag here and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
