/*
 * Carries an int, a String and a short as a JCE struct under tags 0, 1 and 2. writeTo and readFrom
 * use the same tag for each field, in the order ip, domain, port. The constructor, display and
 * equals follow that order too. Every read passes false as its third argument, and writeTo leaves
 * out tag 1 when domain is null.
 */
package com.tencent.wnsnetsdk.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WnsSpeedTestIpInfo
  extends JceStruct
  implements Cloneable
{
  public String domain = "";
  public int ip = 0;
  /**
   * A Java short spans -32768 to 32767, so an unsigned 16-bit number such as 40000 is held as
   * -25536.
   */
  public short port = 0;
  
  public WnsSpeedTestIpInfo() {}
  
  public WnsSpeedTestIpInfo(int ip, String domain, short port)
  {
    this.ip = ip;
    this.domain = domain;
    this.port = port;
  }
  
  /**
   * The copy is shallow, but the only reference it shares with the original is the domain String,
   * which is immutable.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot happen, the class is Cloneable.
    }
    return null;
  }
  
  public String className()
  {
    return "QMF_SERVICE.WnsSpeedTestIpInfo";
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.e(this.ip, "ip");
    displayer.i(this.domain, "domain");
    displayer.l(this.port, "port");
  }
  
  public void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.z(this.ip, true);
    displayer.D(this.domain, true);
    displayer.G(this.port, false);
  }
  
  public boolean equals(Object other)
  {
    if (!(other instanceof WnsSpeedTestIpInfo)) {
      return false;
    }
    WnsSpeedTestIpInfo info = (WnsSpeedTestIpInfo)other;
    if ((JceUtil.x(this.ip, info.ip)) && (JceUtil.z(this.domain, info.domain)) && (JceUtil.A(this.port, info.port))) {
      return true;
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.tencent.wns.jce.QMF_SERVICE.WnsSpeedTestIpInfo";
  }
  
  public String getDomain()
  {
    return this.domain;
  }
  
  public int getIp()
  {
    return this.ip;
  }
  
  public short getPort()
  {
    return this.port;
  }
  
  // No key fields are defined for this struct, so hashing only reports it and returns 0.
  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }
  
  /**
   * Unlike the int and short reads, the tag 1 read is not handed the current domain value.
   */
  public void readFrom(JceInputStream inputStream)
  {
    this.ip = inputStream.g(this.ip, 0, false);
    this.domain = inputStream.F(1, false);
    this.port = inputStream.l(this.port, 2, false);
  }
  
  public void setDomain(String domain)
  {
    this.domain = domain;
  }
  
  public void setIp(int ip)
  {
    this.ip = ip;
  }
  
  public void setPort(short port)
  {
    this.port = port;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.j(this.ip, 0);
    // A null domain is skipped, so no tag 1 entry is written, while ip and port are written
    // unconditionally.
    if (this.domain != null) {
      outputStream.u(this.domain, 1);
    }
    outputStream.x(this.port, 2);
  }
}
