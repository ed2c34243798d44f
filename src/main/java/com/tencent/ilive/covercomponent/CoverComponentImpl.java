/*
 * Drives the cover picker on the pre-broadcast setup screen. A tap on the cover area opens a
 * choice dialog. A camera shot or album photo is size-checked and sent to a crop activity, and the
 * crop result becomes the shown cover and goes to the change listener. Every stage uses
 * startActivityForResult, so the host activity must route its results to onActivityResult, which
 * tells the stages apart by request code. The adapter and the upload and store-file callbacks sit
 * in static fields so other classes can reach them, and they are cleared when the host activity
 * finishes.
 */
package com.tencent.ilive.covercomponent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.AppInfoUtil;
import com.tencent.falco.utils.BitmapUtil;
import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.ilive.covercomponent.covercrop.LiveStartPhotoCropActivity;
import com.tencent.ilive.covercomponent.covercrop.UploadCoverCallback;
import com.tencent.ilive.covercomponent.dialog.SelectPhotoDialog;
import com.tencent.ilive.covercomponent_interface.CoverComponent;
import com.tencent.ilive.covercomponent_interface.CoverComponentAdapter;
import com.tencent.ilive.covercomponent_interface.OnCoverChangedListener;
import com.tencent.ilive.covercomponent_interface.StoreFileTaskCallback;
import com.tencent.ilive.covercomponent_interface.model.CoverInfo;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilivesdk.photocomponent.PhotoComponentManager;
import com.tencent.ilivesdk.photocomponent.activity.AlbumListActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * mContext comes from the ViewStub in onCreate and is cast to Activity and FragmentActivity
 * throughout, so the host must be a FragmentActivity or those casts throw.
 */
public class CoverComponentImpl extends UIBaseComponent implements CoverComponent {
    private static final String TAG = "SwitchGiftComponentImpl";
    /**
     * Both sides of a picked image must be at least these values; 320x320 itself passes because
     * the checks use strict less-than.
     */
    private static final int PHOTO_MIN_WIDTH = 320;
    private static final int PHOTO_MIN_HEIGHT = 320;
    /**
     * Name of the camera output file in the app's private files directory; every capture reuses
     * this same file.
     */
    private static final String PHOTO_TMP_FILE = "tmp_photo.jpg";
    /**
     * Request codes that onActivityResult uses to tell the album pick, the camera capture and the
     * crop result apart.
     */
    public static final int REQUEST_CODE_SELECT_PHOTO = 101;
    public static final int REQUEST_CODE_TAKE_HEAD_PHOTO = 102;
    public static final int REQUEST_CODE_TAKE_ALBUM_PHOTO = 103;
    public static final int REQUEST_CODE_EDIT_PHOTO = 104;
    private FrameLayout mCoverLayout; //封面布局

    private ImageView mAddCoverImg, mCoverImg;

    private TextView mChangeCover;


    /**
     * Static so that code without a reference to this instance, such as CoverDataReporter's
     * constructor, can read the adapter; init sets it and onActivityPause clears it.
     */
    public static CoverComponentAdapter mAdapter;
    public static StoreFileTaskCallback mStoreFileTaskCallback;
    /**
     * Upload results forwarded by the setCover* methods go to this callback; it and the store-file
     * callback are dropped when the host activity finishes.
     */
    public static UploadCoverCallback mUploadCoverCallback;
    public OnCoverChangedListener mOnCoverChangedListener;
    /**
     * Absolute path of the camera output file, set in doTakePhoto before the camera starts and
     * read back when its result arrives.
     */
    private String photoPath;
    private Context mContext;
    /**
     * Current cover; replaced by setCoverInfo and by the crop result, which can set it to null.
     */
    private CoverInfo coverInfo = new CoverInfo();

    /**
     * Must run before the cover is tapped. It stores the adapter and seeds the reporter with the
     * anchor id (0 when there is no login info), the room id and the program id. It also gives the
     * photo component the adapter's image loader and toast. mAdapter is assigned first, so a first
     * CoverDataReporter.getInstance here picks up the data report service.
     */
    @Override
    public void init(CoverComponentAdapter adapter) {
        mAdapter = adapter;
        final long anchorId = mAdapter.getLoginService().getLoginInfo() == null ? 0 : mAdapter.getLoginService().getLoginInfo().uid;
        CoverDataReporter.getInstance().init(anchorId, mAdapter.getRoomId(), mAdapter.getProgramId());
        PhotoComponentManager.getInstance().init(new PhotoComponentManager.PhotoComponentAdapter() {
            @Override
            public ImageLoaderInterface getImageLoader() {
                return mAdapter.getImageLoader();
            }

            @Override
            public ToastInterface getToast() {
                return mAdapter.getToast();
            }
        });
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public UIView getView() {
        return null;
    }

    /**
     * Runs on every pause but only tears down when the host activity is finishing, so a pause for
     * the camera, album or crop screen keeps the adapter and callbacks alive for the results that
     * follow.
     */
    @Override
    public void onActivityPause(LifecycleOwner owner) {
        super.onActivityPause(owner);
        if (mContext == null || !((Activity) mContext).isFinishing()) {
            return;
        }
        mAdapter = null;
        mUploadCoverCallback = null;
        mStoreFileTaskCallback = null;
        PhotoComponentManager.getInstance().unInit();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before init or after teardown, results are ignored, since logging and every later step
        // go through the adapter.
        if (mAdapter == null) {
            return;
        }
        mAdapter.getLogger().i(TAG, "onActivityResult requestCode: " + requestCode +
                ", resultCode: " + resultCode);
        // Cancelled or failed picks, captures and crops all end here with nothing changed.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_PHOTO) { // 单封面选择、编辑
            if (data == null) {
                return;
            }
            // Only the first path is used; doSelectPhoto limits the album to one photo.
            List<String> list = data.getStringArrayListExtra("PhotoConst.PHOTO_PATHS");
            if (list != null && list.size() > 0) {
                Point point = BitmapUtil.getBitmapFileSize(list.get(0));
                // A photo is refused when either side is under 320. An image whose size could not
                // be read (null) still goes to cropping.
                if (point != null && (point.x < PHOTO_MIN_WIDTH || point.y < PHOTO_MIN_HEIGHT)) {
                    // 图片太小了, 不能适配 切图
                    showPhotoSizeErr(); // 图片太小需要重新上传
                } else {
                    cropPhoto(list.get(0));
                }
            }
        } else if (requestCode == REQUEST_CODE_TAKE_HEAD_PHOTO) {
            // Camera results carry no path in the intent; the image was written to the file chosen
            // in doTakePhoto, found through photoPath.
            mAdapter.getLogger().i(TAG, "photoPath: " + photoPath);
            if (TextUtils.isEmpty(photoPath)) {
                mAdapter.getLogger().i(TAG, "photoPath isEmpty");
                return;
            }
            // doTakePhoto creates this file before launching the camera, so it exists here even
            // when the camera has written nothing to it.
            if (!new File(photoPath).exists()) {
                mAdapter.getLogger().i(TAG, "photoPath not exist");
                return;
            }
            Point point = BitmapUtil.getBitmapFileSize(photoPath);
            mAdapter.getLogger().i(TAG, "point: " + point);
            // Example: a 640x240 shot fails on height (240 < 320) and shows the size error; a
            // 320x480 shot goes on to cropping.
            if (point != null && (point.x < PHOTO_MIN_WIDTH || point.y < PHOTO_MIN_HEIGHT)) {
                // 图片太小了, 不能适配 切图
                showPhotoSizeErr(); // 图片太小需要重新上传
            } else {
                cropPhoto(photoPath);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_PHOTO) {
            if (data == null) {
                return;
            }
            // The crop activity returns the edited cover as a serialized CoverInfo; when the extra
            // is absent, the field becomes null and the view is left as it was.
            coverInfo = (CoverInfo) data.getSerializableExtra("COVER_INFO_KEY");
            if (coverInfo != null) {
                coverInfo.edit = true;
                setCover(coverInfo);
            }

            // This runs even when coverInfo is null, so the listener can receive null.
            if (mOnCoverChangedListener != null) {
                mOnCoverChangedListener.OnCoverChanged(coverInfo);
            }
        }
    }


    @Override
    public void onCreate(View root) {
        super.onCreate(root);
        if (root == null) {
            return;
        }
        // The root must be a ViewStub; it is inflated with cover_layout, and its context becomes
        // mContext for every later cast and activity launch.
        ViewStub poster1 = (ViewStub) root;
        mContext = root.getContext();
        poster1.setLayoutResource(R.layout.cover_layout);

        mCoverLayout = (FrameLayout) poster1.inflate().findViewById(R.id.fl_cover);
        mAddCoverImg = mCoverLayout.findViewById(R.id.iv_add_cover);
        mCoverImg = mCoverLayout.findViewById(R.id.iv_cover);
        mChangeCover = (TextView) mCoverLayout.findViewById(R.id.tv_change_cover);

        mCoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter == null) {
                    return;
                }
                mAdapter.getLogger().i(TAG, "click cover component");
                CoverDataReporter.getInstance().reportCoverClick();
                // A room id of 0 is treated as missing room data, so no dialog opens and the user
                // is told to exit and retry; the click has already been reported above.
                if (mAdapter.getRoomId() == 0) {
                    mAdapter.getToast().showToast("获取直播间信息失败，请退出重试");
                    return;
                }
                showSelectPhotoDialog();
            }
        });
    }

    @Override
    public void setCoverInfo(CoverInfo coverInfo) {
        // Unlike the crop path, the listener is told before the view updates, and the edit flag is
        // left as given.
        this.coverInfo = coverInfo;
        if (mOnCoverChangedListener != null) {
            mOnCoverChangedListener.OnCoverChanged(coverInfo);
        }
        setCover(coverInfo);
    }

    @Override
    public void setCoverSuccess(JSONObject response) {
        // Hands the upload response to whatever callback is in the static mUploadCoverCallback;
        // with none set, the response is dropped.
        if (mUploadCoverCallback != null) {
            mUploadCoverCallback.onSuccess(response);
        }
    }

    @Override
    public void setCoverFailed() {
        if (mUploadCoverCallback != null) {
            mUploadCoverCallback.onFailed();
        }
    }

    @Override
    public void setStoreFileTaskCallback(StoreFileTaskCallback callback) {
        CoverComponentImpl.mStoreFileTaskCallback = callback;
    }


    private void doSelectPhoto() {
        // Opens the album in single-pick cover mode; the paths come back under
        // PhotoConst.PHOTO_PATHS with REQUEST_CODE_SELECT_PHOTO.
        Intent intent = new Intent(mContext, AlbumListActivity.class);
        // 选择封面
        intent.putExtra("SELECT_FOR_HEAD", true);
        intent.putExtra("MAX_SELECT_PHOTO", 1);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    private void doTakePhoto() {
        // Unmounted external storage is treated as the camera being unavailable, and the flow
        // stops with a toast.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            if (mAdapter != null) {
                mAdapter.getToast().showToast("相机不可用，请退出APP后重试");
            }
            return;
        }
        try {
            // The file sits in the app's private files directory, so the camera app can reach it
            // only through the FileProvider URI and the grants below.
            File file = new File(mContext.getFilesDir(), PHOTO_TMP_FILE);
            if (!file.exists()) {
                file.createNewFile();
            }
            photoPath = file.getAbsolutePath();
            // The authority is the package name plus .provider; FileProvider throws when no
            // provider with that authority is declared.
            Uri imageUri = FileProvider.getUriForFile(mContext,
                    AppInfoUtil.getPackageName(mContext) + ".provider",
                    file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> resInfoList = mContext.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Every app that can handle the capture intent gets read and write access to the URI,
            // since any of them may answer it.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                mContext.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_TAKE_HEAD_PHOTO);
        } catch (IOException e) {
            // An IOException from creating the file only prints the trace; no camera starts and
            // the user sees no message.
            e.printStackTrace();
        }
    }


    /**
     * *****SDK包内部用*******
     */
    public static void setCoverFailedDirectly() {
        // Static twins of setCoverFailed and setCoverSuccess for callers without a component
        // instance; both reach the same static callback.
        if (mUploadCoverCallback != null) {
            mUploadCoverCallback.onFailed();
        }
    }

    public static void setCoverSuccessDirectly(JSONObject response) {
        if (mUploadCoverCallback != null) {
            mUploadCoverCallback.onSuccess(response);
        }
    }

    private void showSelectPhotoDialog() {
        if (mContext == null) {
            return;
        }
        KeyboardUtil.hideKeyboard((Activity) mContext);
        SelectPhotoDialog dlg = new SelectPhotoDialog();
        dlg.setLogInterface(mAdapter.getLogger());
        dlg.setOnSelectPhotoListener(new SelectPhotoDialog.OnSelectPhotoListener() {
            @Override
            public void cancel() {
                // Choice flags sent to the reporter: 0 for cancel, 1 for camera, 2 for album.
                CoverDataReporter.getInstance().reportCoverChoicClick(0);

            }

            @Override
            public void takePhoto() {
                CoverDataReporter.getInstance().reportCoverChoicClick(1);
                doTakePhoto();
            }

            @Override
            public void selectPhoto() {
                CoverDataReporter.getInstance().reportCoverChoicClick(2);
                doSelectPhoto();
            }
        });
        dlg.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
        // The exposure event is sent right after show is requested, whichever choice follows.
        CoverDataReporter.getInstance().reportCoverChoiceExpose();
    }

    private void showPhotoSizeErr() {
        // The message builds in the minimum size from the constants; the single button only
        // dismisses the dialog.
        DialogUtil.createOneBtnDialog(mContext, "", "图片过小，请重新上传（最小需要" + PHOTO_MIN_WIDTH + "x" + PHOTO_MIN_HEIGHT + "）",
                "好的", new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn button) {
                        dialog.dismiss();
                    }
                }).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
    }

    private void cropPhoto(String path) {
        // The crop activity gets the source path and answers with REQUEST_CODE_EDIT_PHOTO,
        // carrying the CoverInfo that onActivityResult reads.
        Intent intent = new Intent(mContext, LiveStartPhotoCropActivity.class);
        intent.putExtra("SINGLE_PHOTO_PATH", path);
        ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_EDIT_PHOTO);
    }

    private void setCover(CoverInfo coverInfo) {
        if (mAdapter == null) {
            return;
        }
        if (coverInfo != null) {
            mAdapter.getLogger().i(TAG, "setCover path=" + coverInfo.roomLogo);
            // A cover without a roomLogo leaves the add placeholder in place.
            if (TextUtils.isEmpty(coverInfo.roomLogo)) {
                return;
            }
            // Swaps the add placeholder for the real image and relabels the button; nothing here
            // switches back, so a later empty cover keeps the previous image showing.
            mAddCoverImg.setVisibility(View.GONE);
            mChangeCover.setText("更换封面");
            mCoverImg.setVisibility(View.VISIBLE);
            mAdapter.getImageLoader().displayImage(coverInfo.roomLogo, mCoverImg);
        }
    }

    @Override
    public void setOnCoverChangedListener(OnCoverChangedListener onCoverChangedListener) {
        mOnCoverChangedListener = onCoverChangedListener;
    }

}
