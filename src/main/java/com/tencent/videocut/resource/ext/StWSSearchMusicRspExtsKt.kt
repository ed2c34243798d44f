package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.Interface.stWSSearchMusicRsp
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.MusicSearchResult

/**
 * 音乐搜索
 */
fun stWSSearchMusicRsp.toMusicSearchResult(musicEntityList: List<MusicEntity>): MusicSearchResult =
    MusicSearchResult(
        iCurNum,
        iCurPage,
        iTotalNum,
        iIsFinished,
        musicEntityList,
        attachInfo,
        iRet,
        iSubRet,
        strMsg
    )
