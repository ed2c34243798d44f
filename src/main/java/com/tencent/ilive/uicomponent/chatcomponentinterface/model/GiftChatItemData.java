/*
 * Builds a gift chat line as an ordered list of text and image pieces. add appends and returns the
 * same list, and each piece's setters return the piece so calls can be chained.
 */
package com.tencent.ilive.uicomponent.chatcomponentinterface.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class GiftChatItemData {
    public ArrayList<Item> items = new ArrayList<>();

    public ArrayList<Item> add(Item item) {
        items.add(item);
        return items;
    }


    public interface Item {

    }

    public static class TextItem implements Item {
        public String text;
        public int color;
        public boolean bold;
        public boolean colorStyle;
        public boolean boldStyle;

        public TextItem setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * colorStyle and boldStyle record that a setter was called, so a reader can tell an
         * explicit color 0 or bold false apart from unset.
         */
        public TextItem setColor(int color) {
            this.color = color;
            this.colorStyle = true;
            return this;
        }

        public TextItem setBold(boolean bold) {
            this.bold = bold;
            this.boldStyle = true;
            return this;
        }
    }

    public static class ImageItem implements Item {
        public Bitmap mBitmap;

        public ImageItem setBitmap(Bitmap bitmap) {
            this.mBitmap = bitmap;
            return this;
        }
    }
}
