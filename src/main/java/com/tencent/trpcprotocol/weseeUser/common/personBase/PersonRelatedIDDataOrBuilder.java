/*
 * Read-only contract shared by a message of a person's related identifiers and its builder. Each
 * identifier string has a paired Bytes accessor that returns its UTF-8 form, so callers can pass
 * raw bytes on without decoding. The int accessors, such as getFollowStatus and getRelationType,
 * return plain numbers with no enum mapping.
 */
package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface PersonRelatedIDDataOrBuilder
  extends MessageOrBuilder
{
  public abstract String getChatlistID();
  
  public abstract ByteString getChatlistIDBytes();
  
  public abstract String getFeedlistHotID();
  
  public abstract ByteString getFeedlistHotIDBytes();
  
  public abstract String getFeedlistPraiseID();
  
  public abstract ByteString getFeedlistPraiseIDBytes();
  
  public abstract String getFeedlistTimeID();
  
  public abstract ByteString getFeedlistTimeIDBytes();
  
  public abstract int getFollowStatus();
  
  public abstract String getFollowerlistID();
  
  public abstract ByteString getFollowerlistIDBytes();
  
  public abstract String getInteresterlistID();
  
  public abstract ByteString getInteresterlistIDBytes();
  
  public abstract int getIsShowGender();
  
  public abstract int getIsShowPOI();
  
  public abstract String getRelatedFeedlistID();
  
  public abstract ByteString getRelatedFeedlistIDBytes();
  
  public abstract int getRelationType();
}
