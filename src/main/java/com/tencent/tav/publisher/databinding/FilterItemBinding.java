/*
 * Inflates or wraps the filter_item layout and keeps typed references to its ConstraintLayout root
 * and the child views it requires. Both inflate overloads hand the inflated view to bind. Bind
 * checks cover, download_ic, loading_view and name in that order and stops at the first one
 * absent. The private constructor is called only from bind, and only with non-null views.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.iconlist.online.LoadingView;

public final class FilterItemBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView downloadIc;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView name;

  private FilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView downloadIc, @NonNull LoadingView loadingView, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.downloadIc = downloadIc;
    this.loadingView = loadingView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only provides layout params; the explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cover;
      // Each lookup runs only if every earlier one succeeded, so a missing cover skips the other
      // three checks entirely.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.download_ic;
      ImageView downloadIc = ViewBindings.findChildViewById(rootView, id);
      if (downloadIc == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All four children were found; the cast to ConstraintLayout throws if the layout root has
      // another type.
      return new FilterItemBinding((ConstraintLayout) rootView, cover, downloadIc, loadingView,
          name);
    }
    // For example, if cover, download_ic and loading_view resolve but name does not, id equals
    // R.id.name when the block is left and that resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
