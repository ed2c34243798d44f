/*
 * Inflates or wraps the simple_text_msg layout and exposes its views as final fields. Lookup
 * failures end in a NullPointerException that names the missing ID. The root FrameLayout is also
 * exposed as toastLayout.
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
    // The layout is inflated without attaching so that bind receives the layout's own root rather
    // than the parent; it is then added manually when requested.
    View root = inflater.inflate(R.layout.simple_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextMsgBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing view.
    int id;
    missingId: {
      // toastLayout needs no lookup because it is the root itself, so a root that is not a
      // FrameLayout fails here with a ClassCastException.
      FrameLayout toastLayout = (FrameLayout) rootView;

      id = R.id.toast_msg_tv;
      TextView toastMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (toastMsgTv == null) {
        break missingId;
      }

      return new SimpleTextMsgBinding((FrameLayout) rootView, toastLayout, toastMsgTv);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
