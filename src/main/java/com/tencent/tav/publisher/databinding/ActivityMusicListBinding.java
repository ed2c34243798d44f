/*
 * Binds the music list screen's layout to typed references: a list, back button, loading animation
 * and cover, refresh layout, no-network panel, two spacers and a title view. inflate builds the
 * tree and passes its root to bind. bind resolves each child by id in a fixed order and throws on
 * the first one missing. The included no-network layout is exposed as its own nested binding.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.tavcut.app.R;
import com.tencent.videocut.pag.TavPAGView;

public final class ActivityMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView musicInfoList;

  @NonNull
  public final AppCompatImageView musicListBack;

  @NonNull
  public final TavPAGView musicLoading;

  @NonNull
  public final View musicLoadingCover;

  @NonNull
  public final SmartRefreshLayout musicRefreshLayout;

  /**
   * Holds a nested binding for the included layout, so its inner views are reached through this
   * object rather than by fresh lookups.
   */
  @NonNull
  public final MusicNoNetworkLayoutBinding noNetLayout;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final AppCompatTextView topPanel;

  private ActivityMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView musicInfoList, @NonNull AppCompatImageView musicListBack,
      @NonNull TavPAGView musicLoading, @NonNull View musicLoadingCover,
      @NonNull SmartRefreshLayout musicRefreshLayout,
      @NonNull MusicNoNetworkLayoutBinding noNetLayout, @NonNull Space space1,
      @NonNull Space space2, @NonNull AppCompatTextView topPanel) {
    this.rootView = rootView;
    this.musicInfoList = musicInfoList;
    this.musicListBack = musicListBack;
    this.musicLoading = musicLoading;
    this.musicLoadingCover = musicLoadingCover;
    this.musicRefreshLayout = musicRefreshLayout;
    this.noNetLayout = noNetLayout;
    this.space1 = space1;
    this.space2 = space2;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; attaching,
    // when asked for, happens by hand below.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.music_info_list;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, in which case this first id is reported as missing.
      RecyclerView musicInfoList = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoList == null) {
        break missingId;
      }

      id = R.id.music_list_back;
      AppCompatImageView musicListBack = ViewBindings.findChildViewById(rootView, id);
      if (musicListBack == null) {
        break missingId;
      }

      id = R.id.music_loading;
      TavPAGView musicLoading = ViewBindings.findChildViewById(rootView, id);
      if (musicLoading == null) {
        break missingId;
      }

      id = R.id.music_loading_cover;
      View musicLoadingCover = ViewBindings.findChildViewById(rootView, id);
      if (musicLoadingCover == null) {
        break missingId;
      }

      id = R.id.music_refresh_layout;
      SmartRefreshLayout musicRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicRefreshLayout == null) {
        break missingId;
      }

      id = R.id.no_net_layout;
      // Fetched as a plain View because only the included layout's root is needed here; the nested
      // binding resolves its children.
      View noNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetLayout == null) {
        break missingId;
      }
      // The nested bind runs before space_1, space_2 and top_panel are checked, so a child missing
      // inside the included layout raises its exception ahead of any later id here.
      MusicNoNetworkLayoutBinding binding_noNetLayout = MusicNoNetworkLayoutBinding.bind(noNetLayout);

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.top_panel;
      AppCompatTextView topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMusicListBinding((ConstraintLayout) rootView, musicInfoList,
          musicListBack, musicLoading, musicLoadingCover, musicRefreshLayout, binding_noNetLayout,
          space1, space2, topPanel);
    }
    // If music_loading were absent, the two earlier lookups would have passed, id would still hold
    // music_loading's id, and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
