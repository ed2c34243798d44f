/*
 * Crops one photo into live-room cover images at up to three aspect ratios (1:1, 16:9 and 3:4),
 * then stores and hands off each crop in a fixed chain. onCreate reads the photo path, binds the
 * views, applies the static config mode (which ratio tabs show and which starts selected) and
 * builds one LoadBitmapTask per ratio, sized from the screen width. Saving writes the 1:1 bitmap
 * to a cache file and passes its path to CoverComponentImpl.mStoreFileTaskCallback. Because the
 * activity registers itself as CoverComponentImpl.mUploadCoverCallback, results come back through
 * onSuccess or onFailed, which record the URL in coverInfo and start the next ratio or finish.
 */
package com.tencent.ilive.covercomponent.covercrop;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.lottie.LottieAnimationViewInterface;
import com.tencent.falco.base.libapi.lottie.LottieServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.covercomponent.CoverComponentImpl;
import com.tencent.ilive.covercomponent.CoverDataReporter;
import com.tencent.ilive.covercomponent.R;
import com.tencent.ilive.covercomponent_interface.StoreFileTaskCallback;
import com.tencent.ilive.covercomponent_interface.model.CoverInfo;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.loading.LoadingFactory;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStartPhotoCropActivity extends FragmentActivity implements UploadCoverCallback {
    private static final String TAG = "LiveStartPhotoCropActiv";
    private static final String TYPE_STR_1_1 = "CropRatio_1_1";
    private static final String TYPE_STR_16_9 = "CropRatio_16_9";
    private static final String TYPE_STR_3_4 = "CropRatio_3_4";
    /**
     * Static and shared by every instance; setConfig writes it and initConfig overwrites it from
     * the adapter. Modes 0 to 5 each select a case in initConfig, handleStoreFile and onSuccess,
     * and any other value takes the default path with all three ratios.
     */
    private static int config = 6; //以几种方式展示封面的mode
    public static final String SINGLE_PHOTO_PATH = "SINGLE_PHOTO_PATH";
    public static final String COVER_INFO_KEY = "COVER_INFO_KEY";
    private ViewGroup rootView;
    private ImageView photoIV_1_1; // 1:1 photoImageView
    private ImageView photoIV_16_9; //16:9 photoImageView
    private ImageView photoIV_3_4; // 3:4 photoImageView
    private TextView photoTV_1_1;
    private TextView photoTV_16_9;
    private TextView photoTV_3_4;
    private View photoStrokeView_1_1;
    private View photoStrokeView_16_9;
    private View photoStrokeView_3_4;
    private View ratioView_1_1;
    private View ratioView_16_9;
    private View ratioView_3_4;
    /**
     * Ratio ids given to each LoadBitmapTask and to selectRatio; selectedRatio holds one of them.
     */
    public static final int RATIO_TYPE_1_1 = 1;
    public static final int RATIO_TYPE_16_9 = 2;
    public static final int RATIO_TYPE_3_4 = 3;

    private String path;
    private CoverInfo coverInfo;
    private View loadingView;
    private LottieAnimationViewInterface loadingIV;
    private FrameLayout lottieContainer;
    private ToastInterface toastHelper;
    /**
     * Set by handleStoreFile so repeated taps on save are ignored; cleared by hideLoading or by
     * the dialog's "返回" button.
     */
    private boolean isHandling = false;
    private View bottomSelectRatioView;
    private TextView tipsView;
    /**
     * initConfig runs before initLoadBitmapTask, so each task is built with the initial ratio
     * chosen by the config mode rather than this default.
     */
    private int selectedRatio = RATIO_TYPE_1_1;

    private LoadBitmapTask loadBitmapTask_1_1;
    private LoadBitmapTask loadBitmapTask_16_9;
    private LoadBitmapTask loadBitmapTask_3_4;

    private LogInterface mLogInterface;
    /**
     * Set by each handleStoreFile* step before its file is stored; onSuccess uses it to decide
     * which CoverInfo field receives the returned URL and which step runs next.
     */
    private String curCorverType;

    public LiveStartPhotoCropActivity() {
        // Keeps coverInfo non-null before the first save; handleStoreFile replaces it with a fresh
        // instance at the start of every save chain.
        coverInfo = new CoverInfo();
    }

    /**
     * Static, so it outlives any single activity; it receives the JSON result of every completed
     * or failed save chain.
     */
    private static PhotoCropListener sPhotoCropListener;

    public static void setConfig(int config) {
        LiveStartPhotoCropActivity.config = config;
    }

    public static void setPhotoCropListener(PhotoCropListener photoCropListener) {
        sPhotoCropListener = photoCropListener;
    }

    @Override
    public void onBackPressed() {
        // While the loading overlay is shown a store or upload chain is in progress, so back
        // presses are swallowed until hideLoading runs.
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance closes at once instead of restoring the crop state.
        if (null != savedInstanceState) {  //不做恢复
            finish();
            return;
        }

        setContentView(R.layout.activity_startlive_photo_crop);
        if (null != getWindow()) {
            // Lets the layout extend under the status bar, which is then made transparent.
            getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        UIUtil.setStatusBarColor(this, Color.TRANSPARENT);
        toastHelper = BizEngineMgr.getInstance().getLiveEngine().getService(ToastInterface.class);
        mLogInterface = BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class);
        // Order matters: initData supplies path for the tasks, initUI binds views that initConfig
        // uses, and initConfig sets selectedRatio before the tasks are built. When initConfig
        // calls selectRatio the tasks are still null, so the task branches there are skipped.
        initData();
        initUI();
        initConfig();
        initLoadBitmapTask();

        // Registers this instance to receive the results for the files it stores; onDestroy
        // removes it.
        CoverComponentImpl.mUploadCoverCallback = this;
    }

    private void initData() {
        path = getIntent().getStringExtra(SINGLE_PHOTO_PATH);
    }

    private void initConfig() {
        // When an adapter exists, its value replaces anything set through setConfig.
        if (null != CoverComponentImpl.mAdapter) {
            config = CoverComponentImpl.mAdapter.getPhotoCropConfig();
        }
        switch (config) {
            case 0:
                tipsView.setText("可手动调整封面显示范围");
                bottomSelectRatioView.setVisibility(View.INVISIBLE);
                selectRatio(RATIO_TYPE_1_1);
                return;
            case 1:
                tipsView.setText("封面将以两种比例展示，点击可调整裁剪效果");
                bottomSelectRatioView.setVisibility(View.VISIBLE);
                // Mode 1 offers 1:1 and 3:4: the 16:9 tab is removed and the 3:4 tab is centered
                // with no left margin.
                ratioView_16_9.setVisibility(View.GONE);
                {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ratioView_3_4.getLayoutParams();
                    lp.gravity = Gravity.CENTER;
                    lp.leftMargin = 0;
                    ratioView_3_4.setLayoutParams(lp);
                }
                selectRatio(RATIO_TYPE_1_1);
                return;
            case 2:
                tipsView.setText("封面将以两种比例展示，点击可调整裁剪效果");
                bottomSelectRatioView.setVisibility(View.VISIBLE);
                // Mode 2 offers 1:1 and 16:9 and keeps the 16:9 tab's layout unchanged.
                ratioView_3_4.setVisibility(View.GONE);
                selectRatio(RATIO_TYPE_1_1);
                return;
            case 3:
                tipsView.setText("可手动调整封面显示范围");
                bottomSelectRatioView.setVisibility(View.INVISIBLE);
                // Mode 3 shows only the 3:4 crop; the 1:1 cover is later center-cut from it in
                // handleStoreFile1Ver1.
                selectRatio(RATIO_TYPE_3_4);
                return;
            case 4:
                tipsView.setText("封面将以两种比例展示，点击可调整裁剪效果");
                bottomSelectRatioView.setVisibility(View.VISIBLE);
                // Mode 4 offers 16:9 and 3:4: the 1:1 tab is removed, and the remaining two are
                // centered with a 97dp right margin on the 16:9 tab.
                ratioView_1_1.setVisibility(View.GONE);
                {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ratioView_16_9.getLayoutParams();
                    lp.gravity = Gravity.CENTER;
                    lp.rightMargin = UIUtil.dp2px(ratioView_16_9.getContext(), 97);
                    ratioView_16_9.setLayoutParams(lp);
                }
                {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ratioView_3_4.getLayoutParams();
                    lp.gravity = Gravity.CENTER;
                    lp.leftMargin = 0;
                    ratioView_3_4.setLayoutParams(lp);
                }
                selectRatio(RATIO_TYPE_16_9);
                return;
            case 5:
                tipsView.setText("可手动调整封面显示范围");
                bottomSelectRatioView.setVisibility(View.INVISIBLE);
                // Mode 5 shows only the 16:9 crop; the 1:1 cover is later center-cut from it.
                selectRatio(RATIO_TYPE_16_9);
                return;
            default:
                tipsView.setText("封面将以三种比例展示，点击可调整裁剪效果");
                bottomSelectRatioView.setVisibility(View.VISIBLE);
                selectRatio(RATIO_TYPE_1_1);
        }
    }

    private void initLoadBitmapTask() {
        // Target sizes all use the screen width. For a 1080px width: 1:1 is 1080x1080, 16:9 is
        // 1080x607 (9720/16 truncated), and 3:4 is 1080x1440. For 3:4 the division happens first,
        // so a 1079px width gives 359*4 = 1436.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        loadBitmapTask_1_1 =
                        new LoadBitmapTask(RATIO_TYPE_1_1, selectedRatio, this, rootView, photoIV_1_1, path,
                                        point.x, point.x);
        // Each task starts unselected; selectRatio toggles the selected flag later.
        loadBitmapTask_1_1.setSelected(false);

        loadBitmapTask_16_9 =
                        new LoadBitmapTask(RATIO_TYPE_16_9, selectedRatio, this, rootView,
                                        photoIV_16_9, path, point.x, point.x * 9 / 16);
        loadBitmapTask_16_9.setSelected(false);

        loadBitmapTask_3_4 =
                        new LoadBitmapTask(RATIO_TYPE_3_4, selectedRatio, this, rootView, photoIV_3_4,
                                        path, point.x, point.x / 3 * 4);
        loadBitmapTask_3_4.setSelected(false);
    }


    public void initUI() {
        rootView = findViewById(R.id.photocrop_rootview);
        photoIV_1_1 = findViewById(R.id.iv_ratio_1_1);
        photoIV_16_9 = findViewById(R.id.iv_ratio_16_9);
        photoIV_3_4 = findViewById(R.id.iv_ratio_3_4);
        photoStrokeView_1_1 = findViewById(R.id.view_ratio_1_1_stroke);
        photoStrokeView_16_9 = findViewById(R.id.view_ratio_16_9_stroke);
        photoStrokeView_3_4 = findViewById(R.id.view_ratio_3_4_stroke);
        photoTV_1_1 = findViewById(R.id.tv_ratio_1_1);
        photoTV_16_9 = findViewById(R.id.tv_ratio_16_9);
        photoTV_3_4 = findViewById(R.id.tv_ratio_3_4);
        loadingView = findViewById(R.id.fl_loading);
        tipsView = findViewById(R.id.tv_tips);
        bottomSelectRatioView = findViewById(R.id.fl_bottom);
        lottieContainer = findViewById(R.id.fl_loading_container);

        loadingIV = BizEngineMgr.getInstance().getLiveEngine()
                        .getService(LottieServiceInterface.class).getLottieView(LiveStartPhotoCropActivity.this);
        // The lottie service's view is cast to View, so the returned implementation must be a View
        // to be added here.
        lottieContainer.addView((View) loadingIV);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleStoreFile();
                // The numbers passed to reportCoverCutClick identify the control: 1 to 3 for the
                // ratio tabs and 4 for save.
                CoverDataReporter.getInstance().reportCoverCutClick(4);
            }
        });

        ratioView_1_1 = findViewById(R.id.ll_ratio_1_1);
        ratioView_1_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRatio(RATIO_TYPE_1_1);
                CoverDataReporter.getInstance().reportCoverCutClick(1);
            }
        });

        ratioView_16_9 = findViewById(R.id.ll_ratio_16_9);
        ratioView_16_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRatio(RATIO_TYPE_16_9);
                CoverDataReporter.getInstance().reportCoverCutClick(2);
            }
        });

        ratioView_3_4 = findViewById(R.id.ll_ratio_3_4);
        ratioView_3_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectRatio(RATIO_TYPE_3_4);
                CoverDataReporter.getInstance().reportCoverCutClick(3);
            }
        });

        if (null != getActionBar()) {
            getActionBar().hide();
        }
    }

    /**
     * Resets all three tabs (white text, since -1 is 0xFFFFFFFF, no stroke and no background) and
     * clears each task's selected flag, then highlights the chosen tab. It redraws the other two
     * image views from their finished results only when both of those tasks already have results.
     * Only loadBitmapTask_1_1 is null-checked before the bulk reset because the three tasks are
     * created together.
     */
    private void selectRatio(int type) {
        selectedRatio = type;
        photoTV_1_1.setTextColor(-1);
        photoTV_16_9.setTextColor(-1);
        photoTV_3_4.setTextColor(-1);
        photoStrokeView_1_1.setVisibility(View.GONE);
        photoStrokeView_16_9.setVisibility(View.GONE);
        photoStrokeView_3_4.setVisibility(View.GONE);
        photoIV_1_1.setBackground(null);
        photoIV_16_9.setBackground(null);
        photoIV_3_4.setBackground(null);
        if (null != loadBitmapTask_1_1) {
            loadBitmapTask_1_1.setSelected(false);
            loadBitmapTask_16_9.setSelected(false);
            loadBitmapTask_3_4.setSelected(false);
        }
        if (type == RATIO_TYPE_1_1) {
            if (null != loadBitmapTask_1_1)
                loadBitmapTask_1_1.setSelected(true);
            if (null != loadBitmapTask_3_4 && null != loadBitmapTask_3_4.getResult()) {
                if (null != loadBitmapTask_16_9 && null != loadBitmapTask_16_9.getResult()) {
                    Bitmap bitmap3_4 = loadBitmapTask_3_4.getResult().getBitmap();
                    photoIV_3_4.setImageBitmap(bitmap3_4);
                    Bitmap bitmap16_9 = loadBitmapTask_16_9.getResult().getBitmap();
                    photoIV_16_9.setImageBitmap(bitmap16_9);
                }
            }
            photoTV_1_1.setTextColor(getResources().getColor(R.color.app_theme_color));
            photoStrokeView_1_1.setVisibility(View.VISIBLE);
            photoIV_1_1.setBackgroundResource(R.drawable.bg_start_live_crop_ratio);
        } else if (type == RATIO_TYPE_16_9) {
            if (null != loadBitmapTask_16_9)
                loadBitmapTask_16_9.setSelected(true);
            if (null != loadBitmapTask_1_1 && null != loadBitmapTask_1_1.getResult()) {
                if (null != loadBitmapTask_3_4 && null != loadBitmapTask_3_4.getResult()) {
                    Bitmap bitmap1_1 = loadBitmapTask_1_1.getResult().getBitmap();
                    photoIV_1_1.setImageBitmap(bitmap1_1);
                    Bitmap bitmap3_4 = loadBitmapTask_3_4.getResult().getBitmap();
                    photoIV_3_4.setImageBitmap(bitmap3_4);
                }
            }
            photoTV_16_9.setTextColor(getResources().getColor(R.color.app_theme_color));
            photoStrokeView_16_9.setVisibility(View.VISIBLE);
            photoIV_16_9.setBackgroundResource(R.drawable.bg_start_live_crop_ratio);
        } else if (type == RATIO_TYPE_3_4) {
            if (null != loadBitmapTask_3_4)
                loadBitmapTask_3_4.setSelected(true);
            if (null != loadBitmapTask_16_9 && null != loadBitmapTask_16_9.getResult()) {
                if (null != loadBitmapTask_1_1 && null != loadBitmapTask_1_1.getResult()) {
                    Bitmap bitmap1_1 = loadBitmapTask_1_1.getResult().getBitmap();
                    photoIV_1_1.setImageBitmap(bitmap1_1);
                    Bitmap bitmap16_9 = loadBitmapTask_16_9.getResult().getBitmap();
                    photoIV_16_9.setImageBitmap(bitmap16_9);
                }
            }

            photoTV_3_4.setTextColor(getResources().getColor(R.color.app_theme_color));
            photoStrokeView_3_4.setVisibility(View.VISIBLE);
            photoIV_3_4.setBackgroundResource(R.drawable.bg_start_live_crop_ratio);
        }
    }

    /**
     * Receives the JSON outcome of a save: isUpload, plus cover_1_1, cover_3_4 and cover_16_9 URLs
     * on success.
     */
    public interface PhotoCropListener {
        void onCropFinish(JSONObject jsonObject);
    }

    /**
     * Reports result code 2 and tells the listener isUpload=false. The activity stays open, so the
     * user can retry.
     */
    private void handleAllUploadFail() {
        CoverDataReporter.getInstance().reportCoverCutResult(2);
        if (null == sPhotoCropListener) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isUpload", false);
            sPhotoCropListener.onCropFinish(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports result code 1, returns coverInfo as the activity result and sends all three URL
     * fields to the listener. For ratios the config mode never stores, those fields keep whatever
     * the fresh CoverInfo holds. Then the activity closes.
     */
    private void handleAllUploadSuccess() {
        CoverDataReporter.getInstance().reportCoverCutResult(1);
        Intent intent = new Intent();
        intent.putExtra(COVER_INFO_KEY, coverInfo);
        setResult(RESULT_OK, intent);

        if (null != sPhotoCropListener) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("isUpload", true);
                jsonObject.put("cover_1_1", coverInfo.roomLogo);
                jsonObject.put("cover_3_4", coverInfo.roomLogo_3_4);
                jsonObject.put("cover_16_9", coverInfo.roomLogo_16_9);
                sPhotoCropListener.onCropFinish(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        this.finish();
    }


    /**
     * First step of every save chain. In modes 3 and 5 the 1:1 image is center-cut from the 3:4 or
     * 16:9 result; otherwise the 1:1 task's bitmap is used. The file goes to a fixed cache name,
     * so each save overwrites the previous one. When the 1:1 result is missing, loading is hidden
     * and the event is only logged; the listener is not told.
     */
    private void handleStoreFile1Ver1() {
        String tempFileName = "ilive_cover_1_1.jpg";
        if (null != loadBitmapTask_1_1 && null != loadBitmapTask_1_1.getResult()) {
            curCorverType = TYPE_STR_1_1;
            try {
                Bitmap bitmap1_1 = loadBitmapTask_1_1.getResult().getBitmap();
                if (config == 3) { // 由3:4居中裁出1:1
                    bitmap1_1 = centerScaleBitmap(loadBitmapTask_3_4.getResult().getBitmap());
                } else if (config == 5) { // 由16:9居中裁出1:1
                    bitmap1_1 = centerScaleBitmap(loadBitmapTask_16_9.getResult().getBitmap());
                }
                // This local path names the cache file and shadows the field that holds the source
                // photo path.
                String path = new File(getCacheDir(), tempFileName).getAbsolutePath();
                StoreFileTask storeFileTask_1_1 = new StoreFileTask(bitmap1_1, path);
                storeFileTask_1_1.execute(new StoreFileTask.OnStorePhotoCallback() {
                    @Override
                    public void onSuccess(String path) {
                        StoreFileTaskCallback callback = CoverComponentImpl.mStoreFileTaskCallback;
                        if (null != callback) {
                            // Only hands the file to the store callback under the "raw" tag. The
                            // upload outcome arrives later through this activity's onSuccess or
                            // onFailed.
                            callback.onSuccess("raw", path);
                        }
                    }

                    @Override
                    public void onFail(String path) {
                        if (null != mLogInterface) {
                            mLogInterface.e(TAG, "storeFileTask_1_1 onFail " + path);
                        }
                        handleAllUploadFail();
                        hideLoading();
                        if (toastHelper != null) {
                            toastHelper.showToast(path);
                        }
                    }
                });
            } catch (OutOfMemoryError error) {
                if (null != mLogInterface) {
                    mLogInterface.e(TAG, "storeFileTask_1_1 OutOfMemoryError " + error);
                }
                handleAllUploadFail();
                hideLoading();
                if (toastHelper != null) {
                    toastHelper.showToast("内存不足，加载失败");
                }
            }
        } else {
            hideLoading();
            if (null != mLogInterface) {
                mLogInterface.e(TAG, "loadBitmapTask_1_1 or region view is null");
            }
        }
    }

    /**
     * Second step in modes 2, 4, 5 and the default, run from onSuccess after the 1:1 URL arrives;
     * the file is handed off under the "16:9" tag.
     */
    private void handleStoreFile16Ver9() {
        String tempFileName = "ilive_cover_16_9.jpg";
        if (null != loadBitmapTask_16_9 && null != loadBitmapTask_16_9.getResult()) {
            curCorverType = TYPE_STR_16_9;
            try {
                Bitmap bitmap16_9 = loadBitmapTask_16_9.getResult().getBitmap();
                String path = new File(getCacheDir(), tempFileName).getAbsolutePath();
                StoreFileTask storeFileTask16_9 = new StoreFileTask(bitmap16_9, path);
                storeFileTask16_9.execute(new StoreFileTask.OnStorePhotoCallback() {
                    @Override
                    public void onSuccess(String _16_9_path) {
                        StoreFileTaskCallback callback = CoverComponentImpl.mStoreFileTaskCallback;
                        if (null != callback) {
                            callback.onSuccess("16:9", _16_9_path);
                        }
                    }

                    @Override
                    public void onFail(String path) {
                        if (null != mLogInterface) {
                            mLogInterface.e(TAG, "storeFileTask_16_9 onFail " + path);
                        }
                        handleAllUploadFail();
                        hideLoading();
                        if (toastHelper != null) {
                            toastHelper.showToast(path);
                        }
                    }
                });
            } catch (OutOfMemoryError error) {
                if (null != mLogInterface) {
                    mLogInterface.e(TAG, "storeFileTask_16_9 OutOfMemoryError " + error);
                }
                handleAllUploadFail();
                hideLoading();
                if (toastHelper != null) {
                    toastHelper.showToast("内存不足，加载失败");
                }
            }
        } else {
            hideLoading();
            if (null != mLogInterface) {
                mLogInterface.e(TAG, "handleStoreFile_16_9 or region view is null");
            }
        }
    }


    /**
     * Last step in modes 1, 3, 4 and the default; the file is handed off under the tag "4:3" as
     * written.
     */
    private void handleStoreFile3Ver4() {
        String tempFileName = "ilive_cover_3_4.jpg";
        if (null != loadBitmapTask_3_4 && null != loadBitmapTask_3_4.getResult()) {
            curCorverType = TYPE_STR_3_4;
            try {
                Bitmap bitmap3_4 = loadBitmapTask_3_4.getResult().getBitmap();
                String path = new File(getCacheDir(), tempFileName).getAbsolutePath();
                StoreFileTask storeFileTask3_4 = new StoreFileTask(bitmap3_4, path);
                storeFileTask3_4.execute(new StoreFileTask.OnStorePhotoCallback() {
                    @Override
                    public void onSuccess(String _3_4_path) {
                        StoreFileTaskCallback callback = CoverComponentImpl.mStoreFileTaskCallback;
                        if (null != callback) {
                            callback.onSuccess("4:3", _3_4_path);
                        }
                    }

                    @Override
                    public void onFail(String path) {
                        handleAllUploadFail();
                        hideLoading();
                        if (null != mLogInterface) {
                            mLogInterface.e(TAG, "storeFileTask_3_4 onFail " + path);
                        }
                        if (toastHelper != null) {
                            toastHelper.showToast(path);
                        }
                    }
                });
            } catch (OutOfMemoryError error) {
                handleAllUploadFail();
                hideLoading();
                if (null != mLogInterface) {
                    mLogInterface.e(TAG, "loadBitmapTask_3_4 or region view is null");
                }
                if (toastHelper != null) {
                    toastHelper.showToast("内存不足，加载失败");
                }
            }
        } else {
            hideLoading();
            if (null != mLogInterface) {
                mLogInterface.e(TAG, "loadBitmapTask_3_4 or region view is null");
            }
        }
    }

    /**
     * Returns the largest centered square. For 1080x1440, w <= h, so subH = (1440-1080)/2 = 180
     * and a 1080x1080 square is taken from y=180. For 1080x607, subW = 236.5, truncated to 236,
     * and the width becomes 607. A zero dimension returns the input unchanged, and an exception
     * from createBitmap returns null.
     */
    private Bitmap centerScaleBitmap(Bitmap bitmap) {
        Bitmap resultBitmap = bitmap;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (w == 0 || h == 0) {
            return resultBitmap;
        }
        float subW = 0;
        float subH = 0;
        if (w > h) {
            subW = (w - h) / 2;
            subH = 0;
            w = h;
        } else if (w <= h) {
            subW = 0;
            subH = (h - w) / 2;
            h = w;
        }
        try {
            resultBitmap = Bitmap.createBitmap(bitmap, (int) subW, (int) subH, (int) w, (int) h, null, false);
        } catch (Exception ex) {
            ex.printStackTrace();
            resultBitmap = null;
        }
        return resultBitmap;
    }

    private void showUploadFailTips() {
        // Hiding the loading overlay also clears isHandling, so save can be tapped again.
        hideLoading();
        if (toastHelper != null) {
            toastHelper.showToast("封面上传失败，请重试");
        }
    }

    private void hideLoading() {
        // Resetting isHandling here lets every failure path and the end of every chain re-enable
        // the save button.
        isHandling = false;
        loadingIV.clearAnimation();
        loadingView.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingIV.setAnimation(LoadingFactory.getDefaultLottieLoadingAnimPath());
        // Loops the default loading animation from the start, without end, until hideLoading
        // clears it.
        loadingIV.setRepeatMode(ValueAnimator.RESTART);
        loadingIV.setRepeatCount(ValueAnimator.INFINITE);
        loadingIV.playAnimation();
    }

    @Override
    public void onFailed() {
        showUploadFailTips();
        handleAllUploadFail();
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        switch (curCorverType) {
            case TYPE_STR_1_1:
                coverInfo.roomLogo = jsonObject.optString("url");
                coverInfo.roomLogoTime = jsonObject.optLong("timestamp");
                if (config == 0) {
                    handleAllUploadSuccess();
                } else if (config == 1 || config == 3) {
                    handleStoreFile3Ver4();
                } else {
                    handleStoreFile16Ver9();
                }
                break;
            case TYPE_STR_16_9:
                coverInfo.roomLogo_16_9 = jsonObject.optString("url");
                coverInfo.roomLogo_16_9_Time = jsonObject.optLong("timestamp");
                if (config == 0 || config == 2 || config == 5) {
                    handleAllUploadSuccess();
                } else {
                    handleStoreFile3Ver4();
                }
                break;
            case TYPE_STR_3_4:
                coverInfo.roomLogo_3_4 = jsonObject.optString("url");
                coverInfo.roomLogo_3_4_Time = jsonObject.optLong("timestamp");
                handleAllUploadSuccess();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an exposure report on every resume, including returns from other screens.
        CoverDataReporter.getInstance().reportCoverCutExpose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer instance's registration is left in
        // place.
        if (CoverComponentImpl.mUploadCoverCallback == this) {
            CoverComponentImpl.mUploadCoverCallback = null;
        }
    }

    /**
     * Entry point for the save button. Modes 0, 3 and 5 start storing at once. Modes 1, 2 and 4
     * fall through to the confirm dialog with photo_crop_tip_two, and any other mode shows it with
     * photo_crop_tip. Each start replaces coverInfo so URLs from an earlier attempt are not
     * reused.
     */
    public void handleStoreFile() {
        if (isHandling) { //防止重复点击
            return;
        }
        isHandling = true;
        String tip = getString(R.string.photo_crop_tip);
        // 0、3、5 直接上传，其余先弹确认框
        switch (config) {
            case 3:
            case 5:
            case 0:
                showLoading();
                coverInfo = new CoverInfo();
                handleStoreFile1Ver1();
                return;
            case 4:
            case 2:
            case 1:
                // There is no break here: this case falls into default so these modes show the
                // dialog with the alternate tip.
                tip = getString(R.string.photo_crop_tip_two);
            default:
                DialogUtil.createDialog(this, null,
                                tip,
                                "返回", "完成", new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                // Cancelling clears the repeat-tap guard because no loading
                                // overlay was shown to clear it.
                                isHandling = false;
                                dialog.dismiss();
                                CoverDataReporter.getInstance().reportCoverCutWindowClick(2);
                            }
                        }, new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                dialog.dismiss();
                                showLoading();
                                coverInfo = new CoverInfo();
                                handleStoreFile1Ver1();
                                CoverDataReporter.getInstance().reportCoverCutWindowClick(1);
                            }
                        }).show(getSupportFragmentManager(), "");
                // The dialog exposure is reported when the dialog is shown; the button choice is
                // reported separately as 1 for "完成" or 2 for "返回".
                CoverDataReporter.getInstance().reportCoverCutWindowExpose();
        }
    }
}
