/*
 * Binds the icon-and-text toast layout, whose root is a ConstraintLayout, to an inner
 * ConstraintLayout, a description TextView and an icon ImageView. inflate inflates the layout
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * checks the three children in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.tencent.videocut.rescenter.databinding;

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

public final class IconTextToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this ConstraintLayout is found by id among the root's descendants, so it is a
   * separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clToastContent;

  @NonNull
  public final TextView toastDescription;

  @NonNull
  public final ImageView toastIcon;

  /**
   * Private, so only bind, after its checks, creates instances.
   */
  private IconTextToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToastContent, @NonNull TextView toastDescription,
      @NonNull ImageView toastIcon) {
    this.rootView = rootView;
    this.clToastContent = clToastContent;
    this.toastDescription = toastDescription;
    this.toastIcon = toastIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the toast layout for bind, and the parent still supplies
    // layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_text_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextToastBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The inner layout is checked first, then toast_description, then toast_icon. When several
      // are missing, the earliest in this order is reported.
      id = R.id.cl_toast_content;
      ConstraintLayout clToastContent = ViewBindings.findChildViewById(rootView, id);
      if (clToastContent == null) {
        break missingId;
      }

      id = R.id.toast_description;
      TextView toastDescription = ViewBindings.findChildViewById(rootView, id);
      if (toastDescription == null) {
        break missingId;
      }

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new IconTextToastBinding((ConstraintLayout) rootView, clToastContent, toastDescription,
          toastIcon);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
