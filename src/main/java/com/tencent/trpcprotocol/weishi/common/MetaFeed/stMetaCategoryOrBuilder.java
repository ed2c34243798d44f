/*
 * Read-only accessors for a category record, shared by the protocol buffer message and its builder
 * so that callers can read fields from either one. Each string field has a String getter and a
 * ByteString getter. Each repeated field has a list getter, an indexed getter and a count getter.
 * Nested message fields add has-checks, and one field maps strings to ints. Sub-categories are of
 * this same type, so categories form a tree.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;
import java.util.Map;

public interface stMetaCategoryOrBuilder extends
        MessageOrBuilder {

    String getId();
    /**
     * Gives the same id as getId, encoded as UTF-8 bytes; every string field below has a byte
     * getter like this.
     */
    ByteString
    getIdBytes();

    String getName();
    ByteString
    getNameBytes();

    String getThumbUrlIos();
    ByteString
    getThumbUrlIosBytes();

    String getThumbUrlAnd();
    ByteString
    getThumbUrlAndBytes();

    int getBigicon();

    int getVersion();

    List<stMetaCategory>
    getSubCategoryList();
    /**
     * The index must lie from zero up to getSubCategoryCount() minus one.
     */
    stMetaCategory getSubCategory(int index);
    int getSubCategoryCount();
    /**
     * These OrBuilder views let a builder expose child categories that are still being edited.
     */
    List<? extends stMetaCategoryOrBuilder>
    getSubCategoryOrBuilderList();
    stMetaCategoryOrBuilder getSubCategoryOrBuilder(
            int index);

    int getMask();

    int getRandomStart();

    java.util.List<String>
    getMaterialIdsList();
    int getMaterialIdsCount();
    String getMaterialIds(int index);
    ByteString
    getMaterialIdsBytes(int index);

    List<stMetaMaterial>
    getMaterialsList();
    stMetaMaterial getMaterials(int index);
    int getMaterialsCount();
    List<? extends stMetaMaterialOrBuilder>
    getMaterialsOrBuilderList();
    stMetaMaterialOrBuilder getMaterialsOrBuilder(
            int index);

    java.util.List<String>
    getBgmListList();
    int getBgmListCount();
    String getBgmList(int index);
    ByteString
    getBgmListBytes(int index);

    List<stMusicFullInfo>
    getMusicInfosList();
    stMusicFullInfo getMusicInfos(int index);
    int getMusicInfosCount();
    List<? extends stMusicFullInfoOrBuilder>
    getMusicInfosOrBuilderList();
    stMusicFullInfoOrBuilder getMusicInfosOrBuilder(
            int index);

    /**
     * This is a separate int field, not the size of a list; use getMaterialsCount for the number
     * of materials.
     */
    int getMaterialCount();

    int getShowTag();

    int getRgbColor();

    java.util.List<String>
    getCardIDsList();
    int getCardIDsCount();
    String getCardIDs(int index);
    ByteString
    getCardIDsBytes(int index);

    int getTimestamp();

    /**
     * The has-check tells an unset recommended material apart from one that was set; the getter
     * alone cannot show this.
     */
    boolean hasRecommendMaterial();
    stMetaMaterial getRecommendMaterial();
    stMetaMaterialOrBuilder getRecommendMaterialOrBuilder();

    int getMaterialRecommendPositionCount();
    boolean containsMaterialRecommendPosition(
            String key);
    /**
     * Use {@link #getMaterialRecommendPositionMap()} instead.
     */
    @Deprecated
    java.util.Map<String, Integer>
    getMaterialRecommendPosition();
    java.util.Map<String, Integer>
    getMaterialRecommendPositionMap();
    /**
     * Returns defaultValue when the key is missing, whereas the OrThrow variant below throws
     * instead.
     */
    int getMaterialRecommendPositionOrDefault(
            String key,
            int defaultValue);
    int getMaterialRecommendPositionOrThrow(
            String key);

    int getHideType();

    boolean hasRcmdMaterialInfo();
    stRcmdMaterialInfo getRcmdMaterialInfo();
    stRcmdMaterialInfoOrBuilder getRcmdMaterialInfoOrBuilder();

    int getRecommendable();

    int getHasBgm();

    boolean hasVipMaterialConf();
    stVipMaterialConf getVipMaterialConf();
    stVipMaterialConfOrBuilder getVipMaterialConfOrBuilder();

    /**
     * Holds a single id as a string, separate from the sub-category list above.
     */
    String getRecommendSubCategoryId();
    ByteString
    getRecommendSubCategoryIdBytes();

    int getRichFlag();

    String getVideoStoryType();
    ByteString
    getVideoStoryTypeBytes();

    String getExtraThumbURL();
    ByteString
    getExtraThumbURLBytes();

    String getHash();
    ByteString
    getHashBytes();
}
