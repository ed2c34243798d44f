/*
 * Read-only accessors for a video template post request, extending the protobuf MessageOrBuilder
 * contract. Each text field comes in two forms: one returns a String and a matching Bytes method
 * returns its UTF-8 ByteString. Duration is a single int. Slot details are a repeated stSlotDetail
 * list that can be read as a whole, by index, with a count, or through OrBuilder views. Three
 * repeated string lists and a string-to-string extraInfo map complete the request.
 */
package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetail;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stSlotDetailOrBuilder;

import java.util.List;
import java.util.Map;

public abstract interface TemplatePostReqOrBuilder
  extends MessageOrBuilder
{
  public abstract String getPackageURL();
  
  public abstract ByteString getPackageURLBytes();
  
  public abstract String getVideoID();
  
  public abstract ByteString getVideoIDBytes();
  
  public abstract String getTitle();
  
  public abstract ByteString getTitleBytes();
  
  public abstract String getDesc();
  
  public abstract ByteString getDescBytes();
  
  public abstract String getThumbURL();
  
  public abstract ByteString getThumbURLBytes();
  
  public abstract String getThumbResolution();
  
  public abstract ByteString getThumbResolutionBytes();
  
  public abstract int getDuration();
  
  public abstract List<stSlotDetail> getSlotInfoList();
  
  /**
   * Index must be in 0 to getSlotInfoCount() minus 1. The same bound applies to the other indexed
   * getters of each list.
   */
  public abstract stSlotDetail getSlotInfo(int index);
  
  public abstract int getSlotInfoCount();
  
  public abstract List<? extends stSlotDetailOrBuilder> getSlotInfoOrBuilderList();
  
  public abstract stSlotDetailOrBuilder getSlotInfoOrBuilder(int index);
  
  public abstract List<String> getIncludeMIDsList();
  
  public abstract int getIncludeMIDsCount();
  
  public abstract String getIncludeMIDs(int index);
  
  public abstract ByteString getIncludeMIDsBytes(int index);
  
  public abstract List<String> getNeedAbilitiesList();
  
  public abstract int getNeedAbilitiesCount();
  
  public abstract String getNeedAbilities(int index);
  
  public abstract ByteString getNeedAbilitiesBytes(int index);
  
  public abstract List<String> getIncludeMusicIDsList();
  
  public abstract int getIncludeMusicIDsCount();
  
  public abstract String getIncludeMusicIDs(int index);
  
  public abstract ByteString getIncludeMusicIDsBytes(int index);
  
  public abstract int getExtraInfoCount();
  
  public abstract boolean containsExtraInfo(String key);
  
  /**
   * Marked deprecated. It returns the same Map<String, String> type as getExtraInfoMap below.
   */
  @Deprecated
  public abstract Map<String, String> getExtraInfo();
  
  public abstract Map<String, String> getExtraInfoMap();
  
  public abstract String getExtraInfoOrDefault(String key, String defaultValue);
  
  /**
   * Unlike getExtraInfoOrDefault, this has no fallback value for a key that is absent.
   */
  public abstract String getExtraInfoOrThrow(String key);
}
