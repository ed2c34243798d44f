/*
 * Describes one sticker, made either from a resource type plus path or from a sticker id with a
 * loaded PAG file. MINE_PAGE is the category key and tab name the sticker panel uses for the
 * user's own stickers.
 */
package com.tencent.ilive.livestickercomponentinterface;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.libpag.PAGFile;

public class StickerItem {
    public static final String MINE_PAGE ="我的";

    // 归属文件夹 资源类型 res、file
    @IntDef({ASSETS_RESOURCES, FILE_RESOURCES})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ResType {
    }

    // res中的文件  资源加 assets:// 访问
    public static final int ASSETS_RESOURCES = 0;
    // 文件路径
    public static final int FILE_RESOURCES = 1;
    private int type = ASSETS_RESOURCES;
    private String resUrl;

    private PAGFile pagFile;
    private String tavStickerId;

    public String getOriginResUrl() {
        return resUrl;
    }

    public PAGFile getPagFile() {
        return pagFile;
    }

    public String getResUrl() {
        if (type == ASSETS_RESOURCES) {
            return "assets://" + resUrl;
        } else {
            return resUrl;
        }
    }
    public String getTavStickerId() {
        return tavStickerId;
    }



    public int getType() {
        return type;
    }

    public StickerItem(@ResType int type, String resUrl) {
        this.type = type;
        this.resUrl = resUrl;
    }

    /**
     * Leaves resUrl null and type at its ASSETS_RESOURCES default.
     */
    public StickerItem(String tavStickerId, PAGFile pagFile) {
        this.tavStickerId = tavStickerId;
        this.pagFile = pagFile;
    }
}
