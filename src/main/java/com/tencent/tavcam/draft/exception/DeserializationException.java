package com.tencent.tavcam.draft.exception;

/**
 * A draft could not be rebuilt from its bytes.
 */
public class DeserializationException extends Exception {
    public DeserializationException(Throwable cause) {
        super(cause);
    }
}
