/*
 * A read-only view of a request and its builder: a repeated list of material ID strings, three int
 * fields, and a string-to-string extra-info map. Each field can be read by index, count or key.
 */
package com.tencent.trpcprotocol.weishi.common.Interface;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;
import java.util.Map;

public interface stBatchGetMaterialInfoByIdReqOrBuilder extends MessageOrBuilder {
    boolean containsExtraInfo(String key);

    int getEnv();

    @Deprecated
    Map<String, String> getExtraInfo();

    int getExtraInfoCount();

    Map<String, String> getExtraInfoMap();

    String getExtraInfoOrDefault(String key, String defaultValue);

    String getExtraInfoOrThrow(String key);

    String getMaterialIds(int index);

    ByteString getMaterialIdsBytes(int index);

    int getMaterialIdsCount();

    List<String> getMaterialIdsList();

    int getMaterialType();

    int getSource();
}
