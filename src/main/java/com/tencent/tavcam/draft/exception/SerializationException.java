package com.tencent.tavcam.draft.exception;

/**
 * A draft could not be turned into bytes.
 */
public class SerializationException extends Exception {
    public SerializationException(Throwable cause) {
        super(cause);
    }
}
