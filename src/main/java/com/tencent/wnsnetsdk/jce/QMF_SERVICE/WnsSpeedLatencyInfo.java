/*
 * Holds four long values as a JCE struct under tags 0 to 3. readFrom and writeTo pair each field
 * with the same tag, in the order conect, upstream, downstram, accepy. The all-args constructor,
 * display, displaySimple and equals keep that tag order, while the fields are declared
 * alphabetically. Instances are mutable value holders with no shared static state.
 */
package com.tencent.wnsnetsdk.jce.QMF_SERVICE;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WnsSpeedLatencyInfo
  extends JceStruct
  implements Cloneable
{
  public long accepy = 0L;
  public long conect = 0L;
  public long downstram = 0L;
  public long upstream = 0L;
  
  public WnsSpeedLatencyInfo() {}
  
  /**
   * Parameters follow tag order, not declaration order: new WnsSpeedLatencyInfo(1, 2, 3, 4) sets
   * conect=1, upstream=2, downstram=3 and accepy=4.
   */
  public WnsSpeedLatencyInfo(long conect, long upstream, long downstram, long accepy)
  {
    this.conect = conect;
    this.upstream = upstream;
    this.downstram = downstram;
    this.accepy = accepy;
  }
  
  /**
   * Object.clone copies each field, and every field is a primitive long, so the copy shares
   * nothing with the original. The null return is reached only if super.clone throws.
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
  
  /**
   * Both this name and fullClassName are string literals, not derived from getClass(), so moving
   * or renaming the class leaves them as they are.
   */
  public String className()
  {
    return "QMF_SERVICE.WnsSpeedLatencyInfo";
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.f(this.conect, "conect");
    displayer.f(this.upstream, "upstream");
    displayer.f(this.downstram, "downstram");
    displayer.f(this.accepy, "accepy");
  }
  
  public void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.A(this.conect, true);
    displayer.A(this.upstream, true);
    displayer.A(this.downstram, true);
    displayer.A(this.accepy, false);
  }
  
  /**
   * A null or differently typed argument fails instanceof and gives false; otherwise all four
   * fields must pass the JceUtil comparison.
   */
  public boolean equals(Object other)
  {
    if (!(other instanceof WnsSpeedLatencyInfo)) {
      return false;
    }
    WnsSpeedLatencyInfo info = (WnsSpeedLatencyInfo)other;
    if ((JceUtil.y(this.conect, info.conect)) && (JceUtil.y(this.upstream, info.upstream)) && (JceUtil.y(this.downstram, info.downstram)) && (JceUtil.y(this.accepy, info.accepy))) {
      return true;
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.tencent.wns.jce.QMF_SERVICE.WnsSpeedLatencyInfo";
  }
  
  public long getAccepy()
  {
    return this.accepy;
  }
  
  public long getConect()
  {
    return this.conect;
  }
  
  public long getDownstram()
  {
    return this.downstram;
  }
  
  public long getUpstream()
  {
    return this.upstream;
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
   * Uses the same tag numbers and order as writeTo, and each call is handed the current field
   * value. Every call here passes true as its third argument, where WnsSpeedTestIpInfo passes
   * false.
   */
  public void readFrom(JceInputStream inputStream)
  {
    this.conect = inputStream.h(this.conect, 0, true);
    this.upstream = inputStream.h(this.upstream, 1, true);
    this.downstram = inputStream.h(this.downstram, 2, true);
    this.accepy = inputStream.h(this.accepy, 3, true);
  }
  
  public void setAccepy(long accepy)
  {
    this.accepy = accepy;
  }
  
  public void setConect(long conect)
  {
    this.conect = conect;
  }
  
  public void setDownstram(long downstram)
  {
    this.downstram = downstram;
  }
  
  public void setUpstream(long upstream)
  {
    this.upstream = upstream;
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.k(this.conect, 0);
    outputStream.k(this.upstream, 1);
    outputStream.k(this.downstram, 2);
    outputStream.k(this.accepy, 3);
  }
}
