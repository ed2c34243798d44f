/*
 * Declares template requests as a TransferApi interface. The methods draw on two protocols:
 * videoTemplateDistribute for ID batches and category browsing, and userPage for collections and a
 * user's templates. Every method takes one @ReqBody request and returns a LiveData<CmdResponse>.
 */
package com.tencent.videocut.network

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetTemplateCollectionReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetUserTemplatesReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.base.network.interfaces.TransferApi
import com.tencent.videocut.base.network.interfaces.annotion.ReqBody

interface TemplateNetworkApi : TransferApi {

    fun batchGetTemplateInfoById(@ReqBody batchGetTemplate: BatchGetTemplateInfoByIDReq) : LiveData<CmdResponse>

    /**
     * The parameter has the same name as its type, GetTemplateCateListReq. Kotlin allows this
     * because parameter names and type names live in separate namespaces.
     */
    fun getTemplateCategoryList(@ReqBody GetTemplateCateListReq: GetTemplateCateListReq) : LiveData<CmdResponse>

    fun getTemplateInfoByCategory(@ReqBody getTemplateInfosByCate: GetTemplateInfosByCateReq) : LiveData<CmdResponse>

    fun getTemplateCollection(@ReqBody getTemplateCollection: GetTemplateCollectionReq) : LiveData<CmdResponse>

    fun getUserTemplate(@ReqBody getUserTemplates: GetUserTemplatesReq) : LiveData<CmdResponse>

}
