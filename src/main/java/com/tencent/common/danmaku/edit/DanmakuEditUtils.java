/*
 * Builds the danmaku setting panel's controls. Position buttons wrap an existing icon-and-name
 * layout, while color cells are built in code as a cell with a centred round dot. Each style
 * object keeps its selected flag and redraws itself when updateSelectState runs. Initial selection
 * comes from the host's saved position style and the fragment's current color.
 */
package com.tencent.common.danmaku.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.danmaku.edit.bean.EditConfigArgument;
import com.tencent.common.danmaku.util.DanmakuUtils;
import com.tencent.tkd.comment.util.CommonUtil;

/**
 * The position buttons and color dots of the danmaku input's setting panel.
 */
public class DanmakuEditUtils {
    /**
     * Six color cells per grid row.
     */
    private static final int COLOR_VIEW_COLUMN = 6;
    /**
     * Dot diameter in dp: with density 3, dip2px gives 72 px.
     */
    private static final int COLOR_DOT_DP = 24;
    private static final String SELECTED_TEXT_COLOR = "#12B7F5";
    private static final String NORMAL_TEXT_COLOR = "#777777";

    public static int getColorViewColumn() {
        return COLOR_VIEW_COLUMN;
    }

    /**
     * A position button (danmaku_edit_setting_layout: an icon, then its name); it starts selected when it is the
     * style the host used last.
     */
    public static PositionStyleObject createPositionStyleObject(LinearLayout layout, int selectRes, int normalRes,
            int positionStyle, EditConfigArgument argument) {
        PositionStyleObject object = new PositionStyleObject(layout, selectRes, normalRes);
        // Selected only when positionStyle equals the saved historyPositionStyle, whose default is
        // 1.
        object.updateSelectState(positionStyle == argument.historyPositionStyle);
        return object;
    }

    /** A cell holding a dot of the color. */
    public static FrameLayout createColorView(String color, Context context) {
        FrameLayout cell = new FrameLayout(context);
        View dot = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // parseColor throws IllegalArgumentException on a string it cannot read, such as one
        // without the leading #.
        drawable.setColor(Color.parseColor(color));
        // A 1 dp grey border keeps a white or very light dot visible.
        drawable.setStroke(DanmakuUtils.dip2px(1), Color.parseColor("#E9EBEC"));
        dot.setBackground(drawable);
        int size = DanmakuUtils.dip2px(COLOR_DOT_DP);
        // The dot is centred in the cell, which lets the selection ring on the cell surround it.
        cell.addView(dot, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return cell;
    }

    /**
     * The color cell's state: a column's share of the screen wide, tapped through the fragment, selected when it is
     * the fragment's current color.
     */
    public static ColorStyleObject createColorStyleObject(FrameLayout colorView, GridLayout gridLayout, String color,
            DanmakuEditFragment fragment) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // Each cell takes an equal share of the screen width: 1080 px over 6 columns gives 180 px.
        params.width = CommonUtil.getScreenWidth(gridLayout.getContext()) / gridLayout.getColumnCount();
        // 16 dp taller than the dot, leaving room for the ring: at density 3 that is 120 px.
        params.height = DanmakuUtils.dip2px(COLOR_DOT_DP + 16);
        colorView.setLayoutParams(params);
        // Taps go to the fragment as its click listener.
        colorView.setOnClickListener(fragment);
        ColorStyleObject object = new ColorStyleObject(colorView, color);
        // Case-insensitive, so "#ffffff" matches "#FFFFFF"; a null current color selects nothing.
        object.updateSelectState(color.equalsIgnoreCase(fragment.mCurrentColor));
        return object;
    }

    public static class PositionStyleObject {
        public boolean isSelect;
        private final ImageView icon;
        private final TextView name;
        private final int selectRes;
        private final int normalRes;

        PositionStyleObject(LinearLayout layout, int selectRes, int normalRes) {
            // The layout's first child must be an ImageView and its second a TextView, or the
            // casts throw ClassCastException.
            this.icon = (ImageView) layout.getChildAt(0);
            this.name = (TextView) layout.getChildAt(1);
            this.selectRes = selectRes;
            this.normalRes = normalRes;
        }

        public void updateSelectState(boolean select) {
            isSelect = select;
            // Switches both the icon resource and the name color.
            icon.setImageResource(select ? selectRes : normalRes);
            name.setTextColor(Color.parseColor(select ? SELECTED_TEXT_COLOR : NORMAL_TEXT_COLOR));
        }
    }

    public static class ColorStyleObject {
        public final View targetView;
        public final String colorStr;
        public boolean isSelect;

        ColorStyleObject(View targetView, String colorStr) {
            this.targetView = targetView;
            this.colorStr = colorStr;
        }

        /** A selected color gets a ring around its dot. */
        public void updateSelectState(boolean select) {
            isSelect = select;
            if (select) {
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.OVAL);
                ring.setStroke(DanmakuUtils.dip2px(2), Color.parseColor(SELECTED_TEXT_COLOR));
                // The ring is the cell's own background, an oval stroke 2 dp wide, drawn behind
                // the centred dot.
                targetView.setBackground(ring);
            } else {
                // Deselecting removes the whole background.
                targetView.setBackground(null);
            }
        }
    }
}
