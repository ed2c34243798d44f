/*
 * Decides whether to show the illustrate video dialog for an effect, and shows at most one such
 * dialog at a time. checkShowVideo needs a non-empty URL and a positive remaining count. That
 * count is the total configured in MagicIllustrateVideoConfig minus a per-id shown count kept in
 * preferences, and debug builds always get 1. Showing the dialog increments the stored count and
 * keeps the dialog in a weak static reference that is cleared on dismissal. showFinish runs right
 * away whenever no dialog is shown, and otherwise runs when the user confirms.
 */
package com.tencent.tavcam.ui.camera.illustrate;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.tavcam.base.common.TAVCamConfig;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.uibusiness.common.utils.PreferencesUtils;

import java.lang.ref.WeakReference;

/**
 * 魔法说明视频管理
 */
public class MagicIllustrateVideoManager {
    private static final String TAG = "MagicIllustrateVideoManager";

    private static WeakReference<MagicIllustrateDialog> sDialog;

    /**
     * 记录使用次数的文件和 key
     */
    private static final String NAME_HAS_DISPLAY_COUNT = "name_has_display_count";
    private static final String KEY_HAS_DISPLAY_COUNT = "key_has_display_count";

    /**
     * 记录使用次数 +1
     */
    public static void addHasDisplayCount(String magicId) {
        // This reads and then writes the preferences. The key is the prefix plus the id, so a null
        // id is stored under the prefix followed by the text null.
        int useCount = getHasDisplayCount(magicId);
        PreferencesUtils.setInt(NAME_HAS_DISPLAY_COUNT,
                KEY_HAS_DISPLAY_COUNT + magicId, useCount + 1);
    }

    private static boolean canShowIllustrateVideo(@Nullable String magicId, @Nullable String previewUrl) {
        if (TextUtils.isEmpty(previewUrl)) {
            Logger.i(TAG, "canShowIllustrateVideo return, previewUrl empty");
            return false;
        }
        int count = getDisplayCount(magicId);
        if (count > 0) {
            Logger.i(TAG, "canShowIllustrateVideo, canShow = true");
            return true;
        }
        Logger.i(TAG, "canShowIllustrateVideo return, no display count");
        return false;
    }

    /**
     * 检查是否需要展示视频说明dialog，并执行回调 callback
     * @param magicId 特效 id
     * @param previewUrl 视频 url
     * @param activity dialog 展示需要
     * @param showFinish 展示结束之后回调。如果不需要展示视频说明dialog，也会回调
     */
    public static void checkShowVideo(
            @Nullable String magicId,
            @Nullable String previewUrl,
            @Nullable FragmentActivity activity,
            @NonNull Runnable showFinish) {
        Logger.i(TAG, "checkShowVideo, magicId = " + magicId + " previewUrl = " + previewUrl);
        if (canShowIllustrateVideo(magicId, previewUrl)) {
            showIllustrateVideo(activity, previewUrl, magicId, showFinish);
        } else {
            showFinish.run();
        }
    }

    /**
     * 当前可展示次数
     */
    private static int getDisplayCount(@Nullable String magicId) {
        if (TAVCamConfig.DEBUG) {
            return 1;
        }

        int configCount = MagicIllustrateVideoConfig.getDisplayCount(magicId);
        int useCount = getHasDisplayCount(magicId);
        Logger.i(TAG, "getDisplayCount, magicId = " + magicId
                + " configCount = " + configCount
                + " useCount = " + useCount);
        // Example: a configured count of 2 with 2 already shown gives 0, so the video is skipped;
        // an unlimited config of MAX_VALUE stays positive.
        return configCount - useCount;
    }

    /**
     * 从文件中获取已经显示的次数
     */
    private static int getHasDisplayCount(String magicId) {
        return PreferencesUtils.getInt(NAME_HAS_DISPLAY_COUNT,
                KEY_HAS_DISPLAY_COUNT + magicId, 0);
    }

    private static boolean isDialogShow() {
        // The weak reference lets the dialog be collected with its activity; a cleared reference
        // counts as no dialog showing.
        Dialog dialog = sDialog == null ? null : sDialog.get();
        return dialog != null && dialog.isShowing();
    }

    public static void release() {
        Logger.i(TAG, "release");
        // Drops the reference without dismissing any dialog that is still on screen.
        sDialog = null;
    }

    /**
     * 展示视频魔法说明dialog
     */
    private static void showIllustrateVideo(@Nullable FragmentActivity activity,
                                            String previewUrl, String magicId, @NonNull Runnable showFinish) {
        if (activity == null || activity.isFinishing()) {
            Logger.i(TAG, "showIllustrateVideo, activity null or finish");
            showFinish.run();
            return;
        }
        // Only one dialog may show at a time, so a second request goes straight to showFinish
        // instead of stacking another dialog.
        if (isDialogShow()) {
            Logger.i(TAG, "has dialog show,do nothing!!!");
            showFinish.run();
            return;
        }

        MagicIllustrateDialog dialog = new MagicIllustrateDialog(activity);
        // Back presses and outside taps cannot cancel the dialog, which leaves the confirm button
        // as the user's way to close it and trigger showFinish.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setVideoUrl(previewUrl);
        dialog.setMagicId(magicId);

        dialog.setOnDismissListener(dialog1 -> {
            // 页面消失回调
            sDialog = null;
        });
        dialog.setCallback(() -> {
            // 用户点击确定执行回调
            showFinish.run();
        });
        dialog.show();

        Logger.i(TAG, "showIllustrateVideo, dialog show");

        // The video counts as shown once show() is called, before the user confirms.
        addHasDisplayCount(magicId);
        sDialog = new WeakReference<>(dialog);
    }
}
