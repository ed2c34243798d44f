/*
 * A horizontal seek bar View whose thumb position is kept as a fraction from 0 to 1
 * (normalizedThumbValue) and mapped to a value between absoluteMinValue and absoluteMaxValue, and
 * to x pixels inside a horizontal padding. onDraw paints the track, a fill from the screen
 * position of value 0 to the thumb, an optional dot at the default value, the thumb bitmap and,
 * while pressed, a tip bitmap with progress text. onTouchEvent turns a press near the thumb into
 * tracking: each position goes through screenToNormalized, optional snapping to the default value,
 * then setNormalizedValue and a redraw. The listener hears start, stop and progress events along
 * the way.
 */
package com.tencent.tavcam.ui.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.common.utils.DoubleUtils;

/**
 * Progress reaches callers as an absolute value, while the thumb is stored as a fraction. Every
 * pixel conversion depends on getWidth() and padding, so results are only meaningful after layout.
 */
public class StartPointSeekBar extends View {
    public static final int  ACTION_POINTER_INDEX_MASK  = 0x0000ff00;
    public static final int  ACTION_POINTER_INDEX_SHIFT = 8;
    public static final int  ACTION_POINTER_UP          = 0x6;
    public static final int  INVALID_POINTER_ID         = 255;
    private final static int MIN_HEIGHT                 = 150;

    private final static float DEFAULT_MIN_VALUE = -100f;
    private final static float DEFAULT_MAX_VALUE = +100f;

    /**
     * A single static Paint is shared by every instance. Each draw step sets its color first, and
     * drawTip also changes text size, stroke width and typeface on it.
     */
    private final static Paint paint               = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int   DEFAULT_RANGE_COLOR = Color.argb(0xFF, 0xFF, 0x0f, 0x80);

    private static final int DEFAULT_BACKGROUND_COLOR = Color.GRAY;

    /**
     * Its measured width, multiplied by the string length, serves as a per-character width
     * estimate when centering the tip text.
     */
    private static final String SINGLE_TXT = "a";

    private static final String PERCENT_SIGN = "%";

    private double absoluteMinValue, absoluteMaxValue;
    /**
     * A fraction of the usable track: 0 at the left padding edge and 1 at the right.
     */
    private double normalizedThumbValue = 0d;

    // 是否滑动时候通知
    private final boolean notifyWhileDragging;

    /**
     * Snap target for tracking, as a fraction. It is set only by setAbsoluteDefaultValue and
     * otherwise stays 0.
     */
    private float   normalizeDefaultValue;

    private final float thumbWidth;
    private final float thumbHalfWidth;
    private final float thumbHalfHeight;
    /**
     * Horizontal inset at both ends. It is used by every screen/fraction conversion and by the
     * track rectangle.
     */
    private float padding;

    private Bitmap  thumbImage;
    private final Bitmap  thumbPressedImage;
    /**
     * Minimum horizontal travel, in pixels, that the move handler compares against before it
     * starts tracking.
     */
    private final int       scaledTouchSlop;
    /**
     * When true, trackTouchEvent pulls the thumb onto the default value once it comes within 0.035
     * of it.
     */
    private final boolean   sectionAbsorption;
    private final DrawFilter mDrawFilter;
    /**
     * Set by onStartTrackingTouch and cleared by onStopTrackingTouch. The touch handler branches
     * on it.
     */
    private       boolean   isDragging;
    /**
     * True from a down event that lands near the thumb until up or cancel. It selects the pressed
     * thumb image and shows the tip.
     */
    private       boolean   isThumbPressed;
    private       float     mDownMotionX;
    /**
     * Id of the pointer followed while tracking. trackTouchEvent looks up its index on every event
     * and returns early if it is absent.
     */
    private       int       mActivePointerId = INVALID_POINTER_ID;
    private       boolean   defaultValueVisiable;
    /**
     * Chooses the track background color in onDraw and the bubble text color in updateBubble.
     */
    private       boolean   isCleanMode        = true;
    private       double    defaultValue;
    private final int       defaultPointColor;
    private final int       defaultBackgroundColor;
    private final int       defaultRangeColor;
    private final int       defaultBackgroundColorDisabled;
    private final int       defaultRangeColorDisabled;
    private final float     lineHeight;
    private final float     mDefaultPointRadius;
    /**
     * Reused by onDraw for both the full track and the filled range. Its bounds are overwritten on
     * every frame.
     */
    public  RectF      rect   = null;

    private final float mTipsBottomMargin;
    private final float mTipsWidthHalf;
    private final float mTipsHeight;
    private final float mTipsTextTopMargin;
    private final float mTipsTextSize;
    private final Bitmap   mTipsImage;

    /**
     * The default text uses getProgress() rather than its argument and truncates toward zero. For
     * example, progress -42.7 becomes "-42%".
     */
    public TextDelegate mTextDelegate = new TextDelegate() {
        @Override
        public String getString(double progress) {
            return (int) getProgress() + PERCENT_SIGN;
        }
    };

    private OnSeekBarChangeListener listener;

    /**
     * Start and stop are reported through onStartTrackingTouch and onStopTrackingTouch. Progress
     * is reported on each move while the thumb is pressed, and on each up event.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(StartPointSeekBar absSeekBar, double newValue);

        void onStartTrackingTouch(StartPointSeekBar absSeekBar);

        void onStopTrackingTouch(StartPointSeekBar absSeekBar);
    }

    public interface TextDelegate {
        String getString(double progress);
    }

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes, turns the drawables into bitmaps, and derives sizes from the
     * thumb bitmap. thumbImage must be non-null by the time its width is read below.
     */
    public StartPointSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        notifyWhileDragging = true;

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TAVCam_StartPointSeekBar,
                defStyle, 0);


        Drawable thumbDrawable      = a.getDrawable(R.styleable.TAVCam_StartPointSeekBar_tavcam_thumbDrawable);
        // The pressed-white drawable is the fallback for both the normal and the pressed thumb
        // when neither attribute is set.
        if(null == thumbDrawable) thumbDrawable = getResources().getDrawable(R.drawable.tavcam_seekbar_thumb_pressed_white);
        boolean  bitmapDrawableType = thumbDrawable instanceof BitmapDrawable;
        if(bitmapDrawableType)      thumbImage  = ((BitmapDrawable) thumbDrawable).getBitmap();
        else                        thumbImage  = covertDrawableToBitmap(thumbDrawable);

        Drawable thumbPressedDrawable      = a.getDrawable(R.styleable.TAVCam_StartPointSeekBar_tavcam_thumbPressedDrawable);
        if(null == thumbPressedDrawable) thumbPressedDrawable = getResources().getDrawable(R.drawable.tavcam_seekbar_thumb_pressed_white);
        if(thumbPressedDrawable instanceof BitmapDrawable) thumbPressedImage  = ((BitmapDrawable) thumbPressedDrawable).getBitmap();
        else                   thumbPressedImage = covertDrawableToBitmap(thumbPressedDrawable);

        defaultPointColor       = a.getColor(R.styleable.TAVCam_StartPointSeekBar_tavcam_defaultPointColor,DEFAULT_RANGE_COLOR);
        // get values or defaults
        absoluteMinValue        = a.getFloat(R.styleable.TAVCam_StartPointSeekBar_tavcam_minValue, DEFAULT_MIN_VALUE);
        absoluteMaxValue        = a.getFloat(R.styleable.TAVCam_StartPointSeekBar_tavcam_maxValue, DEFAULT_MAX_VALUE);

        defaultBackgroundColor   = a.getColor(R.styleable.TAVCam_StartPointSeekBar_tavcam_defaultBackgroundColor, DEFAULT_BACKGROUND_COLOR);
        defaultBackgroundColorDisabled = defaultBackgroundColor;


        defaultRangeColor   = a.getColor(R.styleable.TAVCam_StartPointSeekBar_tavcam_defaultBackgroundRangeColor, DEFAULT_RANGE_COLOR);
        defaultRangeColorDisabled   = defaultRangeColor;
        // Snapping is on unless the attribute turns it off.
        sectionAbsorption = a.getBoolean(R.styleable.TAVCam_StartPointSeekBar_tavcam_sectionAbsorption, true);


        Drawable tipsDrawable = a.getDrawable(R.styleable.TAVCam_StartPointSeekBar_tavcam_tipsDrawable);
        Bitmap tipsImage = null;

        // The tip image is optional. Without it, tip width and height are 0, drawTip draws
        // nothing, and the tip adds nothing to padding or to the measured height. The half width
        // uses integer division, so a width of 81 gives 40.
        if (tipsDrawable instanceof BitmapDrawable) {
            tipsImage = ((BitmapDrawable) tipsDrawable).getBitmap();
            mTipsWidthHalf = tipsImage.getWidth() / 2;
            mTipsHeight = tipsImage.getHeight();
        } else {
            tipsImage = covertDrawableToBitmap(tipsDrawable);
            if (tipsImage != null) {
                mTipsWidthHalf = tipsImage.getWidth() / 2;
                mTipsHeight = tipsImage.getHeight();
            } else {
                mTipsWidthHalf = 0;
                mTipsHeight = 0;
            }
        }

        mTipsImage = tipsImage;
        mTipsBottomMargin = a.getDimension(R.styleable.TAVCam_StartPointSeekBar_tavcam_tipsDrawableMarginBottom, 0);
        mTipsTextTopMargin = a.getDimension(R.styleable.TAVCam_StartPointSeekBar_tavcam_tipsTextMarginTop, 0);
        mTipsTextSize = a.getDimension(R.styleable.TAVCam_StartPointSeekBar_tavcam_tipsTextSize, 0);


        thumbWidth  = thumbImage.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * thumbImage.getHeight();
        float height    = a.getDimension(R.styleable.TAVCam_StartPointSeekBar_tavcam_defaultHeight,0);
        // When no height is given, the track is 0.3 of the half thumb height. For example, a 60 px
        // tall thumb has a half height of 30, giving a 9 px line.
        if(height == 0)         lineHeight = 0.3f * thumbHalfHeight;
        else                    lineHeight = height;

        float defaultPointRadius    = a.getDimension(R.styleable.TAVCam_StartPointSeekBar_tavcam_defaultPointRadius,0);
        // With no radius set, the default-value dot uses the track line height as its radius.
        if(defaultPointRadius == 0) mDefaultPointRadius = lineHeight;
        else                        mDefaultPointRadius = defaultPointRadius;

        a.recycle();

        // Padding is the larger of the thumb and tip half widths, so neither bitmap is cut off at
        // the ends. For example, a 40 px thumb and an 80 px tip give padding 40.
        padding = Math.max(thumbHalfWidth, mTipsWidthHalf);

        setFocusable(true);
        setFocusableInTouchMode(true);

        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Applied in onDraw so that bitmaps and shapes are drawn with anti-aliasing and bitmap
        // filtering.
        mDrawFilter     = new PaintFlagsDrawFilter(0,  Paint.ANTI_ALIAS_FLAG |  Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Renders any drawable into an ARGB bitmap at its intrinsic size and returns null for null
     * input.
     */
    private Bitmap covertDrawableToBitmap(Drawable drawable){
        if (drawable == null) return null;

        Bitmap bitmap = null;

        // Drawables that report no intrinsic size, such as a ColorDrawable returning -1, are
        // rendered into a single pixel instead.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // 单个像素
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Moves the thumb to the given "screen x" coordinate.
     *
     * @param pressed If the thumb is currently pressed
     * @param canvas  The canvas to draw upon
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
        Bitmap buttonToDraw;
        if (pressed) {
            buttonToDraw = thumbPressedImage;
        } else {
            buttonToDraw = thumbImage;
        }
        // Centers the bitmap horizontally on the given x and vertically on the view's middle.
        canvas.drawBitmap(buttonToDraw, screenCoord - thumbHalfWidth, 0.5f * getHeight() - thumbHalfHeight, paint);
    }

    /**
     * Moves the tip to the given "screen x" coordinate.
     *
     * @param pressed If the thumb is currently pressed
     * @param canvas  The canvas to draw upon
     */
    private void drawTip(float screenCoord, boolean pressed, Canvas canvas) {
        if (mTipsImage == null) return;
        if (pressed) {
            // Places the tip image above the thumb: from mid-height, it moves up by the tip
            // height, the bottom margin and half the thumb width.
            float drawImageTop = getHeight() * 0.5f - mTipsHeight - mTipsBottomMargin - thumbHalfWidth;
            float drawImageLeft = screenCoord - mTipsWidthHalf;

            canvas.drawBitmap(mTipsImage, drawImageLeft, drawImageTop, paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(mTipsTextSize);
            paint.setStrokeWidth(2);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            float textSizeSingle = paint.measureText(SINGLE_TXT);
            String progressText = mTextDelegate.getString(getProgress());
            // Centers the text approximately by taking half of the estimated width (single-char
            // width × length) left of x. For example, "50%" with a 10 px "a" starts 15 px left of
            // the thumb.
            float drawTextLeft = screenCoord - textSizeSingle * progressText.length() / 2;
            // drawText treats this y as the text baseline, so the top margin pushes the baseline
            // down into the tip image.
            float drawTextTop = drawImageTop + mTipsTextTopMargin;
            canvas.drawText(progressText, 0, progressText.length(), drawTextLeft, drawTextTop, paint);
            // Only the typeface is restored here. Color, size and stroke stay set until the next
            // draw step sets them again.
            paint.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Decides whether the thumb is touched by the given x-coordinate.
     *
     * @param touchX The x-coordinate of a touch event in screen space.
     * @return true if the thumb has been touched, false otherwise.
     */
    private boolean evalPressedThumb(float touchX) {
        return isInThumbRange(touchX, normalizedThumbValue);
    }

    /**
     * Decides if given x-coordinate in screen space needs to be interpreted as "within" the normalized thumb x-coordinate.
     *
     * @param touchX               The x-coordinate in screen space to check.
     * @param normalizedThumbValue The normalized x-coordinate of the thumb to check.
     * @return true if x-coordinate is in thumb range, false otherwise.
     */
    private boolean isInThumbRange(float touchX, double normalizedThumbValue) {
        // The hit zone is wider than the thumb by 100 px on each side. For example, with a 20 px
        // half width and the thumb at x=250, touches from 130 to 370 count.
        return Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbHalfWidth + 100;
    }


    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setCleanMode(boolean cleanMode) {
        isCleanMode = cleanMode;
    }

    public boolean isCleanMode() {
        return isCleanMode;
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);

        if (pointerId == mActivePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mDownMotionX = ev.getX(newPointerIndex);
            mActivePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * Moves the thumb to the active pointer's position, snapping to the default value when close to it.
     */
    private void trackTouchEvent(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(mActivePointerId);
        if (pointerIndex < 0)   return;

        final float x = event.getX(pointerIndex);
        // The snap test uses the clamped fraction of the touch x. With a 460 px usable width,
        // 0.035 equals about 16 px on either side of the default point.
        if (sectionAbsorption) {
            if (Math.abs(screenToNormalized(x) - normalizeDefaultValue) <= 0.035) setNormalizedValue(normalizeDefaultValue);
            else    setNormalizedValue(screenToNormalized(x));
        } else {
            setNormalizedValue(screenToNormalized(x));
        }
    }

    /**
     * Updates an external TextView bubble with the progress text and, only when layoutChanged is
     * true, moves it so that it is centered over the thumb. The horizontal position comes from the
     * seek bar's window location.
     */
    public static void updateBubble(StartPointSeekBar thumbSeekBar,
                                    int progress,
                                    TextView bubbleSeekbar,
                                    boolean layoutChanged){
        if (null == thumbSeekBar || null == bubbleSeekbar) return;
        if(thumbSeekBar.isCleanMode())
            bubbleSeekbar.setTextColor(Color.parseColor("#000000"));
        else
            bubbleSeekbar.setTextColor(Color.parseColor("#ffffff"));
        bubbleSeekbar.setText(progress + PERCENT_SIGN);

        if(layoutChanged) {
            int[] location = new int[2];
            thumbSeekBar.getLocationInWindow(location);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Thumb center in window x: the bar's window left edge plus the thumb center inside
            // the bar.
            int left = (int) (location[0] + thumbSeekBar.getThumbeImageHalfLocation());

            // If the bubble's right half would reach past the bar's right edge, its right edge is
            // aligned with the bar instead. For example, with a bar at 0 and width 500, a thumb at
            // 480 and a 60 px bubble, 510 >= 500, so leftMargin becomes 440.
            if (left + bubbleSeekbar.getWidth() / 2 >= location[0] + thumbSeekBar.getWidth()) {
                layoutParams.leftMargin = location[0] + thumbSeekBar.getWidth() - bubbleSeekbar.getWidth();
            } else {
                layoutParams.leftMargin = left - bubbleSeekbar.getWidth() / 2;
            }

            layoutParams.topMargin = -10;
            bubbleSeekbar.setLayoutParams(layoutParams);
        }
    }


    /**
     * Converts a normalized value to a value in the space between absolute minimum and maximum.
     */
    private double normalizedToValue(double normalized) {
        // Linear map from fraction to value. For example, with a range of -100 to 100, 0.25 gives
        // -100 + 0.25 × 200 = -50.
        return absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue);
    }

    /**
     * Left edge of the thumb bitmap within this view: the thumb center minus half its width.
     */
    public float getThumbeImageRelativeLocation() {
        return (normalizedToScreen(normalizedThumbValue) - thumbHalfWidth);
    }

    public float getThumbeImageLocation() {
        return normalizedToScreen(normalizedThumbValue) + 50;
    }
    public float getThumbeImageHalfLocation() {
        return normalizedToScreen(normalizedThumbValue);
    }


    /**
     * Converts a normalized value into screen space.
     *
     * @param normalizedCoord The normalized value to convert.
     * @return The converted value in screen space.
     */
    private float normalizedToScreen(double normalizedCoord) {
        // For example, with width 500 and padding 20 the usable span is 460, so a fraction of 0.5
        // maps to 20 + 230 = 250.
        return (float) (padding + normalizedCoord * (getWidth() - 2 * padding));
    }

    private double normalizedToSeekBar(double normalizedCoord) {
        return (normalizedCoord - padding) / (getWidth() - 2 * padding);
    }


    /**
     * Converts screen space x-coordinates into normalized values.
     *
     * @param screenCoord The x-coordinate in screen space to convert.
     * @return The normalized value.
     */
    private double screenToNormalized(float screenCoord) {
        final int width = getWidth();
        // A view that is no wider than both paddings combined has no usable span, so every x maps
        // to 0.
        if (width <= 2 * padding) {
            // prevent division by zero, simply return 0.
            return 0d;
        } else {
            double result = (screenCoord - padding) / (width - 2 * padding);
            // The result is clamped to [0, 1], so touches beyond either end pin the thumb to that
            // end. For example, x=250 with padding 20 and width 500 gives 0.5.
            return Math.min(1d, Math.max(0d, result));
        }
    }

    private double valueToNormalized(double value)
    {
        double valueToNormalized = 0;

        // A zero-width range maps every value to 0. Otherwise the result is not clamped: with a
        // range of 0 to 100, value -50 gives -0.5.
        if(DoubleUtils.isEquals(0,absoluteMaxValue - absoluteMinValue))
        {

        }
        else
        {
            valueToNormalized = (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue);
        }


        return valueToNormalized;
    }

    public double getProgress() {
        return normalizedToValue(normalizedThumbValue);
    }

    /**
     * Sets the normalized thumb value (not below 0) and redraws the view.
     *
     * @param value The new normalized value to set.
     */
    private void setNormalizedValue(double value) {
        // Only the lower bound is enforced here. Callers pass values that screenToNormalized has
        // already capped at 1.
        normalizedThumbValue = Math.max(0d, value);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        canvas.setDrawFilter(mDrawFilter);
        // The full track spans from padding to width minus padding and is lineHeight tall,
        // centered vertically.
        if (rect == null) {
            rect = new RectF(padding, (getHeight() - lineHeight) * 0.5f, getWidth() - padding, (getHeight() + lineHeight) * 0.5f);
        } else {
            rect.left = padding;
            rect.top = (getHeight() - lineHeight) * 0.5f;
            rect.right = getWidth() - padding;
            rect.bottom = (getHeight() + lineHeight) * 0.5f;
        }


        // The background color depends on enabled state and clean mode. It is painted first so
        // that the fill, dot and thumb draw on top of it.
        if (this.isEnabled()) {
            if (isCleanMode())
                paint.setColor(defaultBackgroundColorDisabled);
            else
                paint.setColor(defaultBackgroundColor);
        } else {
            paint.setColor(defaultBackgroundColorDisabled);
        }
        canvas.drawRoundRect(rect, 5, 5, paint);

        // The fill runs between the pixel position of value 0 and the thumb, on whichever side the
        // thumb lies. For example, with a range of -100 to 100 the fill grows left or right from
        // the center.
        if (normalizedToScreen(valueToNormalized(0)) < normalizedToScreen(normalizedThumbValue)) {
            Log.d("View", "thumb: right");
            rect.left = normalizedToScreen(valueToNormalized(0));
            rect.right = normalizedToScreen(normalizedThumbValue);
        } else {
            Log.d("View", "thumb: left");
            rect.right = normalizedToScreen(valueToNormalized(0));
            rect.left = normalizedToScreen(normalizedThumbValue);
        }

        if (isEnabled())
            paint.setColor(defaultRangeColor);
        else
            paint.setColor(defaultRangeColorDisabled);
        canvas.drawRect(rect, paint);

        paint.setColor(defaultRangeColor);


        // The default-value dot is drawn only after setDefaultValueIndicatorVisiable(true). Its
        // position comes from defaultValue mapped through the current range.
        if (defaultValueVisiable) {
            float right = normalizedToScreen(valueToNormalized(defaultValue));
            float centerY = getHeight() * 0.5f;

            paint.setColor(defaultPointColor);
            canvas.drawCircle(
                    right,
                    centerY,
                    mDefaultPointRadius,
                    paint);
        }


        // The thumb and tip are drawn last so that they cover the track. The tip sits above the
        // thumb and is shown only while pressed.
        drawThumb(normalizedToScreen(normalizedThumbValue), isThumbPressed, canvas);
        drawTip(normalizedToScreen(normalizedThumbValue), isThumbPressed, canvas);
        Log.d("View", "thumb: " + normalizedToValue(normalizedThumbValue));

    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width constraint, the view asks for 400 px.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(widthMeasureSpec) : 400;
        // The desired height leaves room for a tip stacked on a half thumb on each side of the
        // center. The sum is truncated before doubling: 30 + 60 + 10 gives 200.
        int height = (int) (thumbHalfHeight + mTipsHeight + mTipsBottomMargin) * 2;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        // The height is capped at the spec size, yet never falls below 150 px.
        height = Math.max(MIN_HEIGHT, height);

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())   return false;
        int pointerIndex;
        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                mActivePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(mActivePointerId);
                mDownMotionX = event.getX(pointerIndex);

                isThumbPressed = evalPressedThumb(mDownMotionX);
                // A press away from the thumb is handed to View's default handling, and its result
                // is returned.
                if (!isThumbPressed)    return super.onTouchEvent(event);

                setPressed(true);
                invalidate();
                onStartTrackingTouch();
                // The thumb moves to the touch point immediately, with snapping applied, before
                // any movement happens.
                trackTouchEvent(event);
                attemptClaimDrag();
                break;

            case MotionEvent.ACTION_MOVE:

                // Move events are ignored unless the gesture began on the thumb.
                if (isThumbPressed) {
                    if (isDragging) {
                        trackTouchEvent(event);
                    } else {
                        // Scroll to follow the motion event
                        pointerIndex = event.findPointerIndex(mActivePointerId);
                        final float x = event.getX(pointerIndex);

                        if (Math.abs(x - mDownMotionX) > scaledTouchSlop) {
                            setPressed(true);
                            invalidate();
                            onStartTrackingTouch();
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }

                    // notifyWhileDragging is fixed to true in the constructor, so each move with
                    // the thumb pressed reports the current value.
                    if (notifyWhileDragging && listener != null) {
                        listener.onProgressChanged(this, normalizedToValue(normalizedThumbValue));
                    }
                }
                break;
            // Up applies the final position, ends tracking, clears the pressed state and always
            // reports the resulting value to the listener.
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold should
                    // be interpreted as a tap-seek to that location.
                    onStartTrackingTouch();
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                }
                isThumbPressed = false;

                invalidate();
                if (listener != null) listener.onProgressChanged(this,normalizedToValue(normalizedThumbValue));

                break;
            // Cancel ends tracking without applying the last position and without reporting
            // progress.
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                isThumbPressed = false;

                invalidate();
                break;
        }
        return true;
    }

    private void attemptClaimDrag() {
        // Stops scrolling parents from intercepting the rest of this gesture.
        if (getParent() != null)    getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Public so callers can drive tracking. Without a listener it only sets isDragging.
     */
    public void onStartTrackingTouch() {
        isDragging = true;
        if (listener != null) listener.onStartTrackingTouch(this);
    }

    public void onStopTrackingTouch() {
        isDragging = false;
        if (listener != null) listener.onStopTrackingTouch(this);
    }


    /**
     * Changes only the range. The thumb fraction and normalizeDefaultValue keep their old values,
     * so set the range before setAbsoluteDefaultValue and setProgress.
     */
    public void setAbsoluteMinMaxValue(double minValue, double maxValue) {
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
    }

    /**
     * Stores the default both as a value (for the dot) and as a fraction of the current range (for
     * snapping).
     */
    public void setAbsoluteDefaultValue(double defaultValue) {
        this.defaultValue = defaultValue;
        this.normalizeDefaultValue = (float) valueToNormalized(defaultValue);
    }

    /**
     * Moves the thumb without notifying the listener.
     */
    public void setProgress(double progress) {
        double normalizeThumbValue = valueToNormalized(progress);

        // The fraction is clamped to [0, 1]. For example, with a range of -100 to 100, progress
        // 150 gives 1.25, which becomes 1.0.
        normalizeThumbValue = (normalizeThumbValue > 1d) ? 1d : normalizeThumbValue;
        normalizeThumbValue = (normalizeThumbValue < 0d) ? 0d : normalizeThumbValue;

        normalizedThumbValue = normalizeThumbValue;

        invalidate();
    }

    /**
     * Replaces only the unpressed thumb bitmap. The pressed image and the thumb sizes read in the
     * constructor stay as they are, and the change shows on the next redraw.
     */
    public void setThumbImage(Drawable drawable)
    {
        this.thumbImage = covertDrawableToBitmap(drawable);
    }

    public void setDefaultValueIndicatorVisiable(boolean visiable) {
        this.defaultValueVisiable = visiable;
    }

    /**
     * Overrides the padding derived from the thumb and tip widths. It affects all conversions and
     * the track bounds from the next draw onward.
     */
    public void  setDrawPadding(float padding)
    {
        this.padding = padding;
    }

    /**
     * drawTip calls the delegate with getProgress() on every pressed redraw.
     */
    public void setTextDelegate(TextDelegate delegate) {
        mTextDelegate = delegate;
    }
}
