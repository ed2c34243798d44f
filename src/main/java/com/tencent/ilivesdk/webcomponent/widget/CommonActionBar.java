/*
 * Builds a title bar from a layout and looks up its child views once in init, after which the
 * setters show, hide, fade and wire them. Each side has a text and an image that most setters
 * swap, so showing one hides the other. The paired "hide" images start fully transparent so
 * callers can fade them in by alpha. The status bar height is computed once and cached in a static
 * field shared by every instance.
 */
package com.tencent.ilivesdk.webcomponent.widget;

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
import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.okweb.framework.core.client.BaseWebClient;

public class CommonActionBar extends BaseActionBar{

    public static final String TAG = "CommonActionBar";

    public int mHeight;

    /**
     * The view fields stay null until init runs, and no setter checks them for null.
     */
    public TextView mTitle;
    public TextView mSubTitle;
    public TextView mLeftText;
    public TextView mRightText;
    public TextView mRightFirstRedPoint;


    public ImageView mLeftImage;
    public ImageView mLeftImageHide;
    public ImageView mRightImage;
    public ImageView mRightImageHide;
    public ImageView mRightFirstImage;

    public View mDivider;

    public TextView rightRedPoint;

    /**
     * This shadows the inherited field of the same name, and both constructors set the two to the
     * same context.
     */
    public Context mContext;

    /**
     * The value -1 means not yet computed. Any other value is returned as-is by every later call,
     * whatever context is passed.
     */
    public static int sStatusBarHeight = -1;



    public CommonActionBar(Context context){
        super(context);
        mContext = context;
        // The layout is inflated without a parent, so whoever adds mContentView to a container
        // decides its layout params.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_live_common_title_bar, null);
        init();
    }

    public CommonActionBar(Context context, View view){
        super(context);
        mContext = context;
        mContentView = view;
        // The supplied view must contain the ids that init looks up, or those fields stay null and
        // the setters will throw.
        init();
    }

    /**
     * The method reads the platform "status_bar_height" dimension. If the lookup finds no id, or
     * the size is zero or less, statusHeight keeps -1 or that value and falls back to 25dp. The
     * first result is cached for good.
     */
    public static int getStatusBarHeight(Context context) {
        if (sStatusBarHeight != -1) {
            return sStatusBarHeight;
        }

        Resources resources = context.getResources();
        int statusHeight = -1;
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId);
        }
        if (statusHeight <= 0) {
            statusHeight = UIUtil.dp2px(context, 25f);
        }
        sStatusBarHeight = statusHeight;
        return statusHeight;
    }

    /**
     * mContentView must already be set before this runs, and both constructors do that first.
     * mHeight comes from a dimension resource, not from the measured view.
     */
    public void init(){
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

    /**
     * The argument is used as a color value wrapped in a ColorDrawable, not as a resource id;
     * setActionBarBackground is the one that takes a resource.
     */
    public void setBackgroundColor(int resid) {
        mContentView.setBackground(new ColorDrawable(resid));
    }
    /**
     * 设置leftbutton icon资源
     * @param resid
     */
    public void setLeftImage(int resid) {
        mLeftImage.setImageResource(resid);
        // The left slot shows either the text or the image, so setting an image hides the text.
        mLeftText.setVisibility(View.GONE);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLeftImageVisible(boolean visible) {
        mLeftImage.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    /**
     * 设置leftbutton 透明度
     *
     */
    public void setLeftImageAlpha(float alpha) {
        // The view is made visible first so the alpha takes effect even if an earlier call had
        // hidden it.
        mLeftImage.setVisibility(View.VISIBLE);
        mLeftImage.setAlpha(alpha);
    }


    /**
     * 左侧隐藏按钮的icon资源
     * @param resource
     */
    public void setHideLeftImage(int resource){
        mLeftImageHide.setImageResource(resource);
        mLeftImageHide.setVisibility(View.VISIBLE);
        // The image starts visible but fully transparent, so it takes no visible space until
        // setHideLeftImageAlpha raises the alpha.
        mLeftImageHide.setAlpha(0f);
    }

    /**
     * 设置隐藏左侧按钮的 透明度
     *
     */
    public void setHideLeftImageAlpha(float alpha) {
        mLeftImageHide.setVisibility(View.VISIBLE);
        mLeftImageHide.setAlpha(alpha);
    }

    /**
     * 右侧第一个按钮的icon
     * @param resid
     */
    public void setRightFirstImage(@DrawableRes int resid) {
        mRightFirstImage.setImageResource(resid);
        // Only the right text is hidden here, so this image can appear beside mRightImage.
        mRightText.setVisibility(View.GONE);
        mRightFirstImage.setVisibility(View.VISIBLE);
    }

    public void setRightFirstListener(View.OnClickListener listener) {
        mRightFirstImage.setOnClickListener(listener);
    }

    /**
     * 设置rightbutton icon
     * @param resid
     */
    public void setRightImage(int resid) {
        mRightImage.setImageResource(resid);
        mRightText.setVisibility(View.GONE);
        mRightImage.setVisibility(View.VISIBLE);
    }
    /**
     * 设置rightbutton透明度
     */
    public void setRightImageAlpha(float alpha) {
        mRightImage.setVisibility(View.VISIBLE);
        mRightImage.setAlpha(alpha);
    }

    /**
     * 右侧隐藏按钮的icon资源
     * @param resource
     */
    public void setHideRightImage(int resource){
        mRightImageHide.setImageResource(resource);
        mRightImageHide.setVisibility(View.VISIBLE);
        // As on the left, it is visible at alpha 0 until setHideRightImageAlpha fades it in.
        mRightImageHide.setAlpha(0f);
    }

    /**
     * 设置隐藏右侧按钮的 透明度
     *
     */
    public void setHideRightImageAlpha(float alpha) {
        mRightImageHide.setVisibility(View.VISIBLE);
        mRightImageHide.setAlpha(alpha);
    }

    /**
     * 右上角小红点显示
     */

    public void showRightRedPoint(){
        rightRedPoint.setVisibility(View.VISIBLE);
    }

    public void hideRightRedPoint(){
        rightRedPoint.setVisibility(View.GONE);
    }

    public void showRightFirstRedPoint(){
        mRightFirstRedPoint.setVisibility(View.VISIBLE);
    }

    public void hideRightFirstRedPoint(){
        mRightFirstRedPoint.setVisibility(View.GONE);
    }

    /**
     * @param title  text
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public String getTitleText(){
        // The method returns null only when getText gives null. An empty title returns "".
        CharSequence text = mTitle.getText();
        if(text != null){
            return text.toString();
        }
        return null;
    }

    @Override
    public View getTitleView(){
        return mTitle;
    }

    public void disableDividerLine(){
        mDivider.setVisibility(View.GONE);
    }

    @Override
    public void setSubTitle(CharSequence title){
        mSubTitle.setText(title);
        boolean isTextEmpty = TextUtils.isEmpty(title);
        if (!isTextEmpty && (mSubTitle.getVisibility() == View.GONE)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTitle.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                mTitle.setLayoutParams(params);
            }
            mSubTitle.setVisibility(View.VISIBLE);
        } else if (isTextEmpty && (mSubTitle.getVisibility() == View.VISIBLE)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTitle.getLayoutParams();
            if (params != null) {
                params.gravity = Gravity.CENTER;
                mTitle.setLayoutParams(params);
            }
            mSubTitle.setVisibility(View.GONE);
        }
    }

    public String getSubTitleText(){
        return null;
    }

    /**
     * @param title  text
     */
    @Override
    public void setLeftText(CharSequence title) {
        mLeftText.setText(title);
        mLeftText.setVisibility(View.VISIBLE);
        mLeftImage.setVisibility(View.GONE);
    }

    /**
     * 增加点击箭头
     * @param title
     */
    public void setLeftTextWithArrow(CharSequence title) {
        mLeftText.setText(title);
        // Unlike setLeftText, this keeps the left image visible as an arrow and pads the text 40
        // pixels on the left so the two do not overlap.
        mLeftText.setPadding(40, 0, 0, 0);
        mLeftText.setVisibility(View.VISIBLE);
        mLeftImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLeftListener(View.OnClickListener listener) {
        // One listener goes on both views, so a click works whichever of them is showing.
        mLeftText.setOnClickListener(listener);
        mLeftImage.setOnClickListener(listener);
    }

    /**
     *  自定义右侧文本button
     * @param text
     * @param colorResId  颜色id
     */
    public void setRightText(CharSequence text, int colorResId) {
        // The color resource becomes a ColorStateList, and that overload shows the text, hides the
        // image, then applies the color.
        setRightText(text, mContext.getResources().getColorStateList(colorResId));
    }

    @Override
    public void setRightText(CharSequence text, ColorStateList colorStateList) {
        setRightText(text);
        mRightText.setTextColor(colorStateList);
    }

    @Override
    public void setRightText(CharSequence text) {
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
        mRightImage.setVisibility(View.GONE);
    }

    /**
     *  自定义右侧文本button
     * @param text
     * @param colorResId  颜色id
     * @param textSize
     */
    public void setRightText(CharSequence text, int colorResId, int textSize) {
        setRightText(text, mContext.getResources().getColorStateList(colorResId));
        // This goes through TextView.setTextSize(float), so the size is read in sp.
        mRightText.setTextSize(textSize);
    }

    /**
     * 自定义右侧文本button，文本左右两侧可设置图片
     *
     * @param rightText   文本
     * @param colorResId  文本颜色id
     * @param leftDrawable  左图
     * @param rightDrawable  右图
     */
    public void setRightText(CharSequence rightText, int colorResId, Drawable leftDrawable, Drawable rightDrawable) {
        setRightText(rightText, colorResId);
        // A 2dp gap separates the text from the drawables. Null top and bottom clear any drawables
        // set there earlier.
        mRightText.setCompoundDrawablePadding(UIUtil.dp2px(mContext, 2f));
        // 设置文本左右显示图片  (左 上 右 下)
        mRightText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
    }

    @Override
    public void setRightListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
        mRightImage.setOnClickListener(listener);
    }

    @Override
    public void setRightImageVisible(boolean visible) {

    }

    @Override
    public void leftBtnPerformClick() {
        // The image is tried first; the text is clicked only if the image lookup in init found no
        // view.
        if (mLeftImage != null) {
            mLeftImage.performClick();
        } else if (mLeftText != null) {
            mLeftText.performClick();
        }
    }

    @Override
    public void setWebClient(BaseWebClient baseWebClient) {

    }

    @Override
    public void enableLeftButton(boolean enable) {

    }

    @Override
    public void enableRightButton(boolean enable) {
        // Both right views are switched together, so whichever one is showing matches the flag.
        mRightText.setEnabled(enable);
        mRightImage.setEnabled(enable);
    }

    @Override
    public void hideLeftButton() {
        mLeftImage.setVisibility(View.GONE);
        mLeftText.setVisibility(View.GONE);
    }

    @Override
    public void hideRightButton() {
        mRightText.setVisibility(View.GONE);
        mRightImage.setVisibility(View.GONE);
    }

    @Override
    public void setActionBarBackground(int color) {
        // The argument is a resource id, unlike setBackgroundColor, which takes a color value.
        mContentView.setBackgroundResource(color);
    }

    public int getHeight(){
        return mHeight;
    }
}
