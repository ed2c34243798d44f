/*
 * Binds the picker's top-bar layout, whose root is a RelativeLayout, to an album title TextView
 * and an album indicator ImageView. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up the two children by id in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.tencent.videocut.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutPickerTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumIndicatorView;

  @NonNull
  public final TextView albumTextView;

  /**
   * Is the root view itself, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private TkdpLayoutPickerTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumIndicatorView, @NonNull TextView albumTextView,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.albumIndicatorView = albumIndicatorView;
    this.albumTextView = albumTextView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TkdpLayoutPickerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkdpLayoutPickerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root. Attaching happens
    // separately, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tkdp_layout_picker_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkdpLayoutPickerTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The indicator is checked before the text view, so when both are missing the exception
      // names album_indicator_view.
      id = R.id.album_indicator_view;
      ImageView albumIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (albumIndicatorView == null) {
        break missingId;
      }

      id = R.id.album_text_view;
      TextView albumTextView = ViewBindings.findChildViewById(rootView, id);
      if (albumTextView == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only once its children have been found.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new TkdpLayoutPickerTopBinding((RelativeLayout) rootView, albumIndicatorView,
          albumTextView, topLayout);
    }
    // Turns the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
