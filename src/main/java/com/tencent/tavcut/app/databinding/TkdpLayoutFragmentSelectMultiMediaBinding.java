/*
 * Binds the multi-media selection fragment layout to typed fields. inflate parses the layout
 * resource, and bind pulls out the selected-media RecyclerView and three TextViews by id. The root
 * is kept as a RelativeLayout and returned by getRoot. bind checks views in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a binding it returns has
 * no null fields.
 */
package com.tencent.tavcut.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.tavcut.app.R;

public final class TkdpLayoutFragmentSelectMultiMediaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvSelectedMediaList;

    @NonNull
    public final TextView tvGoNext;

    @NonNull
    public final TextView tvGoToCompose;

    @NonNull
    public final TextView tvSelectTips;

    /**
     * Private; only bind calls it, after each argument has been found.
     */
    private TkdpLayoutFragmentSelectMultiMediaBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvSelectedMediaList, @NonNull TextView tvGoNext,
            @NonNull TextView tvGoToCompose, @NonNull TextView tvSelectTips) {
        this.rootView = rootView;
        this.rvSelectedMediaList = rvSelectedMediaList;
        this.tvGoNext = tvGoNext;
        this.tvGoToCompose = tvGoToCompose;
        this.tvSelectTips = tvSelectTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TkdpLayoutFragmentSelectMultiMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TkdpLayoutFragmentSelectMultiMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself rather than the
        // parent; the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.tkdp_layout_fragment_select_multi_media, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TkdpLayoutFragmentSelectMultiMediaBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        // Order matters only for reporting: with tv_go_next and tv_select_tips both absent,
        // tv_go_next is named.
        missingId: {
            id = R.id.rv_selected_media_list;
            RecyclerView rvSelectedMediaList = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedMediaList == null) {
                break missingId;
            }

            id = R.id.tv_go_next;
            TextView tvGoNext = ViewBindings.findChildViewById(rootView, id);
            if (tvGoNext == null) {
                break missingId;
            }

            id = R.id.tv_go_to_compose;
            TextView tvGoToCompose = ViewBindings.findChildViewById(rootView, id);
            if (tvGoToCompose == null) {
                break missingId;
            }

            id = R.id.tv_select_tips;
            TextView tvSelectTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTips == null) {
                break missingId;
            }

            // The RelativeLayout cast runs last, after every id has resolved; another root type
            // throws ClassCastException.
            return new TkdpLayoutFragmentSelectMultiMediaBinding((RelativeLayout) rootView,
                    rvSelectedMediaList, tvGoNext, tvGoToCompose, tvSelectTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
