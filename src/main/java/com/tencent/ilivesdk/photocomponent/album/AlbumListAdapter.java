/*
 * Backs a list view with its own copy of AlbumInfo rows, set through setData. Each row is inflated
 * once and then reused, shows the album's name with its count in brackets, and loads the cover
 * through the photo component's image loader as a file URI.
 */
package com.tencent.ilivesdk.photocomponent.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ilivesdk.albumcomponent.R;
import com.tencent.ilivesdk.photocomponent.PhotoComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the album list: an album's cover, name and count.
 */
public class AlbumListAdapter extends BaseAdapter {
    private final Context context;
    private final List<AlbumInfo> albums = new ArrayList<>();

    public AlbumListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the list, so later changes to the caller's list do not show; null empties the
     * adapter. It does not call notifyDataSetChanged, so the list view redraws only when it is
     * told to.
     */
    public void setData(List<AlbumInfo> data) {
        albums.clear();
        if (data != null) {
            albums.addAll(data);
        }
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public AlbumInfo getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the current order and not the album.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_album_list_item, parent, false);
        AlbumInfo album = getItem(position);
        ((TextView) view.findViewById(R.id.album_name_tv)).setText(album.name + " (" + album.mMediaFileCount + ")");
        ImageView cover = view.findViewById(R.id.album_cover_iv);
        if (album.coverPath != null) {
            PhotoComponentManager.getInstance().imageLoader().displayImage("file://" + album.coverPath, cover);
        } else {
            // Clearing the image keeps a reused row from showing another album's cover.
            cover.setImageDrawable(null);
        }
        return view;
    }
}
