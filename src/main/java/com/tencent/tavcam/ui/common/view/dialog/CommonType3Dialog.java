/*
 * A TwoBtnTypeDialog variant that inflates its own layout with an extra close button and offers
 * setters for the look of the buttons, the title and the background. onCreateView supplies the
 * layout, onViewCreated finds the close button in it, and initListener wires that button to
 * dismiss. The setters act on views held by the parent class and do nothing while those views are
 * null.
 */
package com.tencent.tavcam.ui.common.view.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.tencent.tavcam.ui.R;

public class CommonType3Dialog extends TwoBtnTypeDialog {
    /**
     * Close button from the inflated layout; null until onViewCreated finds it.
     */
    public ImageView mCloseBtn;

    public CommonType3Dialog(Context context) {
        super(context);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The dismiss handler is attached only if the close button was already found, for example
        // by onViewCreated.
        if (mCloseBtn != null) {
            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Returns null when no inflater is given. Inflating with a null parent means no layout
        // params from a container are applied to the root.
        return inflater != null ? inflater.inflate(R.layout.tavcam_dialog_common_type3, null) : null;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        if (contentView != null) {
            // The cast requires close_btn_x to be an ImageView in this layout.
            mCloseBtn = (ImageView) contentView.findViewById(R.id.close_btn_x);
        }
    }

    public void setCloseButtonVisible(boolean visible) {
        if (mCloseBtn != null) {
            // GONE removes the button from layout rather than leaving an empty space.
            mCloseBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setAction1TextColor(int color /**R.color.XXX */) {
        if (mActionBtn1 != null) {
            // The argument is a color resource id, resolved through the context's resources, not a
            // color value.
            mActionBtn1.setTextColor(mContext.getResources().getColor(color));
        }
    }

    public void setAction1TextAppearance(int resId) {
        if (mActionBtn1 != null) {
            TextViewCompat.setTextAppearance(mActionBtn1, resId);
        }
    }

    public void setAction1Background(int resId) {
        if (mActionBtn1 != null) {
            mActionBtn1.setBackgroundResource(resId);
        }
    }

    public void setAction2TextColor(int color /**R.color.XXX */) {
        if (mActionBtn2 != null) {
            mActionBtn2.setTextColor(mContext.getResources().getColor(color));
        }
    }

    public void setAction2TextAppearance(int resId) {
        if (mActionBtn2 != null) {
            TextViewCompat.setTextAppearance(mActionBtn2, resId);
        }
    }

    public void setAction2Background(int resId) {
        if (mActionBtn2 != null) {
            mActionBtn2.setBackgroundResource(resId);
        }
    }

    public void setTitleTextAppearance(int resId) {
        TextView titleText = mTitleText;
        if (titleText != null) {
            TextViewCompat.setTextAppearance(titleText, resId);
        }
    }

    public void setTitleTextSize(int resId) {
        // The int is applied directly as a size in pixels.
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resId);
    }

    public void setBackgroundResource(int resId) {
        if (mContentView != null) {
            // The background view is looked up by id on each call, starting from the stored
            // content view.
            RelativeLayout commonDialog3Background = mContentView.findViewById(R.id.dialog_background);
            if (commonDialog3Background != null) {
                commonDialog3Background.setBackgroundResource(resId);
            }
        }
    }

    public void setBackgroundColor(int resId) {
        if (mContentView != null) {
            RelativeLayout commonDialog3Background = mContentView.findViewById(R.id.dialog_background);
            if (commonDialog3Background != null) {
                // Here the argument is used as the color value itself, unlike the action setters,
                // which resolve a resource id.
                commonDialog3Background.setBackgroundColor(resId);
            }
        }
    }
}
