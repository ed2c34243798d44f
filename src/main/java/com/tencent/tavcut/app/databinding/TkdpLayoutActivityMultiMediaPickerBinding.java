/*
 * Binds the tkdp_layout_activity_multi_media_picker layout, a CoordinatorLayout root with a
 * RelativeLayout, an ImageView and three FrameLayouts, into final fields. The inflate overloads
 * build the tree and pass it to bind. bind finds the five children by ID in order and throws on
 * the first one missing, so a returned binding never has a null field. The binding only holds
 * references; it puts nothing into the FrameLayouts.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutActivityMultiMediaPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout cameraShadowLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutCameraContainer;

  @NonNull
  public final FrameLayout layoutMultiMediaPickerContainer;

  @NonNull
  public final FrameLayout layoutPreviewContainer;

  private TkdpLayoutActivityMultiMediaPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout cameraShadowLayout, @NonNull ImageView ivClose,
      @NonNull FrameLayout layoutCameraContainer,
      @NonNull FrameLayout layoutMultiMediaPickerContainer,
      @NonNull FrameLayout layoutPreviewContainer) {
    this.rootView = rootView;
    this.cameraShadowLayout = cameraShadowLayout;
    this.ivClose = ivClose;
    this.layoutCameraContainer = layoutCameraContainer;
    this.layoutMultiMediaPickerContainer = layoutMultiMediaPickerContainer;
    this.layoutPreviewContainer = layoutPreviewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent generates layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static TkdpLayoutActivityMultiMediaPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TkdpLayoutActivityMultiMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true with a null parent, addView throws NullPointerException.
    // Attaching happens before bind, so if bind throws the view still stays in parent.
    View root = inflater.inflate(R.layout.tkdp_layout_activity_multi_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TkdpLayoutActivityMultiMediaPickerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so that its ID can be reported.
    int id;
    // Order: camera_shadow_layout, iv_close, layout_camera_container,
    // layout_multi_media_picker_container, layout_preview_container. If only
    // layout_preview_container is missing, four lookups succeed and id is
    // R.id.layout_preview_container at the break, so the message names it.
    missingId: {
      id = R.id.camera_shadow_layout;
      RelativeLayout cameraShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraShadowLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_camera_container;
      FrameLayout layoutCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraContainer == null) {
        break missingId;
      }

      id = R.id.layout_multi_media_picker_container;
      FrameLayout layoutMultiMediaPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiMediaPickerContainer == null) {
        break missingId;
      }

      id = R.id.layout_preview_container;
      FrameLayout layoutPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; a root of another type throws ClassCastException
      // here even when all five children were found.
      return new TkdpLayoutActivityMultiMediaPickerBinding((CoordinatorLayout) rootView,
          cameraShadowLayout, ivClose, layoutCameraContainer, layoutMultiMediaPickerContainer,
          layoutPreviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
