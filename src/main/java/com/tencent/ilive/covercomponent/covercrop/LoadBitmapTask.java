package com.tencent.ilive.covercomponent.covercrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.falco.utils.BitmapUtil;
import com.tencent.ilivesdk.photocomponent.widget.PortraitImageView;
import com.tencent.ilivesdk.photocomponent.widget.RegionView;

/**
 * One crop ratio of the cover crop page (LiveStartPhotoCropActivity): loads the picked photo off the main
 * thread, then lays an editable image and its crop frame (target width x height) over the page's crop area.
 * Only the selected ratio's frame shows; its preview gets what the frame holds. Written from its caller.
 */
public class LoadBitmapTask {
    private final ViewGroup rootView;
    private final ImageView previewView;
    private final int targetWidth;
    private final int targetHeight;
    private final PortraitImageView imageView;
    private RegionView result;
    private boolean selected;

    public LoadBitmapTask(int ratioType, int selectedRatio, Context context, ViewGroup rootView, ImageView previewView,
                          final String path, final int targetWidth, final int targetHeight) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.selected = ratioType == selectedRatio;
        this.imageView = new PortraitImageView(context);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    return BitmapUtil.getScaledBitmapSafelyWithOrientation(path, targetWidth, targetHeight);
                } catch (Throwable e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                onLoaded(bitmap);
            }
        }.execute();
    }

    private void onLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        imageView.setRestrict(targetWidth, targetHeight, 0, 0);
        imageView.setImageBitmap(bitmap);
        result = new RegionView(imageView.getContext(), imageView, targetWidth, targetHeight, 0, 0, 0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.addView(imageView, params);
        rootView.addView(result, params);
        setSelected(selected);
    }

    /** Shows this ratio's frame (and hides it), refreshing its preview from the frame when it is left. */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (result == null) {
            return;
        }
        int visibility = selected ? View.VISIBLE : View.GONE;
        imageView.setVisibility(visibility);
        result.setVisibility(visibility);
        previewView.setImageBitmap(result.getBitmap());
    }

    /** The crop frame once the photo is loaded, else null. */
    public RegionView getResult() {
        return result;
    }
}
