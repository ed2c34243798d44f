package com.tencent.tavsticker.model;

import org.libpag.PAGFile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the TAV sticker SDK's sticker (the maker's PAG sticker renderer, not rebuilt): one PAG sticker
 * file with its id, place on screen (centre, scale, rotation), time span and text layers. Nothing is drawn.
 */
public class TAVSticker {
    private final String stickerId = UUID.randomUUID().toString();
    private String filePath;
    private String assetFilePath;
    private PAGFile pagFile;
    private boolean editable = true;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private float scale = 1f;
    private float rotate;
    private long timeStart;
    private long duration = Long.MAX_VALUE;
    private final List<TAVStickerTextItem> textItems = new ArrayList<>();

    public String getStickerId() {
        return stickerId;
    }

    public TAVSticker setFilePath(String filePath) {
        this.filePath = filePath;
        this.pagFile = PAGFile.Load(filePath);
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }

    public PAGFile getPagFile() {
        return pagFile;
    }

    public boolean isEditable() {
        return editable;
    }

    public TAVSticker setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenter(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public long getDuration() {
        return duration;
    }

    /** The sticker shows from start for duration (ms). */
    public void setTimeRange(long start, long duration) {
        this.timeStart = start;
        this.duration = duration;
    }

    public List<TAVStickerTextItem> getStickerTextItems() {
        return textItems;
    }

    /** Applies the text layers' edits to the sticker (no renderer here: nothing to redraw). */
    public void updateTextData() {
    }
}
