/*
 * Builds a dialog whose window fills the screen and is anchored to the bottom, with no title, no
 * dim and a transparent background, and which keeps the navigation bar hidden.
 */
package com.tencent.ilive.effectcomponent.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class EffectDialogUtils {

    public static Dialog createEffectDialog(@NonNull Context context, @NonNull View contentView) {
        final Dialog dialog = new Dialog(context);

        // 设置全屏模式
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature has to be requested before the content is set, so this call must
        // stay after requestWindowFeature.
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        // With no window or no attributes, the dialog comes back with its content but none of the
        // layout or system UI settings below.
        if (window == null) {
            return dialog;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return dialog;
        }

        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.f;

        window.getDecorView().setPadding(0, 0, 0, 0);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Status bar color can only be set from API 21, and the bar-background flag is needed for
        // that color to be drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The visibility argument is ignored: on any change, such as the user revealing the bars,
        // the flags are applied again, using sticky immersive mode from API 19 and low profile
        // below that.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            int uiVisibility = Build.VERSION.SDK_INT >= 19 ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(uiVisibility);
        });
        // The gravity, size and dim changes take effect only once they are written back here.
        window.setAttributes(params);
        return dialog;
    }

}
