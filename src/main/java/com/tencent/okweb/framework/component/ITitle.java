/*
 * Declares the title bar a web page drives: its title and subtitle, the left and right buttons
 * with their text, image, visibility, click listeners and enabled state, a programmatic click on
 * the left button, and the bar's background colour.
 */
package com.tencent.okweb.framework.component;

import android.content.res.ColorStateList;
import android.view.View;

import com.tencent.okweb.framework.core.client.BaseWebClient;

/**
 * A web page's title bar (the web component's action bars implement it; the page's JS and
 * TitleController drive it).
 */
public interface ITitle {
    void setTitle(CharSequence title);

    View getTitleView();

    void setSubTitle(CharSequence title);

    void setLeftText(CharSequence title);

    /**
     * resid is an Android resource id of the image.
     */
    void setLeftImage(int resid);

    void setLeftImageVisible(boolean visible);

    void setLeftListener(View.OnClickListener listener);

    void setRightText(CharSequence text);

    /**
     * Sets the right text together with its colours for the button's states.
     */
    void setRightText(CharSequence text, ColorStateList colorStateList);

    void setRightImage(int resid);

    void setRightImageVisible(boolean visible);

    void setRightListener(View.OnClickListener listener);

    void leftBtnPerformClick();

    void setWebClient(BaseWebClient baseWebClient);

    void enableLeftButton(boolean enable);

    void enableRightButton(boolean enable);

    void hideLeftButton();

    void hideRightButton();

    void setActionBarBackground(int color);
}
