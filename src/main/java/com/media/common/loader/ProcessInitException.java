/*
 * Checked exception that carries an integer step code next to its cause, and puts that code into
 * the message.
 */
package com.media.common.loader;

/** The native libraries could not be loaded; code says at which step. */
public class ProcessInitException extends Exception {
    public final int code;

    public ProcessInitException(int code, Throwable cause) {
        super("Native library initialization failed, code " + code, cause);
        this.code = code;
    }
}
