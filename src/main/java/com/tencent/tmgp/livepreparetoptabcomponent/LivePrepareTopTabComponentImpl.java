/*
 * Builds the pre-live page's top tab strip, with a phone-live tab and a PC/screen-capture tab, but
 * only when a visibility customization turns it on. init must run before onCreate, because
 * onCreate asks getVisibleConfig, which reads a VisibilityCustom for SCREEN_CAP_TAG from the
 * adapter's UI custom service. If that switch is not VISIBLE, nothing is inflated and all view
 * fields stay null. Otherwise the stub is inflated and the phone tab starts selected. Each tab
 * click notifies the listener, then swaps which tab looks selected. setVisible checks the same
 * switch again before it touches the container.
 */
package com.tencent.tmgp.livepreparetoptabcomponent;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.custom.ability.VisibilityCustom;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTabSelectListener;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTopTabUICustoms;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTypeTabComponent;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTypeTabComponentAdapter;

/**
 * 说明：直播前页面顶部请选择直播类型tab（手机录屏/电脑录屏）Tab控件组件
 */
public class LivePrepareTopTabComponentImpl extends UIBaseComponent implements LivePrepareTypeTabComponent {

    /**
     * Set by init. Its UI custom service decides whether the strip appears at all.
     */
    private LivePrepareTypeTabComponentAdapter mAdapter;

    /**
     * May stay null; both click handlers check it before calling.
     */
    private LivePrepareTabSelectListener mSelectListener;

    /**
     * Stays null when onCreate skipped inflation, and setVisible relies on that.
     */
    private ViewGroup rootContainer;
    /**
     * Each tab is a text button plus a background image; the image is VISIBLE only while its tab
     * is selected, and GONE otherwise.
     */
    private TextView mPhoneLiveBtn;
    private ImageView mPhoneLiveBg;
    private TextView mPCLiveBtn;
    private ImageView mPCLiveBg;


    /**
     * True only when a VisibilityCustom is found for this component class and tag and its
     * visibility is exactly View.VISIBLE; a missing custom, INVISIBLE or GONE all mean hide.
     */
    private boolean checkNeedShowUI(@NonNull UICustomServiceInterface uiCustomServiceInterface, @NonNull String tag) {
        VisibilityCustom visibilityCustom = uiCustomServiceInterface.getUICustom(
                LivePrepareTypeTabComponent.class,
                tag,
                VisibilityCustom.class);
        return visibilityCustom != null && visibilityCustom.getVisibility() == View.VISIBLE;
    }

    /**
     * A null adapter or service counts as hidden, so a call before init yields false.
     */
    public boolean getVisibleConfig() {
        //判断开播界面顶部tab是否展示,通过VisibilityCustom控制，只要这一个开关
        if (mAdapter != null && mAdapter.getUICustomServiceInterface() != null) {
            return checkNeedShowUI(mAdapter.getUICustomServiceInterface(), LivePrepareTopTabUICustoms.SCREEN_CAP_TAG);
        }
        return false;
    }

    @Override
    public void init(LivePrepareTypeTabComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        //如果不允许展示，需要一个开关来控制，就直接return
        if(!getVisibleConfig()){
            return;
        }

        // Assumes the host passes a ViewStub. A ViewStub can be inflated only once, so onCreate
        // must not run twice on the same stub.
        ViewStub viewStub = (ViewStub) view;
        viewStub.setLayoutResource(R.layout.layout_live_prepare_top_tab);
        View inflatedView = viewStub.inflate();
        rootContainer = inflatedView.findViewById(R.id.ll_top_tab);
        rootContainer.setVisibility(View.VISIBLE);
        mPhoneLiveBg = rootContainer.findViewById(R.id.iv_phone_live_tab);
        mPhoneLiveBtn = rootContainer.findViewById(R.id.tv_phone_live_tab);
        mPhoneLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first and the visuals switch afterwards, so during the
                // callback the previous tab still looks selected.
                if (mSelectListener != null) {
                    mSelectListener.onSelectPhoneLiveTab();
                }
                selectPhoneLive(true);
                selectPCLive(false);
            }
        });
        mPCLiveBg = rootContainer.findViewById(R.id.iv_pc_live_tab);
        mPCLiveBtn = rootContainer.findViewById(R.id.tv_pc_live_tab);
        mPCLiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectListener != null) {
                    mSelectListener.onSelectScreenCapTab();
                }
                selectPhoneLive(false);
                selectPCLive(true);
            }
        });
        // Default state is phone tab selected and PC tab not; the listener is not notified of this
        // default.
        selectPhoneLive(true);
        selectPCLive(false);
    }

    /**
     * Uses the views found in onCreate, so it may only be called after the strip was inflated.
     */
    public void selectPCLive(boolean isSelect) {
        mPCLiveBtn.setSelected(isSelect);
        mPCLiveBg.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }


    public void selectPhoneLive(boolean isSelect) {
        mPhoneLiveBtn.setSelected(isSelect);
        mPhoneLiveBg.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTabSelectListener(LivePrepareTabSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    public void setVisible(int visibility) {
        // A null container means onCreate never inflated the strip. With a container, a switch
        // that is now off makes the request ignored, so the current visibility is kept.
        if(rootContainer!=null){
            //如果为不允许展示
            if(!getVisibleConfig()){
                return;
            }
            rootContainer.setVisibility(visibility);
        }

    }


}
