/*
 * Binds the music list item, which shows an album image, song and singer labels, a play-status
 * icon, an apply button and a download view. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves eight children in a fixed order and returns a holder only when all
 * are found. Otherwise it throws an exception naming the first absent id.
 */
package com.tencent.tavcut.app.databinding;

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

public final class MusicInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView albumIcon;

  @NonNull
  public final TavPAGView downloadPag;

  @NonNull
  public final AppCompatButton musicApply;

  /**
   * Declared as a plain View, so the lookup accepts any widget type carrying the music_info_layout
   * id.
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
   * Private, so the only way in is bind, which guarantees every argument is non-null.
   */
  private MusicInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView albumIcon, @NonNull TavPAGView downloadPag,
      @NonNull AppCompatButton musicApply, @NonNull View musicInfoLayout,
      @NonNull AppCompatImageView playStatus, @NonNull AppCompatTextView singerTv,
      @NonNull LinearLayout songLayout, @NonNull AppCompatTextView songTv) {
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
    // Inflates detached; the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params until the explicit addView.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.music_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the message. For example, if
    // album_icon and download_pag exist but music_apply does not, music_apply is reported and the
    // remaining five are never searched.
    missingId: {
      id = R.id.album_icon;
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
      // Unlike the other lookups, this one casts to View, so its result never fails on type.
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

      // All eight views were found. The cast requires a ConstraintLayout root.
      return new MusicInfoItemBinding((ConstraintLayout) rootView, albumIcon, downloadPag,
          musicApply, musicInfoLayout, playStatus, singerTv, songLayout, songTv);
    }
    // Only reached through a break. The resource name makes the exception point to the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
