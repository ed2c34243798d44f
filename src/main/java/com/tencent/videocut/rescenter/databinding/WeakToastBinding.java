/*
 * Inflates or wraps the weak_toast layout and resolves its single text view, tv_weak_toast_text.
 * If that view is absent, bind throws a NullPointerException that names the missing ID.
 */
package com.tencent.videocut.rescenter.databinding;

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

public final class WeakToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvWeakToastText;

  private WeakToastBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWeakToastText) {
    this.rootView = rootView;
    this.tvWeakToastText = tvWeakToastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeakToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeakToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind gets the layout's own root, and it is added to the
    // parent only on request.
    View root = inflater.inflate(R.layout.weak_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeakToastBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_weak_toast_text;
      // findChildViewById searches below rootView for the ID and returns null when nothing
      // matches, which routes control to the error path.
      TextView tvWeakToastText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakToastText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root has another type fails here.
      return new WeakToastBinding((FrameLayout) rootView, tvWeakToastText);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
