/*
 * Static helpers for video capture: they map a display rotation index to a recording orientation
 * in degrees, read the current rotation of the default display, and build timestamped .mp4 paths
 * in a directory under the app's external files dir. initStoreDir must run first for getVideoName
 * to return a path inside that directory.
 */
package com.tencent.huaweicam;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.WindowManager;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.common.FileUtils;
import com.tencent.lightcamera.common.LightCameraLog;

import java.io.File;
import java.io.IOException;

public class CameraKitHelper
{
    /**
     * 屏幕旋转方向对应的角度
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    /**
     * 日志打印TAG
     */
    private static final String TAG = CameraKitHelper.class.getSimpleName();

    /**
     * 拼接视频文件名的前缀
     */
    private static final String VIDEO_PREFIX = "Normal_video_";

    /**
     * 视频 mp4 后缀
     */
    private static final String MP4 = ".mp4";

    /**
     * 传感器方向，默认90度
     */
    private static final int SENSOR_ORIENTATION_DEFAULT_DEGREES = 90;

    /**
     * 存放目录名
     */
    private static final String HW_CAMERA_KIT_DIR = "HwCameraKit";

    /**
     * 文件存放路径
     */
    private static String imageSaveDir = "";

    private static final int ROTATION_DEGREE_0 = 0;
    private static final int ROTATION_DEGREE_90 = 90;
    private static final int ROTATION_DEGREE_180 = 180;
    private static final int ROTATION_DEGREE_270 = 270;

    /**
     * 防止被实例化
     */
    private CameraKitHelper()
    {

    }

    /**
     * Keys 0 to 3 match the values Display.getRotation returns, so getWindowRotation's result can
     * be looked up here.
     */
    static
    {
        ORIENTATIONS.append(0, SENSOR_ORIENTATION_DEFAULT_DEGREES);
        ORIENTATIONS.append(1, 0);
        ORIENTATIONS.append(2, 270);
        ORIENTATIONS.append(3, 180);
    }

    /**
     * Looks id up only when the sensor sits at 90 degrees; any other sensor angle, or a key
     * outside 0 to 3, yields 0. Example: sensor 90, id 2 gives 270; sensor 270, id 2 gives 0.
     */
    public static int getOrientation(int sensorOrientation, int id)
    {
        int orientation = 0;
        if (sensorOrientation == SENSOR_ORIENTATION_DEFAULT_DEGREES)
        {
            orientation = ORIENTATIONS.get(id, 0);
        }
        return orientation;
    }

    public static String getVideoName()
    {
        // Before initStoreDir sets the directory, the result is a bare file name; the timestamp
        // separates calls made in different milliseconds.
        return imageSaveDir + VIDEO_PREFIX + System.currentTimeMillis() + MP4;
    }

    public static int getWindowRotation(int rotation)
    {
        WindowManager windowManager = (WindowManager) LightCamera.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Falls back to the caller's rotation when the window service or display is unavailable.
        if (windowManager == null)
        {
            return rotation;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null)
        {
            return rotation;
        }
        return defaultDisplay.getRotation();
    }

    /**
     * 创建存储路径
     *
     * @param context 上下文
     */
    public static void initStoreDir(Context context)
    {
        File externalFileDir = context.getExternalFilesDir(null);
        // On this failure or the one below, imageSaveDir keeps its previous value.
        if (externalFileDir == null)
        {
            LightCameraLog.e(TAG, "context.getExternalFilesDir error");
            return;
        }
        String dir;
        try
        {
            dir = externalFileDir.getCanonicalPath();
        }
        catch (IOException e)
        {
            LightCameraLog.e(TAG, "initStoreDir error" + e.getMessage());
            return;
        }
        //imageSaveDir 存放保存视频的路径
        imageSaveDir = dir + File.separator + HW_CAMERA_KIT_DIR + File.separator;
        File appDir = new File(imageSaveDir);
        // Each call deletes the directory with any earlier recordings and recreates it empty.
        if (appDir.exists())
        {
            //删除已有的存放目录
            FileUtils.delete(appDir);
        }
        appDir.mkdirs();// 保证父文件夹存在
    }
}
