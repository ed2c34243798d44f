/*
 * Binds the simple_text_msg layout, whose FrameLayout root also serves as the toastLayout field
 * and holds one TextView looked up by ID. The inflate overloads create the tree and delegate to
 * bind, which throws naming toast_msg_tv if that child is absent.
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

public final class SimpleTextMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toastLayout;

  @NonNull
  public final TextView toastMsgTv;

  private SimpleTextMsgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout toastLayout,
      @NonNull TextView toastMsgTv) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.toastMsgTv = toastMsgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextMsgBinding bind(@NonNull View rootView) {
    // The root view is itself the toast layout.
    FrameLayout toastLayout = (FrameLayout) rootView;

    // With only one required child, no labeled block is needed, and the ID is used directly in
    // both the lookup and the message.
    TextView toastMsgTv = ViewBindings.findChildViewById(rootView, R.id.toast_msg_tv);
    if (toastMsgTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toast_msg_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and toastLayout are the same object, so getRoot() and the toastLayout field return
    // one view.
    return new SimpleTextMsgBinding((FrameLayout) rootView, toastLayout, toastMsgTv);
  }
}
