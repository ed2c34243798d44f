/*
 * Binds a color-group selector whose views are inflated straight into a parent the caller
 * supplies, exposing a ColorGroupView and a title label. The parent itself becomes the binding's
 * root. bind searches its descendants for both ids and throws, naming the resource, at the first
 * one that is absent.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.colorselector.ColorGroupView;

import java.util.Objects;

public final class LayoutColorGroupSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ColorGroupView colorContainer;

  @NonNull
  public final TextView title;

  private LayoutColorGroupSelectorBinding(@NonNull View rootView,
      @NonNull ColorGroupView colorContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorGroupSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added directly into it, and this
    // class has no detached inflate.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater adds the views to parent, which is why
    // bind receives parent rather than a separate inflated root.
    inflater.inflate(R.layout.layout_color_group_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutColorGroupSelectorBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.color_container;
      ColorGroupView colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutColorGroupSelectorBinding(rootView, colorContainer, title);
    }
    // id still holds the lookup that broke out, so color_container is reported ahead of title when
    // both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
