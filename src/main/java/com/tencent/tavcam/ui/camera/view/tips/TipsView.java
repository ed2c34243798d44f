/*
 * Shows a camera tip made of a text line and an icon, driven by a TipsViewModel's LiveData. Every
 * constructor runs init, which inflates the layout and sizes the icon. bindViewModel then
 * subscribes handleTips to the view model. handleTips routes each emitted TipsData by its operate
 * code to showing the tip, hiding it or showing a failure toast. The text and the icon each get
 * their own visibility, and each is hidden when its content is empty.
 */
package com.tencent.tavcam.ui.camera.view.tips;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.base.common.utils.DisplayUtils;
import com.tencent.tavcam.ui.common.utils.ToastUtils;
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory;
import com.tencent.tavcam.uibusiness.camera.vm.TipsViewModel;

/**
 * 相机界面提示信息
 */
public class TipsView extends ConstraintLayout {
    /**
     * Used as a divisor, not a size: the icon's side is the shorter screen side divided by 6, e.g.
     * 1080x2340 gives 1080 / 6 = 180 px.
     */
    private static final int TIPS_ICON_SIZE = 6;
    public ImageView mIvIcon;
    public TextView mTvText;
    public TipsViewModel mTipsViewModel;

    public TipsView(@NonNull Context context) {
        super(context);
        init();
    }

    public TipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * LiveData only delivers updates while lO is at least started, and it drops the observer when
     * lO is destroyed.
     */
    public void bindViewModel(@NonNull ILifecycleFactory factory, LifecycleOwner lO) {
        mTipsViewModel = factory.getViewModel(TipsViewModel.class);
        mTipsViewModel.getTipsLiveData().observe(lO, this::handleTips);
    }

    /**
     * A null emission is ignored, and any operate code other than 0, 1 or 2 falls to default and
     * does nothing.
     */
    public void handleTips(@Nullable TipsViewModel.TipsData tipsData) {
        if (tipsData == null) {
            return;
        }
        // 0: show, 1: hide, 2: error toast
        switch (tipsData.getOperate()) {
            case 0:
                showTips(tipsData);
                break;
            case 1:
                hideTips(tipsData);
                break;
            case 2:
                showErrCodeToast(tipsData.getErrCode());
                break;
            default:
                break;
        }
    }

    /**
     * Runs from every constructor and must finish before handleTips, because showTips uses mTvText
     * and mIvIcon without null checks. Width and height get the same value, so the icon is square.
     */
    public void init() {
        inflate(getContext(), R.layout.tavcam_tips_layout, this);
        mIvIcon = findViewById(R.id.iv_tips_icon);
        mTvText = findViewById(R.id.tv_tips_text);
        ViewGroup.LayoutParams params = mIvIcon.getLayoutParams();
        params.height = params.width = Math.min(DisplayUtils.getScreenWidth(getContext()), DisplayUtils.getScreenHeight(
                getContext())) / TIPS_ICON_SIZE;
        mIvIcon.setLayoutParams(params);
    }

    /**
     * errCode does not change the message: every code shows the same template-apply-failed string.
     */
    public void showErrCodeToast(int errCode) {
        ToastUtils.show(getContext(), getContext().getString(R.string.tavcam_template_apply_failed));
    }

    /**
     * Text and icon are decided separately, so a tip can show only text, only an icon, both or
     * neither.
     */
    public void showTips(TipsViewModel.TipsData tipsData) {
        if (!TextUtils.isEmpty(tipsData.getTips())) {
            mTvText.setText(tipsData.getTips());
            mTvText.setVisibility(VISIBLE);
        } else {
            mTvText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(tipsData.getTipsIcon())) {
            Glide.with(this).load(tipsData.getTipsIcon()).into(mIvIcon);
            mIvIcon.setVisibility(VISIBLE);
        } else {
            // Clearing the drawable before hiding keeps an earlier icon from coming back when the
            // view is shown again.
            mIvIcon.setImageDrawable(null);
            mIvIcon.setVisibility(GONE);
        }
    }

    /**
     * tipsData is not read. The text and image content stay in place and are overwritten by the
     * next showTips.
     */
    private void hideTips(TipsViewModel.TipsData tipsData) {
        if (mTvText != null) {
            mTvText.setVisibility(GONE);
        }
        if (mIvIcon != null) {
            mIvIcon.setVisibility(GONE);
        }
    }
}
