package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder. Reads go through the same getters whether the
 * object is finished or still being edited.
 */
public interface PersonUpdateInfoOrBuilder extends MessageOrBuilder {

    /**
     * @return The lastDownloadAvatar.
     */
    String getLastDownloadAvatar();

    /**
     * @return The bytes for lastDownloadAvatar.
     */
    ByteString
    getLastDownloadAvatarBytes();

    /**
     * @return Whether the updateInfo field is set.
     */
    boolean hasUpdateInfo();

    /**
     * @return The updateInfo.
     */
    stPersonUpdateInfo getUpdateInfo();

    /**
     * Returns the nested builder when one exists, and otherwise the message or its default.
     */
    stPersonUpdateInfoOrBuilder getUpdateInfoOrBuilder();
}
