/*
 * Resolves the four views of the fragment_text_sticker_color layout (a description TextView, a
 * HorizontalColorSelectorView, an AppCompatSeekBar and a value TextView) and keeps them in final
 * fields under a ConstraintLayout root. Both inflate overloads end in bind. bind is the only way
 * an instance is made, and it either returns a binding with every field set or throws.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;
import com.tencent.videocut.widget.HorizontalColorSelectorView;

/**
 * A view binding for the {@code fragment_text_sticker_color} layout.
 */
public final class FragmentTextStickerColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView colorDescription;

    @NonNull
    public final HorizontalColorSelectorView colorSelector;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView seekbarValue;

    private FragmentTextStickerColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView colorDescription, @NonNull HorizontalColorSelectorView colorSelector,
            @NonNull AppCompatSeekBar seekBar, @NonNull TextView seekbarValue) {
        this.rootView = rootView;
        this.colorDescription = colorDescription;
        this.colorSelector = colorSelector;
        this.seekBar = seekBar;
        this.seekbarValue = seekbarValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each view below rootView in field order and stops at the first id it cannot find.
     * No partial binding is ever returned.
     */
    @NonNull
    public static FragmentTextStickerColorBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The labeled block works as a jump: a break goes past the return straight to the error
        // path, and id still holds the id of the view that was absent.
        missingId: {
            id = R.id.color_description;
            TextView colorDescription = ViewBindings.findChildViewById(rootView, id);
            if (colorDescription == null) {
                break missingId;
            }

            id = R.id.color_selector;
            HorizontalColorSelectorView colorSelector = ViewBindings.findChildViewById(rootView, id);
            if (colorSelector == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekbarValue;
            TextView seekbarValue = ViewBindings.findChildViewById(rootView, id);
            if (seekbarValue == null) {
                break missingId;
            }

            // The root cast is checked only here, after all four lookups, so a wrong root type
            // shows up as ClassCastException rather than as a missing view.
            return new FragmentTextStickerColorBinding((ConstraintLayout) rootView, colorDescription,
                    colorSelector, seekBar, seekbarValue);
        }
        // Example: if seek_bar is absent, colorDescription and colorSelector are found, id equals
        // R.id.seek_bar at the break, and that id's full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTextStickerColorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextStickerColorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding root to it. The inflater therefore returns root, not parent, which
        // is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_text_sticker_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
