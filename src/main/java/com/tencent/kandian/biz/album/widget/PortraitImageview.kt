/*
 * Shows one bitmap that the user can pinch-zoom, drag and double-tap, while keeping it covering a
 * centered crop rectangle (restrictRect). The drawn transform is mBaseMatrix, which fits the
 * bitmap when it is set or the view is laid out, followed by mSuppMatrix, which holds the user's
 * zoom and pan. getImageViewMatrix concatenates the two, and setImageMatrix copies the result into
 * mMatrix for onDraw. Touch events feed a ScaleGestureDetector and, when no pinch is running, a
 * GestureDetector whose callbacks call zoomTo and postTranslate; both test a trial transform
 * against restrictRect before changing mSuppMatrix. A bitmap set before the first layout is held
 * until onLayout replays it.
 */
package com.tencent.kandian.biz.album.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.view.MotionEventCompat

import com.tencent.kandian.log.QLog

class PortraitImageview @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : View(context, attrs, defStyle) {
   /**
    * View center, recomputed in each onLayout and used to center restrictRect.
    */
   var centerX: Int = 0
   var centerY: Int = 0
   /**
    * Crop size actually used, after setRestrict has shrunk the requested originalClipWidth/Height
    * to fit the view; setBaseMatrix reads it to choose defaultScale.
    */
   var clipHeight: Int = 0
   var clipWidth: Int = 0
   /**
    * Uniform scale of mBaseMatrix, written by setBaseMatrix.
    */
   var defaultScale: Float = 0f
   private var mBitmap: Bitmap? = null
   /**
    * Runnable of the latest scrollBy animation, kept so onScroll can cancel it when a drag starts.
    */
   var mFling: Runnable? = null
   private var mGestureDetector: GestureDetector? = null
   var mImageTouchedListener: OnImageTouchedListener? = null
   private var mLastDraw: Double = 0.0
   private var mLastTouchX: Float = 0f
   private var mLastTouchY: Float = 0f
   /**
    * Cached maxZoom() of the current bitmap, taken in setImageBitmap; zoomTo clamps to it.
    */
   private var mMaxZoom: Float = 0f
   /**
    * setImageBitmap call deferred because the view had no width yet; onLayout runs and clears it.
    * Only the latest deferred bitmap is kept.
    */
   private var mOnLayoutRunnable: Runnable? = null
   private var mPaint: Paint? = null
   private var mRefresh: Runnable? = null
   var mScaleDetector: ScaleGestureDetector? = null
   var originalClipHeight: Int = 0
   var originalClipWidth: Int = 0
   /**
    * Running sum of the active pointer's movement between ACTION_MOVE events, not counting
    * movement while a pinch is in progress.
    */
   var posX: Float = 0f
      private set
   var posY: Float = 0f
      private set
   var regionView: RegionView? = null
   /**
    * Display density, set only by the one-argument constructor; setRestrict subtracts 20 times it
    * from each view dimension.
    */
   var density: Float = 0f
   /**
    * mBaseMatrix fits the bitmap to the view; mSuppMatrix accumulates user zoom and pan on top of
    * it; mDisplayMatrix is the reused product of the two; mMatrix is the copy onDraw uses;
    * mTempMatrix holds trial transforms that postScale and postTranslate test before committing.
    */
   private val mBaseMatrix: Matrix
   private val mSuppMatrix: Matrix
   private val mDisplayMatrix: Matrix
   private val mMatrix: Matrix
   private val mTempMatrix: Matrix
   /**
    * Scratch buffer for getValue in Matrix.getValues order, so index 0 is scale X, 2 translate X
    * and 5 translate Y.
    */
   private val mMatrixValues: FloatArray
   /**
    * View size from the last onLayout; -1 until then, which setRestrict treats as not yet laid
    * out.
    */
   private var mThisWidth: Int
   private var mThisHeight: Int
   /**
    * Crop rectangle in view coordinates, clipWidth by clipHeight centered on the view; the bitmap
    * must keep covering it. bitmapRect is the bitmap bounds under mBaseMatrix alone; tempRect is
    * scratch output for trial mappings.
    */
   var restrictRect: RectF
   var bitmapRect: RectF
   var tempRect: RectF
   /**
    * Id of the pointer whose movement drives posX/posY, or -1 when no gesture is active.
    */
   private var mActivePointerId: Int

   init {
      this.mBaseMatrix = Matrix()
      this.mSuppMatrix = Matrix()
      this.mDisplayMatrix = Matrix()
      this.mMatrix = Matrix()
      this.mTempMatrix = Matrix()
      this.mMatrixValues = FloatArray(9)
      this.mThisWidth = -1
      this.mThisHeight = -1
      this.restrictRect = RectF()
      this.bitmapRect = RectF()
      this.tempRect = RectF()
      this.mActivePointerId = -1
      // Runs for every constructor, before any secondary constructor body such as the one that
      // sets density.
      this.init(context)
   }

   constructor(context: Context) : this(context, null as AttributeSet?, 0) {
      this.density = context.getResources().getDisplayMetrics().density
   }

   fun getImageBitmap(): Bitmap? {
      return this.mBitmap
   }

   // Bit flags: 1 left, 2 right, 4 top, 8 bottom edge of tempRect lies inside restrictInRect.
   private fun getPosition(tempRect: RectF, restrictInRect: RectF): Int {
      var position = 0
      if (tempRect.left > restrictInRect.left) {
         position = 1
      }

      if (tempRect.right < restrictInRect.right) {
         position = position or 2
      }

      if (tempRect.top > restrictInRect.top) {
         position = position or 4
      }

      if (tempRect.bottom < restrictInRect.bottom) {
         position = position or 8
      }

      // 0 means the rectangle covers restrictRect on all four sides; postScale and postTranslate
      // use that as the condition to accept a change.
      return position
   }

   private fun init(context: Context) {
      this.mPaint = Paint()
      this.mPaint!!.setDither(true)
      this.mPaint!!.setFilterBitmap(true)
      this.mPaint!!.setAntiAlias(true)
      this.mRefresh = Runnable { this.postInvalidate() }
      this.mScaleDetector = ScaleGestureDetector(context, ScaleListener())
      this.mGestureDetector = GestureDetector(context, MyGestureListener())
      // 2 is View.LAYER_TYPE_HARDWARE, so the view draws into a hardware layer.
      this.setLayerType(2, null as Paint?)
   }

   /**
    * Chooses defaultScale, builds matrix as that uniform scale plus a translation that centers the
    * scaled bitmap in the view, and stores the bitmap's resulting bounds in bitmapRect.
    */
   private fun setBaseMatrix(bitmap: Bitmap, matrix: Matrix) {
      val viewWidth: Float = this.getWidth().toFloat()
      val viewHeight: Float = this.getHeight().toFloat()
      matrix.reset()
      val clipScaleX: Float = this.clipWidth.toFloat() / bitmap.getWidth()
      val clipScaleY: Float = this.clipHeight.toFloat() / bitmap.getHeight()
      // A bitmap smaller than the crop along either axis is scaled just enough that both sides
      // reach it: a 200x400 bitmap with a 300x300 crop gives max(1.5, 0.75) = 1.5.
      if (clipScaleX >= 1.0F || clipScaleY >= 1.0F) {
         this.defaultScale = Math.max(clipScaleX, clipScaleY)
      } else {
         // Otherwise fit inside the view, never enlarging past 1; if that fit would leave the
         // bitmap smaller than the crop, fill the view instead. Bitmap 4000x3000, view 1000x2000,
         // crop 800x800: clip scales 0.2 and 0.27, view fit 0.25 is below 0.27, so defaultScale
         // becomes max(0.25, 0.67) = 0.67.
         val viewScaleX: Float = viewWidth / bitmap.getWidth()
         val viewScaleY: Float = viewHeight / bitmap.getHeight()
         this.defaultScale = Math.min(viewScaleX, viewScaleY)
         if (this.defaultScale >= 1.0F) {
            this.defaultScale = 1.0F
         } else if (this.defaultScale < clipScaleX || this.defaultScale < clipScaleY) {
            this.defaultScale = Math.max(viewScaleX, viewScaleY)
         }
      }

      val scale: Float = this.defaultScale
      matrix.setScale(scale, scale)
      // Centers the scaled bitmap; with that 4000-wide bitmap at 0.667 in a 1000-wide view the
      // left offset is (1000 - 2667) / 2, about -833.
      matrix.postTranslate((viewWidth - bitmap.getWidth() * this.defaultScale) / 2.0F, (viewHeight - bitmap.getHeight() * this.defaultScale) / 2.0F)
      this.bitmapRect.left = 0.0F
      this.bitmapRect.right = 0.0F + bitmap.getWidth() * 1.0F
      this.bitmapRect.top = 0.0F
      this.bitmapRect.bottom = 0.0F + bitmap.getHeight() * 1.0F
      // bitmapRect ends in view coordinates under the base matrix alone; user zoom and pan reach
      // it later through mSuppMatrix.
      matrix.mapRect(this.bitmapRect)
   }

   /**
    * Drops the bitmap reference without invalidating or resetting matrices; the next draw paints
    * nothing and onTouchEvent stops handling gestures until a new bitmap is set.
    */
   fun clear() {
      if (this.mBitmap != null) {
         this.mBitmap = null
      }
   }

   /**
    * The expression reduces to start + end * time / duration, a straight-line ramp: time 50 of 100
    * with end 200 and start 0 gives 100. Callers clamp time to duration, so the result stops at
    * start + end.
    */
   fun easeOut(time: Float, start: Float, end: Float, duration: Float): Float {
      val one: Float = 1.0F
      return end * ((time / duration - 1.0F) * 1.0F * (one * one) + one) + start
   }

   /**
    * Returns the shared mDisplayMatrix, rebuilt as base then user transform on each call, so a
    * caller that keeps it sees it change on the next call.
    */
   fun getImageViewMatrix(): Matrix {
      this.mDisplayMatrix.set(this.mBaseMatrix)
      this.mDisplayMatrix.postConcat(this.mSuppMatrix)
      return this.mDisplayMatrix
   }

   fun getImageViewScale(): Float {
      return this.getScale(this.getImageViewMatrix())
   }

   /**
    * Same product as getImageViewMatrix, in the same shared object.
    */
   fun getMMatrix(): Matrix {
      this.mDisplayMatrix.reset()
      this.mDisplayMatrix.set(this.mBaseMatrix)
      this.mDisplayMatrix.postConcat(this.mSuppMatrix)
      return this.mDisplayMatrix
   }

   /**
    * Reads entry 0 (scale X) of the given matrix, or 1 when no bitmap is set. Nothing in this
    * class rotates or skews, so that entry is the uniform zoom factor.
    */
   fun getScale(matrix: Matrix): Float {
      var scale: Float
      if (this.mBitmap != null) {
         scale = this.getValue(matrix, 0)
      } else {
         scale = 1.0F
      }

      return scale
   }

   /**
    * Zoom of mSuppMatrix alone, relative to the base fit; zoomTo and the gesture listeners compare
    * and set scales in this unit.
    */
   fun getScale(): Float {
      return this.getScale(this.mSuppMatrix)
   }

   /**
    * Translation of the full display matrix, in view pixels.
    */
   fun getTransX(): Float {
      return this.getValue(this.getImageViewMatrix(), 2)
   }

   fun getTransY(): Float {
      return this.getValue(this.getImageViewMatrix(), 5)
   }

   /**
    * Shares mMatrixValues, so the value must be used before the next getValue call.
    */
   fun getValue(matrix: Matrix, whichValue: Int): Float {
      matrix.getValues(this.mMatrixValues)
      return this.mMatrixValues[whichValue]
   }

   /**
    * Sixteen times the larger ratio of bitmap size to view size: a 4000x3000 bitmap in a 1000x2000
    * view gives 16 * max(4, 1.5) = 64.
    */
   fun maxZoom(): Float {
      var zoom: Float
      if (this.mBitmap == null) {
         zoom = 1.0F
      } else {
         val widthRatio: Float = this.mBitmap!!.getWidth().toFloat() / this.mThisWidth.toFloat()
         val heightRatio: Float = this.mBitmap!!.getHeight().toFloat() / this.mThisHeight.toFloat()
         zoom = 16.0F * Math.max(widthRatio, heightRatio)
      }

      return zoom
   }

   /**
    * Draws with mMatrix, the copy set by setImageMatrix, and skips a recycled bitmap, which Canvas
    * would refuse to draw.
    */
   public override fun onDraw(canvas: Canvas) {
      val saveCount: Int = canvas.save()
      val bitmap: Bitmap? = this.mBitmap
      if (bitmap != null && !bitmap.isRecycled()) {
         canvas.drawBitmap(bitmap, this.mMatrix, null as Paint?)
      }

      canvas.restoreToCount(saveCount)
   }

   public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
      super.onLayout(changed, left, top, right, bottom)
      // Stored first so the deferred setImageBitmap and setRestrict below see the laid-out size.
      this.mThisWidth = right - left
      this.mThisHeight = bottom - top
      // Cleared before running, so the replayed setImageBitmap, now seeing a positive width,
      // applies the bitmap instead of deferring again.
      val onLayoutRunnable: Runnable? = this.mOnLayoutRunnable
      if (onLayoutRunnable != null) {
         this.mOnLayoutRunnable = null
         onLayoutRunnable.run()
      }

      // Refits on every layout and reapplies base plus the existing user transform; setBaseMatrix
      // here reads clipWidth/clipHeight as left by the previous setRestrict call, before the one
      // below.
      if (this.mBitmap != null) {
         this.setBaseMatrix(this.mBitmap!!, this.mBaseMatrix)
         this.setImageMatrix(this.getImageViewMatrix())
      }

      this.centerX = this.getWidth() / 2
      this.centerY = this.getHeight() / 2
      // Recomputes the crop from the requested size for the new view size; restrictRect halves
      // clipWidth with integer division, so an odd 301 gives a 300-wide rectangle.
      this.setRestrict(this.originalClipWidth, this.originalClipHeight)
      this.restrictRect.left = (this.centerX - this.clipWidth / 2).toFloat()
      this.restrictRect.right = (this.centerX + this.clipWidth / 2).toFloat()
      this.restrictRect.top = (this.centerY - this.clipHeight / 2).toFloat()
      this.restrictRect.bottom = (this.centerY + this.clipHeight / 2).toFloat()
   }

   /**
    * Every event goes to the scale detector; the gesture detector gets it only when no pinch is in
    * progress, so scroll and double-tap do not fire mid-pinch. Always returns true, so the view
    * keeps receiving the whole gesture.
    */
   public override fun onTouchEvent(ev: MotionEvent): Boolean {
      if (this.mBitmap != null) {
         this.mScaleDetector!!.onTouchEvent(ev)
         if (!this.mScaleDetector!!.isInProgress()) {
            this.mGestureDetector!!.onTouchEvent(ev)
         }

         // 255 is MotionEvent.ACTION_MASK; the cases are DOWN 0, UP 1, MOVE 2, CANCEL 3 and
         // POINTER_UP 6.
         when (ev.getAction() and 255) {
            0 -> {
               val x: Float = ev.getX()
               val y: Float = ev.getY()
               this.mLastTouchX = x
               this.mLastTouchY = y
               this.mActivePointerId = MotionEventCompat.getPointerId(ev, 0)
            }
            1, 3 -> this.mActivePointerId = -1
            2 -> {
               // findPointerIndex returns -1 once the tracked pointer is gone, and the move is
               // then ignored.
               val pointerIndex: Int = ev.findPointerIndex(this.mActivePointerId)
               if (pointerIndex != -1 && pointerIndex < ev.getPointerCount()) {
                  val x: Float = ev.getX(pointerIndex)
                  val y: Float = ev.getY(pointerIndex)
                  if (!this.mScaleDetector!!.isInProgress()) {
                     val dx: Float = x - this.mLastTouchX
                     val dy: Float = y - this.mLastTouchY
                     this.posX += dx
                     this.posY += dy
                     this.invalidate()
                  }

                  // Updated even during a pinch, so the drag does not jump when the pinch ends.
                  this.mLastTouchX = x
                  this.mLastTouchY = y
               }
            }
            6 -> {
               // Masking with 0xff00 and shifting by 8 extracts the pointer index, as
               // ACTION_POINTER_INDEX_MASK and its shift define.
               val pointerIndex: Int = (ev.getAction() and 0xff00) shr 8
               if (ev.getPointerId(pointerIndex) == this.mActivePointerId) {
                  // The active pointer went up; continue with the other one.
                  val newPointerIndex: Int
                  // Picks index 1 when pointer 0 lifts and 0 otherwise, which is the remaining
                  // pointer when two are down.
                  if (pointerIndex == 0) {
                     newPointerIndex = 1
                  } else {
                     newPointerIndex = 0
                  }

                  this.mLastTouchX = ev.getX(newPointerIndex)
                  this.mLastTouchY = ev.getY(newPointerIndex)
                  this.mActivePointerId = ev.getPointerId(newPointerIndex)
               }
            }
         }
      }

      return true
   }

   /**
    * Clamps the pivot into restrictRect, tries the scale on a copy of mSuppMatrix, and commits it
    * unchanged only if the mapped bitmap still covers restrictRect on all sides.
    */
   fun postScale(deltaScale: Float, centerX: Float, centerY: Float) {
      var pivotY: Float = centerY
      if (centerY > this.restrictRect.bottom) {
         pivotY = this.restrictRect.bottom
      }

      if (pivotY < this.restrictRect.top) {
         pivotY = this.restrictRect.top
      }

      var pivotX: Float = centerX
      if (centerX > this.restrictRect.right) {
         pivotX = this.restrictRect.right
      }

      if (pivotX < this.restrictRect.left) {
         pivotX = this.restrictRect.left
      }

      this.mTempMatrix.set(this.mSuppMatrix)
      this.mTempMatrix.postScale(deltaScale, deltaScale, pivotX, pivotY)
      this.mTempMatrix.mapRect(this.tempRect, this.bitmapRect)
      if (this.getPosition(this.tempRect, this.restrictRect) == 0) {
         this.mSuppMatrix.set(this.mTempMatrix)
      } else if (this.tempRect.width() / this.restrictRect.width() >= 1.0F
         && this.tempRect.height() / this.restrictRect.height() >= 1.0F) {
         // tempRect is remapped with the current, unscaled transform, and fitScale is the larger
         // crop-to-image ratio: a 2000x1000 image on a 1000x800 crop gives max(0.5, 0.8) = 0.8.
         this.mSuppMatrix.mapRect(this.tempRect, this.bitmapRect)
         val fitScale: Float
         val widthScale: Float = this.restrictRect.width() / this.tempRect.width()
         val heightScale: Float = this.restrictRect.height() / this.tempRect.height()
         if (widthScale >= heightScale) {
            fitScale = widthScale
         } else {
            fitScale = heightScale
         }

         // The pivot p solves p + fitScale * (c - p) = r, the point about which scaling by
         // fitScale would carry the image center c onto the crop center r; deltaScale is then
         // applied about that point.
         val offsetX: Float = this.restrictRect.centerX() - this.tempRect.centerX() * fitScale
         val divisor: Float = 1 - fitScale
         val fitPivotY: Float = (this.restrictRect.centerY() - this.tempRect.centerY() * fitScale) / divisor
         this.mSuppMatrix.postScale(deltaScale, deltaScale, offsetX / divisor, fitPivotY)
      }
   }

   /**
    * Tests the move on a copy; each axis is applied only if neither edge on that axis would enter
    * restrictRect, so a diagonal drag stopped at the left border still moves vertically.
    */
   fun postTranslate(dx: Float, dy: Float) {
      this.mTempMatrix.set(this.mSuppMatrix)
      this.mTempMatrix.postTranslate(dx, dy)
      this.mTempMatrix.mapRect(this.tempRect, this.bitmapRect)
      val position: Int = this.getPosition(this.tempRect, this.restrictRect)
      if ((position and 1) == 0 && (position and 2) == 0) {
         this.mSuppMatrix.postTranslate(dx, 0.0F)
      }

      if ((position and 4) == 0 && (position and 8) == 0) {
         this.mSuppMatrix.postTranslate(0.0F, dy)
      }
   }

   /**
    * Animates a pan by distanceX/distanceY over durationMs, one step per posted frame.
    */
   fun scrollBy(distanceX: Float, distanceY: Float, durationMs: Float) {
      val startTime: Long = System.currentTimeMillis()
      this.mFling = object : Runnable {
         var old_x: Float = 0.0F
         var old_y: Float = 0.0F

         override fun run() {
            val now: Long = System.currentTimeMillis()
            val elapsed: Float = Math.min(durationMs, (now - startTime).toFloat())
            val x: Float = this@PortraitImageview.easeOut(elapsed, 0.0F, distanceX, durationMs)
            val y: Float = this@PortraitImageview.easeOut(elapsed, 0.0F, distanceY, durationMs)
            // Translates by the change since the previous frame, so the steps add up to the eased
            // position; a step postTranslate rejects is lost, not retried.
            this@PortraitImageview.postTranslate(x - this.old_x, y - this.old_y)
            this@PortraitImageview.setImageMatrix(this@PortraitImageview.getImageViewMatrix())
            this.old_x = x
            this.old_y = y
            // elapsed is clamped to durationMs, so the last frame lands on the full distance and
            // stops reposting.
            if (elapsed < durationMs) {
               this@PortraitImageview.post(this)
            }
         }
      }
      this.post(this.mFling)
   }

   /**
    * Null is ignored. Before layout the call is stored and replayed from onLayout; afterwards it
    * refits, resets the user transform and caches maxZoom.
    */
   fun setImageBitmap(bitmap: Bitmap?) {
      if (bitmap != null) {
         if (this.getWidth() <= 0) {
            this.mOnLayoutRunnable = Runnable { this.setImageBitmap(bitmap) }
         } else {
            // mBitmap is assigned before maxZoom() runs below, so the cached limit reflects the
            // new bitmap.
            this.setBaseMatrix(bitmap, this.mBaseMatrix)
            this.mBitmap = bitmap
            this.mSuppMatrix.reset()
            this.setImageMatrix(this.getImageViewMatrix())
            this.mMaxZoom = this.maxZoom()
         }
      }
   }

   /**
    * A null or identity matrix resets mMatrix; otherwise mMatrix copies it. Invalidation happens
    * only when the stored values actually change, so repeated calls with the same transform do not
    * redraw.
    */
   fun setImageMatrix(m: Matrix?) {
      var matrix: Matrix? = m
      if (m != null) {
         matrix = m
         if (m.isIdentity()) {
            matrix = null
         }
      }

      if (matrix == null || matrix.isIdentity()) {
         if (!this.mMatrix.isIdentity()) {
            this.mMatrix.reset()
            this.invalidate()
         }
      } else if (this.mMatrix != matrix) {
         this.mMatrix.set(matrix)
         this.invalidate()
      }
   }

   fun setOnImageTouchedListener(listener: OnImageTouchedListener?) {
      this.mImageTouchedListener = listener
   }

   /**
    * Records the requested crop, then, once laid out, shrinks it uniformly when it exceeds the
    * view, keeping 20 * density pixels of margin on the limiting axis. View 1080x1920, density 3,
    * request 1200x1200: scales 1020/1200 = 0.85 and 1860/1200 = 1.55, the smaller wins, giving
    * 1020x1020.
    */
   fun setRestrict(width: Int, height: Int) {
      this.originalClipWidth = width
      this.originalClipHeight = height
      if (this.mThisWidth > 0 && (width > this.mThisWidth || height > this.mThisHeight)) {
         val widthScale: Float = (this.mThisWidth.toFloat() - 20.0F * this.density) / width
         val heightScale: Float = (this.mThisHeight.toFloat() - 20.0F * this.density) / height
         if (widthScale <= heightScale) {
            this.clipWidth = (width * widthScale).toInt()
            this.clipHeight = (height * widthScale).toInt()
         } else {
            this.clipWidth = (width * heightScale).toInt()
            this.clipHeight = (height * heightScale).toInt()
         }
      } else {
         this.clipWidth = width
         this.clipHeight = height
      }
   }

   /**
    * Larger of 1 and the fit-in-view ratio: a 500x400 bitmap in a 1000x2000 view gives max(min(2,
    * 5), 1) = 2; a bitmap larger than the view gives 1.
    */
   fun zoomDefault(): Float {
      var zoom: Float
      if (this.mBitmap == null) {
         zoom = 1.0F
      } else {
         val widthRatio: Float = this.mThisWidth.toFloat() / this.mBitmap!!.getWidth()
         val heightRatio: Float = this.mThisHeight.toFloat() / this.mBitmap!!.getHeight()
         zoom = Math.max(Math.min(widthRatio, heightRatio), 1.0F)
      }

      return zoom
   }

   /**
    * Only the upper bound mMaxZoom is applied. The change is passed as a factor of the current
    * user scale, so going from 2 to 3 passes 1.5 to postScale, which may re-pivot or reject it,
    * leaving the final scale different from the target.
    */
   fun zoomTo(scale: Float, centerX: Float, centerY: Float) {
      var clampedScale: Float = scale
      if (scale > this.mMaxZoom) {
         clampedScale = this.mMaxZoom
      }

      this.postScale(clampedScale / this.getScale(), centerX, centerY)
      this.setImageMatrix(this.getImageViewMatrix())
   }

   /**
    * Interpolates linearly from the current scale to the target, computing an absolute scale each
    * frame: from 1 to 3 over 350 ms, the frame at 175 ms asks for 2.
    */
   fun zoomTo(scale: Float, centerX: Float, centerY: Float, durationMs: Float) {
      val incrementPerMs: Float = (scale - this.getScale()) / durationMs
      val oldScale: Float = this.getScale()
      val startTime: Long = System.currentTimeMillis()
      this.post(object : Runnable {
         override fun run() {
            val now: Long = System.currentTimeMillis()
            val elapsed: Float = Math.min(durationMs, (now - startTime).toFloat())
            this@PortraitImageview.zoomTo(oldScale + incrementPerMs * elapsed, centerX, centerY)
            if (elapsed < durationMs) {
               this@PortraitImageview.post(this)
            }
         }
      })
   }

   /**
    * Zooms about the view center, which postScale clamps into restrictRect.
    */
   fun zoomTo(scale: Float) {
      this.zoomTo(scale, this.getWidth() / 2.0F, this.getHeight() / 2.0F)
   }

   interface OnImageTouchedListener {
      fun onImageTouched()
   }

   /**
    * Base scale listener: onScaleBegin returns true so the detector keeps delivering the gesture,
    * and an onScale that returns false lets the detector keep accumulating the factor until a call
    * reports it handled.
    */
   open class SimpleOnScaleGestureListener : ScaleGestureDetector.OnScaleGestureListener {
      override fun onScale(detector: ScaleGestureDetector): Boolean {
         return false
      }

      override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
         return true
      }

      override fun onScaleEnd(detector: ScaleGestureDetector) {
      }
   }

   inner class ScaleListener : SimpleOnScaleGestureListener() {
      override fun onScale(detector: ScaleGestureDetector): Boolean {
         if (detector.isInProgress()) {
            try {
               // Multiplies the current user scale by the detector's factor, clamps it to the
               // range 0.1 to maxZoom(), then zooms about the focal point.
               var scale: Float = this@PortraitImageview.getScale() * detector.getScaleFactor()
               scale = Math.min(this@PortraitImageview.maxZoom(), Math.max(scale, 0.1F))
               this@PortraitImageview.zoomTo(scale, detector.getFocusX(), detector.getFocusY())
               this@PortraitImageview.invalidate()
               return true
            } catch (e: IllegalArgumentException) {
               QLog.eWithReport(TAG, e.message, e,
                  "com/tencent/kandian/biz/album/widget/PortraitImageview\$ScaleListener", "onScale", "532")
               return false
            }
         }

         return false
      }
   }

   /**
    * Adapter implementing both gesture interfaces with no-op handlers, so subclasses override only
    * what they need.
    */
   open class SimpleOnGestureListener : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
      override fun onDoubleTap(e: MotionEvent): Boolean {
         return false
      }

      override fun onDoubleTapEvent(e: MotionEvent): Boolean {
         return false
      }

      override fun onDown(e: MotionEvent): Boolean {
         return false
      }

      override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
         return false
      }

      override fun onLongPress(e: MotionEvent) {
      }

      override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
         return false
      }

      override fun onShowPress(e: MotionEvent) {
      }

      override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
         return false
      }

      override fun onSingleTapUp(e: MotionEvent): Boolean {
         return false
      }
   }

   inner class MyGestureListener : SimpleOnGestureListener() {
      /**
       * Toggles: when zoomed beyond zoomDefault, jumps back to it about the view center; otherwise
       * animates to three times it about the tap over 350 ms.
       */
      override fun onDoubleTap(e: MotionEvent): Boolean {
         if (this@PortraitImageview.getScale() > this@PortraitImageview.zoomDefault()) {
            this@PortraitImageview.zoomTo(this@PortraitImageview.zoomDefault())
         } else {
            this@PortraitImageview.zoomTo(this@PortraitImageview.zoomDefault() * 3.0F, e.getX(), e.getY(), 350.0F)
         }

         return true
      }

      /**
       * Drags with one finger only and not while pinching, cancelling a running scrollBy animation
       * first. distanceX/Y is the previous minus the current position, so negating it moves the
       * image with the finger.
       */
      override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
         if (e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
            if (this@PortraitImageview.mScaleDetector != null && this@PortraitImageview.mScaleDetector!!.isInProgress()) {
               return false
            } else {
               this@PortraitImageview.removeCallbacks(this@PortraitImageview.mFling)
               this@PortraitImageview.postTranslate(-distanceX, -distanceY)
               this@PortraitImageview.setImageMatrix(this@PortraitImageview.getImageViewMatrix())
               return true
            }
         } else {
            return false
         }
      }

      /**
       * With a listener set, notifies it and returns false; otherwise falls back to the default
       * handler.
       */
      override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
         if (this@PortraitImageview.mImageTouchedListener != null) {
            this@PortraitImageview.mImageTouchedListener!!.onImageTouched()
            return false
         } else {
            return super.onSingleTapConfirmed(e)
         }
      }
   }

   companion object {
      private const val TAG: String = "ProtraitImageview"
      const val sAnimationDelay: Int = 500
      const val sPaintDelay: Int = 250
      const val sPanRate: Float = 7.0F
      const val sScaleRate: Float = 1.25F
   }
}
