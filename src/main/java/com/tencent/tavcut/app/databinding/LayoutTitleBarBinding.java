/*
 * Gives typed access to the views of the title bar layout: a navigation icon, a title label and
 * three frame containers. The inflate overloads inflate the layout and pass its root to bind;
 * callers may also call bind on a root they inflated themselves. bind looks up each required child
 * in turn. It returns a holder only when every view is present, so every public field of a
 * returned instance is set. titleBarRoot is not looked up: it is the root itself.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleBarNavigation;

  @NonNull
  public final FrameLayout leftViewLay;

  @NonNull
  public final FrameLayout rightViewLay;

  @NonNull
  public final FrameLayout startViewLay;

  /**
   * Same object as rootView, because bind casts the root view rather than searching its children.
   */
  @NonNull
  public final ConstraintLayout titleBarRoot;

  @NonNull
  public final TextView tvTitleBarTitle;

  private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleBarNavigation, @NonNull FrameLayout leftViewLay,
      @NonNull FrameLayout rightViewLay, @NonNull FrameLayout startViewLay,
      @NonNull ConstraintLayout titleBarRoot, @NonNull TextView tvTitleBarTitle) {
    this.rootView = rootView;
    this.ivTitleBarNavigation = ivTitleBarNavigation;
    this.leftViewLay = leftViewLay;
    this.rightViewLay = rightViewLay;
    this.startViewLay = startViewLay;
    this.titleBarRoot = titleBarRoot;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching.
    // Attachment happens below only when asked, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view's id. For
    // example, if iv_title_bar_navigation is found but left_view_lay is not, the exception names
    // left_view_lay and the later views are never searched.
    missingId: {
      id = R.id.iv_title_bar_navigation;
      ImageView ivTitleBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarNavigation == null) {
        break missingId;
      }

      id = R.id.left_view_lay;
      FrameLayout leftViewLay = ViewBindings.findChildViewById(rootView, id);
      if (leftViewLay == null) {
        break missingId;
      }

      id = R.id.right_view_lay;
      FrameLayout rightViewLay = ViewBindings.findChildViewById(rootView, id);
      if (rightViewLay == null) {
        break missingId;
      }

      id = R.id.start_view_lay;
      FrameLayout startViewLay = ViewBindings.findChildViewById(rootView, id);
      if (startViewLay == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException
      // before the title lookup.
      ConstraintLayout titleBarRoot = (ConstraintLayout) rootView;

      id = R.id.tv_title_bar_title;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((ConstraintLayout) rootView, ivTitleBarNavigation,
          leftViewLay, rightViewLay, startViewLay, titleBarRoot, tvTitleBarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
