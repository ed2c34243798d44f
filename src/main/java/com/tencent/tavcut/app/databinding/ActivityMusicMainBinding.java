/*
 * Holds typed references to the views of the activity_music_main layout so callers can reach them
 * without repeated id lookups. A caller gets an instance by inflating the layout through one of
 * the two inflate methods or by passing an already inflated root to bind. Both paths end in bind,
 * which resolves each view, wraps the included sub-layouts in their own binding classes and hands
 * everything to the private constructor. Every reference is final and set once, so an instance
 * stays tied to the one view tree it was bound from.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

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
import com.tencent.videocut.widget.CompoundDrawableEditText;
import com.tencent.videocut.widget.StickyLayout;

/**
 * Each public field is one required view or included block of the layout, so an instance exists
 * only when bind has found all of them.
 */
public final class ActivityMusicMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TavPAGView categoryLoading;

  /**
   * The MusicNoNetworkLayoutBinding type is used for three separate blocks (this one,
   * globalNoNetLayout and musicNoNetLayout), each bound to its own subtree, so views reached
   * through one never belong to the others.
   */
  @NonNull
  public final MusicNoNetworkLayoutBinding categoryNoNetLayout;

  @NonNull
  public final View globalLoadingCover;

  @NonNull
  public final MusicNoNetworkLayoutBinding globalNoNetLayout;

  @NonNull
  public final AppCompatTextView musicCategory;

  @NonNull
  public final GridView musicCategoryGrid;

  @NonNull
  public final LinearLayout musicCloseCategory;

  @NonNull
  public final TextView musicCloseCategoryText;

  @NonNull
  public final View musicErrorCover;

  @NonNull
  public final RecyclerView musicInfoList;

  @NonNull
  public final AppCompatImageView musicLibraryClose;

  @NonNull
  public final LinearLayout musicLinear;

  @NonNull
  public final TavPAGView musicLoading;

  @NonNull
  public final MusicNoNetworkLayoutBinding musicNoNetLayout;

  /**
   * A nested binding, not a view: the player's inner views are reached through its fields, and its
   * root is the view found under the music_player id.
   */
  @NonNull
  public final LayoutMusicPlayerBinding musicPlayer;

  @NonNull
  public final SmartRefreshLayout musicRefreshLayout;

  @NonNull
  public final ConstraintLayout musicRootLayout;

  @NonNull
  public final MusicSearchLayoutBinding musicSearchLayout;

  @NonNull
  public final StickyLayout musicStickyLay;

  @NonNull
  public final AppCompatTextView searchCancel;

  @NonNull
  public final CompoundDrawableEditText searchEdit;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final AppCompatTextView topPanel;

  /**
   * Only bind calls this, and the argument order must match that call exactly. Several
   * neighbouring parameters share a type (three no-network bindings, two Space views, several
   * AppCompatTextViews), so a swapped argument would still compile and silently mix the views up.
   */
  private ActivityMusicMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TavPAGView categoryLoading, @NonNull MusicNoNetworkLayoutBinding categoryNoNetLayout,
      @NonNull View globalLoadingCover, @NonNull MusicNoNetworkLayoutBinding globalNoNetLayout,
      @NonNull AppCompatTextView musicCategory, @NonNull GridView musicCategoryGrid,
      @NonNull LinearLayout musicCloseCategory, @NonNull TextView musicCloseCategoryText,
      @NonNull View musicErrorCover, @NonNull RecyclerView musicInfoList,
      @NonNull AppCompatImageView musicLibraryClose, @NonNull LinearLayout musicLinear,
      @NonNull TavPAGView musicLoading, @NonNull MusicNoNetworkLayoutBinding musicNoNetLayout,
      @NonNull LayoutMusicPlayerBinding musicPlayer,
      @NonNull SmartRefreshLayout musicRefreshLayout, @NonNull ConstraintLayout musicRootLayout,
      @NonNull MusicSearchLayoutBinding musicSearchLayout, @NonNull StickyLayout musicStickyLay,
      @NonNull AppCompatTextView searchCancel, @NonNull CompoundDrawableEditText searchEdit,
      @NonNull Space space1, @NonNull Space space2, @NonNull AppCompatTextView topPanel) {
    this.rootView = rootView;
    this.categoryLoading = categoryLoading;
    this.categoryNoNetLayout = categoryNoNetLayout;
    this.globalLoadingCover = globalLoadingCover;
    this.globalNoNetLayout = globalNoNetLayout;
    this.musicCategory = musicCategory;
    this.musicCategoryGrid = musicCategoryGrid;
    this.musicCloseCategory = musicCloseCategory;
    this.musicCloseCategoryText = musicCloseCategoryText;
    this.musicErrorCover = musicErrorCover;
    this.musicInfoList = musicInfoList;
    this.musicLibraryClose = musicLibraryClose;
    this.musicLinear = musicLinear;
    this.musicLoading = musicLoading;
    this.musicNoNetLayout = musicNoNetLayout;
    this.musicPlayer = musicPlayer;
    this.musicRefreshLayout = musicRefreshLayout;
    this.musicRootLayout = musicRootLayout;
    this.musicSearchLayout = musicSearchLayout;
    this.musicStickyLay = musicStickyLay;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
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
  public static ActivityMusicMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps it from attaching during inflation; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_music_main, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break and holds the id of
    // the view that was not found.
    int id;
    // Any lookup that returns null breaks out to the throw below, so only the first missing view
    // in this order is reported. For example, if category_loading exists but
    // category_no_net_layout does not, id holds R.id.category_no_net_layout at the break.
    missingId: {
      id = R.id.category_loading;
      // The result type comes from the assignment target, so a view with this id but a different
      // class causes a ClassCastException here rather than a null.
      TavPAGView categoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (categoryLoading == null) {
        break missingId;
      }

      id = R.id.category_no_net_layout;
      View categoryNoNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryNoNetLayout == null) {
        break missingId;
      }
      // The included block is first found as a plain View and then wrapped. The nested bind does
      // its own lookups and can throw its own missing-view error naming an id inside that
      // sub-layout.
      MusicNoNetworkLayoutBinding binding_categoryNoNetLayout = MusicNoNetworkLayoutBinding.bind(categoryNoNetLayout);

      id = R.id.global_loading_cover;
      View globalLoadingCover = ViewBindings.findChildViewById(rootView, id);
      if (globalLoadingCover == null) {
        break missingId;
      }

      id = R.id.global_no_net_layout;
      View globalNoNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalNoNetLayout == null) {
        break missingId;
      }
      MusicNoNetworkLayoutBinding binding_globalNoNetLayout = MusicNoNetworkLayoutBinding.bind(globalNoNetLayout);

      id = R.id.music_category;
      AppCompatTextView musicCategory = ViewBindings.findChildViewById(rootView, id);
      if (musicCategory == null) {
        break missingId;
      }

      id = R.id.music_category_grid;
      GridView musicCategoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (musicCategoryGrid == null) {
        break missingId;
      }

      id = R.id.music_close_category;
      LinearLayout musicCloseCategory = ViewBindings.findChildViewById(rootView, id);
      if (musicCloseCategory == null) {
        break missingId;
      }

      id = R.id.music_close_category_text;
      TextView musicCloseCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (musicCloseCategoryText == null) {
        break missingId;
      }

      id = R.id.music_error_cover;
      View musicErrorCover = ViewBindings.findChildViewById(rootView, id);
      if (musicErrorCover == null) {
        break missingId;
      }

      id = R.id.music_info_list;
      RecyclerView musicInfoList = ViewBindings.findChildViewById(rootView, id);
      if (musicInfoList == null) {
        break missingId;
      }

      id = R.id.music_library_close;
      AppCompatImageView musicLibraryClose = ViewBindings.findChildViewById(rootView, id);
      if (musicLibraryClose == null) {
        break missingId;
      }

      id = R.id.music_linear;
      LinearLayout musicLinear = ViewBindings.findChildViewById(rootView, id);
      if (musicLinear == null) {
        break missingId;
      }

      id = R.id.music_loading;
      TavPAGView musicLoading = ViewBindings.findChildViewById(rootView, id);
      if (musicLoading == null) {
        break missingId;
      }

      id = R.id.music_no_net_layout;
      View musicNoNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicNoNetLayout == null) {
        break missingId;
      }
      MusicNoNetworkLayoutBinding binding_musicNoNetLayout = MusicNoNetworkLayoutBinding.bind(musicNoNetLayout);

      id = R.id.music_player;
      View musicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayer == null) {
        break missingId;
      }
      // Same pattern as the no-network blocks: the player's own bind resolves its inner views and
      // fails on its own terms if one is absent.
      LayoutMusicPlayerBinding binding_musicPlayer = LayoutMusicPlayerBinding.bind(musicPlayer);

      id = R.id.music_refresh_layout;
      SmartRefreshLayout musicRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicRefreshLayout == null) {
        break missingId;
      }

      id = R.id.music_root_layout;
      ConstraintLayout musicRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicRootLayout == null) {
        break missingId;
      }

      id = R.id.music_search_layout;
      View musicSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicSearchLayout == null) {
        break missingId;
      }
      // The search block's inner views belong to MusicSearchLayoutBinding; searchCancel and
      // searchEdit below are looked up separately from the root.
      MusicSearchLayoutBinding binding_musicSearchLayout = MusicSearchLayoutBinding.bind(musicSearchLayout);

      id = R.id.music_sticky_lay;
      StickyLayout musicStickyLay = ViewBindings.findChildViewById(rootView, id);
      if (musicStickyLay == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      AppCompatTextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_edit;
      CompoundDrawableEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded. The root must itself be a ConstraintLayout; any
      // other root type throws a ClassCastException at this cast.
      return new ActivityMusicMainBinding((ConstraintLayout) rootView, categoryLoading,
          binding_categoryNoNetLayout, globalLoadingCover, binding_globalNoNetLayout, musicCategory,
          musicCategoryGrid, musicCloseCategory, musicCloseCategoryText, musicErrorCover,
          musicInfoList, musicLibraryClose, musicLinear, musicLoading, binding_musicNoNetLayout,
          binding_musicPlayer, musicRefreshLayout, musicRootLayout, binding_musicSearchLayout,
          musicStickyLay, searchCancel, searchEdit, space1, space2, topPanel);
    }
    // Turns the numeric id into its resource name so the message is readable. The local shares its
    // name with the label, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
