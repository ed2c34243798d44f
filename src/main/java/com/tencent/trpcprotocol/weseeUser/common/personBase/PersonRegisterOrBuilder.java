/*
 * Read-only view shared by a person registration message and its builder. String fields come both
 * as decoded text and as raw UTF-8 bytes, next to the numeric age, type, sex and getAuthorizetime
 * values.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface PersonRegisterOrBuilder
  extends MessageOrBuilder
{
  public abstract String getAddress();
  
  public abstract ByteString getAddressBytes();
  
  public abstract int getAge();
  
  public abstract long getAuthorizetime();
  
  public abstract String getAvatar();
  
  public abstract ByteString getAvatarBytes();
  
  public abstract String getNick();
  
  public abstract ByteString getNickBytes();
  
  public abstract int getPersonType();
  
  public abstract int getSex();
}
