/*
 * Adapter for the face-beauty panel that shows a list of BeautyData as items with a name, an icon,
 * a hover frame and a dot for changed values, plus divider rows. Each item's view type comes from
 * its id, which is how the reset, clear and divider entries are told apart; reset and clear use
 * the normal item layout. Selection is a single position. select rebinds the old and the new
 * position, while a click on a thumbnail only reports the position to the listener and changes
 * nothing here.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.common.utils.ResourceUtils;
import com.tencent.tavcam.uibusiness.camera.data.BeautyData;
import com.tencent.tavcam.uibusiness.camera.data.TAVBeautyRealConfig;
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraBeautyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int RESET_LEFT_RIGHT_MARGIN = 16; // 左右留空dp

    private List<BeautyData> mCosmeticsList;

    /**
     * The selected position, or -1 for none. It only changes through select.
     */
    private int mSelectPos;

    private OnBeautyItemClickedListener mListener;

    private static final int ITEM_TYPE_DIVIDER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    private static final int ITEM_TYPE_RESET = 2;

    /**
     * The clear entry uses the normal layout but gets a left margin in onBindViewHolder.
     */
    private static final int ITEM_TYPE_CLEAR = 3;

    public CameraBeautyAdapter(List<BeautyData> cosmeticsList) {
        // The given list is used as it is, without the hidden-type filtering that setBeauties
        // applies. It must not be null, because getItemCount reads its size.
        this.mSelectPos = -1;
        this.mCosmeticsList = cosmeticsList;
    }

    /**
     * Builds a new list without the items whose type is in TAVBeautyRealConfig.HIDE_ICON_TYPE and
     * leaves the input unchanged. A null input gives an empty list.
     */
    private List<BeautyData> removeHideItem(List<BeautyData> beautyData) {
        List<BeautyData> newList = new ArrayList<>();
        if (beautyData == null) {
            return newList;
        }
        for (BeautyData data : beautyData) {
            boolean hideIcon = false;
            for (TAVBeautyRealConfig.TYPE HIDE_ICON_TYPE : TAVBeautyRealConfig.HIDE_ICON_TYPE) {
                if (HIDE_ICON_TYPE == data.type) {
                    hideIcon = true;
                    break;
                }
            }

            if (!hideIcon) {
                newList.add(data);
            }
        }
        return newList;
    }

    @Override
    public int getItemCount() {
        return mCosmeticsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Divider rows only get their color. Every other view type is bound as a VH.
        if (holder instanceof DividerViewHolder ) {
            ((DividerViewHolder) holder).dividerLine.setBackgroundColor(ContextCompat.getColor(App.getContext(),
                    R.color.tavcam_white_alpha_20));
        } else {
            VH itemViewHolder = ((VH) holder);
            final BeautyData data = mCosmeticsList.get(position);
            ViewGroup.MarginLayoutParams params = ((RecyclerView.LayoutParams) (holder.itemView.getLayoutParams()));
            // 清除项左侧留空
            if(getItemViewType(position) == ITEM_TYPE_CLEAR) {
                // The margin is set on every bind because a recycled view keeps the margin from
                // its previous item.
                params.leftMargin = DensityUtils.dp2px(App.getContext(), RESET_LEFT_RIGHT_MARGIN);
            } else {
                params.leftMargin = 0;
            }
            holder.itemView.setLayoutParams(params);
            String beautyName = App.getContext().getString(data.nameRes);
            ((VH) holder).mTextView.setText(beautyName);
            ((VH) holder).mTextView.setTextColor(ResourceUtils.getColor(R.color.tavcam_text_color_beauty_panel_item));
            ((VH) holder).mImageView.setImageResource(data.imageRes);
            ((VH) holder).mHoverView.setImageResource(R.drawable.tavcam_white_shadow_border);

            // Keeps the bound item reachable from the view through getTag.
            holder.itemView.setTag(data);

            { // 设置数值点 只在数值与默认值不同时显示
                ((VH) holder).mDotView.setImageResource(R.drawable.tavcam_dot_face_beauty);
                boolean showDotView = true;
                // Items of type NONE never show the dot.
                if (data.type == TAVBeautyRealConfig.TYPE.NONE) {
                    showDotView = false;
                } else {
                    // 为了防止精度不同，把小数点去除掉
                    int valueDefault = (int) data.defaultValue;
                    int valueCurrent = (int) data.adjustValue;
                    if(valueDefault == valueCurrent) {
                        showDotView = false;
                    }
                }

                if(showDotView) {
                    ((VH) holder).mDotView.setVisibility(View.VISIBLE);
                } else {
                    ((VH) holder).mDotView.setVisibility(View.INVISIBLE);
                }
            }

            ((VH) holder).mThumbView.setOnClickListener((v) -> {
                // Only the thumbnail area is clickable. The adapter position is read at click
                // time, so it is still correct after items move.
                if(mListener != null) {
                    mListener.onBeautyItemClicked(itemViewHolder.getAdapterPosition());
                }
            });

            // The selected item shows its frame. Other items hide the frame with INVISIBLE, so it
            // still takes up its space.
            if(mSelectPos == position) {
                ((VH) holder).itemView.setSelected(true);
                ((VH) holder).mHoverView.setVisibility(View.VISIBLE);
            } else {
                ((VH) holder).itemView.setSelected(false);
                ((VH) holder).mImageView.setVisibility(View.VISIBLE);
                ((VH) holder).mHoverView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_DIVIDER) {
            return new DividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tavcam_camera_cosmetics_item_divider, parent, false));
        }
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.tavcam_camera_beauty_item, parent, false));
    }


    public void select(int position) {
        // For example, select(3) after select(1) rebinds positions 1 and 3, and select(-1) rebinds
        // only the old position. Selecting the current position again rebinds it twice.
        int oSelectPos = mSelectPos;
        mSelectPos = position;
        if(oSelectPos > -1) {
            notifyItemChanged(oSelectPos);
        }
        if(mSelectPos > -1) {
            notifyItemChanged(mSelectPos);
        }
    }

    public int getSelectedPos() {
        return mSelectPos;
    }

    public void setBeauties(List<BeautyData> beautyDataList) {
        // Replaces the list with a filtered copy but sends no change notification, so the caller
        // has to refresh the view.
        mCosmeticsList = removeHideItem(beautyDataList);
    }

    @Override
    public int getItemViewType(int position) {
        // A missing list or an out-of-range position counts as a normal item. A null entry counts
        // as reset.
        if(mCosmeticsList == null || position < 0 || position >= mCosmeticsList.size()) {
            return ITEM_TYPE_NORMAL;
        }
        BeautyData beautyData = mCosmeticsList.get(position);
        if(beautyData == null) {
            return ITEM_TYPE_RESET;
        }
        // Maps the special ids to the reset, clear and divider types. Any other id is a normal
        // item.
        switch (beautyData.id) {
            case "RealTimeFaceNone":
                return ITEM_TYPE_RESET;
            case "RealTimeFaceOrigin":
                return ITEM_TYPE_CLEAR;
            case "camera_cosmetics_data_divider_id":
                return ITEM_TYPE_DIVIDER;
            default:
                return ITEM_TYPE_NORMAL;
        }
    }
    public boolean isResetItem(int position) {
        return getItemViewType(position) == ITEM_TYPE_RESET;
    }

    public boolean isClearItem(int position) {
        return getItemViewType(position) == ITEM_TYPE_CLEAR;
    }

    /**
     * 美颜数据项
     */
    public static class VH extends RecyclerView.ViewHolder {
        private final View mThumbView;
        private final TextView mTextView;
        private final ImageView mImageView;
        private final ImageView mHoverView;

        private final ImageView mDotView;

        public VH(View itemView) {
            super(itemView);
            mThumbView = itemView.findViewById(R.id.camera_beauty_item_image_layout);
            mTextView = itemView.findViewById(R.id.camera_beauty_item_text);
            mImageView = itemView.findViewById(R.id.camera_beauty_item_image);
            mHoverView = itemView.findViewById(R.id.camera_beauty_item_hover);

            mDotView = itemView.findViewById(R.id.camera_beauty_item_dot);
        }
    }

    /** 分隔符 */
    public static class DividerViewHolder extends RecyclerView.ViewHolder {
        public View dividerLine;
        public DividerViewHolder(View itemView) {
            super(itemView);
            dividerLine = itemView.findViewById(R.id.divider);
        }
    }

    public void setOnBeautyItemClickListener(OnBeautyItemClickedListener listener) {
        mListener = listener;
    }

    public interface OnBeautyItemClickedListener {
        void onBeautyItemClicked(int position);
    }
}
