/*
 * Bottom half-dialog with four icons. Each tap is mapped to a PanelItem and reported to one
 * listener. show and dismiss are reported to the same listener, so the owner can track whether the
 * panel is open. A tap closes the panel for every item except volume.
 */
package com.tencent.ilive.accompanywatchcomponent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.tencent.ilive.accompanywatchcomponentinterface.PanelItem;
import com.tencent.ilive.accompanywatchcomponentinterface.PanelStateChangeListener;
import com.tencent.ilive.dialog.HalfDialogBase;

public class Panel extends HalfDialogBase {

    public PanelStateChangeListener mPanelStateChangeListener;
    public View mRootView;

    @Override
    public int getDialogStyleRes() {
        return R.style.Actionsheet_Theme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.accom_watch_panel_layout, container, false);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view not matched falls back to ITEM_NONE, which still reaches the listener
                // and closes the panel.
                PanelItem type = viewIdToType(v);

                if (mPanelStateChangeListener != null) {
                    mPanelStateChangeListener.onClickItem(type);
                }
                // Only a volume tap keeps the panel open; every other item dismisses it right
                // after the listener runs.
                if (type != PanelItem.ITEM_VOLUME) {
                    dismiss();
                }
            }
        };
        mRootView.findViewById(R.id.accom_video_lib_iv).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.accom_screen_switch_iv).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.accom_close_iv).setOnClickListener(onClickListener);
        mRootView.findViewById(R.id.accom_volume_iv).setOnClickListener(onClickListener);
        return mRootView;
    }

    @Override
    public int getPortraitHeightDp() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mPanelStateChangeListener != null) {
            mPanelStateChangeListener.onDismiss();
        }
    }

    public void show(FragmentManager fm) {
        // onShow is reported right after the show request is made, which is before the view has
        // been created.
        super.show(fm, "");
        if (mPanelStateChangeListener != null) {
            mPanelStateChangeListener.onShow();
        }
    }

    /**
     * Compares ids one by one; the order does not matter because the ids differ.
     */
    private PanelItem viewIdToType(View v) {
        PanelItem type = PanelItem.ITEM_NONE;
        if (v.getId() == R.id.accom_video_lib_iv) {
            type = PanelItem.ITEM_VIDEO_LIBRARY;
        } else if (v.getId() == R.id.accom_screen_switch_iv) {
            type = PanelItem.ITEM_SCREEN_SWITCH;
        } else if (v.getId() == R.id.accom_close_iv) {
            type = PanelItem.ITEM_CLOSE;
        } else if (v.getId() == R.id.accom_volume_iv) {
            type = PanelItem.ITEM_VOLUME;
        }
        return type;
    }

    public void setPanelListener(PanelStateChangeListener listener) {
        mPanelStateChangeListener = listener;
    }
}
