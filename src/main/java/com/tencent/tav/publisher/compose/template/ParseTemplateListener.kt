/*
 * Connects template preparation callbacks to the UI. Progress updates feed the dialog, and both
 * outcomes dismiss it and report the download result. On success, the parsed template is posted
 * into the shared compose state. On failure, a short toast is shown and the error is logged.
 */
package com.tencent.tav.publisher.compose.template

import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.ResType
import com.tencent.tav.publisher.compose.base.LoadingRoundProgressBarDialog
import com.tencent.tav.publisher.compose.reportResDownloadState
import com.tencent.tavcut.app.R
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.TemplateModel
import com.tencent.videocut.utils.ToastUtils

internal class ParseTemplateListener(private val progressDialog: LoadingRoundProgressBarDialog, private val fragment: TemplateListFragment, private val materialEntity: MaterialEntity) : TemplateResolver.PrepareListener<TemplateModel> {

    override fun onFailed(errCode: Int, errMsg: String) {
        progressDialog.dismiss()
        ToastUtils.showWeakToast(
            fragment.requireActivity(),
            fragment.getString(R.string.tavcut_template_prepare_failed)
        )
        Logger.e(
            "TemplateListFragment",
            "parse template success,errCode is $errCode, errMsg is $errMsg"
        )
        // Failure reports by the material entity's id, because no template result exists to take
        // an id from.
        reportResDownloadState(materialEntity.id, ResType.Template, false)
    }

    override fun onProgress(progress: Int) {
        progressDialog.setProgress(progress)
    }

    override fun onSuccess(result: TemplateModel) {
        progressDialog.dismiss()
        // postValue can be called from a background thread and delivers the value to observers on
        // the main thread.
        fragment.composeViewModel.composeState.templateModel.postValue(result)
        Logger.i("TemplateListFragment", "parse template success,template is $result")
        reportResDownloadState(result.id, ResType.Template, true)
    }
}
