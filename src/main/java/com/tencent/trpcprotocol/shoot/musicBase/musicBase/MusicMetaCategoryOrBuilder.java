package com.tencent.trpcprotocol.shoot.musicBase.musicBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by a category message and its builder. Sub-categories have this same type,
 * so categories nest to any depth. A leaf category has an empty sub-category list and a
 * getSubCategoriesCount() of 0. The index getters accept 0 to count - 1 only.
 */
public interface MusicMetaCategoryOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   *分类Id
   * </pre>
   *
   * @return The id.
   */
  String getId();
  /**
   * <pre>
   *分类Id
   * </pre>
   *
   * @return The bytes for id.
   */
  ByteString
      getIdBytes();

  /**
   * <pre>
   *分类名称
   * </pre>
   *
   * @return The name.
   */
  String getName();
  /**
   * <pre>
   *分类名称
   * </pre>
   *
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   *该分类的封面
   * </pre>
   *
   * @return The thumbURL.
   */
  String getThumbURL();
  /**
   * <pre>
   *该分类的封面
   * </pre>
   *
   * @return The bytes for thumbURL.
   */
  ByteString
      getThumbURLBytes();

  /**
   * <pre>
   *该分类下的子分类
   * </pre>
   */
  List<MusicMetaCategory> 
      getSubCategoriesList();
  /**
   * <pre>
   *该分类下的子分类
   * </pre>
   */
  MusicMetaCategory getSubCategories(int index);
  /**
   * <pre>
   *该分类下的子分类
   * </pre>
   */
  int getSubCategoriesCount();
  /**
   * <pre>
   *该分类下的子分类
   * </pre>
   */
  List<? extends MusicMetaCategoryOrBuilder> 
      getSubCategoriesOrBuilderList();
  /**
   * <pre>
   *该分类下的子分类
   * </pre>
   */
  MusicMetaCategoryOrBuilder getSubCategoriesOrBuilder(
      int index);

  /**
   * <pre>
   *该分类下的音乐数量
   * </pre>
   *
   * @return The musicCount.
   */
  int getMusicCount();
}
