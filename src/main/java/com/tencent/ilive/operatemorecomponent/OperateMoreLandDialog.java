/*
 * Landscape form of the more dialog: a full-width strip 120dp tall, anchored to the bottom,
 * holding a horizontal RecyclerView fed by an OperateLandListAdapter. Like the grid dialog, it
 * needs setListAdapter and setItemClickListener before show. Tapping an item passes its type on
 * and dismisses the dialog, and dismissal drops the adapter. SpacesItemDecoration adds a fixed gap
 * after each item.
 */
package com.tencent.ilive.operatemorecomponent;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.dialog.HalfDialogBase;
import com.tencent.ilive.uicomponent.operatemorecomponent.R;

/**
 *  更多按钮弹出的对话框
 */
public class OperateMoreLandDialog extends HalfDialogBase {

    private View mContentView;
    private OperateLandListAdapter mListAdapter;
    /**
     * Uses the grid dialog's listener type so the component can handle both dialogs the same way.
     */
    private OperateMoreDialog.ItemClickListener mItemClickListener;

    @Override
    public int getDialogStyleRes() {
        return R.style.Actionsheet_Theme;
    }

    @Override
    public int getAnimationStyleRes() {
        return R.style.AnchorMoreAnimationStyle;
    }

    @Override
    public boolean isLandscape() {
        // Always landscape; this class has no orientation setter.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.operate_more_layout_landscape, container, false);

        //更新列表
        RecyclerView recyclerView = (RecyclerView) mContentView.findViewById(R.id.anchor_more_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        // A 32dp gap, converted to pixels, is placed to the right of each item.
        recyclerView.addItemDecoration(new SpacesItemDecoration(UIUtil.dp2px(getContext(),32)));
        recyclerView.setAdapter(mListAdapter);
        // mListAdapter must be set before the view is created, or this call throws
        // NullPointerException.
        mListAdapter.setOnItemClickListener(mOnItemClickListener);
        mContentView.setAlpha(1.0f);

        return mContentView;
    }

    @Override
    public void adjustDialogSize(Window window) {
        // Fixed 120dp height, converted to pixels, across the full screen width.
        int height = UIUtil.dp2px(getContext(),120);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public void adjustDialogLocation(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the adapter, which the component keeps for the next show.
        mListAdapter = null;
    }

    public void setListAdapter(OperateLandListAdapter adapter){
        this.mListAdapter = adapter;
    }

    public void setItemClickListener(OperateMoreDialog.ItemClickListener listener){
        mItemClickListener = listener;
    }

    /**
     * The adapter hands over the ItemModel itself, while the grid dialog resolves it from a
     * position.
     */
    private OperateLandListAdapter.OperationMoreItemClickListener mOnItemClickListener = new OperateLandListAdapter.OperationMoreItemClickListener() {
        @Override
        public void onItemClick(ItemModel item) {
            if(mItemClickListener != null){
                mItemClickListener.onClick(item.mType);
            }
            OperateMoreLandDialog.this.dismiss();
        }
    };

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        public SpacesItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Only the right edge is offset, so the last item also gets a trailing gap and the
            // first item has none on its left.
            outRect.right = spacing;
        }
    }
}
