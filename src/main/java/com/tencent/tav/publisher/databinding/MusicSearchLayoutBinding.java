/*
 * Gives typed access to the music_search_layout, a ConstraintLayout whose required children
 * include a RecyclerView, a SmartRefreshLayout, a TagView, text and image views, a loading view
 * and an included no-network layout. inflate builds the tree, and bind resolves nine IDs in order.
 * For no_net_layout, bind does not keep the raw view but hands it to
 * MusicNoNetworkLayoutBinding.bind and stores the nested binding. Any absent view, at this level
 * or inside the include, ends in a NullPointerException naming the missing ID.
 */
package com.tencent.tav.publisher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.tavcut.app.R;
import com.tencent.videocut.pag.TavPAGView;
import com.tencent.videocut.widget.TagView;

/**
 * A view binding class for the layout file music_search_layout.
 */
public final class MusicSearchLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so the cover element can be any widget without a cast.
     */
    @NonNull
    public final View cover;

    @NonNull
    public final AppCompatImageView deleteRecent;

    @NonNull
    public final TavPAGView loading;

    /**
     * Holds a nested binding rather than a view. Its getRoot gives the LinearLayout found under
     * no_net_layout, and its musicNoNetwork field gives the image inside it.
     */
    @NonNull
    public final MusicNoNetworkLayoutBinding noNetLayout;

    @NonNull
    public final AppCompatTextView noSearchResult;

    @NonNull
    public final AppCompatTextView searchRecent;

    @NonNull
    public final SmartRefreshLayout searchRefreshLayout;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final TagView tagView;

    private MusicSearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View cover,
            @NonNull AppCompatImageView deleteRecent, @NonNull TavPAGView loading,
            @NonNull MusicNoNetworkLayoutBinding noNetLayout,
            @NonNull AppCompatTextView noSearchResult, @NonNull AppCompatTextView searchRecent,
            @NonNull SmartRefreshLayout searchRefreshLayout,
            @NonNull RecyclerView searchResultList, @NonNull TagView tagView) {
        this.rootView = rootView;
        this.cover = cover;
        this.deleteRecent = deleteRecent;
        this.loading = loading;
        this.noNetLayout = noNetLayout;
        this.noSearchResult = noSearchResult;
        this.searchRecent = searchRecent;
        this.searchRefreshLayout = searchRefreshLayout;
        this.searchResultList = searchResultList;
        this.tagView = tagView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. When attaching is requested, it is done by addView on
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.music_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicSearchLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so it names the missing view once control leaves
        // the labeled block.
        int id;
        missingId: {
            id = R.id.cover;
            View cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.delete_recent;
            AppCompatImageView deleteRecent = ViewBindings.findChildViewById(rootView, id);
            if (deleteRecent == null) {
                break missingId;
            }

            id = R.id.loading;
            TavPAGView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.no_net_layout;
            // Fetched as a plain View because it only serves as the root passed to the nested bind
            // below.
            View noNetLayout = ViewBindings.findChildViewById(rootView, id);
            if (noNetLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. If music_no_network is missing,
            // the nested method throws with that ID and the views after this point are never
            // checked. Its cast also requires the included root to be a LinearLayout.
            MusicNoNetworkLayoutBinding binding_noNetLayout = MusicNoNetworkLayoutBinding.bind(noNetLayout);

            id = R.id.no_search_result;
            AppCompatTextView noSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (noSearchResult == null) {
                break missingId;
            }

            id = R.id.search_recent;
            AppCompatTextView searchRecent = ViewBindings.findChildViewById(rootView, id);
            if (searchRecent == null) {
                break missingId;
            }

            id = R.id.search_refresh_layout;
            SmartRefreshLayout searchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchRefreshLayout == null) {
                break missingId;
            }

            id = R.id.search_result_list;
            RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultList == null) {
                break missingId;
            }

            id = R.id.tag_view;
            TagView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            // Reached only after all nine lookups and the nested bind succeeded.
            return new MusicSearchLayoutBinding((ConstraintLayout) rootView, cover, deleteRecent,
                    loading, binding_noNetLayout, noSearchResult, searchRecent, searchRefreshLayout,
                    searchResultList, tagView);
        }
        // Example: with every view present except tag_view, all earlier checks pass, id is
        // R.id.tag_view here, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
