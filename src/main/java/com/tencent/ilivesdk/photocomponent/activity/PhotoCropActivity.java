/*
 * Lets the user crop one image and saves the crop as a JPEG. onCreate reads the source path,
 * target path, sizes and mask type from intent extras, sets up the title bar and decodes the
 * source in the background, scaled to the screen size. When decoding succeeds, the image view and
 * a region overlay are added to the root view. The finish button takes the cropped bitmap from the
 * overlay, and a second task writes it at quality 80 to the target path, then returns RESULT_OK.
 * isHandling makes sure only one save runs at a time.
 */
package com.tencent.ilivesdk.photocomponent.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.falco.utils.BitmapUtil;
import com.tencent.ilive.actionbar.CommonTitleActivity;
import com.tencent.ilivesdk.albumcomponent.R;
import com.tencent.ilivesdk.photocomponent.PhotoComponentManager;
import com.tencent.ilivesdk.photocomponent.widget.PortraitImageView;
import com.tencent.ilivesdk.photocomponent.widget.RegionView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁切页面
 */
public class PhotoCropActivity extends CommonTitleActivity {

    public Intent mIntent;
    public String path;   // 源文件
    public String targetPath; // 目标文件
    public Handler handler;
    public int editWidth;
    public int editHeight;
    public int targetWidth;
    public int targetHeight;
    public int compressQuality;
    public String customTitle = null;
    public PortraitImageView portraitImageView;
    public RegionView regionView;
    public ViewGroup rootView;
    /**
     * Read from the intent and passed to RegionView as its shape type; 0 when the extra is
     * missing.
     */
    public int maskShapeType;
    public boolean isHandling = false;

    public static final String SINGLE_PHOTO_PATH = "SINGLE_PHOTO_PATH";    // 原始图片文件路径
    public static final String TARGET_PATH = "TARGET_PATH";  // 结果文件路径
    public static final String TARGET_WIDTH = "TARGET_WIDTH";
    public static final String TARGET_HEIGHT = "TARGET_HEIGHT";
    public static final String MASK_SHARP_TYPE = "MASK_SHARP_TYPE";
    public static final String EDIT_WIDTH = "EDIT_WIDTH";
    public static final String EDIT_HEIGHT = "EDIT_HEIGHT";
    public static final String CUSTOM_TITLE = "CUSTOM_TITLE";


    /**
     * Leaves an empty file at filePath. It creates any missing parent directories, deletes an
     * existing file and then creates a new one. It returns null for a null path or an IOException.
     * For "/a/b/c.jpg" the last separator is at index 4, so "/a/b" is created if it is missing.
     */
    public static File createNewFile(String filePath) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                //检查filePath的父目录是否存在，如果存在继续后面的逻辑，如果不存在则先创建目录
                int p = filePath.lastIndexOf(File.separatorChar);
                // p > 0 skips paths whose only separator is the first character, and p < length -
                // 1 skips paths ending in a separator; both cases create no directory.
                if(p > 0 && p < filePath.length() - 1) {
                    String parentFile = filePath.substring(0, p);
                    File temp = new File(parentFile);
                    if(!temp.exists()) {
                        temp.mkdirs();
                    }
                }
            } else {
                // Deleting first means an existing file at the target is replaced by an empty one,
                // not appended to.
                file.delete();
            }
            // The boolean results of mkdirs and createNewFile are not checked, so the File is
            // returned whenever no IOException is thrown.
            file.createNewFile();
            return file;
        } catch (IOException e) {
            //ignore
        }
        return null;
    }


    /**
     * 初始化参数配置
     */
    private boolean initData() {
        mIntent = getIntent();
        path = mIntent.getStringExtra(SINGLE_PHOTO_PATH);
        targetPath = mIntent.getStringExtra(TARGET_PATH);
        // When these extras are missing, the edit area defaults to 800 by 800 and the saved output
        // size to 160 by 160.
        editWidth = mIntent.getIntExtra(EDIT_WIDTH, 800);
        editHeight = mIntent.getIntExtra(EDIT_HEIGHT, 800);
        targetWidth = mIntent.getIntExtra(TARGET_WIDTH, 160);
        targetHeight = mIntent.getIntExtra(TARGET_HEIGHT, 160);
        customTitle = mIntent.getStringExtra(CUSTOM_TITLE);

        // Only a missing target path makes this return false; every other extra falls back to a
        // default.
        if (targetPath == null) {
            return false;
        }

        // 设置遮罩类型
        maskShapeType = mIntent.getIntExtra(MASK_SHARP_TYPE, 0);

        compressQuality = 80;//默认压缩率80
        return true;
    }

    /**
     * 输入检测，处理剪切后的存储
     */
    public void handleStoreFile() {
        // Stops repeated taps from starting more than one save. The flag is cleared when a save
        // attempt ends, so a failed save can be retried.
        if (isHandling)
            return;
        isHandling = true;
        try {
            // getBitmap can throw OutOfMemoryError; the catch below clears isHandling so the user
            // can tap again.
            Bitmap bitmap = regionView.getBitmap();
            StoreFileTask storeFileTask = new StoreFileTask();
            storeFileTask.execute(bitmap);
        } catch (OutOfMemoryError e) {
            isHandling = false;
            PhotoComponentManager.getInstance().getToast().showToast("内存不足，加载失败");
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public void initUI() {
        setTitleLayoutVisibility(View.VISIBLE);
        setTitleBackgroundColor(getResources().getColor(R.color.half_transparent));
        // customTitle is null when the caller passed no CUSTOM_TITLE extra.
        setTitle(customTitle);
        setTitleColor(Color.WHITE);
        setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        setTitleVisibility(View.VISIBLE);
        setSubTitleVisibility(View.GONE);
        setLeftButtonVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setLeftButtonText(R.string.od_title_cancel);
        setRightButtonText(R.string.od_title_finish);

        rootView = findViewById(R.id.photocrop_rootview);
        // The image view is created here but is added to the root view only after the bitmap has
        // loaded.
        portraitImageView = new PortraitImageView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.photo_crop);

        if (!initData()) {
            finish();
        }
        initUI();
        LoadBitmapTask LoadBitmapTask = new LoadBitmapTask();
        LoadBitmapTask.execute();
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        // regionView is set only after a successful load, so tapping finish before that does
        // nothing.
        if (regionView != null) {
            handleStoreFile();
        }
    }

    public class LoadBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Stays 0 when the loader returns null without throwing, which selects the "may be
         * damaged" message in onPostExecute.
         */
        private int errorCode; // 错误码：1 内存问题，2 其他异常

        private LoadBitmapTask() {
        }

        @SuppressWarnings("deprecation") // 获取手机屏幕宽度
        @Override
        public Bitmap doInBackground(Void... params) {
            Point screenSize = new Point();
            Display display = getWindowManager().getDefaultDisplay();
            display.getSize(screenSize);

            try {
                System.gc();
                // The target size is the screen's width and height in pixels, taken from the
                // default display.
                return BitmapUtil.getScaledBitmapSafelyWithOrientation(
                        path,
                        screenSize.x,
                        screenSize.y);
            } catch (OutOfMemoryError e) {
                errorCode = 1;
                return null;
            } catch (Exception e) {
                errorCode = 2;
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                portraitImageView.setRestrict(editWidth, editHeight, 0, 0);
                portraitImageView.setImageBitmap(bitmap);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                regionView = new RegionView(PhotoCropActivity.this,
                        portraitImageView, targetWidth, targetHeight, maskShapeType, 0, 0);
                // The region view is added after the image view, so it is drawn on top of it as
                // the crop overlay.
                rootView.addView(portraitImageView, params);
                rootView.addView(regionView, params);

                if (handler != null) {
                    handler.sendEmptyMessageDelayed(-1, 250);
                }
            } else {
                if (errorCode == 1) {
                    PhotoComponentManager.getInstance().getToast().showToast("内存不足，加载失败");
                } else if (errorCode == 2) {
                    PhotoComponentManager.getInstance().getToast().showToast("图片加载失败");
                } else {
                    PhotoComponentManager.getInstance().getToast().showToast("图片加载失败，图片可能已损坏");
                }
                // No result is set before finish, so the caller gets Activity.RESULT_CANCELED.
                finish(); // 结束本Activity
            }
        }
    }

    public class StoreFileTask extends AsyncTask<Bitmap, Void, String> {

        private StoreFileTask() {
        }

        @Override
        public String doInBackground(Bitmap... params) {
            StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            // One free block or fewer on external storage returns the "sdcardfull" marker instead
            // of a path, and nothing is written.
            if (stats.getAvailableBlocks() <= 1) {
                return "sdcardfull";
            } else {
                return saveBitmapToTargetFile(params[0]);
            }
        }

        private String saveBitmapToTargetFile(final Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            File file = new File(targetPath);
            FileOutputStream fileOutputStream = null;
            try {
                if (!file.exists()) {
                    // FileOutputStream does not create missing parent directories, so
                    // createNewFile makes them first.
                    createNewFile(targetPath);
                }
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, fileOutputStream);
                // The target path is returned whenever no IOException is thrown; the boolean
                // result of compress is not checked.
                return targetPath;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including after an IOException.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e1) {
                        // ignore
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String targetPath) {
            // The flag is cleared before any outcome is handled, so after an error the user can
            // tap finish again.
            isHandling = false;
            // A null result, from a null bitmap or an IOException while writing, shows the
            // out-of-memory toast.
            if ("oom".equals(targetPath) || targetPath == null) {
                PhotoComponentManager.getInstance().getToast().showToast("内存不足，加载失败");
                return;
            }
            if ("sdcardfull".equals(targetPath)) {
                PhotoComponentManager.getInstance().getToast().showToast("SD卡空间不足");
                return;
            }

            // The launching intent itself is returned as the result data; the caller already knows
            // the TARGET_PATH where the file was saved.
            Intent data = getIntent();
            setResult(RESULT_OK, data);

            finish();
        }
    }
}
