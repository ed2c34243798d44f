package com.tencent.ilivesdk.photocomponent.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop frame over a PortraitImageView: the image outside its clip rectangle is dimmed (a circle inside it when
 * the mask shape is 1), and getBitmap cuts what the frame shows out of the image at the target size.
 */
public class RegionView extends View {
    private final PortraitImageView imageView;
    private final int targetWidth;
    private final int targetHeight;
    private final int maskShapeType;
    private final Paint maskPaint = new Paint();
    private final Path maskPath = new Path();

    public RegionView(Context context, PortraitImageView imageView, int targetWidth, int targetHeight,
                      int maskShapeType, int leftMargin, int topMargin) {
        super(context);
        this.imageView = imageView;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.maskShapeType = maskShapeType;
        maskPaint.setColor(0x99000000);
        imageView.setRegionView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF clip = imageView.getRestrictRect();
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (maskShapeType == 1) {
            maskPath.addCircle(clip.centerX(), clip.centerY(), Math.min(clip.width(), clip.height()) / 2, Path.Direction.CW);
        } else {
            maskPath.addRect(clip, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
    }

    /** What the frame shows of the image, scaled to the target size. */
    public Bitmap getBitmap() {
        RectF clip = imageView.getRestrictRect();
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Bitmap image = imageView.getImageBitmap();
        if (image == null || clip.width() <= 0 || clip.height() <= 0) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        canvas.scale(targetWidth / clip.width(), targetHeight / clip.height());
        canvas.translate(-clip.left, -clip.top);
        canvas.drawBitmap(image, imageView.getImageViewMatrix(), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
