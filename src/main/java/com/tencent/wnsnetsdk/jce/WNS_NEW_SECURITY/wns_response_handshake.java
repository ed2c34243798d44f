/*
 * Holds eleven fields as a JCE struct under tags 0 to 10. The ints are content_type,
 * handshake_type, res_code and cipher_suite, and the Strings are random, certificate_verify,
 * new_session_ticket and finished. A nested key_share sits at tag 5, an Integer-to-String
 * encrypt_tag map at tag 6 and a String map extra at tag 10. writeTo always emits the ints and
 * drops null references, and readFrom mirrors it tag by tag.
 */
package com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class wns_response_handshake
  extends JceStruct
{
  /**
   * Holds one Integer-to-String entry matching the type of encrypt_tag, as cache_extra does for
   * extra. Both are static, filled once in the static block and handed to the reads for tags 6 and
   * 10.
   */
  public static Map<Integer, String> cache_encrypt_tag;
  public static Map<String, String> cache_extra;
  /**
   * Unlike the two map caches, this one is built in its field initializer, which runs before the
   * static block. It is handed to the tag 5 read.
   */
  public static key_share cache_res_key_share = new key_share();
  public int cipher_suite = 0;
  public String certificate_verify = "";
  public int content_type = 0;
  public Map<Integer, String> encrypt_tag = null;
  public Map<String, String> extra = null;
  /**
   * Both finished and new_session_ticket are plain Strings here, not the finished and
   * new_session_ticket struct types of this package.
   */
  public String finished = "";
  public int handshake_type = 0;
  public String new_session_ticket = "";
  public String random = "";
  public int res_code = 0;
  public key_share res_key_share = null;
  
  static
  {
    cache_encrypt_tag = new HashMap();
    cache_encrypt_tag.put(Integer.valueOf(0), "");
    cache_extra = new HashMap();
    cache_extra.put("", "");
  }
  
  public wns_response_handshake() {}
  
  public wns_response_handshake(int content_type, int handshake_type, int res_code, String random, int cipher_suite, key_share res_key_share, Map<Integer, String> encrypt_tag, String certificate_verify, String new_session_ticket, String finished, Map<String, String> extra)
  {
    this.content_type = content_type;
    this.handshake_type = handshake_type;
    this.res_code = res_code;
    this.random = random;
    this.cipher_suite = cipher_suite;
    this.res_key_share = res_key_share;
    this.encrypt_tag = encrypt_tag;
    this.certificate_verify = certificate_verify;
    this.new_session_ticket = new_session_ticket;
    this.finished = finished;
    this.extra = extra;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.content_type = inputStream.g(this.content_type, 0, true);
    this.handshake_type = inputStream.g(this.handshake_type, 1, true);
    // Tags 0 to 2 pass true as the third argument; all later tags pass false.
    this.res_code = inputStream.g(this.res_code, 2, true);
    this.random = inputStream.F(3, false);
    this.cipher_suite = inputStream.g(this.cipher_suite, 4, false);
    this.res_key_share = ((key_share)inputStream.i(cache_res_key_share, 5, false));
    this.encrypt_tag = ((Map)inputStream.j(cache_encrypt_tag, 6, false));
    this.certificate_verify = inputStream.F(7, false);
    this.new_session_ticket = inputStream.F(8, false);
    this.finished = inputStream.F(9, false);
    this.extra = ((Map)inputStream.j(cache_extra, 10, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.j(this.content_type, 0);
    outputStream.j(this.handshake_type, 1);
    outputStream.j(this.res_code, 2);
    if (this.random != null) {
      outputStream.u(this.random, 3);
    }
    outputStream.j(this.cipher_suite, 4);
    if (this.res_key_share != null) {
      outputStream.l(this.res_key_share, 5);
    }
    if (this.encrypt_tag != null) {
      outputStream.w(this.encrypt_tag, 6);
    }
    if (this.certificate_verify != null) {
      outputStream.u(this.certificate_verify, 7);
    }
    if (this.new_session_ticket != null) {
      outputStream.u(this.new_session_ticket, 8);
    }
    if (this.finished != null) {
      outputStream.u(this.finished, 9);
    }
    if (this.extra != null) {
      outputStream.w(this.extra, 10);
    }
  }
}
