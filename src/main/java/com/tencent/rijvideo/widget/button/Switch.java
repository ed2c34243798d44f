/*
 * Draws a sliding on/off switch at the right end of a CompoundButton: a track drawable, a thumb
 * drawable, and an on or off label drawn inside the thumb. onMeasure builds the label layouts and
 * sizes the thumb and switch, onLayout places the switch rectangle inside the padding by vertical
 * gravity, and onDraw paints track, thumb and label from those fields. Touch input moves
 * thumbPosition, a pixel offset from 0 to getThumbScrollRange(), and on release stopDrag settles
 * it through setChecked, which snaps the thumb to one end. The setters store a value and request a
 * new layout, and the text and typeface setters also drop the cached label layouts.
 */
package com.tencent.rijvideo.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import com.tencent.rijvideo.R;

public class Switch extends CompoundButton
{
    /**
     * Extra drawable state merged in onCreateDrawableState while checked, so the thumb and track
     * can show their checked look.
     */
    private static final int[] CHECKED_STATE_SET = new int[]{ 16842912 };
    private SwitchTransformationMethod transformationMethod;
    private int thumbWidth;
    private Drawable thumbDrawable;
    /**
     * switchLeft/Top/Right/Bottom are set by onLayout and switchWidth/switchHeight by onMeasure;
     * touchMode is 0 when idle, 1 after a press that hit the thumb, and 2 while dragging.
     */
    private int switchBottom, switchTop, switchRight, switchLeft, switchWidth, switchHeight, switchPadding, switchMinWidth, thumbTextPadding, touchSlop, touchMode;
    private Drawable trackDrawable;
    /**
     * Collects every event seen by onTouchEvent; stopDrag reads it to detect a fling.
     */
    private VelocityTracker velocityTracker = VelocityTracker.obtain();
    private int minFlingVelocity;
    private final Rect padding = new Rect();
    private Layout offLayout, onLayout;
    private TextPaint textPaint = new TextPaint(1);
    private ColorStateList textColors;
    private CharSequence textOn;
    private CharSequence textOff;
    /**
     * thumbPosition is the thumb's offset in pixels from the track's inner left edge; lastTouchX/Y
     * are the anchor that drag distances are measured from.
     */
    private float thumbPosition, lastTouchX, lastTouchY;
    
    public Switch(Context context) {
        this(context, null);
    }
    
    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.switchStyle);
    }
    
    public Switch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.density = getResources().getDisplayMetrics().density;
        // Attributes are read by index from the Switch styleable; a missing thumb or track falls
        // back to a bundled drawable and missing labels become empty text, so later code can use
        // them without null checks.
        TypedArray array = context.obtainStyledAttributes(attrs, com.tencent.rijvideo.StyleableAttrs.Switch, defStyle, 0);
        this.thumbDrawable = array.getDrawable(6);
        if (this.thumbDrawable == null) {
            this.thumbDrawable = context.getResources().getDrawable(R.drawable.menu_switch_thumb);
        }
        this.trackDrawable = array.getDrawable(3);
        if (this.trackDrawable == null) {
            this.trackDrawable = context.getResources().getDrawable(R.drawable.menu_switch_track_selector);
        }
        this.textOn = array.getText(5);
        if (this.textOn == null) {
            this.textOn = "";
        }
        this.textOff = array.getText(4);
        if (this.textOff == null) {
            this.textOff = "";
        }
        this.thumbTextPadding = array.getDimensionPixelSize(7, 0);
        this.switchMinWidth = array.getDimensionPixelSize(0, 0);
        this.switchPadding = array.getDimensionPixelSize(1, 0);
        array.recycle();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        refreshDrawableState();
        // Re-applying the current state runs the overridden setChecked to position the thumb; the
        // scroll range is still zero here, so onLayout positions it again once sizes are known.
        setChecked(isChecked());
        setOnClickListener(new SwitchClickListener(this));
    }
    
    /**
     * Passes a copy of the event, with its action set to cancel, to CompoundButton's handler, so a
     * press that became a drag does not also count as a click; the copy is recycled afterwards.
     */
    private void cancelTouch(MotionEvent event) {
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        cancelEvent.setAction(3);
        super.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }
    
    /**
     * True when the thumb is at or past the middle of its travel; the half uses integer division,
     * e.g. range 51 gives 25, so a thumb at 25.0 counts as on.
     */
    private boolean getTargetCheckedState() {
        return this.thumbPosition >= getThumbScrollRange() / 2;
    }
    
    /**
     * Thumb travel is the switch width minus the thumb width minus the track's left and right
     * padding, e.g. 100 - 40 - 4 - 4 = 52; without a track it is 0.
     */
    private int getThumbScrollRange() {
        if (this.trackDrawable == null) {
            return 0;
        }
        this.trackDrawable.getPadding(this.padding);
        return this.switchWidth - this.thumbWidth - this.padding.left - this.padding.right;
    }
    
    /**
     * The hit box is the thumb's current horizontal extent, including its drawable padding, by the
     * switch's vertical extent, widened by touchSlop on every side; the comparisons are strict, so
     * points exactly on an edge miss.
     */
    private boolean hitThumb(float x, float y) {
        this.thumbDrawable.getPadding(this.padding);
        int thumbLeft = this.switchLeft + (int) (this.thumbPosition + 0.5F) - this.touchSlop;
        int thumbRight = this.thumbWidth + thumbLeft + this.padding.left + this.padding.right + this.touchSlop;
        int topBound = this.switchTop - this.touchSlop;
        int bottomBound = this.switchBottom + this.touchSlop;
        return (x > thumbLeft) && (x < thumbRight) && (y > topBound) && (y < bottomBound);
    }
    
    private Layout makeLayout(CharSequence text) {
        TransformationMethod method = this.transformationMethod;
        CharSequence transformed = method != null ? method.getTransformation(text, this) : text;
        TextPaint paint = this.textPaint;
        // Layout width is the text's desired width rounded up, so the label stays on one line and
        // its width can size the thumb.
        return new StaticLayout(transformed, paint, (int) Math.ceil(Layout.getDesiredWidth(transformed, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
    }
    
    private void setCheckedState(boolean checked)
    {
        setChecked(checked);
    }
    
    /**
     * Rest position: 0 for off, the full scroll range for on.
     */
    private void setThumbPosition(boolean checked) {
        float f = 0.0F;
        if (checked) {
            f = getThumbScrollRange();
        }
        this.thumbPosition = f;
    }
    
    /**
     * A new state is committed only on a release (action up) while enabled; a cancel, or a
     * disabled view, puts the thumb back at the current state. Velocity is in pixels per second: a
     * horizontal fling faster than the minimum picks on when moving right and off when moving
     * left, otherwise the thumb's half decides, e.g. range 52 with the thumb at 30 gives on.
     */
    private void stopDrag(MotionEvent event) {
        boolean newState = false;
        this.touchMode = 0;
        boolean commitChange = (event.getAction() == 1) && (isEnabled());
        cancelTouch(event);
        if (commitChange) {
            this.velocityTracker.computeCurrentVelocity(1000);
            float xVelocity = this.velocityTracker.getXVelocity();
            if (Math.abs(xVelocity) > this.minFlingVelocity) {
                if (xVelocity > 0.0F) {
                    newState = true;
                }
            } else {
                newState = getTargetCheckedState();
            }
            setCheckedState(newState);
        } else {
            setCheckedState(isChecked());
        }
    }
    
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        int[] drawableStates = getDrawableState();
        if (this.thumbDrawable != null) {
            this.thumbDrawable.setState(drawableStates);
        }
        if (this.trackDrawable != null) {
            this.trackDrawable.setState(drawableStates);
        }
        invalidate();
    }
    
    @Override
    public int getCompoundPaddingRight()
    {
        // Reserves room for the switch on the right so the button's own text is laid out to its
        // left; the switchPadding gap is added only when there is text.
        int paddingRight = super.getCompoundPaddingRight() + this.switchWidth;
        if (!TextUtils.isEmpty(getText())) {
            paddingRight += this.switchPadding;
        }
        return paddingRight;
    }
    
    public int getSwitchMinWidth()
    {
        return this.switchMinWidth;
    }
    
    public int getSwitchPadding()
    {
        return this.switchPadding;
    }
    
    public CharSequence getTextOff()
    {
        return this.textOff;
    }
    
    public CharSequence getTextOn()
    {
        return this.textOn;
    }
    
    public Drawable getThumbDrawable()
    {
        return this.thumbDrawable;
    }
    
    public int getThumbTextPadding()
    {
        return this.thumbTextPadding;
    }
    
    public Drawable getTrackDrawable()
    {
        return this.trackDrawable;
    }
    
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot so the checked state fits when it is merged in.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
    
    @Override
    protected void onDraw(Canvas holder) {
        super.onDraw(holder);
        int left = switchLeft;
        int top = switchTop;
        int right = switchRight;
        int bottom = switchBottom;
        trackDrawable.setBounds(left, top, right, bottom);
        trackDrawable.draw(holder);
        holder.save();
        trackDrawable.getPadding(padding);
        int innerLeft = left + padding.left;
        int innerTop = padding.top + top;
        int innerRight = right - padding.right;
        int innerBottom = bottom - padding.bottom;
        // Clips horizontally to the track's inner area, at full height, so the thumb's drawable
        // padding cannot draw past the track edges.
        holder.clipRect(innerLeft, top, innerRight, bottom);
        thumbDrawable.getPadding(padding);
        int thumbOffset = (int) thumbPosition;
        // Thumb bounds start at the inner edge plus the truncated thumbPosition, extend by the
        // thumb drawable's own padding on both sides, and cover the full switch height.
        int thumbLeft = innerLeft - padding.left + thumbOffset;
        int thumbRight = innerLeft + thumbOffset + thumbWidth + padding.right;
        thumbDrawable.setBounds(thumbLeft, top, thumbRight, bottom);
        thumbDrawable.draw(holder);
        if (textColors != null)
        {
            textPaint.setColor(textColors.getColorForState(getDrawableState(), textColors.getDefaultColor()));
        }
        textPaint.drawableState = getDrawableState();
        // The label follows the half the thumb is currently in rather than isChecked, so it flips
        // partway through a drag.
        Layout layout = getTargetCheckedState() ? onLayout : offLayout;
        if (layout != null)
        {
            // Centres the label on the thumb horizontally and on the track's inner area
            // vertically; restore undoes this translate and the clip.
            holder.translate((thumbLeft + thumbRight) / 2 - layout.getWidth() / 2, (innerTop + innerBottom) / 2 - layout.getHeight() / 2);
            layout.draw(holder);
        }
        holder.restore();
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // thumbPosition depends on sizes from onMeasure, so it is reset here to the rest position
        // for the current state.
        setThumbPosition(isChecked());
        right = getWidth() - getPaddingRight();
        left = right - switchWidth;
        // The switch is right-aligned inside the padding. The vertical gravity bits set its height
        // placement: 16 centres it between top and bottom padding, 80 aligns it to the bottom
        // padding, and any other value aligns it to the top padding.
        switch (getGravity() & 0x70) {
        default:
            top = getPaddingTop();
            bottom = switchHeight + top;
            break;
        case 16:
            top = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2 - switchHeight / 2;
            bottom = switchHeight + top;
            break;
        case 80:
            bottom = getHeight() - getPaddingBottom();
            top = bottom - switchHeight;
        }
        switchLeft = left;
        switchTop = top;
        switchBottom = bottom;
        switchRight = right;
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text layouts are reused until a text or typeface setter drops them.
        if (onLayout == null) {
            onLayout = makeLayout(textOn);
        }
        if (offLayout == null) {
            offLayout = makeLayout(textOff);
        }
        trackDrawable.getPadding(padding);
        // The label area is as wide as the wider label, or the thumb's intrinsic width if that is
        // larger.
        int onOffTextWidth = Math.max(Math.max(onLayout.getWidth(), offLayout.getWidth()), thumbDrawable.getIntrinsicWidth());
        int switchWidth = Math.max(switchMinWidth, trackDrawable.getIntrinsicWidth());
        // Despite its local name this is the switch width: the label area plus four
        // thumbTextPaddings plus the track's side padding, but no less than the larger of
        // switchMinWidth and the track's intrinsic width, e.g. labels 30, padding 5, track padding
        // 4+4, min 0 and track 60 give max(30+20+8, 60) = 60.
        int switchHeight = Math.max(onOffTextWidth + 4 * thumbTextPadding + this.padding.left + this.padding.right, switchWidth);
        int trackHeight = trackDrawable.getIntrinsicHeight();
        // The thumb is the label area plus thumbTextPadding on each side, e.g. 30 + 2*5 = 40; the
        // switch height comes from the track alone.
        this.thumbWidth = (onOffTextWidth + 2 * thumbTextPadding);
        this.switchWidth = switchHeight;
        this.switchHeight = trackHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view is made at least as tall as the track even when its text would make it shorter.
        if (getMeasuredHeight() < trackHeight) {
            setMeasuredDimension(getMeasuredWidth(), trackHeight);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        velocityTracker.addMovement(event);
        switch (event.getAction())
        {
        default:
            return super.onTouchEvent(event);
        // A press on the thumb of an enabled view arms a possible drag (mode 1) and records the
        // anchor; the event still reaches CompoundButton, so a plain tap can click.
        case 0:
            float downX = event.getX();
            float downY = event.getY();
            if ((isEnabled()) && (hitThumb(downX, downY)))
            {
                touchMode = 1;
                lastTouchX = downX;
                lastTouchY = downY;
            }
            break;
        case 1:
        case 3:
            // Ending a drag settles the state and consumes the event; any other end of a gesture
            // returns to idle, clears the tracked velocity and lets CompoundButton handle it.
            if (touchMode == 2) {
                stopDrag(event);
                return true;
            }
            touchMode = 0;
            velocityTracker.clear();
            break;
        case 2:
            switch (touchMode)
            {
            default:
                return super.onTouchEvent(event);
            case 2:
                float x = event.getX();
                float dragPos = x - lastTouchX;
                // The new offset is clamped to [0, range], and the anchor moves only when the
                // thumb does, so after hitting an end the finger must come back before the thumb
                // moves, e.g. range 52, thumb at 52 and anchor 200: a move to 230 changes nothing,
                // and a move back to 190 gives 42.
                dragPos = Math.max(0.0F, Math.min(thumbPosition + dragPos, getThumbScrollRange()));
                if (dragPos != thumbPosition) {
                    thumbPosition = dragPos;
                    lastTouchX = x;
                    invalidate();
                }
                return true;
            case 1:
                x = event.getX();
                float y = event.getY();
                // Movement beyond touchSlop on either axis turns the armed press into a drag,
                // stops parents from taking over the gesture and re-anchors; smaller moves fall
                // through to CompoundButton.
                if ((Math.abs(x - lastTouchX) > touchSlop) || (Math.abs(y - lastTouchY) > touchSlop)) {
                    touchMode = 2;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    lastTouchX = x;
                    lastTouchY = y;
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public void setChecked(boolean checked)
    {
        super.setChecked(checked);
        // Snaps the thumb to the end that matches the state read back from isChecked.
        setThumbPosition(isChecked());
        invalidate();
    }
    
    public void setSwitchMinWidth(int switchMinWidth)
    {
        this.switchMinWidth = switchMinWidth;
        requestLayout();
    }
    
    public void setSwitchPadding(int switchPadding)
    {
        this.switchPadding = switchPadding;
        requestLayout();
    }
    
    public void setSwitchTypeface(Typeface typeface)
    {
        // The cached label layouts were measured with this paint, so a new typeface drops them for
        // onMeasure to rebuild.
        if (this.textPaint.getTypeface() != typeface)
        {
            this.textPaint.setTypeface(typeface);
            this.onLayout = null;
            this.offLayout = null;
            requestLayout();
            invalidate();
        }
    }
    
    public void setTextOff(CharSequence textOff)
    {
        this.textOff = textOff;
        this.offLayout = null;
        requestLayout();
    }
    
    public void setTextOn(CharSequence textOn)
    {
        this.textOn = textOn;
        this.onLayout = null;
        requestLayout();
    }
    
    public void setThumbDrawable(Drawable drawable)
    {
        this.thumbDrawable = drawable;
        requestLayout();
    }
    
    public void setThumbResource(int resId)
    {
        setThumbDrawable(getContext().getResources().getDrawable(resId));
    }
    
    public void setThumbTextPadding(int thumbTextPadding)
    {
        this.thumbTextPadding = thumbTextPadding;
        requestLayout();
    }
    
    public void setTrackDrawable(Drawable drawable)
    {
        this.trackDrawable = drawable;
        requestLayout();
    }
    
    public void setTrackResource(int resId)
    {
        setTrackDrawable(getContext().getResources().getDrawable(resId));
    }
    
    @Override
    protected boolean verifyDrawable(Drawable drawable)
    {
        // Claims the thumb and track so that invalidation requests from them are accepted.
        return (super.verifyDrawable(drawable)) || (drawable == this.thumbDrawable) || (drawable == this.trackDrawable);
    }
}
