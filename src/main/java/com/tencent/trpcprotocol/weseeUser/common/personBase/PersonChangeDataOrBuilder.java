package com.tencent.trpcprotocol.weseeUser.common.personBase;

/**
 * Each part has a has-method, so a change record may carry any subset of basic data, marker and
 * auth record.
 */
public interface PersonChangeDataOrBuilder extends com.google.protobuf.MessageOrBuilder {

  /**
   * @return Whether the personBasic field is set.
   */
  boolean hasPersonBasic();
  /**
   * @return The personBasic.
   */
  PersonBasic getPersonBasic();
  PersonBasicOrBuilder getPersonBasicOrBuilder();

  /**
   * @return Whether the personMarker field is set.
   */
  boolean hasPersonMarker();
  /**
   * @return The personMarker.
   */
  PersonMarker getPersonMarker();
  PersonMarkerOrBuilder getPersonMarkerOrBuilder();

  /**
   * @return Whether the authRecord field is set.
   */
  boolean hasAuthRecord();
  /**
   * @return The authRecord.
   */
  AuthRecord getAuthRecord();
  AuthRecordOrBuilder getAuthRecordOrBuilder();
}
