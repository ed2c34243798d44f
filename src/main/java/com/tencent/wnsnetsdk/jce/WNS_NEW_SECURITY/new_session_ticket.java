/*
 * Holds an int life_time and three Strings, iv, add and ticket, as a JCE struct under tags 0 to 3.
 * writeTo always emits life_time and omits any of the three strings that is null. readFrom reads
 * the same tags in the same order, passing false as the third argument each time.
 */
package com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class new_session_ticket
  extends JceStruct
{
  public String add = "";
  public int life_time = 0;
  public String iv = "";
  public String ticket = "";
  
  public new_session_ticket() {}
  
  public new_session_ticket(int life_time, String iv, String add, String ticket)
  {
    this.life_time = life_time;
    this.iv = iv;
    this.add = add;
    this.ticket = ticket;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.life_time = inputStream.g(this.life_time, 0, false);
    this.iv = inputStream.F(1, false);
    this.add = inputStream.F(2, false);
    this.ticket = inputStream.F(3, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.j(this.life_time, 0);
    if (this.iv != null) {
      outputStream.u(this.iv, 1);
    }
    if (this.add != null) {
      outputStream.u(this.add, 2);
    }
    if (this.ticket != null) {
      outputStream.u(this.ticket, 3);
    }
  }
}
