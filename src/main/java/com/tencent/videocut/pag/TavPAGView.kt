/*
 * Extends PAGView so that PAG files in the app's assets can be loaded by a relative path. The four
 * constructors pass their arguments unchanged to PAGView.
 */
package com.tencent.videocut.pag

import android.content.Context
import android.opengl.EGLContext
import android.util.AttributeSet
import org.libpag.PAGView

class TavPAGView : PAGView {

    companion object {
        private const val ASSET_PREFIX = "assets://"
    }

    fun setAssetsPath(path: String) {
        setPath("$ASSET_PREFIX$path")
    }

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, sharedContext: EGLContext?) : super(ctx, sharedContext)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

}
