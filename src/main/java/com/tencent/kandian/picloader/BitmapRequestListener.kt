/*
 * Receives the outcome of bitmap loads as an IPicLoaderCallback typed to Bitmap.
 */
package com.tencent.kandian.picloader

import android.graphics.Bitmap

interface BitmapRequestListener: IPicLoaderCallback<Bitmap>
