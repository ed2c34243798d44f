package com.tencent.common.danmaku.edit.bean;

import java.util.ArrayList;

/**
 * The host's settings of the danmaku input ({@link com.tencent.common.danmaku.edit.DanmakuEditFragment}).
 */
public class EditConfigArgument {
    public static final int APP_STYLE_QQ = 1;

    /** Longest danmaku, in characters. */
    public int maxCharCount = 14;
    /** The text the input opens with. */
    public CharSequence defaultTxt;
    /** The hint of the empty input. */
    public String placeHolder;
    /** On opening: 1 the setting panel, 2 neither panel nor keyboard, else the keyboard. */
    public int firstAction;
    /** The deliver button's colors: QQ's for {@link #APP_STYLE_QQ}, else the app's. */
    public int appStyle;
    public boolean isShowSetting = true;
    public boolean isShowRedPointIcon;
    public boolean allowBarrageEditSetting = true;
    public boolean isShowPositionSetting = true;
    /** The position style last used (DanmakuEditFragment.POSITION_STYLE_*). */
    public int historyPositionStyle = 1;
    /** The colors to pick from, as "#RRGGBB". */
    public ArrayList<String> editColors = new ArrayList<>();
}
