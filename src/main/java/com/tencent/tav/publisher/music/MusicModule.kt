/*
 * Declares a bodiless class carrying only the router Module annotation keyed "music".
 */
package com.tencent.tav.publisher.music

import com.tencent.router.annotation.Module

@Module("music")
class MusicModule
