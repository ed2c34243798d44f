/*
 * Declares the music requests as a TransferApi interface. Every method takes a single @ReqBody
 * request and returns a LiveData<CmdResponse> for callers to observe.
 */
package com.tencent.videocut.network

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.shoot.musicBase.musicBase.GetCategoryTreeReq
import com.tencent.trpcprotocol.weishi.common.Interface.stWSGetQQMusicInfoReq
import com.tencent.trpcprotocol.weishi.common.Interface.stWSSearchMusicReq
import com.tencent.trpcprotocol.weishi.common.Music.WeishiMusic
import com.tencent.videocut.base.network.interfaces.CmdResponse
import com.tencent.videocut.base.network.interfaces.TransferApi
import com.tencent.videocut.base.network.interfaces.annotion.ReqBody

interface MusicNetWorkApi : TransferApi {

    /**
     * Takes a GetCategoryTreeReq from the musicBase protocol, although the parameter is named
     * stGetCategoryDetailReq. The other three methods use weishi common request types.
     */
    fun getMusicCategoryList(@ReqBody stGetCategoryDetailReq: GetCategoryTreeReq) : LiveData<CmdResponse>

    fun getCategoryMusicInfoList(@ReqBody stGetMusicCategoriesReq: WeishiMusic.stGetMusicCategoryInfoReq) : LiveData<CmdResponse>

    fun getMusicInfo(@ReqBody stWSGetQQMusicInfoReq: stWSGetQQMusicInfoReq) : LiveData<CmdResponse>

    fun searchMusic(@ReqBody stWSSearchMusicReq: stWSSearchMusicReq) : LiveData<CmdResponse>

}
