/*
 * Base mini-card dialog that shows one user's profile (avatar, nick name, gender, city, optional
 * ID) from a MiniCardUIModel and forwards taps to a MiniCardCallback. The model arrives in the
 * fragment arguments under TAG and is rendered by fillData through updateMiniCard. Later calls to
 * updateMiniCard or updateAdminAction refresh the same views. Subclasses supply the layout, name
 * tag and UiUpdater, and extend initViews and initListener while calling super, so the shared
 * views are found and wired first. setProvider must be called before rendering, because the avatar
 * is loaded through the provider's image loader.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.ilive.uicomponent.minicardcomponent.MiniCardComponentImpl;
import com.tencent.ilive.uicomponent.minicardcomponent.R;
import com.tencent.ilive.uicomponent.minicardcomponent.ViewUtils;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUIModel;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardCallback;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardUiType;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UiUpdater;

public abstract class AbsMiniCardDialog extends BaseDialogFragment {
    /**
     * Bundle key under which the serialized MiniCardUIModel is stored and read back by fillData.
     */
    public static final String TAG = "ui_model";

    public View mCardBody;
    public TextView mActionTv;
    public ImageView mCloseBtnImg;
    public ImageView mHeadImg;
    public TextView mNickNameTv;
    public TextView mGenderTv;
    public TextView mCityTv;
    public TextView mShowIdTv;
    public MiniCardComponentImpl mProvider;
    public MiniCardUIModel mUiModel;
    public MiniCardCallback mMiniCardCallback;

    /**
     * The same default resource is used while loading, for an empty URL and on failure, so the
     * avatar slot always shows an image. Results are cached in memory and on disk.
     */
    private DisplayImageOptions getPicOpt(int defaultRes) {
        return new DisplayImageOptions.Builder().showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    /**
     * Close dismisses the dialog. The action button raises MANAGE when the model says the manage
     * button was clicked, otherwise REPORT. The avatar raises AVATAR. These callbacks all get null
     * data and a null updater.
     */
    private void performClick(View v) {
        if (v.getId() == R.id.close_btn) {
            dismiss();
        } else if (v.getId() == R.id.action_btn) {
            if (mMiniCardCallback == null) {
                return;
            }
            if (mUiModel.isClickManageBtn()) {
                mMiniCardCallback.onClick(MiniCardUiType.MANAGE, null, null);
            } else {
                mMiniCardCallback.onClick(MiniCardUiType.REPORT, null, null);
            }
        } else if (v.getId() == R.id.head_img && mMiniCardCallback != null) {
            mMiniCardCallback.onClick(MiniCardUiType.AVATAR, null, null);
        }
    }

    /**
     * Does nothing without arguments. A missing model in the arguments is passed as null, and
     * updateMiniCard then keeps any model it already holds.
     */
    public void fillData() {
        if (getArguments() != null) {
            updateMiniCard((MiniCardUIModel) getArguments().getSerializable(TAG));
        }
    }

    /**
     * 填充布局
     * @return 布局
     */
    @Override
    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public abstract String getNameTag();

    /**
     * getUiUpdater(需要子类实现)
     * @return UIupdater
     */
    public abstract UiUpdater getUiUpdater();

    @Override
    @CallSuper
    public void initListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick(v);
            }
        };

        mCloseBtnImg.setOnClickListener(onClickListener);
        mActionTv.setOnClickListener(onClickListener);
        mHeadImg.setOnClickListener(onClickListener);
    }

    @Override
    public void initParams() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setDimAmount(mUiModel == null ? 0 : mUiModel.getDimAmount());
    }

    @Override
    @CallSuper
    public void initViews() {
        mCardBody = mRootView.findViewById(R.id.card_body);
        mActionTv = mRootView.findViewById(R.id.action_btn);
        mCloseBtnImg = mRootView.findViewById(R.id.close_btn);
        mHeadImg = mRootView.findViewById(R.id.head_img);
        mNickNameTv = mRootView.findViewById(R.id.nick_name);
        mGenderTv = mRootView.findViewById(R.id.gender);
        mCityTv = mRootView.findViewById(R.id.city);
        mShowIdTv = mRootView.findViewById(R.id.show_id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mMiniCardCallback != null) {
            mMiniCardCallback.onCreate(getUiUpdater());
        }
    }

    public void setMiniCardCallback(MiniCardCallback callback) {
        mMiniCardCallback = callback;
    }

    public void setProvider(MiniCardComponentImpl provider) {
        mProvider = provider;
    }

    /**
     * Sets the admin flag on the viewer's own uid in the model, then rewrites the action button
     * text, which the model derives from that state.
     */
    public void updateAdminAction(boolean isAdmin) {
        if (mUiModel == null) {
            return;
        }
        mUiModel.myUid.mIsRoomAdmin = isAdmin;
        ViewUtils.safeSetTextWithVisibility(mActionTv, mUiModel.getActionText());
    }

    /**
     * A null argument re-renders the current model rather than clearing it; with no model at all
     * nothing is drawn.
     */
    public void updateMiniCard(MiniCardUIModel uiModel) {
        if (uiModel != null) {
            mUiModel = uiModel;
        }
        if (mUiModel == null) {
            return;
        }
        if (mProvider.getImageLoader() != null) {
            mProvider.getImageLoader().displayImage(mUiModel.logoUrl, mHeadImg, getPicOpt(R.drawable.ilive_default_head_img));
        }

        ViewUtils.safeSetTextWithVisibility(mNickNameTv, mUiModel.userNick);
        ViewUtils.safeSetTextWithVisibility(mGenderTv, mUiModel.getGender());
        // Gender is set first because the city text is built knowing whether the gender view ended
        // up visible.
        ViewUtils.safeSetTextWithVisibility(mCityTv, mUiModel.getResidentCity(mGenderTv.getVisibility() == View.VISIBLE));
        // The ID text, with leading spaces, is built only when the model allows showing the ID;
        // otherwise an empty string is passed.
        ViewUtils.safeSetTextWithVisibility(mShowIdTv, mUiModel.isShowId() ? "   ID:" + mUiModel.explicitUid : "");
    }
}
