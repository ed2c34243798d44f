/*
 * Wraps the filter_item layout so its four views can be used as typed fields. inflate builds the
 * view tree and passes its root to bind, which finds the cover image, the download image, the
 * LoadingView and the name text by id. bind stops at the first view it cannot find and throws, so
 * a returned binding never holds a null view.
 */
package com.tencent.tavcut.app.databinding;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than parent, while parent
    // still supplies its layout params. Attaching is then done by hand. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cover;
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

      return new FilterItemBinding((ConstraintLayout) rootView, cover, downloadIc, loadingView,
          name);
    }
    // Reached only by a break, with id holding the first lookup that failed. For example, if cover
    // is found but download_ic is not, the message ends with the full resource name of
    // download_ic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
