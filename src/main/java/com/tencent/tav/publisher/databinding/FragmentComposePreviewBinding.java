/*
 * Inflates or wraps the fragment_compose_preview layout and gives typed access to its
 * ConstraintLayout root, a FrameLayout, a MusicPlayView and an EditContainerView. Both inflate
 * overloads pass the inflated view to bind. Bind looks up fl_player, music_play and preview_root
 * in that order, and a binding is built only when all three exist; otherwise it throws naming the
 * first id not found.
 */
package com.tencent.tav.publisher.databinding;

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
  /**
   * The view given to bind; getRoot returns it as is.
   */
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
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the addView below attaches on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_compose_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposePreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_player;
      // A missing fl_player ends the block at once, before the two later ids are looked up.
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.music_play;
      MusicPlayView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      id = R.id.preview_root;
      EditContainerView previewRoot = ViewBindings.findChildViewById(rootView, id);
      if (previewRoot == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws if the root view is not a ConstraintLayout.
      return new FragmentComposePreviewBinding((ConstraintLayout) rootView, flPlayer, musicPlay,
          previewRoot);
    }
    // Example: fl_player and music_play resolve but preview_root does not, so id equals
    // R.id.preview_root and the exception text ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
