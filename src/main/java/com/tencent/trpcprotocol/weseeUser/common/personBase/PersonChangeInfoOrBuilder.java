package com.tencent.trpcprotocol.weseeUser.common.personBase;

/**
 * The action type can be read as a raw number or as the enum. Use the raw number when the value
 * may lie outside 0 to 3.
 */
public interface PersonChangeInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {

  /**
   * @return The enum numeric value on the wire for actionType.
   */
  int getActionTypeValue();
  /**
   * @return The actionType.
   */
  PersonChangeActionType getActionType();

  /**
   * This repeated field holds the updated fields. The indexed getters read from the same list that
   * the count describes.
   */
  java.util.List<PersonUpdateField>
      getUpdateFieldsList();
  PersonUpdateField getUpdateFields(int index);
  int getUpdateFieldsCount();
  java.util.List<? extends PersonUpdateFieldOrBuilder> 
      getUpdateFieldsOrBuilderList();
  PersonUpdateFieldOrBuilder getUpdateFieldsOrBuilder(
      int index);

  /**
   * @return The personChangeTime.
   */
  long getPersonChangeTime();

  /**
   * <pre>
   * 变更前数据
   * </pre>
   *
   * @return Whether the beforeChangePersonData field is set.
   */
  boolean hasBeforeChangePersonData();
  /**
   * <pre>
   * 变更前数据
   * </pre>
   *
   * @return The beforeChangePersonData.
   */
  PersonChangeData getBeforeChangePersonData();
  /**
   * <pre>
   * 变更前数据
   * </pre>
   */
  PersonChangeDataOrBuilder getBeforeChangePersonDataOrBuilder();

  /**
   * <pre>
   * 变更后数据
   * </pre>
   *
   * @return Whether the afterChangePersonData field is set.
   */
  boolean hasAfterChangePersonData();
  /**
   * <pre>
   * 变更后数据
   * </pre>
   *
   * @return The afterChangePersonData.
   */
  PersonChangeData getAfterChangePersonData();
  /**
   * <pre>
   * 变更后数据
   * </pre>
   */
  PersonChangeDataOrBuilder getAfterChangePersonDataOrBuilder();
}
