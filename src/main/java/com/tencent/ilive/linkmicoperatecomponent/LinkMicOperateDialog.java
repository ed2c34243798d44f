/*
 * Half-screen dialog that lays out the operation items in a three-column grid. Tapping a cell
 * reports that item's type to the listener when one is set and dismisses the dialog in every case.
 * The grid adapter comes in through the constructor and is released on dismiss.
 */
package com.tencent.ilive.linkmicoperatecomponent;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ilive.dialog.HalfDialogBase;
import com.tencent.ilive.linkmicoperatecomponent_interface.LinkMicOperateClickListener;

/**
 * The annotation silences the lint check against fragments with a non-default constructor.
 */
@SuppressLint("ValidFragment")
public class LinkMicOperateDialog extends HalfDialogBase {
    private View contentView;
    private int column = 3;
    private LinkMicOperateGridAdapter adapter;
    private LinkMicOperateClickListener listener;
    private boolean isLandScape;
    public LinkMicOperateDialog(LinkMicOperateGridAdapter adapter, boolean isLandScape){
        this.adapter = adapter;
        this.isLandScape = isLandScape;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The portrait layout is used in every case; isLandScape is only reported through its
        // getter.
        contentView = inflater.inflate(R.layout.layout_link_mic_operate_dialog_portrait, container, false);
        GridView gridView = contentView.findViewById(R.id.link_mic_dialog_gridview);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(column);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // getItem returns Object, so the item is cast back to the ItemModel the
                    // adapter holds.
                    ItemModel itemModel = (ItemModel)adapter.getItem(position);
                    listener.onclick(itemModel.getType());
                }
                // Runs after every tap, including when no listener is set.
                dismiss();
            }
        });
        contentView.setAlpha(1.0f);
        return contentView;
    }

    @Override
    public int getAnimationStyleRes() {
        return R.style.LinkMicOperateAnimationStyle;
    }

    @Override
    public int getDialogStyleRes() {
        return R.style.Actionsheet_Theme;
    }

    /**
     * Both size hooks return the WRAP_CONTENT constant rather than a fixed dp value.
     */
    @Override
    public int getPortraitHeightDp() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLandscapeWidthDp() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only this dialog's reference is dropped; the component that built the adapter still
        // holds it.
        adapter  = null;
    }

    public void setListener(LinkMicOperateClickListener listener) {
        this.listener = listener;
    }

    public boolean isLandScape(){
        return isLandScape;
    }
}
