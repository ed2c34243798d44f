/*
 * Fixes the callback's resource type to Drawable for drawable loads.
 */
package com.tencent.kandian.picloader

import android.graphics.drawable.Drawable

interface DrawableRequestListener: IPicLoaderCallback<Drawable> {

}
