/*
 * Read accessors for composed-material data: string lists of abilities and included ids, a map
 * from string keys to stBriefMetaMaterial, slot info both as a string and as a list of
 * stSlotDetail, a thumbnail resolution and an int video duration.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;
import java.util.Map;

public interface stMaterialComposedInfoOrBuilder extends MessageOrBuilder {
    boolean containsIncludeMaterialInfo(String str);

    String getAbilityList(int i);

    ByteString getAbilityListBytes(int i);

    int getAbilityListCount();

    List<String> getAbilityListList();

    String getIncludeMIDList(int i);

    ByteString getIncludeMIDListBytes(int i);

    int getIncludeMIDListCount();

    List<String> getIncludeMIDListList();

    /**
     * Deprecated view of the same map that getIncludeMaterialInfoMap returns.
     */
    @Deprecated
    Map<String, stBriefMetaMaterial> getIncludeMaterialInfo();

    int getIncludeMaterialInfoCount();

    Map<String, stBriefMetaMaterial> getIncludeMaterialInfoMap();

    /**
     * Returns the supplied fallback when the key is absent, where getIncludeMaterialInfoOrThrow
     * throws instead.
     */
    stBriefMetaMaterial getIncludeMaterialInfoOrDefault(String str, stBriefMetaMaterial stbriefmetamaterial);

    stBriefMetaMaterial getIncludeMaterialInfoOrThrow(String str);

    String getSlotInfo();

    ByteString getSlotInfoBytes();

    stSlotDetail getSlotInfoList(int i);

    int getSlotInfoListCount();

    List<stSlotDetail> getSlotInfoListList();

    stSlotDetailOrBuilder getSlotInfoListOrBuilder(int i);

    List<? extends stSlotDetailOrBuilder> getSlotInfoListOrBuilderList();

    String getThumbResolution();

    ByteString getThumbResolutionBytes();

    int getVideoDuration();
}
