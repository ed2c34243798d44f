/*
 * Binds the title bar layout: a ConstraintLayout with a navigation ImageView, a title TextView and
 * three FrameLayout slots held as leftViewLay, rightViewLay and startViewLay. Both inflate
 * overloads build a new tree, optionally add it to a parent, and pass the root to bind. bind looks
 * up the five child ids in order and throws a NullPointerException naming the first one missing.
 * titleBarRoot is not looked up: it is the root itself, so the binding holds the same
 * ConstraintLayout under two names.
 */
package com.tencent.videocut.rescenter.databinding;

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
   * The same object as rootView, so changes made through titleBarRoot or getRoot affect one and
   * the same view.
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
    // With no parent the root gets no container layout params, so the caller must supply them when
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater uses parent only for layout params; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
    // Lookups run navigation, left, right, start, then title, and only the first id found missing
    // appears in the exception.
    id = R.id.iv_title_bar_navigation;
    ImageView ivTitleBarNavigation = ViewBindings.findChildViewById(rootView, id);
    if (ivTitleBarNavigation == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.left_view_lay;
    FrameLayout leftViewLay = ViewBindings.findChildViewById(rootView, id);
    if (leftViewLay == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.right_view_lay;
    FrameLayout rightViewLay = ViewBindings.findChildViewById(rootView, id);
    if (rightViewLay == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If the view under start_view_lay is not a FrameLayout, the assignment throws a
    // ClassCastException rather than the missing-view error.
    id = R.id.start_view_lay;
    FrameLayout startViewLay = ViewBindings.findChildViewById(rootView, id);
    if (startViewLay == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast here, between the start and title lookups, so a root that is not a
    // ConstraintLayout fails with a ClassCastException before tv_title_bar_title is checked.
    ConstraintLayout titleBarRoot = (ConstraintLayout) rootView;
    // The title is the last lookup, so it is reported missing only when every earlier view was
    // found.
    id = R.id.tv_title_bar_title;
    TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitleBarTitle == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is cast again for the root field, and the result is the same object already held in
    // titleBarRoot.
    return new LayoutTitleBarBinding((ConstraintLayout) rootView, ivTitleBarNavigation, leftViewLay,
        rightViewLay, startViewLay, titleBarRoot, tvTitleBarTitle);
  }
}
