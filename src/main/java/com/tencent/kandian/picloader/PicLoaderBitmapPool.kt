/*
 * Pool type for PicLoaderTransformation subclasses, identical to Glide's BitmapPool with nothing
 * added.
 */
package com.tencent.kandian.picloader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

interface PicLoaderBitmapPool : BitmapPool
