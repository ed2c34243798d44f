/*
 * Shows or fetches images from a URL through Glide and reports each stage to an optional
 * ImageLoadingListener. It applies the placeholder, failure image, bitmap processor, fade-in and
 * cache choices from DisplayImageOptions. displayImage binds the request to the ImageView.
 * loadImage uses the stored application context and gives the bitmap only to the listener. Both
 * build the request through request(), which turns the option cache flags into Glide settings.
 * loadImage depends on onCreate having stored the context.
 */
package com.tencent.falco.base.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoadingListener;

/**
 * Loads the images with Glide, as the options say.
 */
public class ImageLoaderService implements ImageLoaderInterface {
    /**
     * Null until onCreate runs; while null, loadImage reports failure instead of loading.
     */
    private Context context;

    @Override
    public void onCreate(Context context) {
        // Prefers the application context so the stored context is not tied to any one Activity's
        // lifetime.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        displayImage(url, imageView, null, null);
    }

    @Override
    public void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        displayImage(url, imageView, options, null);
    }

    /**
     * An empty URL shows the empty-URL placeholder and loads nothing.
     */
    @Override
    public void displayImage(final String url, final ImageView imageView, final DisplayImageOptions options, final ImageLoadingListener listener) {
        // A null view ends the call silently, and the listener is not told.
        if (imageView == null) {
            return;
        }
        // Covers both a null and an empty URL.
        if (TextUtils.isEmpty(url)) {
            if (options != null) {
                // A drawable takes precedence over a resource id; an id of 0 means none was given.
                if (options.imageForEmptyUri != null) {
                    imageView.setImageDrawable(options.imageForEmptyUri);
                } else if (options.imageForEmptyUriRes != 0) {
                    imageView.setImageResource(options.imageForEmptyUriRes);
                }
            }
            if (listener != null) {
                // The listener gets onLoadingFailed with reason "empty url" and no
                // onLoadingStarted before it.
                listener.onLoadingFailed(url, imageView, "empty url");
            }
            return;
        }
        if (options != null) {
            // The loading placeholder goes in before Glide starts, using the same
            // drawable-before-resource order.
            if (options.imageOnLoading != null) {
                imageView.setImageDrawable(options.imageOnLoading);
            } else if (options.imageOnLoadingRes != 0) {
                imageView.setImageResource(options.imageOnLoadingRes);
            }
        }
        if (listener != null) {
            listener.onLoadingStarted(url, imageView);
        }
        // Using the view's own context lets Glide tie the request to the screen hosting the view.
        // CustomViewTarget also cancels an earlier load still pending on the same view.
        request(imageView.getContext(), url, options).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            // Remembers the bitmap this target put into the view, so onResourceCleared can tell
            // whether the view still shows it.
            private Bitmap shownBitmap;

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // When a processor is set, its output is what the view shows and the listener
                // receives; Glide's original bitmap is not shown.
                Bitmap shown = options != null && options.processor != null ? options.processor.process(bitmap) : bitmap;
                shownBitmap = shown;
                imageView.setImageBitmap(shown);
                if (options != null && options.displayer != null) {
                    // Fade-in: alpha is dropped to 0, then animated to 1 over durationMillis, e.g.
                    // a value of 300 gives a 300 ms fade.
                    imageView.setAlpha(0f);
                    imageView.animate().alpha(1f).setDuration(options.displayer.durationMillis).start();
                }
                if (listener != null) {
                    listener.onLoadingComplete(url, imageView, shown);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (options != null) {
                    // The failure image follows the same drawable-before-resource order as the
                    // placeholders.
                    if (options.imageOnFail != null) {
                        imageView.setImageDrawable(options.imageOnFail);
                    } else if (options.imageOnFailRes != 0) {
                        imageView.setImageResource(options.imageOnFailRes);
                    }
                }
                if (listener != null) {
                    listener.onLoadingFailed(url, imageView, "load failed");
                }
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                Drawable current = imageView.getDrawable();
                // Glide may reuse the cleared bitmap, so the view must stop drawing it. The
                // placeholder replaces it only when the view still shows this target's bitmap,
                // leaving any image set since then in place.
                if (shownBitmap != null && current instanceof BitmapDrawable
                        && ((BitmapDrawable) current).getBitmap() == shownBitmap) {
                    imageView.setImageDrawable(placeholder);
                }
                shownBitmap = null;
                if (listener != null) {
                    // A clear is reported as a cancel, including when the view is reused for a new
                    // load.
                    listener.onLoadingCancelled(url, imageView);
                }
            }
        });
    }

    @Override
    public void loadImage(final String url, final DisplayImageOptions options, final ImageLoadingListener listener) {
        // A missing context, when onCreate has not run, is reported with the same "empty url"
        // reason.
        if (TextUtils.isEmpty(url) || context == null) {
            if (listener != null) {
                listener.onLoadingFailed(url, null, "empty url");
            }
            return;
        }
        request(context, url, options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    // The processor runs only when a listener exists, since nothing else receives
                    // the bitmap.
                    listener.onLoadingComplete(url, null, options != null && options.processor != null ? options.processor.process(bitmap) : bitmap);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadingFailed(url, null, "load failed");
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (listener != null) {
                    listener.onLoadingCancelled(url, null);
                }
            }
        });
    }

    private RequestBuilder<Bitmap> request(Context ctx, String url, DisplayImageOptions options) {
        // asBitmap makes both targets receive a Bitmap whatever the source format; an animated
        // image arrives as its first frame.
        RequestBuilder<Bitmap> builder = Glide.with(ctx).asBitmap().load(url);
        if (options != null) {
            // Without options Glide's defaults hold: the memory cache is used and the disk
            // strategy is automatic. cacheInMemory false skips the memory cache, and cacheOnDisk
            // false turns disk caching off.
            builder = builder.skipMemoryCache(!options.cacheInMemory)
                    .diskCacheStrategy(options.cacheOnDisk ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        }
        return builder;
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
