package com.tencent.monet.utils;

import android.hardware.SensorManager;

public class MonetVRUtils {

  /**
   * 将旋转向量传感器数据转换为旋转矩阵，并按屏幕旋转模式重映射坐标系
   *
   * @param values 旋转向量传感器数据
   * @param mode 屏幕旋转模式
   * @param mat 输出的旋转矩阵
   */
  public static void sensorRotationVector2Matrix(float[] values, int mode, float[] mat){
    // The output array cannot double as the remap input, hence the temporary; with 16 floats, mat
    // must also hold 16 in modes 1, 2 and 3.
    float[] dstMatrix = new float[16];
    switch (mode) {
      case 0:
        SensorManager.getRotationMatrixFromVector(mat, values);
        break;
      case 2:
        SensorManager.getRotationMatrixFromVector(dstMatrix, values);
        SensorManager.remapCoordinateSystem(dstMatrix, 129, 130, mat);
        break;
      case 1:
        SensorManager.getRotationMatrixFromVector(dstMatrix, values);
        SensorManager.remapCoordinateSystem(dstMatrix, 2, 129, mat);
        break;
      case 3:
        SensorManager.getRotationMatrixFromVector(dstMatrix, values);
        SensorManager.remapCoordinateSystem(dstMatrix, 130, 1, mat);
        break;
      // Unknown modes leave mat unchanged.
      default:
        break;
    }
  }
}
