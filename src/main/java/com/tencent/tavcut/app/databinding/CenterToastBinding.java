/*
 * Binds the center_toast layout: a FrameLayout root holding one TextView for the toast message,
 * built through inflate or attached to an existing root with bind.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class CenterToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCenterToastText;

  private CenterToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCenterToastText) {
    this.rootView = rootView;
    this.tvCenterToastText = tvCenterToastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is explicit and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterToastBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the id is checked directly and the
    // missing-view error is thrown inline with its resource name.
    int id = R.id.tv_center_toast_text;
    TextView tvCenterToastText = ViewBindings.findChildViewById(rootView, id);
    if (tvCenterToastText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, otherwise this cast throws a ClassCastException.
    return new CenterToastBinding((FrameLayout) rootView, tvCenterToastText);
  }
}
