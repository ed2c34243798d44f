/*
 * Inflates the protocol-agreement row on the go-live preparation page, picking a portrait or
 * landscape layout once at creation time, and tracks whether its checkbox is ticked. Tapping the
 * protocol text opens an in-app web page with the room, program, anchor and URL taken from the
 * adapter. Tapping the checkbox flips the state, reports it and notifies the listener. As a global
 * layout listener on the activity's decor view, it lifts the row above the soft keyboard in
 * portrait, and it drops that listener and the adapter when the activity finishes.
 */
package com.tencent.ilive.liveprotocolcomponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.liveprotocolcomponent.activity.LiveRuleWebActivity;
import com.tencent.ilive.liveprotocolcomponent_interface.LiveProtocolComponent;
import com.tencent.ilive.liveprotocolcomponent_interface.LiveProtocolComponentAdapter;
import com.tencent.ilive.liveprotocolcomponent_interface.OnCheckedChangedListener;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;

public class LiveProtocolComponentImpl extends UIBaseComponent implements LiveProtocolComponent, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "LiveProtocolComponentImpl";

    /**
     * Static, so one instance's init, or the clearing when its activity finishes, changes the
     * adapter seen by every instance; the click handler and both reports check it for null.
     */
    public static LiveProtocolComponentAdapter mAdapter;
    private LinearLayout mliveProtocolLayout;
    private ImageView mProtocolStateImg;
    private TextView mLiveProtocol;
    private Context mContext;
    /**
     * Current checkbox state; it starts unchecked and changes only through a checkbox tap or
     * setChecked.
     */
    private boolean mIsProtocolChecked;
    private OnCheckedChangedListener mOnCheckedChangedListener;

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public void init(LiveProtocolComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);

        ViewStub viewStub = (ViewStub) rootView;
        // The context is later cast to Activity, so the root view must belong to an Activity
        // window.
        mContext = rootView.getContext();
        if (UIUtil.isScreenPortrait(rootView.getContext())) {
            ((ViewStub) rootView).setLayoutResource(R.layout.live_protocol_layout);
        } else {
            ((ViewStub) rootView).setLayoutResource(R.layout.live_protocol_landscape_layout);
        }
        mliveProtocolLayout = (LinearLayout) viewStub.inflate();
        mProtocolStateImg = mliveProtocolLayout.findViewById(R.id.iv_protocol_state);
        mLiveProtocol = mliveProtocolLayout.findViewById(R.id.tv_live_protocol);

        // 查看协议点击
        mLiveProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter == null) {
                    return;
                }

                mAdapter.getLogger().i(TAG, "click view live protocol");
                clickViewProtocolReport();
                Intent intent = new Intent(mContext, LiveRuleWebActivity.class);
                intent.putExtra("roomid", mAdapter.getRoomId());
                intent.putExtra("program_id", mAdapter.getProgramId());
                intent.putExtra("anchor", mAdapter.getUid());
                intent.putExtra("url", mAdapter.getProtocolUrl());
                StartWebViewHelper.startInnerWebView(mContext, intent);
            }
        });

        mProtocolStateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped before reporting, so switchProtocolStateReport sends the new state: 1
                // for checked and 2 for unchecked.
                mIsProtocolChecked = !mIsProtocolChecked;
                switchProtocolStateReport();
                checkStatusChanged(mIsProtocolChecked);

            }
        });

        ((Activity) mContext).getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onActivityPause(LifecycleOwner owner) {
        // Cleanup runs only when the activity is finishing, not on every pause, so keyboard
        // handling keeps working after the user returns to the page.
        if (mContext != null && ((Activity) mContext).isFinishing()) {
            mAdapter = null;
            ((Activity) mContext).getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (mContext == null) {
            return;
        }

        // Only portrait is adjusted; in landscape the padding stays as it was.
        if (UIUtil.isScreenPortrait(mContext)) {
            int keyboardHeightDiff = 0;
            if (KeyboardUtil.isKeyboardShown(((Activity) mContext))) {
                // Keyboard height minus 60dp; with an 800px keyboard and 60dp converting to 180px,
                // the bottom padding becomes 620px.
                keyboardHeightDiff = KeyboardUtil.keyboardHeight(((Activity) mContext)) - UIUtil.dp2px(mContext, 60.0F);
            }

            // Padding changes only when the value differs, because requestLayout leads to another
            // global layout pass; without this check each pass would request layout again.
            if (mliveProtocolLayout.getPaddingBottom() != keyboardHeightDiff) {
                // Left, top and right padding are reset to 0 here.
                mliveProtocolLayout.setPadding(0, 0, 0, keyboardHeightDiff);
                mliveProtocolLayout.requestLayout();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (mliveProtocolLayout != null) {
            mliveProtocolLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setChecked(boolean isChecked) {
        // Notifies only on a real change and sends no report; setting the current value leaves the
        // icon as it is.
        if (mIsProtocolChecked != isChecked) {
            checkStatusChanged(isChecked);
        }
        mIsProtocolChecked = isChecked;
    }

    /**
     * Updates the icon and the listener but not mIsProtocolChecked, so callers must set the flag
     * themselves.
     */
    private void checkStatusChanged(boolean isChecked) {
        LiveLogger.onlineLog().i("开播准备页协议勾选状态改变", TAG,
                "switch state of live protocol. checked = " + isChecked);
        mProtocolStateImg.setImageResource(isChecked ? R.drawable.ic_rule_selected : R.drawable.ic_rule_unselected);

        if (mOnCheckedChangedListener != null) {
            mOnCheckedChangedListener.OnCheckedChanged(isChecked);
        }
    }

    @Override
    public void setTvProtocolDesc(String desc) {
        if (mLiveProtocol != null) {
            mLiveProtocol.setText(desc);
        }
    }

    @Override
    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        mOnCheckedChangedListener = listener;
    }

    private void clickViewProtocolReport() {
        if (mAdapter != null) {
            mAdapter.getDataReport().newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")
                    .setModule("rule_detail")
                    .setModuleDesc("协议详情")
                    .setActType("click")
                    .setActTypeDesc("开播协议详情点击")
                    .addKeyValue("anchor", mAdapter.getUid())
                    .addKeyValue("roomid", mAdapter.getRoomId())
                    .addKeyValue("program_id", mAdapter.getProgramId())
                    .send();
        }
    }

    /**
     * Reads mIsProtocolChecked, so it must run after the flip in the checkbox click handler.
     */
    private void switchProtocolStateReport() {
        if (mAdapter != null) {
            mAdapter.getDataReport().newTask()
                    .setPage("setting_page")
                    .setPageDesc("开播准备页面")
                    .setModule("rule")
                    .setModuleDesc("协议")
                    .setActType("click")
                    .setActTypeDesc("开播协议前勾选框点击")
                    .addKeyValue("zt_str1", (mIsProtocolChecked ? "1" : "2"))
                    .addKeyValue("anchor", mAdapter.getUid())
                    .addKeyValue("roomid", mAdapter.getRoomId())
                    .addKeyValue("program_id", mAdapter.getProgramId())
                    .send();
        }
    }
}
