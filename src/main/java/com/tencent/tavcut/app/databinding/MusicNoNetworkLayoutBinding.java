/*
 * Binds the no-network placeholder layout: a LinearLayout root holding one image. It follows the
 * same inflate-then-bind path as the other bindings. Its single lookup throws when the image is
 * missing, so a returned holder always has the image set.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class MusicNoNetworkLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout rather than ConstraintLayout, so getRoot returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView musicNoNetwork;

  private MusicNoNetworkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView musicNoNetwork) {
    this.rootView = rootView;
    this.musicNoNetwork = musicNoNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicNoNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. A non-null parent is needed only when attachToParent is true, for the
    // explicit addView.
    View root = inflater.inflate(R.layout.music_no_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicNoNetworkLayoutBinding bind(@NonNull View rootView) {
    // A single lookup, checked inline. A null result throws with the resource name of
    // music_no_network.
    int id = R.id.music_no_network;
    AppCompatImageView musicNoNetwork = ViewBindings.findChildViewById(rootView, id);
    if (musicNoNetwork == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new MusicNoNetworkLayoutBinding((LinearLayout) rootView, musicNoNetwork);
  }
}
