/*
 * Base class for custom bitmap transformations. Glide calls the four-argument transform. That
 * method wraps Glide's pool in a PicLoaderBitmapPool whose every method delegates to it. The
 * wrapper and the source bitmap go to the subclass's two-argument transform; the requested output
 * width and height are not passed on. Identity rests entirely on key(): disk cache key bytes,
 * equals and hashCode all derive from it.
 */
package com.tencent.kandian.picloader

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

abstract class PicLoaderTransformation : BitmapTransformation() {
  public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
    return transform(object : PicLoaderBitmapPool {
      override fun getMaxSize(): Long {
        return pool.maxSize
      }

      override fun setSizeMultiplier(sizeMultiplier: Float) {
        pool.setSizeMultiplier(sizeMultiplier)
      }

      override fun put(bitmap: Bitmap?) {
        pool.put(bitmap)
      }

      override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return pool.get(width, height, config)
      }

      override fun getDirty(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return pool.getDirty(width, height, config)
      }

      override fun clearMemory() {
        pool.clearMemory()
      }

      override fun trimMemory(level: Int) {
        pool.trimMemory(level)
      }
    }, toTransform)
  }

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    // Only the key's bytes feed the digest, so two transformations with equal keys share
    // disk-cached results.
    messageDigest.update(this.key().toByteArray())
  }

  override fun equals(obj: Any?): Boolean {
    // Equality ignores the concrete subclass: any two PicLoaderTransformation instances with the
    // same key are equal.
    return obj is PicLoaderTransformation && obj.key() == key()
  }

  override fun hashCode(): Int {
    return key().hashCode()
  }

  abstract fun transform(pool: PicLoaderBitmapPool, bitmap: Bitmap): Bitmap

  /**
   * Must differ for any two transformations that produce different output, since caching and
   * equality use nothing else.
   */
  abstract fun key(): String
}
