/*
 * Maps a server share body's title, description, image and link into a ShareBody.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stShareBody
import com.tencent.videocut.entity.template.ShareBody

fun stShareBody.toShareBody(): ShareBody =
    ShareBody(
        title,
        desc,
        imageUrl,
        url
    )
