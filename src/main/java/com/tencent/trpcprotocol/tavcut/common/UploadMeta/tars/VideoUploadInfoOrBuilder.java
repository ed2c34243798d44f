package com.tencent.trpcprotocol.tavcut.common.UploadMeta.tars;

import com.google.protobuf.ByteString;
import java.util.List;

/**
 * The read side of VideoUploadInfo, shared by the message and its builder (in the form protoc gives it; the getters are
 * those VideoUploadInfo implements).
 */
public interface VideoUploadInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    int getWidth();

    int getHeight();

    int getDuration();

    int getBitrate();

    int getTemplateBusinessType();

    int getTranscodingPriority();

    List<Integer> getKeyFrameList();

    int getKeyFrameCount();

    int getKeyFrame(int index);
}
