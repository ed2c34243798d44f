/*
 * Read-only accessors shared by PersonUpdateField and its Builder, so either can be read the same
 * way. getPart maps the raw number returned by getPartValue onto the PersonPart enum.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface PersonUpdateFieldOrBuilder
  extends MessageOrBuilder
{
  public abstract String getFirstName();
  
  public abstract ByteString getFirstNameBytes();
  
  public abstract PersonPart getPart();
  
  public abstract int getPartValue();
  
  public abstract String getSecondName();
  
  public abstract ByteString getSecondNameBytes();
  
  public abstract long getUpdateBit();
}
