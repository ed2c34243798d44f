package com.tencent.push.alive.offactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.push.a.PushAppUtils;
import com.tencent.push.a.PushConfig;
import com.tencent.push.a.PushDebug;

import java.lang.ref.WeakReference;

public class HollowActivity extends Activity {
    int resumeCount = 0;
    static WeakReference<HollowActivity> instanceRef;

    // Shrinks the window to a single pixel in the top-left corner
    private void configureWindow() {
        try {
            Window window = getWindow();
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            WindowManager.LayoutParams wnd = window.getAttributes();
            wnd.x = 0;
            wnd.y = 0;
            wnd.height = 1;
            wnd.width = 1;
            window.setAttributes(wnd);
        } catch (Exception e) {
        }
    }
    private void resetState() {
        PushConfig.hollowEnabled = false;
        PushAppUtils.cleanUp(this);
    }

    private void dismissOnTouch() {
        resetState();
        if(!isFinishing()){
            finish();
        }
        PushDebug.trace(PushAppUtils.getActivityName(this));
    }

    public static void doClose() {
        if (!PushConfig.hollowEnabled) return;
        if (!PushConfig.hollowAllowed) return;
        PushDebug.traceClose();
        try {
            HollowActivity activity = null;
            if (instanceRef != null) {
                activity = instanceRef.get();
            }
            if(activity != null&&!activity.isFinishing()) {
                activity.finish();
            }
        } catch (Exception e) {
            PushDebug.logError(e);
        }

    }

    public static void doShow() {
        if (!PushConfig.hollowEnabled) {
            return;
        }
        PushDebug.traceShow();
        try {
            Context context = PushConfig.getInstance().getContext();
            Intent intent = new Intent(context, HollowActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            PushDebug.logError(e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isFinishing()) {
            this.dismissOnTouch();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        PushDebug.traceFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceRef = new WeakReference<>(this);
        configureWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(instanceRef != null&&instanceRef.get() == this){
            instanceRef = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ++resumeCount;
        if (PushConfig.hollowAllowed) {
            if (!(PushConfig.getInstance().isPushEnabled())) {
                if (!isFinishing()) {
                    finish();
                }
            }
        }
        PushDebug.traceResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isFinishing()) {
            this.dismissOnTouch();
        }
        return super.onTouchEvent(event);
    }
}
