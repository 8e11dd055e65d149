/*
 * Base checked exception for FFmpeg failures, built with or without a message; the subclasses add
 * only a type.
 */
package com.util.exp;

/**
 * An FFmpeg run failed. The subclasses name the operation that failed, so each kind of failure is
 * recorded under its own type.
 */
public class FFMPEGFailException extends Exception {

    public FFMPEGFailException() {
        super();
    }

    public FFMPEGFailException(String message) {
        super(message);
    }
}
