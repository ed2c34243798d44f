/*
 * Holds three ints under tags 0 to 2, an encrypt_tag String under tag 3 and a String-to-String
 * extra map under tag 4, all as a JCE struct. writeTo always emits the ints and skips encrypt_tag
 * or extra when null. readFrom reads the same tags back, and only content_type at tag 0 passes
 * true as its third argument.
 */
package com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class wns_application_data
  extends JceStruct
{
  /**
   * This map is static, so every instance uses the same one; it is filled once in the static
   * block. Its single String-to-String entry matches the declared type of extra, and it is the
   * object handed to the tag 4 read.
   */
  public static Map<String, String> cache_extra;
  public int cipher_level = 0;
  public int content_type = 0;
  public int data_size = 0;
  public String encrypt_tag = "";
  public Map<String, String> extra = null;
  
  static
  {
    cache_extra = new HashMap();
    cache_extra.put("", "");
  }
  
  public wns_application_data() {}
  
  public wns_application_data(int content_type, int data_size, int cipher_level, String encrypt_tag, Map<String, String> extra)
  {
    this.content_type = content_type;
    this.data_size = data_size;
    this.cipher_level = cipher_level;
    this.encrypt_tag = encrypt_tag;
    this.extra = extra;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.content_type = inputStream.g(this.content_type, 0, true);
    this.data_size = inputStream.g(this.data_size, 1, false);
    this.cipher_level = inputStream.g(this.cipher_level, 2, false);
    this.encrypt_tag = inputStream.F(3, false);
    this.extra = ((Map)inputStream.j(cache_extra, 4, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.j(this.content_type, 0);
    outputStream.j(this.data_size, 1);
    outputStream.j(this.cipher_level, 2);
    if (this.encrypt_tag != null) {
      outputStream.u(this.encrypt_tag, 3);
    }
    if (this.extra != null) {
      outputStream.w(this.extra, 4);
    }
  }
}
