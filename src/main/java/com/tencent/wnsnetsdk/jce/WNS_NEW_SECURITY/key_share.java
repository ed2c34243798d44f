/*
 * Pairs an int group under tag 0 with a String key_exchange_data under tag 1 as a JCE struct. The
 * request and response handshake structs in this package nest it under their tag 5. writeTo always
 * emits group and skips a null String.
 */
package com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class key_share
  extends JceStruct
{
  public int group = 0;
  public String key_exchange_data = "";
  
  public key_share() {}
  
  public key_share(int group, String key_exchange_data)
  {
    this.group = group;
    this.key_exchange_data = key_exchange_data;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.group = inputStream.g(this.group, 0, false);
    this.key_exchange_data = inputStream.F(1, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.j(this.group, 0);
    if (this.key_exchange_data != null) {
      outputStream.u(this.key_exchange_data, 1);
    }
  }
}
