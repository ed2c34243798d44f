/*
 * Implements the "media" JavaScript module, whose openCamera lets a page take a photo and receive
 * it as a base64 JPEG. The flow spans several calls. openCamera stores the page callback and
 * requests camera permission. A grant runs openSelfCamera, which starts the system camera with
 * CODE_CAMERA, writing to the fixed temp file set up in the constructor. The host must then pass
 * the activity result to finishOpenCamera, which scales and encodes the photo on the logic thread
 * and replies on the UI thread. The callback name and temp path are shared instance fields, so a
 * second openCamera before the result replaces the pending callback.
 */
package com.tencent.ilivesdk.webcomponent.js;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.utils.BitmapUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.BaseJSModule;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;
import com.tencent.okweb.permission.PermissionCallback;
import com.tencent.okweb.permission.ProxyPermissionActivity;
import com.tencent.okweb.permission.RequestPermission;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

/**
 * 本地库供html里media.js文件调用的接口
 */
public class MediaJavascriptInterface extends BaseJSModule {

    private static final String TAG = "MediaJavascriptInterface";
    /**
     * Relative folder appended to the external storage root by getFileName.
     */
    public static final String ALBUM_PIC_FILE_PATH = "/Tencent/now/mAlbum/";


    public MediaJavascriptInterface(BaseWebClient manager) {
        super(manager);
        // The temp photo lives in an "ilive_photos" folder under the app-specific external files
        // directory, created here if missing; every capture reuses the same tmp_photo.jpg path.
        File photoDir = new File(WebComponentManager.getInstance().getContext().getExternalFilesDir(null).getPath(), PHOTO_DIR);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
        File photo = new File(photoDir, PHOTO_TMP_FILE);
        mTakePhotoPath = photo.getAbsolutePath();
    }

    public static String getExtensionName(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            int slash = filename.lastIndexOf("/");
            if (slash != 0) {
                filename = filename.substring(slash + 1);
            }
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return "." + filename.substring(dot + 1);
            }
        }
        return ".jpg";
    }


    /**
     * Returns null for an empty url and "" when the album folder under the external storage root
     * cannot be created. Otherwise the path is that folder plus the hex MD5 of the url and the
     * url's extension, so the same url maps to the same file name.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String folderPathForSave = Environment.getExternalStorageDirectory() + File.separator + "/Tencent/now/mAlbum/";
        File dir = new File(folderPathForSave);
        if (!dir.exists()) {
            LogUtil.i(TAG, "mkdir " + folderPathForSave);
            dir.mkdirs();
        }
        if (!dir.exists()) {
            LogUtil.i(TAG, "文件夹无法建立");
            return "";
        }
        String strInputPicFileName = getMD5(url);
        return Environment.getExternalStorageDirectory() + File.separator + ALBUM_PIC_FILE_PATH + strInputPicFileName + getExtensionName(url);
    }

    /**
     * Hex form of the MD5 digest of the url's bytes in the platform default charset; on any
     * exception it logs and returns null.
     */
    private static String getMD5(String url) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(url.getBytes());
            result = new BigInteger(1, md.digest()).toString(16);
        } catch (Exception exc) {
            LogUtil.e(TAG, exc.toString());
        }
        return result;
    }


    /**
     * Reads the package name back through PackageManager; any failure prints the stack trace and
     * yields null.
     */
    private static String getPackageName(Context context) {
        PackageInfo pInfo;
        String packageName = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (pInfo != null) {
                packageName = pInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * Opens the system app-details settings screen for this package. FLAG_ACTIVITY_NEW_TASK allows
     * starting it from a non-Activity context, and a failed start is only printed.
     */
    private static void jumpAppSettings(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", getPackageName(context), null));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the result of the camera permission request made in openCamera: a grant goes
     * straight to openSelfCamera, and a denial shows a dialog offering to cancel or open app
     * settings.
     */
    private PermissionCallback mPermissionCallback = new PermissionCallback() {
        @Override
        public void onPermissionDenied(List<String> strPermission, int requestId) {
            //没有权限
            if (mActivity instanceof FragmentActivity) {
                DialogUtil.createDialog(mActivity,
                        "",
                        "你已拒绝读取相机权限，请到应用权限中打开",
                        mActivity.getString(R.string.permission_request_cancel),
                        mActivity.getString(R.string.permission_request_goto_setting),

                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {

                                dialog.dismiss();
                            }
                        }, new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                                // Sends the user to this app's settings page so the camera
                                // permission can be enabled there.
                                jumpAppSettings(mActivity);
                                dialog.dismiss();

                            }
                        })
                        .show(((FragmentActivity) mActivity).getSupportFragmentManager(), "");
            }

        }

        @Override
        public void onPermissionGranted(String[] strPermission, int requestId) {
            //申请到权限 进行操作
            openSelfCamera();

        }
    };

    private static final String PHOTO_DIR = "ilive_photos";

    private static final String PHOTO_TMP_FILE = "tmp_photo.jpg";
    //拍照结果的临时文件路径
    private String mTakePhotoPath;


    /**
     * Request code used for the camera launch and checked again in finishOpenCamera.
     */
    public static final int CODE_CAMERA = 1;

    /**
     * Starts the system camera so the photo is written to mTakePhotoPath; the result comes back
     * through the activity and must be delivered to finishOpenCamera.
     */
    private void openSelfCamera() {
        Log.i("media_camera", "openSelfCamera");
        String status = Environment.getExternalStorageState();
        // Without mounted external storage it shows a camera-unavailable toast and does not start
        // the camera.
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            WebComponentManager.getInstance().getToast().showToast(R.string.camera_unavailable);
            return;
        }
        File takePhotoFile = new File(mTakePhotoPath);
        // Only when the folder is missing does it recreate the folder and an empty file, returning
        // silently if either step reports failure; an IOException is printed and the launch
        // continues.
        if (!takePhotoFile.getParentFile().exists()) {
            if (!takePhotoFile.getParentFile().mkdirs()) {
                return;
            }
            try {
                if (!takePhotoFile.createNewFile()) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /* 拍完照以后,把图片存放在此file中 */
        final Uri uri;
        // Below Android 7.0 a plain file Uri is passed. From 7.0 on, a content Uri from
        // FileProvider is used, whose authority is the package name plus ".provider" and must
        // match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(takePhotoFile);
        } else {
            /**
             * 7.0 调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
             */
            uri = FileProvider.getUriForFile(WebComponentManager.getInstance().getContext(),
                    getPackageName(WebComponentManager.getInstance().getContext()) + ".provider", takePhotoFile);
        }

        /* 点击拍照后打开相机的管理器 */
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);

        // EXTRA_OUTPUT makes the camera write the full image to the given Uri instead of returning
        // a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mActivity
                .startActivityForResult(
                        intent, CODE_CAMERA);

    }


    /**
     * 打开相机
     */
    @NewJavascriptInterface
    public void openCamera(Map<String, String> params) {
        // The callback is kept in a field because the reply is sent later from finishOpenCamera.
        mCameraCallBack = params.get("callback");
        Log.i("media_camera", "openCamera--mCameraCallBack=" + mCameraCallBack);
        // Permission request code 12 is separate from CODE_CAMERA; the outcome arrives in
        // mPermissionCallback.
        new RequestPermission()
                .permission(Manifest.permission.CAMERA)
                .requestCode(12)
                .callback(mPermissionCallback).request(ProxyPermissionActivity.class);
    }


    private String mCameraCallBack;

    /**
     * Expects a Bundle holding the int extras "resultCode" and "requestCode", and ignores a null
     * bundle. A non-OK result replies errCode -1, but only for CODE_CAMERA. An OK camera result
     * replies -1 when the temp path is empty or the file is missing; otherwise decoding runs on
     * the logic thread.
     */
    public void finishOpenCamera(Bundle bundle) {
        Log.i("media_camera", "finishOpenCamera");
        if (bundle == null) {
            return;
        }
        int resultCode = bundle.getInt("resultCode");
        int requestCode = bundle.getInt("requestCode");
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == CODE_CAMERA) {
                JSCallDispatcher.with(mWebClient.getJsSender())
                        .callback(mCameraCallBack)
                        .errCode(-1)
                        .useOldFunc(true)
                        .dispatcher();
            }
            return;
        }
        switch (requestCode) {

            case CODE_CAMERA:
                if (TextUtils.isEmpty(mTakePhotoPath)) {
                    JSCallDispatcher.with(mWebClient.getJsSender())
                            .callback(mCameraCallBack)
                            .errCode(-1)
                            .useOldFunc(true)
                            .dispatcher();
                    return;
                }
                File file = new File(mTakePhotoPath);
                if (!file.exists()) {
                    JSCallDispatcher.with(mWebClient.getJsSender())
                            .callback(mCameraCallBack)
                            .errCode(-1)
                            .useOldFunc(true)
                            .dispatcher();
                    return;
                }
                ThreadCenter.postLogicTask(new Runnable() {
                    @Override
                    public void run() {
                        // The photo is scaled toward 480x640 with its orientation applied, and
                        // these same numbers are reported as width and height in the reply.
                        final int targetWidth = 480;
                        final int targetHeight = 640;
                        Bitmap bitmap = BitmapUtil.getScaledBitmapSafelyWithOrientation(mTakePhotoPath, targetWidth, targetHeight);
                        // A failed decode replies errCode 199; each reply from this task is posted
                        // to the UI thread.
                        if (bitmap == null) {
                            ThreadCenter.postDefaultUITask(new Runnable() {
                                @Override
                                public void run() {
                                    JSCallDispatcher.with(mWebClient.getJsSender())
                                            .callback(mCameraCallBack)
                                            .errCode(199)
                                            .useOldFunc(true)
                                            .dispatcher();
                                }
                            });
                            return;
                        }
                        final String strBase64Bitmap = BitmapUtil.bitmapToBase64(bitmap);
                        if (!TextUtils.isEmpty(strBase64Bitmap)) {
                            // Newlines inside the base64 text are stripped so the image string is
                            // a single line.
                            final String imageStr = strBase64Bitmap.replaceAll("\n", "");
                            ThreadCenter.postDefaultUITask(new Runnable() {
                                @Override
                                public void run() {
                                    JSCallDispatcher.with(mWebClient.getJsSender())
                                            .callback(mCameraCallBack)
                                            .errCode(0)
                                            .useOldFunc(true)
                                            .addResultKV("image", imageStr)
                                            .addResultKV("type", "jpg")
                                            .addResultKV("width", targetWidth)
                                            .addResultKV("height", targetHeight)
                                            .dispatcher();
                                }
                            });
                        } else {
                            // An empty base64 result is also reported as errCode 199.
                            ThreadCenter.postDefaultUITask(new Runnable() {
                                @Override
                                public void run() {
                                    JSCallDispatcher.with(mWebClient.getJsSender())
                                            .callback(mCameraCallBack)
                                            .errCode(199)
                                            .useOldFunc(true)
                                            .dispatcher();
                                }
                            });
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onJsCreate() {

    }

    @Override
    public void onJsDestroy() {

    }


    @Override
    public String getName() {
        return "media";
    }
}
