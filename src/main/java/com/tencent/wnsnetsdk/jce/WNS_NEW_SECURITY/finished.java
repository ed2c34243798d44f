/*
 * Wraps one String, verify_data, as a JCE struct under tag 0; writeTo writes nothing at all when
 * verify_data is null, and readFrom reads tag 0 back into it.
 */
package com.tencent.wnsnetsdk.jce.WNS_NEW_SECURITY;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class finished
  extends JceStruct
{
  public String verify_data = "";
  
  public finished() {}
  
  public finished(String verify_data)
  {
    this.verify_data = verify_data;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.verify_data = inputStream.F(0, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.verify_data != null) {
      outputStream.u(this.verify_data, 0);
    }
  }
}
