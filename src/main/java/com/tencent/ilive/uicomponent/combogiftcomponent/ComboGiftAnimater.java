/*
 * Drives one combo banner view. runAnimation fills in the sender, the gift name and an "x" count,
 * and pops the count from 1.5× down to normal size in 150 ms. showHideAnimation fades the banner
 * out over 300 ms, sets it GONE and then tells the listener. A new runAnimation or a
 * cancelHideAnimation stops a fade that is under way.
 */
package com.tencent.ilive.uicomponent.combogiftcomponent;

import android.view.View;
import android.widget.TextView;

import com.tencent.ilive.live_base.R;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;

/**
 * One combo banner: the sender, the gift and its count; each count pops in, and the banner fades out at the end.
 */
public class ComboGiftAnimater {
    private final View mBanner;
    private final TextView mSender;
    private final TextView mGiftName;
    private final TextView mCount;

    public ComboGiftAnimater(View banner) {
        mBanner = banner;
        mSender = banner.findViewById(R.id.combo_gift_sender);
        mGiftName = banner.findViewById(R.id.combo_gift_name);
        mCount = banner.findViewById(R.id.combo_gift_count);
        // The banner starts hidden, at full alpha and with no count.
        reset();
    }

    public void runAnimation(ComboGiftData data, int count) {
        // Cancelling stops a running fade together with its end action, so the banner is not set
        // GONE and the hide listener is not told. Alpha is reset because the cancel leaves it
        // wherever the fade stopped.
        mBanner.animate().cancel();
        mBanner.setAlpha(1f);
        mBanner.setVisibility(View.VISIBLE);
        mSender.setText(data.mSenderName);
        mGiftName.setText(data.giftName);
        // The count is shown with an x prefix; for example, 12 shows as "x12".
        mCount.setText("x" + count);
        mCount.setScaleX(1.5f);
        mCount.setScaleY(1.5f);
        mCount.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
    }

    public void showHideAnimation(final CGAnimaListener listener) {
        mBanner.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                mBanner.setVisibility(View.GONE);
                // Runs only when the fade ends normally; a cancelled fade never reaches this
                // listener.
                listener.onAnimationEnd();
            }
        }).start();
    }

    public void cancelHideAnimation() {
        mBanner.animate().cancel();
        // The listener passed to showHideAnimation is not told when the fade is cancelled here.
        mBanner.setAlpha(1f);
    }

    public void setVisibility(int visibility) {
        mBanner.setVisibility(visibility);
    }

    public void reset() {
        mBanner.setVisibility(View.GONE);
        mBanner.setAlpha(1f);
        mCount.setText(null);
    }
}
