package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only accessors shared by a protobuf message and its builder; each string field can also be
 * read as its UTF-8 bytes without decoding.
 */
public interface PersonPrivateInfoOrBuilder extends
    MessageOrBuilder {

  /**
   * @return The idNum.
   */
  String getIdNum();
  /**
   * @return The bytes for idNum.
   */
  ByteString
      getIdNumBytes();

  /**
   * @return The phoneNum.
   */
  String getPhoneNum();
  /**
   * @return The bytes for phoneNum.
   */
  ByteString
      getPhoneNumBytes();

  /**
   * @return The name.
   */
  String getName();
  /**
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * @return The idNumRegisttime.
   */
  long getIdNumRegisttime();

  /**
   * @return The phoneRegisttime.
   */
  long getPhoneRegisttime();
}
