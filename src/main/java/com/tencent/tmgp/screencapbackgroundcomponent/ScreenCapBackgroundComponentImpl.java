/*
 * Shows a background image and texts for screen capture that match the most recently set mode
 * still active (mute, privacy or notification), falling back to a default. Each set call pushes
 * its mode on mBackgroundStack and draws it at once. Each remove call deletes the topmost
 * occurrence of that mode, keeps the others in order, and redraws whatever is now on top, or the
 * default when the stack is empty. onCreate must first inflate a ViewStub, because drawing writes
 * straight to the inflated views.
 */
package com.tencent.tmgp.screencapbackgroundcomponent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.tmgp.screencapbackgroundcomponent_interface.ScreenCapBackgroundComponent;

import java.util.Stack;

/**
 * 说明：录屏
 */
public class ScreenCapBackgroundComponentImpl extends UIBaseComponent implements ScreenCapBackgroundComponent {

    /**
     * Mode codes stored on the stack. drawBackground maps each code to its drawable and strings,
     * and ignores any other value.
     */
    private static final int MUTE_MODE = 1;
    private static final int PRIVACY_MODE = 2;
    private static final int NOTIFICATION_MODE = 3;
    private static final int DEFAULT_MODE = 4;

    private static final int MUTE_MODE_RES_ID = R.drawable.screen_cap_mute_background;
    private static final int PRIVACY_MODE_RES_ID = R.drawable.screen_cap_privacy_background;
    private static final int NOTIFICATION_MODE_RES_ID = R.drawable.screen_cap_notification_background;
    private static final int DEFAULT_MODE_RES_ID = R.drawable.screen_cap_background;

    /**
     * Active modes, newest on top. The same mode can appear more than once: calling
     * setMuteBackground twice and removeMuteBackground once leaves one MUTE_MODE still active.
     */
    private Stack<Integer> mBackgroundStack = new Stack<>();

    private View mRootView;
    private Context mContext;
    private ImageView mBackgroundPic;
    private TextView mInstructionText;
    private TextView mNoticeText;
    private TextView mDescText;

    private void initView() {
        mBackgroundPic = mRootView.findViewById(R.id.screen_cap_image);
        mInstructionText = mRootView.findViewById(R.id.screen_cap_live_text);
        mNoticeText = mRootView.findViewById(R.id.screen_cap_notice_text);
        mDescText = mRootView.findViewById(R.id.screen_cap_desc_text);
    }

    /**
     * Dispatch only; an unknown code leaves the current views untouched.
     */
    private void drawBackground(int backgroundType) {
        switch (backgroundType) {
            case MUTE_MODE:
                drawMuteBackground();
                break;
            case PRIVACY_MODE:
                drawPrivacyModeBackground();
                break;
            case NOTIFICATION_MODE:
                drawNotificationBackground();
                break;
            case DEFAULT_MODE:
                drawDefaultBackground();
                break;
            default:
                break;
        }
    }

    private void drawDefaultBackground() {
        drawView(DEFAULT_MODE_RES_ID, getStringFromResId(R.string.default_mode_instruction_text),
                getStringFromResId(R.string.default_mode_notice_text), "");
    }

    private void drawMuteBackground() {
        drawView(MUTE_MODE_RES_ID, getStringFromResId(R.string.mute_mode_instruction_text),
                getStringFromResId(R.string.mute_mode_notice_text), "");
    }

    private void drawPrivacyModeBackground() {
        drawView(PRIVACY_MODE_RES_ID, getStringFromResId(R.string.privacy_mode_instruction_text),
                getStringFromResId(R.string.privacy_mode_notice_text), "");
    }

    private void drawNotificationBackground() {
        drawView(NOTIFICATION_MODE_RES_ID, getStringFromResId(R.string.notification_mode_instruction_text),
                getStringFromResId(R.string.notification_mode_notice_text),
                getStringFromResId(R.string.notification_mode_desc_text));
    }

    /**
     * Image and the first two texts are always set. The desc line is shown only for non-empty
     * text, so default, mute and privacy, which pass "", hide it. Notification also hides it when
     * there is no context, because getStringFromResId then returns "".
     */
    private void drawView(int resId, String instruction, String notice, String desc) {
        mBackgroundPic.setImageResource(resId);
        mInstructionText.setText(instruction);
        mNoticeText.setText(notice);
        if (!TextUtils.isEmpty(desc)) {
            mDescText.setText(desc);
            mDescText.setVisibility(View.VISIBLE);
        } else {
            mDescText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string when there is no context, that is, before onCreate inflated a
     * ViewStub.
     */
    private String getStringFromResId(int resId) {
        if (mContext != null) {
            return mContext.getString(resId);
        }
        return "";
    }

    /**
     * Pops entries until the first (topmost) match, parking the non-matching ones in a second
     * stack, then pushes them back in their original order. Example: with [MUTE, PRIVACY,
     * NOTIFICATION] (top last), removing PRIVACY parks NOTIFICATION, pops PRIVACY and stops, then
     * restores NOTIFICATION, giving [MUTE, NOTIFICATION]. An absent type pops and restores
     * everything unchanged.
     */
    private void removeBackgroundFromStack(int backgroundType) {
        Stack<Integer> removedBackgroundType = new Stack<>();
        while (!mBackgroundStack.isEmpty()) {
            Integer backgroundPeek = mBackgroundStack.pop();
            // The Integer is unboxed to int, so the comparison is by value, not by identity.
            if (backgroundPeek == backgroundType) {
                break;
            }
            removedBackgroundType.push(backgroundPeek);
        }
        while (!removedBackgroundType.isEmpty()) {
            mBackgroundStack.push(removedBackgroundType.pop());
        }
    }

    /**
     * DEFAULT_MODE is never pushed; it is drawn only when the stack is empty.
     */
    private void setLiveBackground() {
        if (!mBackgroundStack.isEmpty()) {
            drawBackground(mBackgroundStack.peek());
        } else {
            drawBackground(DEFAULT_MODE);
        }
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        super.onCreate(rootView);
        // Any other view type leaves mRootView and every view field null.
        if (rootView instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) rootView;
            viewStub.setLayoutResource(R.layout.screen_cap_background_layout);
            View inflatedView = viewStub.inflate();
            mRootView = inflatedView;
            mContext = mRootView.getContext();
            initView();
        }

    }

    /**
     * Draws immediately, so the new mode shows even when another mode was already on top.
     */
    @Override
    public void setMuteBackground() {
        mBackgroundStack.push(MUTE_MODE);
        drawBackground(MUTE_MODE);
    }

    @Override
    public void setPrivacyModeBackground() {
        mBackgroundStack.push(PRIVACY_MODE);
        drawBackground(PRIVACY_MODE);
    }

    @Override
    public void setNotificationBackground() {
        mBackgroundStack.push(NOTIFICATION_MODE);
        drawBackground(NOTIFICATION_MODE);
    }

    /**
     * Removing a mode that is not on top redraws the same top mode, so nothing visible changes.
     */
    @Override
    public void removeMuteBackground() {
        removeBackgroundFromStack(MUTE_MODE);
        setLiveBackground();
    }

    @Override
    public void removePrivacyModeBackground() {
        removeBackgroundFromStack(PRIVACY_MODE);
        setLiveBackground();
    }

    @Override
    public void removeNotificationBackground() {
        removeBackgroundFromStack(NOTIFICATION_MODE);
        setLiveBackground();
    }
}
