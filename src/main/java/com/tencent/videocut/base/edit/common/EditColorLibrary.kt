/*
 * Holds the fixed color palettes for the background and text color pickers, and maps a color to
 * its group id or its statistics id. Each palette is a SingleColorSelectorData with 13 hex strings
 * and a row limit of 13, so every group fills exactly one row. The background and text libraries
 * share the same ten themed groups and differ only in their first, basic group. Lookups scan a
 * library in list order and compare strings exactly. The first group that contains a color wins,
 * and a color found in no group gives an empty string.
 */
package com.tencent.videocut.base.edit.common

import com.tencent.videocut.model.SingleColorSelectorData
import java.util.Locale

/**
 * 颜色库总集合
 * 埋点生成从颜色ID，eg：#81CBAE ==> bgframe_81cbae
 */
object EditColorLibrary {

    /**
     * 每行展示的最大色块数
     */
    private const val MAX_COLOR_COUNT = 13

    /**
     * 背景色：基础色
     */
    private val backgroundBaseColor = SingleColorSelectorData(
        groupId = "basic_color_background",
        groupName = "基础色",
        colorList = listOf(
            "#fefefe",
            "#a1a5a8",
            "#000000",
            "#962929",
            "#e3923c",
            "#f0df6c",
            "#97b551",
            "#3e8c5f",
            "#4494b7",
            "#3f70ab",
            "#464f94",
            "#663d87",
            "#6b2e70"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 文字颜色：基础色
     */
    private val textBaseColor = SingleColorSelectorData(
        groupId = "basic_color_text",
        groupName = "基础色",
        colorList = listOf(
            "#fefefe",
            "#a1a5a8",
            "#000000",
            "#a92e2e",
            "#ed983e",
            "#f0df6c",
            "#a2c356",
            "#469f6c",
            "#4ba2c8",
            "#467dbf",
            "#4f59a7",
            "#76469c",
            "#803886"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 渐变彩
     */
    private val rainbowColor = SingleColorSelectorData(
        groupId = "basic_color_rainbow",
        groupName = "缤纷彩虹",
        colorList = listOf(
            "#feb8d8",
            "#e54494",
            "#ef3834",
            "#a97dff",
            "#c757f7",
            "#7621fa",
            "#ffe62f",
            "#ee7c0a",
            "#37b22b",
            "#11d565",
            "#00c3f9",
            "#0b61ea",
            "#1d1b8a"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 珍珠粉霜 -> 淡
     */
    private val pearlColor = SingleColorSelectorData(
        groupId = "basic_color_pearl",
        groupName = "珍珠粉霜",
        colorList = listOf(
            "#feefe1", // 粉霜
            "#ffe3cc", // 粉霜
            "#fbd9be", // 珍珠
            "#f7cba2", // 珍珠
            "#edc097", // 珍珠
            "#eab490", // 珍珠
            "#fae7e3", // 粉嫩
            "#f5d3cc", // 粉嫩
            "#f5cbc2", // 粉嫩
            "#e8b4a8", // 粉嫩
            "#d8a493", // 粉嫩
            "#cb9992", // 粉嫩
            "#c58f88"  // 粉嫩
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 焦糖拿铁 ->咖
     */
    private val brownColor = SingleColorSelectorData(
        groupId = "basic_color_brown",
        groupName = "焦糖拿铁",
        colorList = listOf(
            "#f7ead0", //  0.97 , 0.92 , 0.81
            "#ecdcbe",
            "#d9c2a7",
            "#ceb190",
            "#c19b83",
            "#a27b63",
            "#7f5d48",
            "#6a4f3e",
            "#68473b",
            "#5c3e33",
            "#4b3831",
            "#42312b",
            "#3b2d29"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 加州阳光 - 暖
     */
    private val sunColor = SingleColorSelectorData(
        groupId = "basic_color_sun",
        groupName = "加州阳光",
        colorList = listOf(
            "#f8f8d6",
            "#f5f2af",
            "#fcf58b",
            "#faf081",
            "#f9e76b",
            "#fddb60",
            "#f2c864",
            "#e8bb54",
            "#e1b247",
            "#dca525",
            "#dc9b08",
            "#d99309",
            "#d98b10"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 落日黄昏-橙
     */
    private val marigoldOrangeColor = SingleColorSelectorData(
        groupId = "basic_color_orange",
        groupName = "落日黄昏",
        colorList = listOf(
            "#fae29a",
            "#f4cf70",
            "#f4bc5c",
            "#edb34f",
            "#f4ba80",
            "#f1a361",
            "#e79547",
            "#e0853c",
            "#d3773a",
            "#c56a2e",
            "#b66027",
            "#ae5426",
            "#9e4928"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 酒酿果酱 - 红
     */
    private val whoseJamColor = SingleColorSelectorData(
        groupId = "basic_color_red",
        groupName = "酒酿果酱",
        colorList = listOf(
            "#dc6654",
            "#c3513f",
            "#b5412f",
            "#a23a29",
            "#ae394d",
            "#9f2f42",
            "#952a3c",
            "#80252e",
            "#751c19",
            "#681a17",
            "#560f0a",
            "#450e0e",
            "#391311"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 浪漫香芋 - 紫
     */
    private val taroPurpleColor = SingleColorSelectorData(
        groupId = "basic_color_purple",
        groupName = "浪漫香芋",
        colorList = listOf(
            "#dbd6fd",
            "#c9c3f0",
            "#b2abe5",
            "#9d95d7",
            "#9082cc",
            "#7d71b3",
            "#c6abe3",
            "#b39ad6",
            "#9f83c5",
            "#9275b9",
            "#866da9",
            "#725c9a",
            "#605383"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 静谧海洋 - 蓝
     */
    private val healTheOceanColor = SingleColorSelectorData(
        groupId = "basic_color_blue",
        groupName = "静谧海洋",
        colorList = listOf(
            "#e0f0fa",
            "#cae1f2",
            "#accae5",
            "#95b6d4",
            "#ced9e9",
            "#b5c5dd",
            "#a1b7d6",
            "#8ea0c4",
            "#7d91b8",
            "#6c7ea2",
            "#5c6b8e",
            "#44506f",
            "#333f5d"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 清新海盐 - 青
     */
    private val tiffanyBlueColor = SingleColorSelectorData(
        groupId = "basic_color_tiffany",
        groupName = "清新海盐",
        colorList = listOf(
            "#c4efeb",
            "#abe5e0",
            "#95dcd5",
            "#82d9d1",
            "#76d0c8",
            "#68c3bb",
            "#62bbb3",
            "#acdcde",
            "#8dd6d9",
            "#7ccacd",
            "#70bac0",
            "#63acb2",
            "#58a1a7"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * 迷雾森林 - 绿
     */
    private val grayGreenColor = SingleColorSelectorData(
        groupId = "basic_color_green",
        groupName = "迷雾森林",
        colorList = listOf(
            "#c3ceb8",
            "#adbca9",
            "#95a690",
            "#7f8e7b",
            "#758072",
            "#6c766a",
            "#8d9c95",
            "#7f948a",
            "#728b80",
            "#6b7f76",
            "#64756d",
            "#5a6a63",
            "#57635e"
        ),
        maxCellAmountInRow = MAX_COLOR_COUNT
    )

    /**
     * RGB颜色转为埋点统计ID
     * #5C3E33 -> bgframe_5c3e33
     */
    fun colorToStatId(color: String): String {
        // replaceFirst removes only the first '#' it finds, wherever it is, and input without a
        // '#' passes through apart from lowercasing. Lowercasing with Locale.ENGLISH keeps the
        // result the same on devices whose default locale has special casing rules.
        val id = color.replaceFirst("#", "").lowercase(Locale.ENGLISH) // 统一转为小写
        // The prefix is fixed and the color is not checked against either library, so any string,
        // even one missing from every palette, gets an id. For example, "#FEFEFE" gives
        // bgframe_fefefe.
        return "bgframe_$id"
    }

    /**
     * A new list is built on each call, but the group objects inside it are the same shared
     * instances every time. Their order matters because getGroupIdFromBackgroundLib stops at the
     * first group that contains a color.
     */
    fun getBackgroundColorLibrary(): List<SingleColorSelectorData> {
        // The basic background group comes first, so a color it shares with a later group resolves
        // to basic_color_background.
        return listOf(
            backgroundBaseColor,
            rainbowColor,
            pearlColor,
            brownColor,
            sunColor,
            marigoldOrangeColor,
            whoseJamColor,
            taroPurpleColor,
            healTheOceanColor,
            tiffanyBlueColor,
            grayGreenColor
        )
    }

    /**
     * 从色卡库中获取颜色的groupId
     * @param color 像素格式，例如#ff00ff，必须与库中一致，这里不做像素转换
     */
    fun getGroupIdFromBackgroundLib(color: String): String {
        // contains compares whole strings with case, and every stored color is lowercase with a
        // leading '#'. So "#FEFEFE" matches no group and returns an empty string, while "#fefefe"
        // returns basic_color_background. "#feb8d8" is not in the basic group and resolves to
        // basic_color_rainbow.
        return getBackgroundColorLibrary().firstOrNull { it.colorList.contains(color) }?.groupId.orEmpty()
    }

    /**
     * This works like the background lookup but scans the text library. A color in both basic
     * groups, such as "#000000", gives basic_color_text here and basic_color_background through
     * getGroupIdFromBackgroundLib.
     */
    fun getGroupIdFromTextLib(color: String): String {
        return getTextColorLibrary().firstOrNull { it.colorList.contains(color) }?.groupId.orEmpty()
    }

    /**
     * This matches getBackgroundColorLibrary in order and content except for the first entry,
     * which is textBaseColor. Some colors there differ from the background basic group, so a
     * picker backed by one library may not find a color picked from the other.
     */
    fun getTextColorLibrary(): List<SingleColorSelectorData> {
        // The ten themed groups after the first are the same objects used by the background
        // library.
        return listOf(
            textBaseColor,
            rainbowColor,
            pearlColor,
            brownColor,
            sunColor,
            marigoldOrangeColor,
            whoseJamColor,
            taroPurpleColor,
            healTheOceanColor,
            tiffanyBlueColor,
            grayGreenColor
        )
    }
}
