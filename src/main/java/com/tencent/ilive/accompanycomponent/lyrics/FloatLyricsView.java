/*
 * A draggable floating panel that inflates the lyrics layout, hands it to MusicLyricsViewModel,
 * and persists its on-screen offset. The offset is stored as translation X/Y in the "lyrics_ui_sp"
 * preferences, restored at construction, and pulled back inside the region reported by
 * ParentUIControl whenever that control is set or the parent size changes. Touch handling moves
 * the view by raw-coordinate deltas, keeps its centre inside the parent region below a top margin,
 * and saves the offset on release. setParentUIControl has to be called before touch events,
 * checkDrag or initLocation, because those read the parent bounds without a null check.
 */
package com.tencent.ilive.accompanycomponent.lyrics;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.falco.utils.SPUtil;
import com.tencent.ilive.accompanycomponent.R;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;

public class FloatLyricsView extends LinearLayout {
    private static final java.lang.String TAG = "FloatLyricsView";
    /**
     * Raw screen coordinates of the previous touch event, refreshed on every move so each delta is
     * measured from the last event rather than from the down point.
     */
    private float dragX;
    private float dragY;
    /**
     * Set on ACTION_DOWN and cleared by any other action, so move events are only applied after a
     * down has been seen.
     */
    private boolean isDraging;
    public int accompanyType = 0;
    /**
     * Only width and height are read, so the region is treated as starting at 0,0 in the parent's
     * coordinates.
     */
    private RectF parentBounds;
    private MusicLyricsViewModel musicConfigViewModel;
    private ParentUIControl parentUIControl;
    private SPUtil sp;
    private LinearLayout floatLyricLinearLayout;

    public void parentSizeChange() {
        insureInParentBounds();
    }

    /**
     * 操作逻辑交互到父控件
     */
    public interface ParentUIControl {
        /**
         * 获取父控件可移动区域
         */
        RectF getParentBounds();
    }

    /**
     * 设置父控件的交互实现
     *
     * @param parentUIControl 交互接口
     */
    public void setParentUIControl(ParentUIControl parentUIControl) {
        this.parentUIControl = parentUIControl;
        insureInParentBounds();
    }

    //确定在父控件范围内
    private void insureInParentBounds() {
        if (parentUIControl != null) {
            RectF parentBounds = parentUIControl.getParentBounds();
            // A zero-width region means the parent has not been sized yet. Clamping against it
            // would pin the view at a negative offset, so nothing is changed.
            if(parentBounds.width() <= 0){
                return;
            }
            // Before the first layout the measured width is 0. An unspecified measure gives the
            // content's natural size, so the edge checks below use a real width.
            if (getMeasuredWidth() <= 0) {
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            float tx = getTranslationX();
            float ty = getTranslationY();
            // This keeps the whole box inside the region, unlike dragging, which only bounds the
            // centre. Example: region width 1080, measured width 400, saved tx 900; 900+400 >
            // 1080, so tx becomes 680 and that value is saved.
            if (tx < 0) {
                setTranslationX(0);
                sp.putFloat("FloatLyricsViewTranslationX", 0);
            } else if (tx + getMeasuredWidth() > parentBounds.width()) {
                LogUtil.i(TAG, "initUI时translationX超出了父控件的范围");
                setTranslationX(parentBounds.width() - getMeasuredWidth());
                sp.putFloat("FloatLyricsViewTranslationX", parentBounds.width() - getMeasuredWidth());
            }
            if (ty < 0) {
                setTranslationY(0);
                sp.putFloat("FloatLyricsViewTranslationY", 0);
            } else if (ty + getMeasuredHeight() > parentBounds.height()) {
                LogUtil.i(TAG, "initUI时translationY超出了父控件的范围");
                setTranslationY(parentBounds.height() - getMeasuredHeight());
                sp.putFloat("FloatLyricsViewTranslationY", parentBounds.height() - getMeasuredHeight());
            }
        }
    }

    public FloatLyricsView(Context context) {
        super(context);
        initUI(context);
    }

    public FloatLyricsView(Context context, int accompanyType) {
        super(context);
        this.accompanyType = accompanyType;
        initUI(context);
    }

    public FloatLyricsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public FloatLyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    private void initUI(Context context) {
        sp = SPUtil.get(context, "lyrics_ui_sp");
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lyrics, this, true);
        musicConfigViewModel = new MusicLyricsViewModel(view);
        floatLyricLinearLayout = (LinearLayout) view.findViewById(R.id.linearlayout_float_lyrics);
        float tx = sp.getFloat("FloatLyricsViewTranslationX", 0);
        float ty = sp.getFloat("FloatLyricsViewTranslationY", 0);
        setTranslationX(tx);
        setTranslationY(ty);
    }

    public void checkDrag(boolean pipEnable) {
        // getY includes the translation, so this is the current centre in parent coordinates.
        // getHeight()/2 is integer division.
        float posy = getY() + getHeight() / 2;
        parentBounds = parentUIControl.getParentBounds();
        float dragMargin = 0;
        if (pipEnable) {
            // The bottom keep-out is 100dp in picture-in-picture mode; for example, density 3
            // gives 300px.
            dragMargin = 100 * getContext().getResources().getDisplayMetrics().density;
        }

        // Example: region height 2000, margin 300, centre at 1800 > 1700. The translation is set
        // so that top + translation + h/2 equals 1700, and that value is saved.
        if (posy > parentBounds.height() - dragMargin) {
            // When the margin is larger than the region, the target would be negative, so the
            // position is left as it is.
            if (parentBounds.height() - dragMargin < 0) {
                LogUtil.w(TAG, "screen height too small");
                return;
            }
            setTranslationY(parentBounds.height() - getHeight() / 2 - getTop() - dragMargin);
            sp.putFloat("FloatLyricsViewTranslationY", getTranslationY());
        }
    }

    /**
     * 获取歌词ViewModel
     *
     * @return 歌词ViewModel
     */
    public MusicLyricsViewModel getViewModel() {
        return musicConfigViewModel;
    }


    public void initLocation() {
        // The returned bounds are discarded. The reset is not written to preferences, so a new
        // instance still restores the previously saved offset.
        parentUIControl.getParentBounds();
        setTranslationY(0);
        setTranslationX(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the lyric controller and cancels every delayed task the view model posted, so no
        // hide runnables fire after detach.
        if (musicConfigViewModel != null) {
            musicConfigViewModel.stopLyrics();
            musicConfigViewModel.clear();
        }
    }

    public void selectLyricsMode() {
        musicConfigViewModel.selectLyricsMode();
    }

    public void setNoLyricsMode() {
        musicConfigViewModel.setNoLyricsMode();
    }

    public void setLyricColor(int color) {
        musicConfigViewModel.setLyricColor(color);
    }

    /**
     * Static, so it is shared by every instance and overwritten on each ACTION_DOWN. It is the
     * smallest centre Y allowed while dragging.
     */
    public static float dragMargin;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isDraging = true;
            parentBounds = parentUIControl.getParentBounds();
            dragX = event.getRawX();
            dragY = event.getRawY();
            LogUtil.d(TAG, "ACTION_DOWN: " + " getRawX:" + event.getRawX() + " getRawY:" +
                    event.getRawY() + " width:" + getWidth() + " height:" + getHeight() + "  rectf:" + parentBounds);
            dragMargin = 40 * getContext().getResources().getDisplayMetrics().density;
            // Returning true on down is what makes the following move and up events arrive here.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && isDraging) {
            float deltaX = event.getRawX() - dragX;
            float deltaY = event.getRawY() - dragY;
            float posX = getX() + getWidth() / 2;
            float posY = getY() + getHeight() / 2;
            // The new centre is bounded to 0..width. Example: left 0, width 400, drag past the
            // left edge: tx becomes -200, so half the panel may leave the region.
            if (posX + deltaX < 0) {
                setTranslationX(0 - getWidth() / 2 - getLeft());
            } else if (posX + deltaX > parentBounds.width()) {
                setTranslationX(parentBounds.width() - getWidth() / 2 - getLeft());
            } else {
                setTranslationX(getTranslationX() + deltaX);
            }
            // The upper limit is dragMargin (40dp, about 110px at density 2.75), not 0, so the
            // centre cannot rise into the top strip.
            if (posY + deltaY < dragMargin) {
                setTranslationY(dragMargin - getHeight() / 2 - getTop());
            } else if (posY + deltaY > parentBounds.height()) {
                setTranslationY(parentBounds.height() - getHeight() / 2 - getTop());
            } else {
                setTranslationY(getTranslationY() + deltaY);
            }
            dragX = event.getRawX();
            dragY = event.getRawY();
            return true;
        } else {
            // Reached by up, cancel and any action other than a plain down or move; getAction is
            // compared unmasked.
            isDraging = false;
            float posX = getX() + getWidth() / 2;
            float posY = getY() + getHeight() / 2;
            // The offset is only persisted when the centre lies inside the allowed area. Otherwise
            // the previously saved values are kept.
            if (posX < 0 || posX > parentBounds.width() || posY < dragMargin || posY > parentBounds.height()) {
                LogUtil.w(TAG, "outBounds! :  getRawX:" + event.getRawX() + " getRawY:" +
                        event.getRawY() + " width:" + getWidth() + " height:" + getHeight() + "  rectf:" + parentBounds);
            } else {
                sp.putFloat("FloatLyricsViewTranslationX", getTranslationX());
                sp.putFloat("FloatLyricsViewTranslationY", getTranslationY());
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置歌词是否可拖动
     */
    public void setDrag(boolean b) {
        // A clickable child consumes touches before they reach this view's onTouchEvent, so
        // enabling drag makes the inner layout non-clickable.
        if (floatLyricLinearLayout != null) {
            floatLyricLinearLayout.setClickable(!b);
        }
    }
}
