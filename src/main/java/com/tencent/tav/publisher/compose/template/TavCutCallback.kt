package com.tencent.tav.publisher.compose.template

import com.tencent.videocut.model.TemplateModel

/**
 * The template list's callback for one template's preparation, taken by [TemplateResolver.prepareTemplate] as its
 * listener: a failure with its code, the progress as a fraction (the task counts 0 to 100), and the prepared template.
 */
interface TavCutCallback : TemplateResolver.PrepareListener<TemplateModel> {
    fun onTaskFail(code: Int, errorMsg: String?)

    fun onTaskProgress(progress: Float)

    fun onTaskSuccess(model: Any?)

    override fun onFailed(errCode: Int, errMsg: String) = onTaskFail(errCode, errMsg)

    override fun onProgress(progress: Int) = onTaskProgress(progress / 100f)

    override fun onSuccess(result: TemplateModel) = onTaskSuccess(result)
}
