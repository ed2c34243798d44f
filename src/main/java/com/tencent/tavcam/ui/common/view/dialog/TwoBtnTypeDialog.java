/*
 * A centered, non-cancelable dialog built on DialogWrapper, with a title, an optional description,
 * a close button and two action buttons. onViewCreated looks up the child views and initListener
 * wires both action buttons. The setters then fill those views in, and each one does nothing when
 * its view was not found. A click on either action button, or a cancel, raises a flag before
 * dismissal. onDismiss reads those flags to tell a plain dismissal apart and reports it to the
 * ActionClickListener as a blank-area click.
 */
package com.tencent.tavcam.ui.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.base.common.utils.CollectionUtils;
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils;

import java.util.List;

public class TwoBtnTypeDialog extends DialogWrapper<Object> {

    private static final int AVATAR_LIST_MAX_NUM = 3;
    private static final float AVATAR_LIST_VIEW_MARGIN = -28f;
    public TextView mTitleText;
    public TextView mActionBtn1;
    public TextView mActionBtn2;
    public TextView mDesText;
    public ActionClickListener mClickListener;
    public ImageView mTitleIcon;
    public LinearLayout mContainerAvatar;
    public ImageView mCloseBtn;
    public LinearLayout mContainerIcon;

    /**
     * Flags read by onDismiss; this class only ever sets them to true.
     */
    public boolean isBtn1Click = false;
    public boolean isBtn2Click = false;
    public boolean isCancelClick = false;

    /**
     * The width is in dp and is converted to pixels in initDialog. The dim strength runs from 0,
     * none, to 1, fully dark. Both values take effect only if set before initDialog runs.
     */
    public float  mDialogWidth = 260f;
    public float  mDimAmount = 0.3f;

    public TwoBtnTypeDialog(Context context) {
        super(context);
    }

    @Override
    public View getCancelView() {
        if (mContentView != null){
            return mContentView.findViewById(R.id.close_btn);
        }
        return null;
    }

    @Override
    public View getConfirmView() {
        if (mContentView != null){
            return mContentView.findViewById(R.id.action_btn2);
        }
        return null;
    }

    @Override
    public void onBindData(Object data) {

    }

    public void hideCloseView(){
        if (mCloseBtn != null){
            mCloseBtn.setVisibility(View.GONE);
        }
    }
    public void hideContainerIcon(){
        if (mContainerIcon != null) {
            mContainerIcon.setVisibility(View.GONE);
        }
        // Without the icon row, the title gets 16dp side margins and a 30dp top margin, converted
        // with the application context; mTitleText must already have been found by onViewCreated.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitleText.getLayoutParams();
        int leftRightMargin = DensityUtils.dp2px(App.getContext(), 16f);
        int topMargin = DensityUtils.dp2px(App.getContext(), 30f);
        params.setMargins(leftRightMargin,topMargin,leftRightMargin,0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initDialog() {
        if (mDialog == null) {
            return;
        }
        // The no-title feature has to be requested before the dialog's content is set, so it comes
        // first.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != mDialog.getWindow()) {
            Window window = mDialog.getWindow();
            // A transparent background and zero decor padding let the content layout alone define
            // the visible shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // For example, the default 260dp becomes 780 pixels on a screen with density 3.
            params.width = DensityUtils.dp2px(window.getContext(),mDialogWidth);
            params.dimAmount = mDimAmount;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
        // Both the wrapper's flag and the platform dialog are made non-cancelable, so the back key
        // does not close it.
        mCancelable  = false;
        mDialog.setCancelable(false);
    }

    @Override
    public void onViewCreated(View view) {
        if (view != null){
            // On a null view every field stays null and each setter below becomes a no-op.
            mContainerIcon     = view.findViewById(R.id.container_icon);
            mContainerAvatar   = view.findViewById(R.id.container_three_avatar);
            mTitleIcon         = view.findViewById(R.id.title_icon);
            mCloseBtn          = view.findViewById(R.id.close_btn);
            mTitleText         = view.findViewById(R.id.title_text);
            mDesText           = view.findViewById(R.id.desc_text);
            mActionBtn1        = view.findViewById(R.id.action_btn1);
            mActionBtn2        = view.findViewById(R.id.action_btn2);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        if (mActionBtn1 != null) {
            mActionBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionBtn1Click(v);
                }
            });
        }
        if (mActionBtn2 != null){
            mActionBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionBtn2Click(v);
                }
            });
        }
    }


    public void onActionBtn1Click(View v) {
        if (mClickListener != null){
            // The flag is raised before the callback so that onDismiss will not report a
            // blank-area click. The dialog is dismissed whether or not a listener is set.
            isBtn1Click = true;
            mClickListener.onActionBtn1Click(mData,this);
        }
        dismiss();
    }

    public void onActionBtn2Click(View v) {
        if (mClickListener != null){
            isBtn2Click = true;
            mClickListener.onActionBtn2Click(mData,this);
        }
        dismiss();
    }

    @Override
    public void onCancel(View v) {
        super.onCancel(v);
        // Marks the cancel so the dismissal that follows is not treated as a blank-area click.
        isCancelClick = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!(isBtn1Click || isBtn2Click||isCancelClick)){ // 点击Action按钮和点击取消按钮，都不会判断为点击空白区域
            if (mClickListener != null){
                // Receives the bound data and this dialog, the same arguments as the button
                // callbacks.
                mClickListener.onBlankAreaClick(mData,this);
            }
        }
        // Detaching the listeners leaves the buttons inert after dismissal until initListener
        // wires them again.
        if (mActionBtn1 != null) {
            mActionBtn1.setOnClickListener(null);
        }
        if (mActionBtn2 != null){
            mActionBtn2.setOnClickListener(null);
        }
    }

    public void setTitle(CharSequence str) {
        if (mTitleText != null) {
            mTitleText.setText(str);
        }
    }
    public void setTitleMaxLines(int maxLines) {
        if (mTitleText != null) {
            mTitleText.setMaxLines(maxLines);
        }
    }

    public void setAction1Name(CharSequence str){
        if (mActionBtn1 != null){
            mActionBtn1.setText(str);
        }
    }

    public void setAction2Name(CharSequence str){
        if (mActionBtn2 != null){
            mActionBtn2.setText(str);
        }
    }
    public void setAction1Name(int id){
        if (mActionBtn1 != null){
            mActionBtn1.setText(id);
        }
    }

    public void setAction2Name(int id){
        if (mActionBtn2 != null){
            mActionBtn2.setText(id);
        }
    }

    public void setAvatar(String avatar){//单头像，暂未实现

    }

    public void setThreeAvatar(List<String> path) {
        // Returns early when the avatar container is missing or the list is empty; otherwise it
        // hides the title icon.
        if (mContainerAvatar == null || CollectionUtils.isEmpty(path)) {
            return;
        }
        mTitleIcon.setVisibility(View.GONE);
    }


    public void setTitle(int id){
        if (mTitleText != null){
            mTitleText.setText(id);
        }
    }

    public void setDescription(CharSequence str) {
        if (mDesText != null) {
            // Null or empty text hides the description rather than leaving a blank line.
            if (!TextUtils.isEmpty(str)) {
                mDesText.setVisibility(View.VISIBLE);
                mDesText.setText(str);
            } else {
                mDesText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the text overload, this leaves visibility unchanged, so a description hidden earlier
     * stays hidden.
     */
    public void setDescription(int id) {
        if (mDesText != null){
            Context context = mDesText.getContext();
            String data = context.getString(id);
            mDesText.setText(data);
        }
    }

    public void setDescriptionVisible(boolean visible) {
        if (mDesText != null){
            mDesText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Used by the action handlers and onDismiss; with no listener set, the buttons only dismiss
     * the dialog.
     */
    public void setActionClickListener(ActionClickListener clickListener){
        mClickListener = clickListener;
    }

    /**
     * Base class with empty defaults, so a caller overrides only the events it needs.
     */
    public static class ActionClickListener<T>{
        public void onActionBtn1Click(T data, DialogWrapper<T> dialog){

        }
        public void onActionBtn2Click(T data, DialogWrapper<T> dialog){

        }

        public void onBlankAreaClick(T data, DialogWrapper<T> dialog){

        }
    }
}
