/*
 * Holds the player frame, the MusicPlayView and the EditContainerView of the
 * fragment_compose_preview layout under its ConstraintLayout root. inflate builds the layout and
 * hands it to bind. bind looks up the three views in the order fl_player, music_play,
 * preview_root, and builds the binding only when all of them are present.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tav.publisher.music.view.MusicPlayView;
import com.tencent.tavcut.app.R;
import com.tencent.videocut.base.edit.border.EditContainerView;

public final class FragmentComposePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final MusicPlayView musicPlay;

  @NonNull
  public final EditContainerView previewRoot;

  private FragmentComposePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPlayer, @NonNull MusicPlayView musicPlay,
      @NonNull EditContainerView previewRoot) {
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.musicPlay = musicPlay;
    this.previewRoot = previewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. attachToRoot stays false so that
    // root is the inflated view, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_compose_preview, parent, false);
    if (attachToParent) {
      // addView runs after inflation, so when attachToParent is true a null parent fails here with
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposePreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.music_play;
      MusicPlayView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      // If music_play were also absent, the break above would already have fired, so only the
      // earliest missing view is ever reported.
      id = R.id.preview_root;
      EditContainerView previewRoot = ViewBindings.findChildViewById(rootView, id);
      if (previewRoot == null) {
        break missingId;
      }

      return new FragmentComposePreviewBinding((ConstraintLayout) rootView, flPlayer, musicPlay,
          previewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
