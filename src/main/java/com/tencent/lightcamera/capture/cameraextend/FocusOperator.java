/*
 * Turns a tap on the preview surface into a focus or metering rectangle in camera coordinates.
 * prepareMatrix builds a camera-to-screen matrix by flipping, rotating, scaling a 2000-unit square
 * onto the screen and moving its origin to the corner, then inverts it into the screen-to-camera
 * matrix it returns. calculateTapArea places a square around the tap and maps it through that
 * matrix, taking the square's side from a cached dimension resource.
 */
package com.tencent.lightcamera.capture.cameraextend;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tencent.lightcamera.R;
import com.tencent.lightcamera.capture.LightCamera;

public class FocusOperator
{
  private static final float CAMERA1_LENGTH = 2000.0F;
  private static final float CAMERA1_LENGTH_NORMALISE = 2.0F;
  private final int mDisplayOrientation = 90;
  private final Matrix mScreenToCameraMatrix = new Matrix();
  private Matrix mCameraToScreenMatrix = new Matrix();
  /**
   * Shared by every instance; 0 means the resource has not been read yet, so it is read again.
   */
  private static int mFocusAreaSize = 0;
  
  public static class CameraFocusParams
  {
    private static final float MIN_THRESHOLD = 0.01F;
    public int screenWidth;
    public int screenHeigh;
    public float x;
    public float y;
    public Rect focusArea;
    public Rect meteringArea;
    public boolean hasCallBack;
    public LightCamera.CameraAutoFocusCallBack callback;
    public int mOrientation;
    public boolean noNeedPreAutoFocus = false;
    
    public CameraFocusParams(boolean needPreAF)
    {
      noNeedPreAutoFocus = needPreAF;
    }
    
    public CameraFocusParams()
    {
    }
    
    /**
     * Coordinates must exceed 0.01, so a tap exactly on the left or top edge is rejected.
     */
    public boolean paramValid() {
      return (screenHeigh > 0) && (screenWidth > 0) && (x > 0.01F) && (y > 0.01F);
    }
  }
  
  public static Rect calculateTapArea(Matrix mapMatrix, float x, float y, int specificationWidth, int specificationHeight, float coefficient) {
    int areaSize = Float.valueOf(getAreaSize() * coefficient).intValue();
    
    // Clamping keeps the square inside the surface: with a 200-pixel area and a width of 1080,
    // x=50 gives clamp(-50, 0, 880) = 0.
    int left = clamp((int)x - areaSize / 2, 0, specificationWidth - areaSize);
    int top = clamp((int)y - areaSize / 2, 0, specificationHeight - areaSize);
    
    RectF rectF = new RectF(left, top, left + areaSize, top + areaSize);
    mapMatrix.mapRect(rectF);
    return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
  }
  
  private static int getAreaSize()
  {
    if (mFocusAreaSize == 0)
    {
      mFocusAreaSize = ((int)LightCamera.getContext().getResources().getDimension(R.dimen.tavcam_camera_focus_area_size));
    }
    return mFocusAreaSize;
  }
  
  public static void prepareMatrixFromCameraToScreen(Matrix matrix, boolean frontCamera, int displayOrientation, int screenSizeWidth, int screenSizeHeight, int previewSizeWidth, int previewSizeHeight)
  {
    matrix.reset();
    
    // In portrait the width is recomputed from the preview aspect: a 1080x1920 screen with a
    // 1920x1080 preview gives 1080*1920/1920 = 1080, and integer division truncates.
    if ((screenSizeWidth < screenSizeHeight) && (previewSizeWidth != 0))
    {
      screenSizeWidth = previewSizeHeight * screenSizeHeight / previewSizeWidth;
    }
    
    Matrix lFlipMatrix = new Matrix();
    lFlipMatrix.setScale(frontCamera ? -1.0F : 1.0F, 1.0F);
    matrix.setConcat(matrix, lFlipMatrix);
    Matrix lRotateMatrix = new Matrix();
    lRotateMatrix.postRotate(displayOrientation);
    matrix.postConcat(lRotateMatrix);
    Matrix lScaleMatrix = new Matrix();
    // Scales the 2000-unit camera span onto the screen; the translate that follows moves the
    // origin from the centre to the top-left corner.
    lScaleMatrix.postScale(screenSizeWidth / 2000.0F, screenSizeHeight / 2000.0F);
    matrix.postConcat(lScaleMatrix);
    Matrix lHomeMatrix = new Matrix();
    lHomeMatrix.postTranslate(screenSizeWidth / 2.0F, screenSizeHeight / 2.0F);
    matrix.postConcat(lHomeMatrix);
  }

  public Matrix prepareMatrix(int surfaceW, int surfaceH, int previewWidth, int previewHeight, int facing)
  {
    mCameraToScreenMatrix = new Matrix();
    // The preview dimensions fill the screen-size slots and the surface dimensions fill the
    // preview slots; facing 0 selects the mirrored flip.
    prepareMatrixFromCameraToScreen(mCameraToScreenMatrix, facing == 0, 90, previewWidth, previewHeight, surfaceW, surfaceH);

    mCameraToScreenMatrix.invert(mScreenToCameraMatrix);
    return mScreenToCameraMatrix;
  }
  
  private static int clamp(int x, int min, int max) {
    // max is tested first, so when the area exceeds the span (max below min) the negative max is
    // returned.
    if (x > max)
      return max;
    if (x < min) {
      return min;
    }
    return x;
  }
}
