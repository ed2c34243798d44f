package com.tencent.tavcam.draft.exception;

/**
 * A draft could not be read from its file.
 */
public class ReadDataException extends Exception {
    public ReadDataException(Throwable cause) {
        super(cause);
    }
}
