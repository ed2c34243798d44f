/*
 * Binds the music_search_layout views under a ConstraintLayout root into final fields: a plain
 * cover view, an image view, a loading view, a no-network section, two text views, a refresh
 * layout, a RecyclerView and a tag view. The inflate overloads create the tree and hand it to
 * bind. bind finds nine children by ID in declaration order. The no-network child is not kept as a
 * raw view; it is wrapped in its own nested binding. Any missing view ends binding with a
 * NullPointerException naming that ID.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.tencent.videocut.widget.TagView;

public final class MusicSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final AppCompatImageView deleteRecent;

  @NonNull
  public final TavPAGView loading;

  /**
   * Holds the binding built from the no_net_layout child rather than the child view itself, so
   * that section's views are reached through this object.
   */
  @NonNull
  public final MusicNoNetworkLayoutBinding noNetLayout;

  @NonNull
  public final AppCompatTextView noSearchResult;

  @NonNull
  public final AppCompatTextView searchRecent;

  @NonNull
  public final SmartRefreshLayout searchRefreshLayout;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TagView tagView;

  private MusicSearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
      @NonNull AppCompatImageView deleteRecent, @NonNull TavPAGView loading,
      @NonNull MusicNoNetworkLayoutBinding noNetLayout, @NonNull AppCompatTextView noSearchResult,
      @NonNull AppCompatTextView searchRecent, @NonNull SmartRefreshLayout searchRefreshLayout,
      @NonNull RecyclerView searchResultList, @NonNull TagView tagView) {
    this.rootView = rootView;
    this.cover = cover;
    this.deleteRecent = deleteRecent;
    this.loading = loading;
    this.noNetLayout = noNetLayout;
    this.noSearchResult = noSearchResult;
    this.searchRecent = searchRecent;
    this.searchRefreshLayout = searchRefreshLayout;
    this.searchResultList = searchResultList;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // Attaching happens before bind, so the view stays in parent even if bind throws.
    View root = inflater.inflate(R.layout.music_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSearchLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so that its ID can be reported.
    int id;
    // The order only decides which ID is reported: cover, delete_recent, loading, no_net_layout,
    // no_search_result, search_recent, search_refresh_layout, search_result_list, tag_view. The
    // first null stops the search, and later IDs are never looked up.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete_recent;
      AppCompatImageView deleteRecent = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecent == null) {
        break missingId;
      }

      id = R.id.loading;
      TavPAGView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.no_net_layout;
      View noNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetLayout == null) {
        break missingId;
      }
      // This runs only after no_net_layout was found. If the nested bind throws, that exception
      // leaves this method directly, before no_search_result and the later IDs are checked, and
      // not through the missing-ID message below.
      MusicNoNetworkLayoutBinding binding_noNetLayout = MusicNoNetworkLayoutBinding.bind(noNetLayout);

      id = R.id.no_search_result;
      AppCompatTextView noSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResult == null) {
        break missingId;
      }

      id = R.id.search_recent;
      AppCompatTextView searchRecent = ViewBindings.findChildViewById(rootView, id);
      if (searchRecent == null) {
        break missingId;
      }

      id = R.id.search_refresh_layout;
      SmartRefreshLayout searchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRefreshLayout == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException even when all nine children exist.
      return new MusicSearchLayoutBinding((ConstraintLayout) rootView, cover, deleteRecent, loading,
          binding_noNetLayout, noSearchResult, searchRecent, searchRefreshLayout, searchResultList,
          tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
