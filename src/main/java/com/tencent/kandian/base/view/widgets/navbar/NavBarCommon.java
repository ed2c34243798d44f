/*
 * A title bar that builds its four child views in code and places each by layout gravity inside
 * one FrameLayout. The left text sits at the start, the title in the centre, and a text button and
 * an image share the end slot; both right views start hidden, and each setter shows one and hides
 * the other. Clicks and long clicks on the left and right views all go through one listener field,
 * with an item code. The left label's name and its show/hide flag are kept together, so either
 * setter redraws the label as "< name" or "<".
 */
package com.tencent.kandian.base.view.widgets.navbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The pages' title bar: a back view on the left, the title in the middle, and a right button
 * (text) or image. Clicks go to the OnItemSelectListener with ITEM_LEFT or ITEM_RIGHT.
 */
public class NavBarCommon extends FrameLayout {
    /**
     * Passed as the item argument to the listener, so a listener compares against these constants
     * rather than against views.
     */
    public static final int ITEM_LEFT = 1;
    public static final int ITEM_RIGHT = 5;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightButton;
    private final ImageView rightImage;
    private OnItemSelectListener listener;
    /**
     * Default label. setLeftViewName replaces it and turns a null name into an empty one, which
     * shows as "< ".
     */
    private CharSequence leftText = "返回";
    private boolean showLeftText = true;

    public NavBarCommon(Context context) {
        this(context, null);
    }

    public NavBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12dp to pixels and truncates. At density 3.0 this gives 36 px of side padding,
        // and the image gets 18 px above and below.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // newText adds each view to the bar as it builds it. Add order sets stacking in a
        // FrameLayout, where later children draw over earlier ones, so the right image ends up on
        // top.
        leftView = newText(Gravity.START | Gravity.CENTER_VERTICAL, 15);
        leftView.setPadding(pad, 0, pad, 0);
        leftView.setText("< " + leftText);
        titleView = newText(Gravity.CENTER, 17);
        rightButton = newText(Gravity.END | Gravity.CENTER_VERTICAL, 15);
        rightButton.setPadding(pad, 0, pad, 0);
        // Both right views start GONE, so neither takes space or clicks until setRightButton or
        // setRightImage shows one.
        rightButton.setVisibility(GONE);
        rightImage = new ImageView(context);
        rightImage.setPadding(pad, pad / 2, pad, pad / 2);
        rightImage.setVisibility(GONE);
        // The image is added directly, not through newText, but with the same end gravity as
        // rightButton, so the two overlap in one slot.
        addView(rightImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        // Both right views report ITEM_RIGHT. A listener can tell them apart only by the view it
        // receives.
        bindClick(leftView, ITEM_LEFT);
        bindClick(rightButton, ITEM_RIGHT);
        bindClick(rightImage, ITEM_RIGHT);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
    }

    /**
     * The gravity argument places the view inside the bar, while the text itself is always centred
     * vertically within the view.
     */
    private TextView newText(int gravity, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /**
     * The listener field is read at click time, so a listener set or replaced after construction
     * takes effect at once. With no listener, a long click returns false and is not consumed.
     */
    private void bindClick(View view, int item) {
        view.setOnClickListener(v -> {
            if (listener != null) listener.onItemSelect(v, item);
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLonClick(v, item);
            return listener != null;
        });
    }

    /**
     * Colours only the three text views; the image is untouched.
     */
    private void setTextColor(int color) {
        leftView.setTextColor(color);
        titleView.setTextColor(color);
        rightButton.setTextColor(color);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /** false shows the back arrow with its text; true shows the arrow alone. */
    public void setNotShowLeftText(boolean notShow) {
        // The flag is stored inverted. true shows "<", and false shows "< " plus the current name.
        showLeftText = !notShow;
        leftView.setText(showLeftText ? "< " + leftText : "<");
    }

    /**
     * The name is looked up with Resources.getString, which throws for an unknown id.
     */
    public void setLeftViewName(int resId) {
        setLeftViewName(getResources().getString(resId));
    }

    public void setLeftViewName(String name) {
        // Passing the current flag back redraws the label without changing whether the text shows.
        // After setNotShowLeftText(true), setLeftViewName("Close") still shows "<"; a later
        // setNotShowLeftText(false) shows "< Close".
        leftText = name == null ? "" : name;
        setNotShowLeftText(!showLeftText);
    }

    public void setRightButton(String text) {
        // The image is hidden first so only the text button is visible in the shared end slot.
        rightImage.setVisibility(GONE);
        rightButton.setText(text);
        rightButton.setVisibility(VISIBLE);
    }

    public void setRightImage(Drawable drawable) {
        // The reverse of setRightButton: the text button is hidden and only the image shows.
        rightButton.setVisibility(GONE);
        rightImage.setImageDrawable(drawable);
        rightImage.setVisibility(VISIBLE);
    }

    public void hideRightButton() {
        rightButton.setVisibility(GONE);
        rightImage.setVisibility(GONE);
    }

    /** White bar with dark text. */
    public void convertWhiteTitleBar() {
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
    }

    /** The white form, with the right button hidden when hideRightBtn is true. */
    public void convertWhiteTitleBar(boolean hideRightBtn) {
        // Reapplies the white background and black text, then hides both right views when asked;
        // false leaves their visibility unchanged.
        convertWhiteTitleBar();
        if (hideRightBtn) {
            rightButton.setVisibility(GONE);
            rightImage.setVisibility(GONE);
        }
    }

}
