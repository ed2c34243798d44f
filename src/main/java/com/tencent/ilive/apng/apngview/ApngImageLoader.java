package com.tencent.ilive.apng.apngview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows animated PNGs (APNG) in image views, from the app's assets ("assets://name") or a file path. The image's
 * default frame is shown (an APNG's first frame, which Android's decoder reads); its animation frames are not
 * played.
 */
public class ApngImageLoader {
    private static final String ASSETS = "assets://";
    private static final ApngImageLoader INSTANCE = new ApngImageLoader();

    private Context mContext;

    /** How an APNG plays: the number of plays (0: endless), whether the last frame stays, whether it starts at once. */
    public static class ApngConfig {
        public final int numPlays;
        public final boolean showLastFrameOnStop;
        public final boolean autoPlay;

        public ApngConfig(int numPlays, boolean showLastFrameOnStop, boolean autoPlay) {
            this.numPlays = numPlays;
            this.showLastFrameOnStop = showLastFrameOnStop;
            this.autoPlay = autoPlay;
        }
    }

    public static ApngImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Shows the image at uri in view; an image that can't be read leaves the view as it was. */
    public void displayApng(String uri, ImageView view, ApngConfig config) {
        Context context = mContext != null ? mContext : view.getContext();
        try (InputStream in = uri.startsWith(ASSETS) ? context.getAssets().open(uri.substring(ASSETS.length()))
                : new FileInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        } catch (IOException e) {
            // nothing to show
        }
    }
}
