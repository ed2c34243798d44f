/*
 * Wraps a title-bar layout, either inflated from layout_live_common_title_bar or supplied by the
 * caller, and exposes setters for its title, subtitle, left and right text or image buttons, red
 * dots, background and divider. Both constructors set mContentView before calling init, which
 * looks up every child view; all later methods use those lookups. Most setters pair a text slot
 * with an image slot so that showing one hides the other, and one click listener serves both. A
 * static field caches the status bar height for all instances.
 */
package com.tencent.ilive.actionbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.tencent.falco.utils.UIUtil;

public class CommonActionBar extends BaseActionBar {

    public static final String TAG = "CommonActionBar";
    public Context mContext;
    /**
     * -1 means not yet computed; the value is shared by all instances and never reset.
     */
    public static int sStatusBarHeight = -1;
    public TextView mTitle;
    public TextView mSubTitle;
    public TextView mLeftText;
    public TextView mRightText;
    public ImageView mLeftImage;
    public ImageView mLeftImageHide;
    public ImageView mRightImage;
    public ImageView mRightImageHide;
    public ImageView mRightFirstImage;
    public View mDivider;
    public TextView rightRedPoint;
    public TextView mRightFirstRedPoint;
    public int mHeight;

    public CommonActionBar(Context context) {
        super(context);
        mContext = context;
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_live_common_title_bar, null);
        init();
    }

    public CommonActionBar(Context context, View contentView) {
        super(context);
        mContext = context;
        // The supplied view must contain the same child ids, or the fields filled by findViewById
        // in init end up null.
        mContentView = contentView;
        init();
    }

    /**
     * Reads the system status_bar_height dimension once and falls back to 25 dp if the id is
     * missing or the size is not positive. The fallback is cached too, so later calls with another
     * Context return the first result.
     */
    public static int getStatusBarHeight(Context context) {
        if (sStatusBarHeight != -1) {
            return sStatusBarHeight;
        }

        Resources resources = context.getResources();
        int result = -1;
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        if (result <= 0) {
            result = UIUtil.dp2px(context, 25);
        }
        sStatusBarHeight = result;

        return result;
    }

    /**
     * Returns the title_bar_height dimension read in init, not a measured height.
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * Returns null when the title has no text.
     */
    public String getTitleText() {
        CharSequence content = mTitle.getText();
        if (content != null) {
            return content.toString();
        }
        return null;
    }

    public View getTitleView() {
        return mTitle;
    }

    /**
     * The same listener goes on both the text and the image; setLeftText and setLeftImage keep
     * only one of them visible.
     */
    public void setLeftListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        mLeftImage.setOnClickListener(listener);
    }

    public void setRightListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
        mRightImage.setOnClickListener(listener);
    }

    public void setRightFirstListener(View.OnClickListener listener) {
        mRightFirstImage.setOnClickListener(listener);
    }

    public void init() {
        mHeight = mContext.getResources().getDimensionPixelSize(R.dimen.title_bar_height);

        mTitle = mContentView.findViewById(R.id.title);
        mSubTitle = mContentView.findViewById(R.id.subTitle);
        mLeftText = mContentView.findViewById(R.id.leftText);
        mRightText = mContentView.findViewById(R.id.rightText);
        mLeftImage = mContentView.findViewById(R.id.leftImage);
        mRightImage = mContentView.findViewById(R.id.rightImage);
        mRightFirstImage = mContentView.findViewById(R.id.rightImage_first);
        mLeftImageHide = mContentView.findViewById(R.id.leftImage_hide);
        mRightImageHide = mContentView.findViewById(R.id.rightImage_hide);
        rightRedPoint = mContentView.findViewById(R.id.right_red_point);
        mRightFirstRedPoint = mContentView.findViewById(R.id.rightImage_first_red_point);
        mDivider = mContentView.findViewById(R.id.divider_line);
    }

    public void setTitle(CharSequence content) {
        mTitle.setText(content);
    }

    /**
     * Changes the layout only when the subtitle's visibility must change. Non-empty text on a
     * hidden subtitle pins the title to the top center and shows the subtitle. Empty text on a
     * visible subtitle centers the title again and hides the subtitle. In every other case only
     * the text changes.
     */
    public void setSubTitle(CharSequence content) {
        mSubTitle.setText(content);
        boolean isEmptyText = TextUtils.isEmpty(content);
        if (!isEmptyText && mSubTitle.getVisibility() == View.GONE) {
            // The cast assumes the title's parent is a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTitle.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                mTitle.setLayoutParams(params);
            }
            mSubTitle.setVisibility(View.VISIBLE);
        } else if (isEmptyText && mSubTitle.getVisibility() == View.VISIBLE){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTitle.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.CENTER;
                mTitle.setLayoutParams(params);
            }
            mSubTitle.setVisibility(View.GONE);
        }
    }

    public void setLeftText(CharSequence content) {
        mLeftText.setText(content);
        mLeftText.setVisibility(View.VISIBLE);
        mLeftImage.setVisibility(View.GONE);
    }

    /**
     * Unlike setLeftText, this keeps the image visible next to the text and gives the text a
     * 40-pixel left padding that is not scaled by density.
     */
    public void setLeftTextWithArrow(CharSequence content) {
        mLeftText.setText(content);
        mLeftText.setPadding(40, 0, 0, 0);
        mLeftText.setVisibility(View.VISIBLE);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    public void setRightText(CharSequence content) {
        mRightText.setText(content);
        mRightText.setVisibility(View.VISIBLE);
        mRightImage.setVisibility(View.GONE);
    }

    public void enableRightButton(boolean enabled) {
        mRightText.setEnabled(enabled);
        mRightImage.setEnabled(enabled);
    }

    /**
     * color is a color resource id, which is resolved to a ColorStateList.
     */
    public void setRightText(CharSequence content, int color) {
        setRightText(content, mContext.getResources().getColorStateList(color));
    }

    public void setRightText(CharSequence content, int color, int size) {
        setRightText(content, mContext.getResources().getColorStateList(color));
        // The int overload of setTextSize uses scaled pixels (sp).
        mRightText.setTextSize(size);
    }

    public void setRightText(CharSequence content, ColorStateList colorStateList) {
        setRightText(content);
        mRightText.setTextColor(colorStateList);
    }

    /**
     * Places the drawables to the left and right of the text with 2 dp of padding; a null drawable
     * leaves that side empty.
     */
    public void setRightText(CharSequence content, int color, Drawable leftDrawable, Drawable rightDrawable) {
        setRightText(content, color);
        mRightText.setCompoundDrawablePadding(UIUtil.dp2px(mContext, 2));
        mRightText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
    }

    public void setLeftImage(int resId) {
        mLeftImage.setImageResource(resId);
        mLeftText.setVisibility(View.GONE);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    public void setRightImage(int resId) {
        mRightImage.setImageResource(resId);
        mRightText.setVisibility(View.GONE);
        mRightImage.setVisibility(View.VISIBLE);
    }

    /**
     * Hides mRightText but leaves the visibility of mRightImage unchanged.
     */
    public void setRightFirstImage(@DrawableRes int resId) {
        mRightFirstImage.setImageResource(resId);
        mRightText.setVisibility(View.GONE);
        mRightFirstImage.setVisibility(View.VISIBLE);
    }

    public void setLeftImageVisible(boolean isVisible){
        mLeftImage.setVisibility(isVisible ?View.VISIBLE: View.GONE);
    }

    /**
     * Shows the extra image at alpha 0 so it takes its space invisibly until setHideLeftImageAlpha
     * fades it in.
     */
    public void setHideLeftImage(int resId) {
        mLeftImageHide.setImageResource(resId);
        mLeftImageHide.setVisibility(View.VISIBLE);
        mLeftImageHide.setAlpha(0f);
    }

    public void setHideLeftImageAlpha(float alpha) {
        mLeftImageHide.setVisibility(View.VISIBLE);
        mLeftImageHide.setAlpha(alpha);
    }

    public void setHideRightImage(int resId) {
        mRightImageHide.setImageResource(resId);
        mRightImageHide.setVisibility(View.VISIBLE);
        mRightImageHide.setAlpha(0f);
    }

    public void setHideRightImageAlpha(float alpha) {
        mRightImageHide.setVisibility(View.VISIBLE);
        mRightImageHide.setAlpha(alpha);
    }

    public void hideLeftButton() {
        mLeftImage.setVisibility(View.GONE);
        mLeftText.setVisibility(View.GONE);
    }

    public void hideRightButton() {
        mRightText.setVisibility(View.GONE);
        mRightImage.setVisibility(View.GONE);
    }

    /**
     * Forces the view visible so the alpha change still shows after hideLeftButton.
     */
    public void setLeftImageAlpha(float alpha) {
        mLeftImage.setVisibility(View.VISIBLE);
        mLeftImage.setAlpha(alpha);
    }

    public void setRightImageAlpha(float alpha) {
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setAlpha(alpha);
    }

    public void showRightRedPoint() {
        rightRedPoint.setVisibility(View.VISIBLE);
    }

    public void hideRightRedPoint() {
        rightRedPoint.setVisibility(View.GONE);
    }

    public void showRightFirstRedPoint() {
        mRightFirstRedPoint.setVisibility(View.VISIBLE);
    }

    public void hideRightFirstRedPoint() {
        mRightFirstRedPoint.setVisibility(View.GONE);
    }

    public void setActionBarBackground(int resId) {
        mContentView.setBackgroundResource(resId);
    }

    /**
     * Puts the color on the content view as a ColorDrawable, replacing any background set by
     * setActionBarBackground.
     */
    public void setBackgroundColor(int color) {
        mContentView.setBackground(new ColorDrawable(color));
    }

    public void disableDividerLine() {
        mDivider.setVisibility(View.GONE);
    }
}
