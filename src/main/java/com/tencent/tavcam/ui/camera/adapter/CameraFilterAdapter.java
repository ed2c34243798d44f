/*
 * Binds FilterData entries from the TabRVAdapter base list into filter cells, each with a cover
 * image, a title and a selected frame. Selection is not stored here: a cell is drawn as selected
 * when the view model's selected bean is the very same object. Clicks go to the tab item listener
 * with the position and the data. When there is no view model, no cell is drawn as selected.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.common.view.tablayout.TabRVAdapter;
import com.tencent.tavcam.uibusiness.camera.data.FilterData;
import com.tencent.tavcam.uibusiness.camera.vm.CameraFilterViewModel;

import java.util.List;

/**
 * 本类功能：滤镜列表的 Adapter
 */
public class CameraFilterAdapter extends TabRVAdapter<CameraFilterAdapter.FilterItemViewHolder, FilterData> {
    public static final String TAG = "CameraFilterAdapter";

    @Nullable
    private final CameraFilterViewModel cameraFilterViewModel;

    public CameraFilterAdapter(@Nullable CameraFilterViewModel cameraFilterViewModel) {
        this.cameraFilterViewModel = cameraFilterViewModel;
    }

    @Nullable
    public final CameraFilterViewModel getCameraFilterViewModel() {
        return cameraFilterViewModel;
    }

    @Override
    public int getItemCount() {
        // Counts the base class's list and logs its size on every call.
        List<FilterData> data = obtainDataList();
        Logger.w(TAG, "getItemCount:" + data.size());
        return data.size();
    }

    @NonNull
    @Override
    public String getItemName(@NonNull FilterData data) {
        return data.subName;
    }

    /**
     * Sets the base class's listener field, which bindData receives through getTabItemListener.
     */
    public void setonTabItemListener(OnTabItemListener<FilterData> listener) {
        mTabItemListener = listener;
    }

    @Override
    public int getItemId(@NonNull FilterData item) {
        // Derives the id from the hash of the filter id. A null id gives 0, and different ids can
        // share a hash.
        return item.id == null ? 0 : item.id.hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull FilterItemViewHolder holder, int position) {
        List<FilterData> mFilterDataList = obtainDataList();
        // Skips binding if the list has shrunk below this position, so the holder keeps its old
        // content.
        if(position < mFilterDataList.size()) {
            holder.bindData(position, mFilterDataList.get(position), getTabItemListener());
        }
    }

    @NonNull
    @Override
    public FilterItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the view itself.
        View view = View.inflate(parent.getContext(), R.layout.tavcam_camera_adapter_filter_item, null);
        return new FilterItemViewHolder(view);
    }

    /**
     * Declared as an inner class so that binding can reach the adapter's view model.
     */
    public final class FilterItemViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ImageView filterItemCover;
        @NonNull
        private final ImageView filterItemCoverSelected;
        @NonNull
        private final TextView filterTitle;

        public FilterItemViewHolder(@NonNull View itemView) {
            super(itemView);
            filterItemCover = itemView.findViewById(R.id.filter_item_cover);
            filterItemCoverSelected = itemView.findViewById(R.id.filter_item_cover_selected);
            filterTitle = itemView.findViewById(R.id.filter_title_tv);
        }

        private void loadIcon(@NonNull FilterData bean) {
            // A local resource is used only when there is no icon path and the resource id is
            // non-zero. Otherwise Glide loads the path with 10 px rounded corners and a
            // placeholder and does not cache it on disk.
            if (TextUtils.isEmpty(bean.iconPath) && bean.iconRes != 0) {
                filterItemCover.setImageResource(bean.iconRes);
                return;
            }
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .placeholder(R.drawable.tavcam_icon_placeholder)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(filterItemCover)
                    .load(bean.iconPath)
                    .apply(requestOptions)
                    .into(filterItemCover);
        }

        public void bindData(int position,
                             @Nullable FilterData filterDescBean,
                             @Nullable OnTabItemListener<FilterData> listener) {
            if (filterDescBean == null) {
                return;
            }
            loadIcon(filterDescBean);

            filterTitle.setText(filterDescBean.name);
            this.itemView.setTag(filterDescBean);

            CameraFilterViewModel cameraFilterViewModel = getCameraFilterViewModel();
            // Compares by reference, so an equal but different FilterData object is drawn as
            // unselected.
            if (cameraFilterViewModel != null &&
                    cameraFilterViewModel.getSelectedFilterDescBean() == filterDescBean) {
                // 当前项被选中
                filterItemCoverSelected.setVisibility(View.VISIBLE);
                filterTitle.setTextColor(ContextCompat.getColor(itemView.getContext(),R.color.tavcam_text_color_filter_panel_item_selected));
            } else {
                // 当前项未被选中
                filterItemCoverSelected.setVisibility(View.GONE);
                filterTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.tavcam_text_color_filter_panel_item));
            }

            // The listener keeps the position from bind time and reports that position until the
            // holder is bound again.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(position, filterDescBean);
                    }
                }
            });
        }
    }

}
