/*
 * Binds the centre-toast layout, whose root is a FrameLayout, to its single text view. inflate
 * inflates the layout without attaching it, adds it to the parent only on request, and passes the
 * root to bind. bind finds the text view by id, or throws a NullPointerException naming that id.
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

public final class CenterToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCenterToastText;

  /**
   * Private, so instances come only from bind once the text view has been found.
   */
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
    // The inflater never attaches, so root is the toast layout itself. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.center_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterToastBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_center_toast_text;
      TextView tvCenterToastText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterToastText == null) {
        break missingId;
      }

      // This cast runs only after the child is found, and it throws ClassCastException if the root
      // is not a FrameLayout.
      return new CenterToastBinding((FrameLayout) rootView, tvCenterToastText);
    }
    // Converts the single id that can fail here into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
