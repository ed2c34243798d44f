/*
 * Lays out a horizontally scrolling video timeline of preview frames, lets the user scrub it to
 * seek a capture presenter, and manages one sticker "patch" that has both an on-video box and a
 * draggable track item. initInfo must succeed first: it builds the VideoCapturePresenter and the
 * PatchEditBoxView that most later methods use. Once onPreviewVideoPrepared arrives, pixel offsets
 * in the scroll view convert to milliseconds through mOneSecondLength (pixels per second). Scroll,
 * touch and playback callbacks keep mCurrentX, mCurrentTime and moveOffset in step. The patch's
 * visibility and render parameters are pushed to the presenter whenever the current time enters or
 * leaves the patch's time span.
 */
package com.tencent.kandian.biz.viola.components.video.edit;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.kandian.R;
import com.tencent.kandian.base.monet.PatchDataSource;
import com.tencent.kandian.base.monet.data.PatchDetail;
import com.tencent.kandian.base.util.device.DisplayUtil;
import com.tencent.kandian.base.video.player.PlayerStatusListener;
import com.tencent.kandian.biz.viola.components.video.VVideoDelegate;
import com.tencent.kandian.biz.viola.components.video.VVideoView;
import com.tencent.kandian.biz.viola.components.video.edit.capture.CaptureTask;
import com.tencent.kandian.biz.viola.components.video.edit.capture.SystemCaptureProxy;
import com.tencent.kandian.biz.viola.components.video.edit.widget.EditTrackOperationLayout;
import com.tencent.kandian.biz.viola.components.video.edit.widget.PatchEditBoxView;
import com.tencent.kandian.biz.viola.components.video.edit.widget.VideoMeasureScaleView;
import com.tencent.kandian.biz.viola.modules.NotifyModule;
import com.tencent.kandian.log.QLog;
import com.tencent.lifecycleeventbus.LifecycleEventBus;
import com.tencent.viola.ui.view.IVView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ClickableViewAccessibility")
public class VVideoEditView extends FrameLayout implements IVView<VVideoEditComponent>,
        IVideoCaptureView,
        EditTrackOperationLayout.ITrackOperationListener,
        IEditHorizontalScrollListener, PatchEditBoxView.OnInteractiveListener,
        PlayerStatusListener {
    private static final String TAG = "VVideoEditView";
    public static final String ARG_VID = "ARG_VID";
    public static final String ARG_INITIAL_PROGRESS = "ARG_INITIAL_PROGRESS";
    public static final String ARG_BUSITYPE = "ARG_BUSITYPE";
    public static final String ARG_DURATION = "ARG_DURATION";
    public static final String ARG_TOKEN = "ARG_TOKEN";
    public static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";
    /**
     * Milliseconds used as the timeline unit. It is passed with mOneSecondLength to the track
     * layout and the scale view, and getCaptureTime returns it.
     */
    private static final int CAPTURE_TIME = 1000;
    private static final String EVENT_VIDEO_EDIT_DELETE = "videoEditDeleteEvent";

    /**
     * Return code for initInfo and savePatch when input JSON cannot be read.
     */
    private static final int ERROR_PARAMS = -1000;
    /**
     * Return code for initInfo when the listener is not a VVideoDelegate, so no capture proxy can
     * be built.
     */
    private static final int ERROR_NOT_FOUND_VIDEO_VIEW = -1001;
    // 最大编辑时长20s
    private static final int VIDEO_MAX_RANGE = 20 * 1000;

    /**
     * Static, so setCaptureHeight on one instance changes the size every later instance reads
     * through getPreviewImageSize.
     */
    private static int sPreviewImgSize = 150; // 默认高度150
    private RecyclerView mRecyclerView;
    private PreviewImageAdapter mAdapter;
    private VideoCapturePresenter mPresenter;
    private PatchEditBoxView mPatchEditBoxView;
    private EditHorizontalScrollView mHorizontalScrollView;
    private LinearLayout mEditEffectsView;
    private LinearLayout mVideoEditView;
    private VideoMeasureScaleView mVideoMeasureScaleView;
    private EditTrackOperationLayout mEditTrackOperationLayout;
    private ObjectAnimator mEditTimeLineAnimator;
    private SimpleDateFormat mDateFormat;

    public WeakReference<VVideoEditComponent> mVideoEditComponent;

    /**
     * Pixels that represent one second of video. It is set from getPreviewImageSize during init
     * and may be overwritten by setPreviewImageWidth. ms2px and px2ms divide or scale by it.
     */
    private float mOneSecondLength = 0;
    /**
     * Width in pixels of the whole edit range, from range end minus range start. At 150 px per
     * second a 20000 ms range gives 3000 px.
     */
    private int mVideoDurationPx = 0;
    /**
     * Absolute start position in ms reported when the preview video is prepared. The first scroll
     * lands here.
     */
    private int mInitialTime = 0;
    /**
     * Sticker type of the patch currently on the track, or -1 when none. createPatch reuses
     * mTrackInfo only while this equals the requested type.
     */
    private int mSelectType = -1;
    /**
     * Start and end of the editable range in ms, taken from the presenter on prepare. It is null
     * before that, so code reading it is guarded by hasPrepared or mTrackInfo.
     */
    private int[] mVideoRange;

    private int mTrackHeight = 80;
    /**
     * Set once the preview video is prepared. Touch, scroll and addPatch handling do nothing until
     * then.
     */
    private boolean hasPrepared = false;
    //手动触发scroll标记
    private boolean hasBreakScroll = false;
    //初始化时自动scroll标记
    private boolean hasInitScroll = false;
    //是否处于播放状态标记状态
    private boolean hasPlaying = false;
    //scroll 一次滑动过程是否已开始
    private boolean hasScrollStart = false;
    /**
     * Absolute video time in ms at the timeline's current scroll position. This is range start
     * plus the scrolled distance converted to ms.
     */
    private float mCurrentTime = 0;
    private int mPatchType;
    /**
     * Start time, duration, centre and radius of the current patch. It is null when no patch is
     * placed, and checkPatchStatus and operationEnd then do nothing.
     */
    private TrackInfo mTrackInfo;
    //渲染实际坐标比例
    private float mRenderCenterX;
    private float mRenderCenterY;
    private float mRenderRadius;
    //horizontalScrollView 滑动位置 对应Px
    private float mCurrentX = 0;
    //相对于初始化Progress 移动的距离
    private float moveOffset = 0;
    /**
     * True while the patch box is hidden. setPatchType and onInteractive skip render updates while
     * it is set.
     */
    private boolean mIsPatchHide;

    public VVideoEditView(Context context) {
        super(context);
        init(context);
    }

    public VVideoEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VVideoEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 在首尾各填充一个半屏宽的空白布局
     */
    private void addElementToVideoEditView() {
        //第一项直接填充一个空
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.INSTANCE.getDisplayWidth(getContext()) / 2, LinearLayout.LayoutParams.MATCH_PARENT));
        mVideoEditView.addView(linearLayout, 0);

        //第三项直接填充一个空
        LinearLayout linearLayout2 = new LinearLayout(getContext());
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.INSTANCE.getDisplayWidth(getContext()) / 2, LinearLayout.LayoutParams.MATCH_PARENT));
        mVideoEditView.addView(linearLayout2, 2);
    }

    /***
     * 校验动效隐藏状态
     * @param time
     */
    private void checkPatchStatus(float time) {
        if (mTrackInfo == null) {
            return;
        }
        if (time <= mTrackInfo.getStartTime() + mTrackInfo.getTotalTimeMs() && time >= mTrackInfo.getStartTime()) {
            setIsPatchHide(false);
        } else {
            setIsPatchHide(true);
        }
    }

    /**
     * 动画落轨
     * startTime与totalTime都需要为ms单位
     *
     * @param patchType
     * @param startTime
     * @param totalTime
     */
    private void createPatch(int patchType, float startTime, float totalTime, String colorHex) {
        //type选择变化，则需创建新的TrackInfo对象
        if (mSelectType == -1 || patchType != mSelectType) { // 落下
            mTrackInfo = new TrackInfo(patchType, startTime, totalTime);
        }
        // A patch starting exactly at the range end is shifted back by its own length so it ends
        // there instead. With range end 25000 and totalTime 2000 it starts at 23000.
        if (startTime == mVideoRange[1]) {
            startTime = mVideoRange[1] - totalTime;
        }

        mTrackInfo.setCenterX(mRenderCenterX);
        mTrackInfo.setCenterY(mRenderCenterY);
        mTrackInfo.setRadius(mRenderRadius);
        mTrackInfo.setStartTime(startTime);
        mTrackInfo.setTotalTimeMs(totalTime);
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "createPatch: startTime:" + mTrackInfo.getStartTime() + ",totalTime:"
                    + mTrackInfo.getTotalTimeMs() + ",hexColor:" + colorHex);
        }
        // moveOffset is the scroll distance from range start in ms. It decides where the track
        // item is drawn.
        moveTrackItem(moveOffset, totalTime);

        mEditTrackOperationLayout.setTrackClickState(true);
        mEditTrackOperationLayout.initTouchTarget();
        mEditTrackOperationLayout.setTimeText(totalTime / 1000);
        mEditTrackOperationLayout.setColor(colorHex);
        // Copies the track item's current bounds into its LinearLayout params, with left and right
        // as margins inside mEditEffectsView. A later layout pass then keeps it where
        // moveTrackItem put it.
        LinearLayout.LayoutParams trackLayoutParams =
                (LinearLayout.LayoutParams) mEditTrackOperationLayout.getLayoutParams();
        trackLayoutParams.width = mEditTrackOperationLayout.getRight() -
                mEditTrackOperationLayout.getLeft();
        trackLayoutParams.height = mEditTrackOperationLayout.getBottom() -
                mEditTrackOperationLayout.getTop();
        trackLayoutParams.leftMargin = mEditTrackOperationLayout.getLeft();
        trackLayoutParams.rightMargin =
                mEditEffectsView.getWidth() - mEditTrackOperationLayout.getRight();
        mEditTrackOperationLayout.setLayoutParams(trackLayoutParams);

        mEditTrackOperationLayout.setVisibility(View.VISIBLE);
        mSelectType = patchType;
    }

    @Override
    public int getPreviewImageSize() {
        // Side effect: the pixels-per-second unit is reset to the static preview size, 150 by
        // default, each time this is read.
        mOneSecondLength = sPreviewImgSize;
        return sPreviewImgSize;
    }

    public void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.video_edit_layout, this);
        mRecyclerView = rootView.findViewById(R.id.video_capture_recyclerview);
        RelativeLayout recyclerWrapper = rootView.findViewById(R.id.recycler_wrapper);
        // The RecyclerView found in the layout is replaced by this one, added to recycler_wrapper.
        // Because it declines all touch events, the frames move only when the horizontal scroll
        // view scrolls.
        mRecyclerView = new RecyclerView(context) {
            //不处理触摸事件
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                return false;
            }
        };
        mRecyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        recyclerWrapper.addView(mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mEditEffectsView = rootView.findViewById(R.id.edit_effects);
        mHorizontalScrollView = rootView.findViewById(R.id.horizontal_view);
        mVideoEditView = rootView.findViewById(R.id.video_edit_view);
        mVideoMeasureScaleView = rootView.findViewById(R.id.video_capture_measure_layout);
        mDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        addElementToVideoEditView();

        // Must run after getPreviewImageSize has the final static size. The frame strip's height
        // is set once here, and its width is set later in onPreviewVideoPrepared.
        mRecyclerView.getLayoutParams().height = getPreviewImageSize();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mHorizontalScrollView.setHorizontalFadingEdgeEnabled(false);
        mHorizontalScrollView.setOnScrollListener(this);
        mHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //播放时，手动触发的暂停
                if (hasPrepared) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hasInitScroll = false;
                        hasBreakScroll = true;
                        mPresenter.pause();
                        LifecycleEventBus.INSTANCE.sendEvent(new NotifyModule.ViolaEvent("videoEditScrollStart", new JSONObject()));
                        if (mEditTimeLineAnimator != null && mEditTimeLineAnimator.isRunning()) {
                            mEditTimeLineAnimator.pause();
                        }

                    }
                }
                // Returning false lets the scroll view still handle the gesture itself.
                return false;
            }
        });
    }

    /**
     * Viola 通信 js构造参数
     *
     * @param info {
     *             busiType,
     *             duration,
     *             initialTime,
     *             token,
     *             vid
     *             }
     * @return 0为正常返回，参数错误返回ERROR_PARAMS，找不到视频view返回ERROR_NOT_FOUND_VIDEO_VIEW
     */
    public int initInfo(JSONObject info, VVideoView.OnVideoViewControlListener listener, ViewGroup videoViews) {
        Bundle args = new Bundle();
        String vid;
        int initProgress;
        int busiType;
        int duration;
        String token;
        try {
            vid = info.getString("vid");
            initProgress = info.getInt("initialTime");
            busiType = info.getInt("busiType");
            duration = info.getInt("duration");
            token = info.getString("token");

            args.putString(ARG_VID, vid);
            args.putInt(ARG_INITIAL_PROGRESS, initProgress * 1000); //外部传入单位s,换算为ms单位
            args.putInt(ARG_BUSITYPE, busiType);
            args.putInt(ARG_DURATION, duration);
            args.putString(ARG_TOKEN, token);
        } catch (JSONException e) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport(TAG, e.getLocalizedMessage(),
                        "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditView", "initInfo", "239");
            }
            return ERROR_PARAMS;
        }
        if (listener instanceof VVideoDelegate) {
            mPresenter = new VideoCapturePresenter(getContext(), args, new SystemCaptureProxy(
                    ((VVideoDelegate) listener)), this);
        } else {
            return ERROR_NOT_FOUND_VIDEO_VIEW;
        }
        // The edit box takes the video container's size at this moment. If the container is not
        // yet laid out, its width and height may be zero.
        mPatchEditBoxView = new PatchEditBoxView(getContext(), videoViews.getWidth(), videoViews.getHeight());
        mPatchEditBoxView.setClickable(true);
        mPatchEditBoxView.setVisibility(View.INVISIBLE);
        mPatchEditBoxView.setOnInteractiveListener(this);
        videoViews.addView(mPatchEditBoxView);
        mPresenter.addVideoStatusListener(this);

        //开始截取
        mPresenter.loadPreviewListCapture();
        return 0;
    }

    /**
     * Builds the draggable track item with a default width of 2 s of timeline, 300 px at 150 px
     * per second, and the configured track height. It starts invisible until createPatch places
     * it.
     */
    private void initEditEffectsView() {
        mEditTrackOperationLayout = new EditTrackOperationLayout(getContext());
        mEditTrackOperationLayout.setUnit(mOneSecondLength, CAPTURE_TIME);
        //默认落下item为2S
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ms2px(2000),mTrackHeight);
        mEditTrackOperationLayout.setLayoutParams(params);
        // The scroll view is set as listener first and then replaced by this view. The second
        // setTrackOperationListener call determines which listener is active, if the layout keeps
        // only one.
        mEditTrackOperationLayout.setTrackOperationListener(mHorizontalScrollView);
        mEditTrackOperationLayout.setVisibility(View.INVISIBLE);
        mEditTrackOperationLayout.setTrackOperationListener(this);
        mEditEffectsView.addView(mEditTrackOperationLayout);
    }

    @Override
    public void onDeleteBtnClick() {
        deleteCurrentPatch();
        LifecycleEventBus.INSTANCE.sendEvent(new NotifyModule.ViolaEvent(EVENT_VIDEO_EDIT_DELETE, new JSONObject()));
    }

    @Override
    public void onInteractive(int eventType, float centerPointX, float centerPointY, float radius, boolean state) {
        if (eventType == 1) {
            if (mPatchType == 0 || mIsPatchHide) {
                return;
            }
            //渲染层实际渲染的位置
            mRenderCenterX = centerPointX;
            mRenderCenterY = centerPointY;
            mRenderRadius = radius;
            mTrackInfo.setCenterX(centerPointX);
            mTrackInfo.setCenterY(centerPointY);
            mTrackInfo.setRadius(radius);
            mPresenter.setRenderParams(1, mPatchType, mRenderCenterX, mRenderCenterY, mRenderRadius);
            updateCurFrame();
        }

        if (eventType == 0) {
            mEditTrackOperationLayout.setTrackClickState(state);
        }
    }

    @Override
    public void operationScroll(int offset) {
    }

    @Override
    public void operationStart() {
        // Stops ancestors from taking the touch stream while the track item is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * 拖拽结束，球挪动，单位为毫秒
     *
     * @param width
     * @param offset
     */
    @Override
    public void operationEnd(int width, int offset) {
        if (mTrackInfo != null) {
            mTrackInfo.setStartTime(mVideoRange[0] + px2ms(offset));
            mTrackInfo.setTotalTimeMs(px2ms(width));
            //实时校验
            checkPatchStatus(mVideoRange[0] + px2ms(offset));
        }
    }

    @Override
    public void trackItemClickState(boolean state) {
        mPatchEditBoxView.setOperationState(state);
    }

    @Override
    public void onPreviewImageUpdate(Bitmap bitmap) {
    }

    @Override
    public void onPreviewImageListInitialized(List<CaptureTask> list) {
        mAdapter = new PreviewImageAdapter(getContext(), list, getPreviewImageSize());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onPreviewImageListRefresh(List<CaptureTask> list) {
        if (mAdapter != null) {
            mAdapter.clearList();
            mAdapter.appendList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPreviewImageLoaded(int pos, CaptureTask task) {
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void setPreviewImageWidth(int width) {
        // The reported width becomes the pixels-per-second unit, replacing the static preview size
        // used so far.
        final int getMyWidth = width;
        mOneSecondLength = getMyWidth;
    }

    /**
     * 移动落轨的球
     *
     * @param moveDistance 移动距离 ms
     * @param totalTime    item持续时间 ms
     */
    private void moveTrackItem(float moveDistance, float totalTime) {
        if (ms2px(moveDistance) + ms2px(totalTime) >= mEditEffectsView.getRight() ||
                moveDistance == mVideoRange[1]) {//最差也落在最后一帧
            mEditTrackOperationLayout.moveOperationLayout((int) (mEditEffectsView.getRight() - ms2px(totalTime)),
                    mEditEffectsView.getRight());
        } else {
            if (moveDistance == mVideoRange[0]) {//第一帧落轨
                mEditTrackOperationLayout.moveOperationLayout(mEditEffectsView.getLeft(), ms2px(totalTime));
            } else {//按移动距离落轨
                mEditTrackOperationLayout.moveOperationLayout(ms2px(moveDistance), (ms2px(moveDistance) + ms2px(totalTime)));
            }
        }
    }

    @Override
    public void beforeVideoStart() {
        //ready to play
    }

    @Override
    public void onVideoError(int error, int extraObj, String extraInfo) {
    }

    @Override
    public void onFirstFrameRendered() {
    }

    @Override
    public void onBufferStart() {
        //buffer start
    }

    @Override
    public void onBufferEnd() {
        //buffer end
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onPreloadFinished() {
        //preload finished
    }

    @Override
    public void onVideoRestart() {
    }

    @Override
    public void onVideoPrepared() {
    }

    /**
     * @param duration
     * @param width
     * @param height
     * @param startPos
     */
    @Override
    public void onPreviewVideoPrepared(long duration, int width, int height, int startPos) {
        hasPrepared = true;
        mInitialTime = startPos;
        mCurrentTime = startPos; //取得此时初始化时长
        mVideoRange = mPresenter.getRange();
        float realDuration = mVideoRange[1] - mVideoRange[0];
        mVideoDurationPx = ms2px(realDuration);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mVideoDurationPx,
                RecyclerView.LayoutParams.WRAP_CONTENT);

        mRecyclerView.setLayoutParams(layoutParams);
        mVideoMeasureScaleView.setup(mVideoRange[0], realDuration, mOneSecondLength, CAPTURE_TIME);
        //切到开始时间，提供首帧图片
        mPresenter.seekCandidateImage(mInitialTime);
        initEditEffectsView();

        mHorizontalScrollView.post(new Runnable() {
            @Override
            public void run() {
                //移动view（scroll view）到目标initialTime所在位置
                hasInitScroll = true;
                mHorizontalScrollView.scrollTo(ms2px(mInitialTime - mVideoRange[0]), mHorizontalScrollView.getScrollY());
            }
        });

    }

    /**
     * scroll停止时查看动效
     *
     * @param scrollView
     * @param scrollState
     */
    @Override
    public void onScrollStateChanged(EditHorizontalScrollView scrollView, int scrollState) {
        if (mPresenter == null) {
            return;
        }
        //mediaPlayer prepared
        if (hasPrepared) {
            if (scrollState == 0 || scrollState == 1) {
                //手动触发scroll end，非正常结束，不进行seek->break
                if (hasPlaying && hasBreakScroll) {
                    if (QLog.isColorLevel()) {
                        QLog.d(TAG, "播放状态中，进行交互（暂停或者出发down事件）,结束的scroll,非正常结束,不进行seek,mCurrentX:" + mCurrentX);
                    }
                    hasPlaying = false;
                    return;
                }
                if (hasInitScroll && mCurrentTime == mInitialTime) {
                    if (QLog.isColorLevel()) {
                        QLog.d(TAG, "onScrollStateChanged: hasInitScroll:" + hasInitScroll + ",mInitialTime:" + mInitialTime);
                    }
                    hasInitScroll = false;
                    return;
                }
                //seek scroll  start
                if (!hasScrollStart) {
                    hasScrollStart = true;
                }
                //向左滑动过了头，当前视频帧=min(video start)
                if (mCurrentX == 0.0f) {
                    mPresenter.pause();
                    mCurrentTime = mVideoRange[0];
                    moveOffset = 0;
                    mPresenter.seekCandidateImage(mVideoRange[0]);
                    checkPatchStatus(mVideoRange[0]);
                    hasScrollStart = false;
                    LifecycleEventBus.INSTANCE.sendEvent(new NotifyModule.ViolaEvent("videoEditScrollStateEnd", new JSONObject()));
                } else if (mCurrentX >= mVideoDurationPx - 50) {//向右滑动过了头，当前视频帧=max(video end)
                    mPresenter.pause();
                    mCurrentTime = mVideoRange[1];
                    moveOffset = mVideoRange[1];
                    mPresenter.seekCandidateImage((int) mCurrentTime);
                    checkPatchStatus(mCurrentTime);
                    hasScrollStart = false;
                    LifecycleEventBus.INSTANCE.sendEvent(new NotifyModule.ViolaEvent("videoEditScrollToEnd", new JSONObject()));
                } else {
                    // scrollX 750 at 150 px per second is 5000 ms past range start. With range
                    // start 5000 this seeks to 10000.
                    float time = px2ms(mCurrentX);
                    mCurrentTime = mVideoRange[0] + time;
                    moveOffset = time;
                    if (QLog.isColorLevel()) {
                        QLog.d(TAG, "onTouch: 快进到" + (mVideoRange[0] + time) + "ms");
                    }
                    mPresenter.seekCandidateImage((int) (mVideoRange[0] + time));
                    checkPatchStatus((int) (mVideoRange[0] + time));
                    hasScrollStart = false;
                    LifecycleEventBus.INSTANCE.sendEvent(new NotifyModule.ViolaEvent("videoEditScrollStateEnd", new JSONObject()));
                }
            }
        }

    }

    @Override
    public void onScroll(EditHorizontalScrollView horizontalScrollView, boolean touch, int curScroll, int vVal, int oldScroll, int oldVal) {
        if (mPresenter == null) {
            return;
        }
        //mediaPlayer prepared
        if (hasPrepared) {
            // Any scroll movement clears the break flag. onScrollStateChanged's interruption guard
            // therefore fires only when no scroll arrived since the pause or touch. Visibility
            // here follows the player's position, not the scroll time.
            mCurrentX = curScroll;
            hasBreakScroll = false;
            moveOffset = px2ms(mCurrentX);
            mCurrentTime = mVideoRange[0] + moveOffset;
            checkPatchStatus(mPresenter.getPosition());
        }
    }

    /**
     * Uses float division; with the default 150 px per second, 300 px is 2000 ms.
     */
    private float px2ms(float px) {
        return (px / mOneSecondLength) * 1000;
    }

    /**
     * Truncates toward zero, so 1999 ms at 150 px per second gives 299 px, not 300.
     */
    private int ms2px(float ms) {
        return (int) ((ms / 1000) * mOneSecondLength);
    }

    /**
     * Redraws only while paused, so render-parameter changes show on the still frame.
     */
    private void updateCurFrame() {
        if (!hasPlaying) {
            mPresenter.updateCurFrame();
        }
    }

    @Override
    public void onVideoEnd(final int endType) {
    }

    @Override
    public void onProgressChanged(long progressMS) {
    }

    @Override
    public void onVideoPause() {
        hasBreakScroll = true;
        if (mEditTimeLineAnimator != null && mEditTimeLineAnimator.isRunning()) {
            mEditTimeLineAnimator.pause();
        }
    }

    @Override
    public void onVideoOpen() {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoStart() {
        // Starting playback cancels any pending initial-scroll guard. The timeline then follows
        // playback through the animator.
        hasInitScroll = false;
        startAutoScroll();
        hasPlaying = true;
    }


    /**
     * 添加贴纸，json传输
     *
     * @param stickerType
     * @param time        ms
     * @param hexColor
     */
    public void addPatch(final int stickerType, final int time, final String hexColor) {
        if (hasPrepared) {
            setIsPatchHide(false);
            setPatchType(stickerType);
            /**
             * 放置球，点击视频可见
             */
            createPatch(stickerType, mCurrentTime, time, hexColor);
        }
    }

    /**
     * 删除当前已落下的贴纸
     */
    public void deleteCurrentPatch() {
        mTrackInfo = null;
        mEditTrackOperationLayout.setVisibility(View.INVISIBLE);
        setIsPatchHide(true);
        mSelectType = -1;
        updateCurFrame();
    }

    /**
     * 释放组件持有的资源
     */
    public void release() {
        if (mPresenter != null) {
            mPresenter.release();
        }
        if (mEditTimeLineAnimator != null) {
            mEditTimeLineAnimator.cancel();
        }
        mPresenter = null;
        mTrackInfo = null;
    }

    /**
     * 保存贴纸数据
     *
     * @return 0为成功，未选择贴纸返回-1，解析失败返回ERROR_PARAMS
     */
    public int savePatch(JSONObject patchData) {
        if (mPatchType == 0) {
            return -1;
        }
        try {
            PatchDetail detail = new Gson().fromJson(patchData.toString(), PatchDetail.class);
            PatchDataSource.INSTANCE.addLocalPatch(detail);
            return 0;
        } catch (JsonSyntaxException e) {
            if (QLog.isColorLevel()) {
                QLog.eWithReport(TAG, e.getLocalizedMessage(),
                        "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditView", "savePatch", "280");
            }
            return ERROR_PARAMS;
        }
    }

    /**
     * Zero is ignored. The value is static and read through getPreviewImageSize, so it reaches
     * views only where that is called again after this.
     */
    public void setCaptureHeight(final int previewWidth) {
        if (previewWidth != 0) {
            sPreviewImgSize = previewWidth;
        }
    }

    /**
     * Zero is ignored. It is read only when initEditEffectsView builds the track item, so it must
     * be set before the preview video is prepared.
     */
    public void setTrackHeight(final int height) {

        if (height != 0) {
            mTrackHeight = height;
        }
    }

    /**
     * While hidden, only the type is stored. When no centre or radius has been set yet (all zero),
     * the box is shown and defaults of 0.5, 0.5 and 0.15 are used. The first render argument, 1,
     * is the visible flag that setIsPatchHide sends as 1 or 0.
     */
    private void setPatchType(int patchType) {
        this.mPatchType = patchType;

        //隐藏中
        if (mIsPatchHide) {
            return;
        }
        //刚插入patch，还没有中心点及半径
        if (mRenderCenterX == 0 && mRenderCenterY == 0 && mRenderRadius == 0) {
            mPatchEditBoxView.setVisibility(VISIBLE);
            //默认放到中间
            mRenderCenterX = 0.5f;
            mRenderCenterY = 0.5f;
            mRenderRadius = 0.15f;
        }
        mPresenter.setRenderParams(1, mPatchType, mRenderCenterX, mRenderCenterY, mRenderRadius);
        updateCurFrame();
    }

    /**
     * 给出当前贴纸信息
     *
     * @return
     */
    public JSONObject getPatchInfo() {
        if (hasPrepared && mTrackInfo != null) {
            final Gson mGson = new Gson();
            try {
                return new JSONObject(mGson.toJson(mTrackInfo));
            } catch (JSONException e) {
                if (QLog.isColorLevel()) {
                    QLog.eWithReport(TAG, "getPatchInfo: JSONException:" + e.getLocalizedMessage(),
                            "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditView", "getPatchInfo", "333");
                }
            }
        }
        return new JSONObject();
    }

    @Override
    public int getCaptureTime() {
        return CAPTURE_TIME;
    }

    @Override
    public int getVideoEditMaxRange() {
        return VIDEO_MAX_RANGE;
    }

    /**
     * 动效模板显示隐藏
     *
     * @param isHide
     */
    private void setIsPatchHide(boolean isHide) {
        this.mIsPatchHide = isHide;
        mPatchEditBoxView.setVisibility(isHide ? View.INVISIBLE : View.VISIBLE);
        mPresenter.setRenderParams(!mIsPatchHide ? 1 : 0, mPatchType, mRenderCenterX, mRenderCenterY, mRenderRadius);
    }

    private void startAutoScroll() {
        // Cancelling first keeps two animators from driving scrollX at once.
        if (mEditTimeLineAnimator != null) { //取消之前可能起的scroll x事件的Animator
            mEditTimeLineAnimator.cancel();
        }
        if (mPresenter.getVideoTimeProgress() > mPresenter.getVideoDuration()) {
            //播放进度超出视频时长
            if (QLog.isColorLevel()) {
                QLog.eWithReport(TAG, "startAutoScroll: 播放时长超过，会出现异常", "com/tencent/kandian/biz/viola/components/video/edit/VVideoEditView",
                        "startAutoScroll", "636");
            }
        } else {
            // The animator is given a single value, so it runs scrollX from its current value to
            // the end, linearly, over the remaining playback time in ms.
            mEditTimeLineAnimator = ObjectAnimator.ofInt(mHorizontalScrollView, "scrollX", mVideoDurationPx);
            mEditTimeLineAnimator.setInterpolator(new LinearInterpolator());
            // Duration is the remaining play time. With duration 20000 and progress 5000 the
            // timeline reaches its end after 15000 ms.
            mEditTimeLineAnimator.setDuration((long) (mPresenter.getVideoDuration() - mPresenter.getVideoTimeProgress()));
            mEditTimeLineAnimator.start();
        }
    }

    @Override
    public void bindComponent(VVideoEditComponent component) {
        // Held weakly so this view does not keep the component alive.
        mVideoEditComponent = new WeakReference<>((VVideoEditComponent) component);
    }

    @Override
    public VVideoEditComponent getComponent() {
        // Returns null if no component was bound or it has been collected.
        VVideoEditComponent component = mVideoEditComponent != null ? mVideoEditComponent.get() : null;
        return component;
    }
}
