/*
 * Groups ten fields as a JCE struct under tags 0 to 9. Five are ints: version, content_type,
 * handshake_type, cipher_suite and early_data_size. Three are Strings: random, pre_share_key and
 * encrypt_tag. A nested key_share sits at tag 5 and a String map at tag 9. writeTo emits every int
 * and skips any null String, struct or map, and readFrom reads the same tags back in the same
 * order.
 */
package com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class wns_request_handshake
  extends JceStruct
{
  /**
   * Static and used by every instance; it is created once in the static block and handed to the
   * tag 5 read, as cache_extra is to the tag 9 read.
   */
  public static key_share cache_req_key_share;
  public static Map<String, String> cache_extra;
  public int cipher_suite = 0;
  public int content_type = 0;
  public int early_data_size = 0;
  public String encrypt_tag = "";
  public Map<String, String> extra = null;
  public int handshake_type = 0;
  public String pre_share_key = "";
  public String random = "";
  public key_share req_key_share = null;
  public int version = 0;
  
  static
  {
    cache_req_key_share = new key_share();
    cache_extra = new HashMap();
    cache_extra.put("", "");
  }
  
  public wns_request_handshake() {}
  
  /**
   * Parameters follow tag order 0 through 9, not the alphabetical field declarations; for example
   * the fourth argument sets random, which is tag 3.
   */
  public wns_request_handshake(int version, int content_type, int handshake_type, String random, int cipher_suite, key_share req_key_share, int early_data_size, String pre_share_key, String encrypt_tag, Map<String, String> extra)
  {
    this.version = version;
    this.content_type = content_type;
    this.handshake_type = handshake_type;
    this.random = random;
    this.cipher_suite = cipher_suite;
    this.req_key_share = req_key_share;
    this.early_data_size = early_data_size;
    this.pre_share_key = pre_share_key;
    this.encrypt_tag = encrypt_tag;
    this.extra = extra;
  }
  
  /**
   * Only tags 0 and 1 pass true as the third argument; tags 2 to 9 pass false.
   */
  public void readFrom(JceInputStream inputStream)
  {
    this.version = inputStream.g(this.version, 0, true);
    this.content_type = inputStream.g(this.content_type, 1, true);
    this.handshake_type = inputStream.g(this.handshake_type, 2, false);
    this.random = inputStream.F(3, false);
    this.cipher_suite = inputStream.g(this.cipher_suite, 4, false);
    this.req_key_share = ((key_share)inputStream.i(cache_req_key_share, 5, false));
    this.early_data_size = inputStream.g(this.early_data_size, 6, false);
    this.pre_share_key = inputStream.F(7, false);
    this.encrypt_tag = inputStream.F(8, false);
    this.extra = ((Map)inputStream.j(cache_extra, 9, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.j(this.version, 0);
    outputStream.j(this.content_type, 1);
    outputStream.j(this.handshake_type, 2);
    if (this.random != null) {
      outputStream.u(this.random, 3);
    }
    outputStream.j(this.cipher_suite, 4);
    if (this.req_key_share != null) {
      outputStream.l(this.req_key_share, 5);
    }
    outputStream.j(this.early_data_size, 6);
    if (this.pre_share_key != null) {
      outputStream.u(this.pre_share_key, 7);
    }
    if (this.encrypt_tag != null) {
      outputStream.u(this.encrypt_tag, 8);
    }
    if (this.extra != null) {
      outputStream.w(this.extra, 9);
    }
  }
}
