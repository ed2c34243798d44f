/*
 * Shows the stream's subject as a clickable label and lets the user pick a new one from a web page
 * in a LabelDialog. onCreate inflates the label into its ViewStub, and setOnClickListener wires it
 * so a click notifies the caller and opens the dialog. The dialog's selection comes back through
 * setSubject, which restyles the label, notifies the subject-changed listener when the text
 * differs, and stores the subject in mSubjectBean. The stored value is sent to the page as the
 * current label the next time the dialog opens.
 */
package com.tencent.ilive.subjectcomponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.falco.utils.StringUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.subjectcomponent.dialog.LabelDialog;
import com.tencent.ilive.subjectcomponent_interface.OnClickViewListener;
import com.tencent.ilive.subjectcomponent_interface.OnSubjectChangedListener;
import com.tencent.ilive.subjectcomponent_interface.SubjectComponent;
import com.tencent.ilive.subjectcomponent_interface.SubjectComponentAdapter;
import com.tencent.ilive.subjectcomponent_interface.model.SubjectBean;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class SubjectComponentImpl extends UIBaseComponent implements SubjectComponent {

    private static final String TAG = "SubjectComponentImpl";
    private Context mContext;
    private LinearLayout mSubjectLayout;
    private TextView mSubjectTv;
    private SubjectComponentAdapter mAdapter;
    /**
     * Holds the last subject shown; setSubject compares against it, and showSubjectSelectDialog
     * passes it as the label query parameter.
     */
    private SubjectBean mSubjectBean = new SubjectBean();
    private OnSubjectChangedListener mOnSubjectChangedListener;

    @Override
    public void init(SubjectComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        mContext = view.getContext();
        // The view is cast without a check, so onCreate must receive a ViewStub whose inflated
        // root is a LinearLayout.
        ViewStub stub = (ViewStub) view;
        stub.setLayoutResource(R.layout.subject_layout);
        mSubjectLayout = (LinearLayout) stub.inflate();
        mSubjectTv = mSubjectLayout.findViewById(R.id.tv_subject);
    }


    @Override
    public void setOnClickListener(final OnClickViewListener onClickViewListener) {
        if (mAdapter != null) {
            // The log entry is written once, when the listener is attached, not on each click.
            mAdapter.getLogger().i(TAG, "click select subject");
        }
        mSubjectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's callback runs first, and the dialog opens even when no callback was
                // given.
                if (onClickViewListener != null) {
                    onClickViewListener.onClickView();
                }
                showSubjectSelectDialog();
            }
        });
    }

    @Override
    public void setOnSubjectChangedListener(OnSubjectChangedListener onSubjectChangedListener) {
        mOnSubjectChangedListener = onSubjectChangedListener;
    }

    @Override
    public void setSubject(SubjectBean subjectBean) {
        // A null bean or a null subject is ignored entirely: the label, the listener and the
        // stored subject all stay unchanged.
        if(subjectBean == null || subjectBean.subject==null){
            return;
        }
        // Empty and "none" both mean no subject, so the label shows the white placeholder text and
        // icon instead of the subject name in blue.
        if(TextUtils.isEmpty(subjectBean.subject)||"none".equals(subjectBean.subject)){
            mSubjectTv.setText("选择频道");
            mSubjectTv.setTextColor(Color.WHITE);
            mSubjectTv.setCompoundDrawablesWithIntrinsicBounds(mSubjectTv.getResources().getDrawable(R.drawable.ic_subject_white), null, null, null);
        }else {
            mSubjectTv.setText(subjectBean.subject);
            mSubjectTv.setTextColor(0xFF2980FF);
            mSubjectTv.setCompoundDrawablesWithIntrinsicBounds(mSubjectTv.getResources().getDrawable(R.drawable.ic_subject), null, null, null);
        }

        // The listener fires only on a change: if "music" is stored, passing "music" again gives
        // no callback, while "game" fires it once, before mSubjectBean is updated.
        if (mOnSubjectChangedListener != null && !subjectBean.subject.equals(mSubjectBean.subject)){
            mOnSubjectChangedListener.OnSubjectChanged(subjectBean);
        }
        mSubjectBean.subject = subjectBean.subject;
    }



    @Override
    public void setVisibility(boolean visibility) {
        if (mSubjectLayout != null) {
            mSubjectLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showSubjectSelectDialog() {
        // The context must be a FragmentActivity, since it is cast to Activity here and to
        // FragmentActivity to show the dialog.
        KeyboardUtil.hideKeyboard((Activity) mContext);
        LabelDialog labelDialog = new LabelDialog();
        labelDialog.setOnSelectLabelListener(new LabelDialog.OnSelectLabelListener() {
            @Override
            public void onSelect(String label) {
                SubjectBean subject = new SubjectBean();
                // Empty and "none" selections become an empty subject, so setSubject shows the
                // placeholder and this path never stores "none".
                if(TextUtils.isEmpty(label) || "none".equals(label)){
                    subject.subject = "";
                } else {
                    subject.subject  = label;
                }
                setSubject(subject);
            }

        });
        Bundle bundle = new Bundle();
       // An empty stored subject gives a URL ending in "?label=", while "music" gives one ending
       // in "?label=music". mAdapter must already be set, because getSubjectUrl is called without
       // a null check.
       String  label = StringUtil.isEmpty(mSubjectBean.subject) ? "" : mSubjectBean.subject;
        bundle.putString("url", mAdapter.getSubjectUrl()+"?label="+label);
        bundle.putBoolean("isLandscape", !UIUtil.isScreenPortrait(mContext));
        // Portrait gets a full-width sheet 255 dp tall; landscape gets a 375 dp wide panel at full
        // height, and isLandscape tells the dialog which layout applies.
        if (UIUtil.isScreenPortrait(mContext)) {
            bundle.putInt("width", ViewGroup.LayoutParams.MATCH_PARENT);
            bundle.putInt("height", UIUtil.dp2px(mContext, 255));
        } else {
            bundle.putInt("width", UIUtil.dp2px(mContext, 375));
            bundle.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        }
        labelDialog.setArguments(bundle);
        labelDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
    }
}
