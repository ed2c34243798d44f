/*
 * Binds the tkdp_layout_fragment_select_multi_media layout, whose RelativeLayout root holds a
 * RecyclerView and three TextViews, to public fields. inflate creates the tree and always hands it
 * to bind, which resolves rv_selected_media_list, tv_go_next, tv_go_to_compose and tv_select_tips
 * in that order and throws a NullPointerException naming the first id not found. getRoot returns
 * the root typed as RelativeLayout.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutFragmentSelectMultiMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSelectedMediaList;

  @NonNull
  public final TextView tvGoNext;

  @NonNull
  public final TextView tvGoToCompose;

  @NonNull
  public final TextView tvSelectTips;

  /**
   * Private, so bind is the only path to an instance and every view it receives has already passed
   * a null check.
   */
  private TkdpLayoutFragmentSelectMultiMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSelectedMediaList, @NonNull TextView tvGoNext,
      @NonNull TextView tvGoToCompose, @NonNull TextView tvSelectTips) {
    this.rootView = rootView;
    this.rvSelectedMediaList = rvSelectedMediaList;
    this.tvGoNext = tvGoNext;
    this.tvGoToCompose = tvGoToCompose;
    this.tvSelectTips = tvSelectTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkdpLayoutFragmentSelectMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkdpLayoutFragmentSelectMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a true attachToParent adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tkdp_layout_fragment_select_multi_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkdpLayoutFragmentSelectMultiMediaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.rv_selected_media_list;
      RecyclerView rvSelectedMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMediaList == null) {
        break missingId;
      }

      id = R.id.tv_go_next;
      TextView tvGoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNext == null) {
        break missingId;
      }

      id = R.id.tv_go_to_compose;
      TextView tvGoToCompose = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToCompose == null) {
        break missingId;
      }

      id = R.id.tv_select_tips;
      TextView tvSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTips == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new TkdpLayoutFragmentSelectMultiMediaBinding((RelativeLayout) rootView,
          rvSelectedMediaList, tvGoNext, tvGoToCompose, tvSelectTips);
    }
    // If only tv_select_tips is missing, three lookups succeed first and the message ends with the
    // full resource name of R.id.tv_select_tips, for example <package>:id/tv_select_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
