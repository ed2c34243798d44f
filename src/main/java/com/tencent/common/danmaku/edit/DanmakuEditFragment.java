/*
 * Runs a dialog for writing a danmaku: a text box with a live count of remaining characters, a
 * deliver button, and an optional settings panel for choosing the position style and color.
 * onActivityCreated builds the views from mConfigArgument, so setEditConfigArgument has to be
 * called before that. onResume applies the configured first action and raises the keyboard, and
 * the base class's keyboard/panel state machine calls beforeStateChange to show the settings
 * panel. Delivery or dismissal reports the text, color and position style to DanmakuEditListener,
 * and mDismissOnDeliver keeps onDestroy from reporting a dismissal after a delivery. EmotionUi
 * builds the settings panel on first use and toggles it, while clicks on its position and color
 * views are handled by the fragment's onClick.
 */
package com.tencent.common.danmaku.edit;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.danmaku.R;
import com.tencent.common.danmaku.edit.bean.EditConfigArgument;
import com.tencent.common.danmaku.edit.listener.DanmakuEditListener;
import com.tencent.common.danmaku.edit.views.TKDListenFocusEditText;
import com.tencent.common.danmaku.util.DanmakuUtils;
import com.tencent.common.danmaku.util.Logger;
import com.tencent.tkd.comment.adapt.PanelFrameLayout;
import com.tencent.tkd.comment.adapt.PanelInputDialogFragment;
import com.tencent.tkd.comment.util.CommonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DanmakuEditFragment extends PanelInputDialogFragment implements View.OnClickListener {

    private static final String TAG = "DanmakuEditFragment";

    // 弹幕位置设置样式:默认
    public static final int POSITION_STYLE_NORMAL = 1;
    // 弹幕位置设置样式:顶部
    public static final int POSITION_STYLE_TOP = 2;
    // 弹幕位置设置样式:底部
    public static final int POSITION_STYLE_BOTTOM = 3;
    // 弹幕位置设置样式:全屏(居中)
    public static final int POSITION_STYLE_CENTER = 4;

    // 输入框最大可输入字符数
    private int mMaxCharCount = 14;
    // 输入框
    private TKDListenFocusEditText mInputEdit;
    // 剩余可输入字符显示控件
    private TextView mCharCountView;
    // 剩余可输入字符显示控件的默认颜色
    private ColorStateList mCharCountDefaultColors;
    // 发表按钮文字点击区域
    private Button mDeliverButton;
    // 移除输入框文字点击区域
    private ImageView mClearImageView;

    //持有表情面板,以及其他自定义面板
    private PanelFrameLayout mPanelHolder;
    /**
     * 0 means no panel is selected and 1 means the settings panel, which getActivePanel maps to
     * its view; beforeStateChange resets this to 0 whenever the new state is not the panel state.
     */
    private int mCurPanel = 0;
    /**
     * Saved in onPause and used in onResume to decide whether to raise the keyboard;
     * checkFirstAction overwrites it once, on the first resume.
     */
    private int mLastState = STATE_KEYBOARD;

    // 如果用户输入文字超过限制，会停止发表
    private boolean mInputOverlong;
    //是否是屏幕关闭等情况回收数据
    private boolean mIsRecreate;
    //是否首次打开输入框
    private boolean mFirstOpen = true;
    //编辑框的参数
    public EditConfigArgument mConfigArgument;

    private DanmakuEditListener mListener;

    private EmotionUi mEmotionUi;
    //业务方配置的颜色列表
    private ArrayList<String> mDanmakuEditColors = new ArrayList<String>();
    //是否发表弹幕
    private boolean mDismissOnDeliver;
    //位置设置,颜色选择控件
    private LinearLayout mPositionSettingLayout;
    private LinearLayout mPostionNormalLayout;
    private LinearLayout mPostionTopLayout;
    private LinearLayout mPostionBottomLayout;
    private LinearLayout mPostionCenterLayout;
    //各个位置状态
    private int mCurrentPositionStyle = POSITION_STYLE_NORMAL;
    //当前颜色
    public String mCurrentColor = "#FFFFFF";
    /**
     * Keyed by the POSITION_STYLE_* constants and filled only when getSettingPanel runs with
     * isShowPositionSetting, the same place that wires the position layouts' click listeners.
     */
    private LinkedHashMap<Integer, DanmakuEditUtils.PositionStyleObject> mPositionButtonMap =
            new LinkedHashMap<Integer, DanmakuEditUtils.PositionStyleObject>();
    /**
     * Keyed by color string, in the order of mConfigArgument.editColors; onClick scans it to find
     * which color view was tapped.
     */
    private LinkedHashMap<String, DanmakuEditUtils.ColorStyleObject> mColorLayoutMap =
            new LinkedHashMap<String, DanmakuEditUtils.ColorStyleObject>();
    private TextView mPositionTextView;

    public DanmakuEditFragment() {
    }

    public class MyTextWatcher implements TextWatcher {

        private MyTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Remaining = max - length, so with max 14 and 16 characters the counter shows -2 in
            // red and mInputOverlong blocks delivery in checkIsReadyToDeliver; this happens
            // because the length filter is only installed when there is no default text.
            int wordLength = mInputEdit.getText().length(); // 字数
            mCharCountView.setText(String.valueOf(mMaxCharCount - wordLength));
            int i = wordLength - mMaxCharCount;
            if (i > 0) {
                mCharCountView.setTextColor(Color.parseColor("#FF4222"));
                mInputOverlong = true;
            } else {
                mCharCountView.setTextColor(mCharCountDefaultColors);
                mInputOverlong = false;
            }
            updateDeliverEnable();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.danmaku_edit_dialog_fragment, container, false);
    }

    @Override
    public void setStyle(int style, int theme) {
        // Ignores both arguments and always applies STYLE_NORMAL with the SimpleMessageDialog
        // theme.
        super.setStyle(STYLE_NORMAL, R.style.SimpleMessageDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated instance has no mConfigArgument or listener, because those are only set
        // through setters, so the host activity is finished instead of rebuilding the views.
        if (savedInstanceState != null) {
            mIsRecreate = true;
            getActivity().finish();
        } else {
            initView();
            // Set after initView but before the default text is applied, because setText there
            // fires MyTextWatcher, which reads mMaxCharCount.
            mMaxCharCount = mConfigArgument.maxCharCount;
            initDefaultCommentAtFromArguments();
            initPlaceHolderFromArguments();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the state check so the configured first action decides whether the keyboard
        // opens on the first resume.
        checkFirstAction();
        if (mLastState == STATE_KEYBOARD) {
            showInputMethod();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // If neither the keyboard nor a panel was showing, the keyboard is requested again;
        // showInputMethod defers the actual opening until the window regains focus.
        mLastState = getState();
        if (mLastState == STATE_NONE) {
            showInputMethod();
        }
    }

    /**
     * Finds the views, hands the root, panel holder and edit text to the base class's init, and
     * attaches the counter watcher. When settings are allowed, it also adds the settings panel to
     * the holder in advance, which inflates it through getSettingPanel.
     */
    private void initView() {
        Dialog dialog = getDialog();
        mPanelHolder =
                (PanelFrameLayout)dialog.findViewById(R.id.gif_and_expression_holder);
        mCharCountView = (TextView) dialog.findViewById(R.id.tv_count_limit);
        mCharCountDefaultColors = mCharCountView.getTextColors();
        mDeliverButton = (Button) dialog.findViewById(R.id.deliver);
        mClearImageView = (ImageView) dialog.findViewById(R.id.iv_clear);
        mDeliverButton.setOnClickListener(this);
        mClearImageView.setOnClickListener(this);

        mInputEdit = (TKDListenFocusEditText) dialog.findViewById(R.id.input);
        init(dialog.findViewById(R.id.root), mPanelHolder, mInputEdit);
        mInputEdit.addTextChangedListener(new MyTextWatcher());
        mEmotionUi = new EmotionUi(dialog);
        if (mConfigArgument.allowBarrageEditSetting) {
            addViewToPanel(mEmotionUi.getSettingPanel(), true);
        }
        if (null != mListener) {
            mListener.onEditExposure();
        }
    }

    /**
     * Acts only once per instance. Action 1 opens the settings panel without the keyboard, 2 opens
     * neither, and any other value opens the keyboard.
     */
    private void checkFirstAction() {
        if (mFirstOpen) {
            mFirstOpen = false;
            int action = mConfigArgument.firstAction;
            switch (action) {
                case 1:
                    mLastState = STATE_NONE;
                    mEmotionUi.toggleSettingPanel();
                    break;
                case 2:
                    mLastState = STATE_NONE;
                    break;
                default:
                    mLastState = STATE_KEYBOARD;
                    break;
            }
        }
    }

    /**
     * A view that already has a parent is skipped, so repeated calls do not add it twice. It is
     * sized to the screen width and the holder's height. With layout true it is inserted at index
     * 0 through addViewInLayout, which does not request a new layout.
     */
    private void addViewToPanel(View v, boolean layout) {
        if (v != null) {
            if (v.getParent() == null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(CommonUtil
                        .getScreenWidth(getActivity()), ViewGroup.LayoutParams.MATCH_PARENT);
                if (layout) {
                    mPanelHolder.addViewInLayout(v, 0, lp, true);
                } else {
                    mPanelHolder.addView(v, lp);
                }
            }
        }
    }

    private View getActivePanel() {
        switch (mCurPanel) {
            case 1:
                return mEmotionUi.getSettingPanel();
            default:
                break;
        }
        return null;
    }

    /**
     * Makes the active panel the only visible child of the holder; the others become INVISIBLE,
     * not GONE.
     */
    private void showPanel(boolean layout) {
        if (!mConfigArgument.allowBarrageEditSetting) {
            return;
        }
        View panel = getActivePanel();
        if (panel != null) {
            int cnt = mPanelHolder.getChildCount();
            for (int i = 0; i < cnt; i++) {
                View child = mPanelHolder.getChildAt(i);
                if (child != panel) {
                    child.setVisibility(View.INVISIBLE);
                } else {
                    child.setVisibility(View.VISIBLE);
                }
            }
            addViewToPanel(panel, layout);
        }
    }

    /**
     * Called by the base class before a switch. Entering the panel state from the keyboard state
     * adds the panel in layout, so it is ready within the transition already in progress.
     */
    @Override
    public void beforeStateChange(int curState, int newState) {
        // 2: 面板状态, 1: 键盘状态
        if (newState != STATE_PANEL) {
            mCurPanel = 0; //退回到未选中的状态
        } else {
            showPanel(curState == STATE_KEYBOARD);
        }
    }

    /**
     * The keyboard can only open once the edit text has window focus. The listener removes itself
     * on the first focus gain and posts the request, which is skipped if the fragment is no longer
     * attached to an activity.
     */
    private void showInputMethod() {
        //EditText必须要拿到window焦点,才能展开输入法
        mInputEdit.requestFocus();
        mInputEdit.setWindowFocusChangeListener(
                new TKDListenFocusEditText.OnWindowFocusChangeListener() {
                    @Override
                    public void onWindowFocusChanged(boolean hasFocus) {
                        if (hasFocus) {
                            mInputEdit.setWindowFocusChangeListener(null);
                            mInputEdit.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        CommonUtil.showInputMethod(getActivity(), mInputEdit);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Reports the current text, color and position as a dismissal unless onDeliver already
     * reported them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //重置状态
        mLastState = STATE_KEYBOARD;
        if (!mDismissOnDeliver) {
            if (null != mListener) {
                mListener.onEditDismiss(mInputEdit.getText().toString(), mCurrentColor
                        , mCurrentPositionStyle);
            }
        }
    }

    private boolean checkIsReadyToDeliver() {
        if (mInputOverlong) {
            Logger.d(TAG, "onDeliver overlong!");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // The fragment handles the deliver button, the clear icon and the four position layouts;
        // any other view is matched against the color views.
        if (v == mDeliverButton) {
            onDeliver();
        } else if (v == mClearImageView) {
            mInputEdit.setText("");
        } else if (v == mPostionNormalLayout) {
            onPositionButtonsClick(POSITION_STYLE_NORMAL);
        } else if (v == mPostionTopLayout) {
            onPositionButtonsClick(POSITION_STYLE_TOP);
        } else if (v == mPostionBottomLayout) {
            onPositionButtonsClick(POSITION_STYLE_BOTTOM);
        } else if (v == mPostionCenterLayout) {
            onPositionButtonsClick(POSITION_STYLE_CENTER);
        } else {
            // 判断哪个颜色view被选择
            for (Map.Entry<String, DanmakuEditUtils.ColorStyleObject> entry : mColorLayoutMap.entrySet()) {
                DanmakuEditUtils.ColorStyleObject object = entry.getValue();
                if (v == object.targetView) {
                    mCurrentColor = object.colorStr;
                    if (object.isSelect) {
                        return;
                    } else {
                        object.updateSelectState(true);
                        mListener.onEditColorChange(mCurrentColor);
                    }
                } else {
                    if (object.isSelect) {
                        object.updateSelectState(false);
                    }
                }
            }
        }
    }

    /**
     * mDismissOnDeliver is set before dismissing so that onDestroy does not also send
     * onEditDismiss. The text is read for the listener and then cleared.
     */
    private void onDeliver() {
        if (checkIsReadyToDeliver()) {
            mDismissOnDeliver = true;
            dismissAllowingStateLoss();

            if (null != mListener) {
                mListener.onDanmakuadd(mInputEdit.getText().toString(),mCurrentColor,
                        mCurrentPositionStyle);
            }
            mInputEdit.setText("");
        }
    }

    private String getCommentString() {
        return mInputEdit.getText().toString();
    }

    /**
     * Enabled whenever the text is non-empty, even when it is too long; too-long text is rejected
     * in checkIsReadyToDeliver instead. The enabled colors depend on appStyle, and the disabled
     * look is grey.
     */
    private void updateDeliverEnable() {
        boolean enable = !TextUtils.isEmpty(getCommentString());
        if (enable) {
            if (mConfigArgument.appStyle == EditConfigArgument.APP_STYLE_QQ) {
                DanmakuUtils.setGradientDrawable(mDeliverButton, DanmakuUtils.dip2px(15),
                        "#12B7F5");
                mDeliverButton.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                DanmakuUtils.setGradientDrawable(mDeliverButton, DanmakuUtils.dip2px(15),
                        "#FFD522");
                mDeliverButton.setTextColor(Color.parseColor("#000000"));
            }

        } else {
            DanmakuUtils.setGradientDrawable(mDeliverButton, DanmakuUtils.dip2px(15), "#E9EBEC");
            mDeliverButton.setTextColor(Color.parseColor("#B0B3BF"));
        }
        mDeliverButton.setEnabled(enable);
    }

    /**
     * With default text, the cursor goes to the end and the watcher updates the counter. Without
     * it, the counter shows the full limit and a LengthFilter caps input at mMaxCharCount; the
     * filter is installed only in this branch.
     */
    private void initDefaultCommentAtFromArguments() {
        CharSequence comment = mConfigArgument.defaultTxt;
        if (!TextUtils.isEmpty(comment)) {
            mInputEdit.setText(comment);
            mInputEdit.setSelection(comment.length());
            updateDeliverEnable();
        } else {
            if (mCharCountView != null) {
                mCharCountView.setText(String.valueOf(mMaxCharCount));
                mInputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCharCount)});
            }
        }
    }


    /**
     * Falls back to a built-in hint when the configured placeholder is empty.
     */
    private void initPlaceHolderFromArguments() {
        String placeholder = mConfigArgument.placeHolder;
        Logger.d("QQPublisherFragment", "initData | comment_placeholder : " + placeholder);
        if (!TextUtils.isEmpty(placeholder)) {
            mInputEdit.setHint(placeholder);
        } else {
            mInputEdit.setHint("发条友善的弹幕");
        }
    }

    //处理弹幕位置样式设置点击
    private void onPositionButtonsClick(int styleId) {
        // 更新当前点击view的状态
        mPositionButtonMap.get(styleId).updateSelectState(true);
        // Deselects every other selected style, so exactly the clicked style stays selected and
        // becomes the reported mCurrentPositionStyle.
        for (Map.Entry<Integer, DanmakuEditUtils.PositionStyleObject> entry : mPositionButtonMap.entrySet()) {
            if (entry.getKey() == styleId) {
                continue;
            }
            DanmakuEditUtils.PositionStyleObject object = entry.getValue();
            if (object.isSelect) {
                object.updateSelectState(false);
            }
        }
        // 记录当前选择的style
        mCurrentPositionStyle = styleId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setDanmakuEditListener(DanmakuEditListener listener) {
        mListener = listener;
    }

    /**
     * Must be called before onActivityCreated. A null argument throws at the toString in the log
     * call.
     */
    public void setEditConfigArgument(EditConfigArgument argument) {
        mConfigArgument = argument;
        Logger.d(TAG, "setEditConfigArgument argument:" + mConfigArgument.toString());
    }

    /**
     * 表情面板、设置面板的管理者
     */
    public class EmotionUi implements View.OnClickListener {

        // 弹幕设置按钮
        private ImageView mSettingButton;
        private ViewGroup mSettingView;
        private ViewGroup mBottomBar;

        /**
         * When isShowSetting is false, the bottom bar is hidden and mSettingButton stays null, so
         * toggleSettingPanel checks it before changing its icon.
         */
        public EmotionUi(Dialog dialog) {
            mBottomBar = (ViewGroup) dialog.findViewById(R.id.bottom_bar);
            if (mConfigArgument.isShowSetting) {
                mSettingButton = (ImageView) dialog.findViewById(R.id.setting_btn);
                mSettingButton.setOnClickListener(this);
                if (mConfigArgument.isShowRedPointIcon) {
                    mSettingButton.setBackgroundResource(R.drawable.tkd_danmaku_edit_setting_select_red);
                } else {
                    mSettingButton.setBackgroundResource(R.drawable.tkd_danmaku_edit_setting);
                }
            } else {
                mBottomBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (v == mSettingButton) {
                toggleSettingPanel();
            }
        }

        //设置面板,首次调用时创建
        public View getSettingPanel() {
            // Inflates once and caches the view, so later calls return the same panel. Position
            // controls are wired only with isShowPositionSetting, and then the starting style is
            // historyPositionStyle.
            if (mSettingView == null) {
                mSettingView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout
                        .danmaku_edit_setting_layout, null);
                mPositionTextView = (TextView) mSettingView.findViewById(R.id.layout_position_text);
                mPositionSettingLayout = (LinearLayout) mSettingView.findViewById(R.id.layout_position_setting);
                if (mConfigArgument.isShowPositionSetting) {
                    mPositionSettingLayout.setVisibility(View.VISIBLE);
                    mPositionTextView.setVisibility(View.VISIBLE);
                    // 初始化弹幕样式设置
                    mPostionNormalLayout = (LinearLayout) mSettingView.findViewById(R.id.layout_position_normal);
                    mPostionTopLayout = (LinearLayout) mSettingView.findViewById(R.id.layout_position_top);
                    mPostionBottomLayout = (LinearLayout) mSettingView.findViewById(R.id.layout_position_bottom);
                    mPostionCenterLayout = (LinearLayout) mSettingView.findViewById(R.id.layout_position_center);
                    mPostionNormalLayout.setOnClickListener(DanmakuEditFragment.this);
                    mPostionTopLayout.setOnClickListener(DanmakuEditFragment.this);
                    mPostionBottomLayout.setOnClickListener(DanmakuEditFragment.this);
                    mPostionCenterLayout.setOnClickListener(DanmakuEditFragment.this);

                    // 设置各个弹样式的选中及未选择的图片
                    mPositionButtonMap.put(POSITION_STYLE_NORMAL, DanmakuEditUtils.createPositionStyleObject(
                            mPostionNormalLayout, R.drawable.danmaku_edit_position_normal_select, R.drawable.danmaku_edit_position_normal,
                            POSITION_STYLE_NORMAL, mConfigArgument));
                    mPositionButtonMap.put(POSITION_STYLE_TOP, DanmakuEditUtils.createPositionStyleObject(mPostionTopLayout,
                            R.drawable.danmaku_edit_position_top_select, R.drawable.danmaku_edit_position_top, POSITION_STYLE_TOP, mConfigArgument));
                    mPositionButtonMap.put(POSITION_STYLE_BOTTOM, DanmakuEditUtils.createPositionStyleObject(mPostionBottomLayout,
                            R.drawable.danmaku_edit_position_bottom_select, R.drawable.danmaku_edit_position_bottom, POSITION_STYLE_BOTTOM, mConfigArgument));
                    mPositionButtonMap.put(POSITION_STYLE_CENTER, DanmakuEditUtils.createPositionStyleObject(mPostionCenterLayout,
                            R.drawable.danmaku_edit_position_center_select, R.drawable.danmaku_edit_position_center, POSITION_STYLE_CENTER, mConfigArgument));
                    mCurrentPositionStyle = mConfigArgument.historyPositionStyle;
                }
                //初始化颜色选择...
                GridLayout colorsGridLayout = new GridLayout(getActivity());
                colorsGridLayout.setColumnCount(DanmakuEditUtils.getColorViewColumn());
                mDanmakuEditColors = mConfigArgument.editColors;
                for (int i = 0; i < mDanmakuEditColors.size(); i++) {
                    FrameLayout colorSelectedLayout = DanmakuEditUtils.createColorView(mDanmakuEditColors.get(i), getActivity());
                    colorsGridLayout.addView(colorSelectedLayout);
                    mColorLayoutMap.put(mDanmakuEditColors.get(i), DanmakuEditUtils.createColorStyleObject(colorSelectedLayout,
                            colorsGridLayout, mDanmakuEditColors.get(i), DanmakuEditFragment.this));
                }
                mSettingView.addView(colorsGridLayout);
                // The params are read after addView, which creates them from the parent; the cast
                // works only if the inflated root is a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)colorsGridLayout.getLayoutParams();
                params.topMargin = DanmakuUtils.dip2px(10);
                colorsGridLayout.setLayoutParams(params);
            }
            return mSettingView;
        }

        public void release() {
        }


        /**
         * If the settings panel is showing, it returns to the keyboard. Otherwise mCurPanel is set
         * to 1 before changeState so that beforeStateChange and showPanel find the settings view.
         * The listener is told whether the panel opened.
         */
        public void toggleSettingPanel() {
            // 只有允许弹幕设置的时候才弹起该面板
            if (mConfigArgument.allowBarrageEditSetting) {
                // 当前为设置面板状态(2)时切回键盘状态(1),否则切到设置面板
                if (getState() == STATE_PANEL && (mCurPanel == 1)) {
                    changeState(STATE_KEYBOARD);
                    if (mSettingButton != null) {
                        mSettingButton.setBackgroundResource(R.drawable.tkd_danmaku_edit_setting);
                    }
                    mListener.onEditButtonClick(false, mCurrentColor, mConfigArgument
                            .allowBarrageEditSetting);
                } else {
                    mCurPanel = 1;
                    changeState(STATE_PANEL);
                    if (mSettingButton != null) {
                        mSettingButton.setBackgroundResource(R.drawable.tkd_danmaku_edit_setting_select);
                    }
                    mListener.onEditButtonClick(true, mCurrentColor, mConfigArgument
                            .allowBarrageEditSetting);
                }
            } else {
                if (mSettingButton != null) {
                    mSettingButton.setBackgroundResource(R.drawable.tkd_danmaku_edit_setting);
                }
                mListener.onEditButtonClick(false, mCurrentColor, mConfigArgument.allowBarrageEditSetting);
            }
        }
    }
}
