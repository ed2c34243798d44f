// Stand-in for the JCE (TAF) runtime: thrown when JCE bytes are truncated, hold another type than the one read,
// or lack a required field.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
