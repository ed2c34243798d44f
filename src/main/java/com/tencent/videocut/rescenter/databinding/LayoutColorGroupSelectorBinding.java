/*
 * Holds typed references to the color container and title views of the color group selector
 * layout. inflate adds the layout's views directly into a caller-supplied parent and then binds
 * that parent, so the parent itself serves as the root. bind can also be called on any view that
 * already contains both ids. The constructor is private and only bind calls it, so every instance
 * has passed both lookups.
 */
package com.tencent.videocut.rescenter.databinding;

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
  /**
   * This is the parent passed to inflate, or the view given to bind, not a separately inflated
   * view.
   */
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
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind runs on parent instead of on a returned view.
    inflater.inflate(R.layout.layout_color_group_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutColorGroupSelectorBinding bind(@NonNull View rootView) {


    String missingId;
    int id;
    // Lookups run in field order, so when both ids are absent the error names color_container.
    id = R.id.color_container;
    ColorGroupView colorContainer = ViewBindings.findChildViewById(rootView, id);
    if (colorContainer == null) {
      // getResourceName turns the numeric id into its resource name so the exception says which
      // view is missing.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutColorGroupSelectorBinding(rootView, colorContainer, title);
  }
}
