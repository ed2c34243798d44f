/*
 * Half-screen dialog fragment that shows the items of an OperateGridAdapter in a GridView, with
 * layout and animation chosen by the landscape flag. The caller must set the adapter, orientation
 * and item listener before show, because onCreateView reads them. Tapping an item passes its type
 * to the listener and dismisses the dialog, and dismissal drops the adapter reference.
 */
package com.tencent.ilive.operatemorecomponent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.tencent.ilive.dialog.HalfDialogBase;
import com.tencent.ilive.uicomponent.operatemorecomponent.R;

/**
 *  更多按钮弹出的对话框
  */
public class OperateMoreDialog extends HalfDialogBase {

    private View mContentView;
    private OperateGridAdapter mGridAdapter;
    private ItemClickListener mItemClickListener;
    /**
     * Upper bound on grid columns: 6 in portrait and 2 in landscape, set by setIsLandscape.
     */
    private int columnNum = 6;
    private boolean mIsLandscape = false; // 是否显示横屏界面


    public interface ItemClickListener{
        void onClick(OnOperateClick.OperateType type);
    }

    @Override
    public int getDialogStyleRes() {
        return R.style.Actionsheet_Theme;
    }

    @Override
    public int getAnimationStyleRes() {
        return mIsLandscape ? R.style.AnchorMoreAnimationStyleLand : R.style.AnchorMoreAnimationStyle;
    }

    @Override
    public boolean isLandscape() {
        return mIsLandscape;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag must be set before the view is created, since it picks the layout here.
        mContentView = inflater.inflate(mIsLandscape ? R.layout.operate_more_layout_landscape:  R.layout.operate_more_layout, container, false);

        //更新列表
        GridView gridView = (GridView) mContentView.findViewById(R.id.anchor_more_grid);
        gridView.setAdapter(mGridAdapter);
        gridView.setNumColumns(getGridColumns());
        gridView.setOnItemClickListener(mOnItemClickListener);
        mContentView.setAlpha(1.0f);

        return mContentView;
    }

    @Override
    public int getLandscapeWidthDp() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPortraitHeightDp() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the adapter, which the owning component keeps and reuses; this instance would
        // need setGridAdapter again before rebuilding its view.
        mGridAdapter = null;
    }

    public void setGridAdapter(OperateGridAdapter adapter){
        this.mGridAdapter = adapter;
    }

    public void setIsLandscape(boolean isLandscape) {
        this.mIsLandscape = isLandscape;
        this.columnNum = isLandscape ? 2 : 6;
    }

    public void setItemClickListener(ItemClickListener listener){
        mItemClickListener = listener;
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The item is looked up by the clicked position in the same adapter the grid displays.
            ItemModel item = (ItemModel) mGridAdapter.getItem(position);
            if(mItemClickListener != null){
                mItemClickListener.onClick(item.mType);
            }
            // The dialog closes after every item tap, whether or not a listener is set.
            OperateMoreDialog.this.dismiss();
        }
    };

    //获取Grid列数
    private int getGridColumns(){
        // Columns are the smaller of the item count and the cap, so a short list leaves no empty
        // columns: in portrait, 4 items give 4 columns and 9 items give 6. Without an adapter the
        // cap is used.
        if(mGridAdapter != null) {
            int count = mGridAdapter.getCount();
            count = Math.min(count, columnNum);
            return count;
        }
        return columnNum;
    }
}
