/*
 * Holds the state shared by the audience list adapters: the user list that sets the item count,
 * the image loader for avatars, one set of avatar display options, and a map from the first three
 * positions to rank badge drawables. Subclasses bind rows from data. setData replaces the list
 * contents in place, so a caller holding the list from getData sees later changes.
 */
package com.tencent.ilive.uicomponent.roomaudienceui.adapter;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.imageloader.FadeInBitmapDisplayer;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.ilive.roomaudiencecomponent.R;
import com.tencent.ilive.uicomponent.roomswitchui_interface.UserUI;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 观众列表适配器基类。
 */
public abstract class AudienceBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ImageLoaderInterface imgLoader;

    /**
     * Final, so setData copies users into this same list instead of swapping the reference;
     * getItemCount reads its size.
     */
    public final List<UserUI> data = new LinkedList<>();

    /**
     * Keys are list positions 0 to 2; any other position finds no entry and gets no rank badge.
     */
    public HashMap<Integer, Integer> rankResMap = new HashMap<Integer, Integer>() {
        {
            put(0, R.drawable.top1);
            put(1, R.drawable.top2);
            put(2, R.drawable.top3);
        }
    };

    // 用户头像的构建选项
    public static final DisplayImageOptions iconOpion = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.ilive_default_head_img)
            .showImageOnLoading(R.drawable.ilive_default_head_img)
            .showImageOnFail(R.drawable.ilive_default_head_img)
            .displayer(new FadeInBitmapDisplayer(200))
            .build();

    public AudienceBaseAdapter(ImageLoaderInterface imgLoader) {
        this.imgLoader = imgLoader;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<UserUI> data) {
        // Clears first, then copies the given users; a null list throws at addAll.
        this.data.clear();
        this.data.addAll(data);
    }

    public List<UserUI> getData() {
        return this.data;
    }
}
