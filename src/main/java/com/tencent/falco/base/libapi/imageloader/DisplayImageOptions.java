/*
 * Image-display options held in final fields and built with the nested Builder. Each Builder
 * setter stores one value and returns the builder for chaining, and build copies every value into
 * a new DisplayImageOptions. Each placeholder comes in two forms, a resource id and a Drawable,
 * held in separate fields; the options themselves do not choose between them. Until a setter runs,
 * ids are 0, drawables, processor and displayer are null, flags are false, and the bitmap config
 * is ARGB_8888.
 */
package com.tencent.falco.base.libapi.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * How an image is shown: placeholders while loading, on failure and for an empty URL, caching, decoding,
 * a processor of the loaded bitmap, and the displayer.
 */
public class DisplayImageOptions {

    /**
     * Turns the loaded bitmap into the one shown.
     */
    public interface OptionBitmapProcessor {
        /**
         * Gets the loaded bitmap and returns the one to show; a processor set on the Builder ends
         * up in the processor field.
         */
        Bitmap process(Bitmap bitmap);
    }

    /**
     * Stays 0 unless the Builder set a resource id; the Drawable form in the next field is stored
     * independently.
     */
    public final int imageOnLoadingRes;
    public final Drawable imageOnLoading;
    public final int imageOnFailRes;
    public final Drawable imageOnFail;
    public final int imageForEmptyUriRes;
    public final Drawable imageForEmptyUri;
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;
    public final boolean considerExifParams;
    public final Bitmap.Config bitmapConfig;
    public final OptionBitmapProcessor processor;
    /**
     * Typed as FadeInBitmapDisplayer, so only that class or a subclass can be set as the
     * displayer.
     */
    public final FadeInBitmapDisplayer displayer;

    /**
     * Private, so options come only from Builder.build. It copies the builder's fields at this
     * moment, so reassigning a builder field later leaves these options unchanged.
     */
    private DisplayImageOptions(Builder b) {
        imageOnLoadingRes = b.imageOnLoadingRes;
        imageOnLoading = b.imageOnLoading;
        imageOnFailRes = b.imageOnFailRes;
        imageOnFail = b.imageOnFail;
        imageForEmptyUriRes = b.imageForEmptyUriRes;
        imageForEmptyUri = b.imageForEmptyUri;
        cacheInMemory = b.cacheInMemory;
        cacheOnDisk = b.cacheOnDisk;
        considerExifParams = b.considerExifParams;
        bitmapConfig = b.bitmapConfig;
        processor = b.processor;
        displayer = b.displayer;
    }

    public static class Builder {
        private int imageOnLoadingRes;
        private Drawable imageOnLoading;
        private int imageOnFailRes;
        private Drawable imageOnFail;
        private int imageForEmptyUriRes;
        private Drawable imageForEmptyUri;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        private boolean considerExifParams;
        /**
         * The only Builder field with a non-default start value; calling bitmapConfig with null
         * replaces it with null.
         */
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private OptionBitmapProcessor processor;
        private FadeInBitmapDisplayer displayer;

        /**
         * The int and Drawable overloads write different fields, so calling both keeps both
         * values, and the same holds for the fail and empty-URI placeholders.
         */
        public Builder showImageOnLoading(int res) {
            imageOnLoadingRes = res;
            return this;
        }

        public Builder showImageOnLoading(Drawable drawable) {
            imageOnLoading = drawable;
            return this;
        }

        public Builder showImageOnFail(int res) {
            imageOnFailRes = res;
            return this;
        }

        public Builder showImageOnFail(Drawable drawable) {
            imageOnFail = drawable;
            return this;
        }

        public Builder showImageForEmptyUri(int res) {
            imageForEmptyUriRes = res;
            return this;
        }

        public Builder showImageForEmptyUri(Drawable drawable) {
            imageForEmptyUri = drawable;
            return this;
        }

        /**
         * Memory and disk caching both start false and stay off unless set to true here or in
         * cacheOnDisk.
         */
        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder considerExifParams(boolean consider) {
            considerExifParams = consider;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public Builder setProcessor(OptionBitmapProcessor bitmapProcessor) {
            processor = bitmapProcessor;
            return this;
        }

        public Builder displayer(FadeInBitmapDisplayer bitmapDisplayer) {
            displayer = bitmapDisplayer;
            return this;
        }

        /**
         * Can be called repeatedly. Each call returns a new DisplayImageOptions with the builder's
         * current values, so one builder can produce several variants.
         */
        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
