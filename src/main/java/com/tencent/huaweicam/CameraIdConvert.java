package com.tencent.huaweicam;

public class CameraIdConvert
{
    /**
     * 将camera api1的ID转换为华为CameraKit的ID：1转换为0，其余转换为1
     * @param id camera api1的ID
     * @return 华为CameraKit的ID
     */
    public static int convertToHwCameraId(int id)
    {
        // Every other value, including negative ones, maps to 1.
        if (id == 1)
        {
            return 0;
        }
        return 1;
    }
}
