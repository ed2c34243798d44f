package com.tencent.trpcprotocol.weseeUser.common.personBase;

/**
 * grade and medal have no has-method, so a value of 0 cannot be told apart from an unset field.
 * Each string field also has a raw-bytes getter.
 */
public interface PersonCertifOrBuilder extends com.google.protobuf.MessageOrBuilder {

  /**
   * @return The grade.
   */
  int getGrade();

  /**
   * @return The medal.
   */
  int getMedal();

  /**
   * @return The certifDesc.
   */
  java.lang.String getCertifDesc();
  /**
   * @return The bytes for certifDesc.
   */
  com.google.protobuf.ByteString
      getCertifDescBytes();

  /**
   * @return The certifIcon.
   */
  java.lang.String getCertifIcon();
  /**
   * @return The bytes for certifIcon.
   */
  com.google.protobuf.ByteString
      getCertifIconBytes();

  /**
   * @return The certifJumpURL.
   */
  java.lang.String getCertifJumpURL();
  /**
   * @return The bytes for certifJumpURL.
   */
  com.google.protobuf.ByteString
      getCertifJumpURLBytes();

  /**
   * @return The descFromOperator.
   */
  java.lang.String getDescFromOperator();
  /**
   * @return The bytes for descFromOperator.
   */
  com.google.protobuf.ByteString
      getDescFromOperatorBytes();
}
