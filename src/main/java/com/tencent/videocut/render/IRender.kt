package com.tencent.videocut.render

import com.tencent.videocut.model.MediaModel

/**
 * One layer of the editor's render: brings its part of the media model into the edit session.
 */
interface IRender {
    /**
     * Takes the layer's entities out of the session.
     */
    fun reset()

    /**
     * Brings the session in line with the model; the caller flushes.
     */
    fun update(mediaModel: MediaModel)
}
