package com.tencent.tavcam.business.protocal;

import androidx.annotation.NonNull;

import com.tencent.tavcam.business.recorder.VideoData;

/**
 * 实现视频合成，配合草稿，在视频撤销操作合成视频
 */
public interface IVideoMerge {
    /**
     * 视频合成接口，用于撤销片段时，将前面一段片段视频和后置一段视频合成一个视频
     * @param videoSection 片段视频信息，包含视频路径，视频起始位置，结束位置
     * @param outVideoPath 合成视频输出路径
     * @param del 被合成的片段视频是否需要删除
     * @return 合成视频是否成功
     */
    boolean mergeVideo(@NonNull VideoData videoSection, @NonNull String outVideoPath, boolean del);
}
