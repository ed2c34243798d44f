/*
 * Inflates a hidden developer entrance button from a ViewStub and counts taps on it. A seventh tap
 * that lands within three seconds of the first tap in the same run opens the developer option
 * activity and shows a toast. The click count and the first-tap time are shared state across
 * clicks.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.ilive.anchor.R;
import com.tencent.ilive.commonpages.devoption.DevOptionActivity;

/*
 * 开发者调试页模块
 *
 * 入口处限定时间内连续点击多次，打开开发者调试页。
 */
public class DevPageModule extends RoomBizModule {

    private int mClickCount;
    private long mFirstClickTime;

    public DevPageModule() {
        mClickCount = 0;
    }

    private void initClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timing window starts at the first tap of each run, when the counter is zero.
                if (mClickCount == 0) {
                    mFirstClickTime = System.currentTimeMillis();
                }
                ++mClickCount;

                final int clickThrs = 6; // 大于此数才开始
                final int timeThrs = 3000; // 单位:毫秒。限制时间内点击才打开开发者调试页

                // The counter must exceed 6, so the seventh tap is the deciding one, and it always
                // resets the count. For example, taps at 0 s through 2.9 s open the page; if the
                // seventh tap comes at 3.5 s, nothing opens and counting starts over.
                if (mClickCount > clickThrs) {
                    mClickCount = 0;
                    if (System.currentTimeMillis() - mFirstClickTime < timeThrs) {
                        openDevPage();
                        Toast.makeText(view.getContext(), "开发者调试页", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    private void openDevPage() {
        // Starts the activity from the root view's context rather than the module's stored
        // context.
        Intent intent = new Intent(getRootView().getContext(), DevOptionActivity.class);
        getRootView().getContext().startActivity(intent);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // A ViewStub can be inflated only once, so this must run a single time per root view. The
        // cast assumes the inflated layout's root is a FrameLayout.
        ViewStub viewStub =  getRootView().findViewById(R.id.dev_page_entrance_slot);
        viewStub.setLayoutResource(R.layout.btn_dev_page_entrance);
        FrameLayout view = (FrameLayout) viewStub.inflate();
        initClickListener(view);
    }
}
