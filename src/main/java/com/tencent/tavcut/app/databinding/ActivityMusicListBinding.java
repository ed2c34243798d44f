/*
 * Gives typed access to the views of the activity_music_list layout: a list, a back button, a
 * loading animation and its cover, a refresh layout, two spacers, a top text panel and an included
 * no-network layout. inflate expands the layout and passes the root to bind. bind looks up nine
 * child IDs in a fixed order and wraps the included layout in its own binding. It then returns the
 * filled binding, or throws an error naming the first ID it could not find.
 */
package com.tencent.tavcut.app.databinding;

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
   * Holds the binding for the included no-network layout rather than its raw root view, giving
   * typed access to that layout's own children.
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
      @NonNull MusicNoNetworkLayoutBinding noNetLayout, @NonNull Space space1, @NonNull Space space2,
      @NonNull AppCompatTextView topPanel) {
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
    // parent is passed only for layout parameters; the view is added on the next line when asked,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in constructor-parameter order and stop at the first null. id is set before each
    // search, so the message below reports that exact view.
    missingId: {
      id = R.id.music_info_list;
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
      // The included layout is found as a plain View and then bound by its own class, so a missing
      // include is caught here before MusicNoNetworkLayoutBinding.bind receives it.
      View noNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetLayout == null) {
        break missingId;
      }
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

      // The root view must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new ActivityMusicListBinding((ConstraintLayout) rootView, musicInfoList,
          musicListBack, musicLoading, musicLoadingCover, musicRefreshLayout, binding_noNetLayout,
          space1, space2, topPanel);
    }
    // Turns the numeric ID into its resource name, so a missing view is reported by name inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
