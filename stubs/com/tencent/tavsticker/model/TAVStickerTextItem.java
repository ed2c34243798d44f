/*
 * Holds the text layer's values in plain getters and setters; setText keeps any text as given,
 * with no check against maxLength.
 */
package com.tencent.tavsticker.model;

/**
 * Stand-in for the TAV sticker SDK's text layer (the maker's PAG sticker renderer, not rebuilt): the text, its
 * default, colour, length limit and font.
 */
public class TAVStickerTextItem extends TAVStickerLayerItem {
    private String text;
    private String defaultText;
    private int textColor;
    private int maxLength;
    private String fontFamily;
    private String assetFontPath;

    public TAVStickerTextItem() {
        setLayerType(3);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getAssetFontPath() {
        return assetFontPath;
    }

    public void setAssetFontPath(String assetFontPath) {
        this.assetFontPath = assetFontPath;
    }
}
