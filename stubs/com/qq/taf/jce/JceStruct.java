// Stand-in for the JCE (TAF) runtime: a structure that reads and writes its numbered fields through the JCE
// streams.
package com.qq.taf.jce;

public abstract class JceStruct {
    public abstract void readFrom(JceInputStream inputStream);

    public abstract void writeTo(JceOutputStream outputStream);
}
