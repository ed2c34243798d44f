/*
 * Wraps the music player layout in an object holding typed references to its ConstraintLayout root
 * and four required children: two ImageViews, a RoundImageView and a MarqueeText. The inflate
 * overloads build the tree and pass it to bind, the only place the fields are resolved; bind
 * either fills all four or throws naming the first view it could not find.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.RoundImageView;
import com.tencent.videocut.widget.MarqueeText;

public final class LayoutMusicPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView musicDelete;

  @NonNull
  public final RoundImageView musicIcon;

  @NonNull
  public final MarqueeText musicName;

  @NonNull
  public final ImageView musicPlay;

  private LayoutMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView musicDelete, @NonNull RoundImageView musicIcon,
      @NonNull MarqueeText musicName, @NonNull ImageView musicPlay) {
    this.rootView = rootView;
    this.musicDelete = musicDelete;
    this.musicIcon = musicIcon;
    this.musicName = musicName;
    this.musicPlay = musicPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is done by addView below, which
    // fails if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.layout_music_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is updated before each one, so when music_delete
      // and music_play are both absent the message names music_delete.
      id = R.id.music_delete;
      ImageView musicDelete = ViewBindings.findChildViewById(rootView, id);
      if (musicDelete == null) {
        break missingId;
      }

      id = R.id.music_icon;
      RoundImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_name;
      // A view with this ID that is not a MarqueeText throws ClassCastException at this assignment
      // rather than being treated as missing.
      MarqueeText musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play;
      ImageView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      // All four children were found; the cast requires the layout root to be a ConstraintLayout.
      return new LayoutMusicPlayerBinding((ConstraintLayout) rootView, musicDelete, musicIcon,
          musicName, musicPlay);
    }
    // Resolves the ID held at the break to its resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
