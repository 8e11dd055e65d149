/*
 * Checked exception with an optional message; it does not extend FFMPEGFailException, so a catch
 * for one never catches the other.
 */
package com.util.exp;

/**
 * A media operation (sharing, a media store lookup, a feedback mail) failed. Only recorded through
 * the crash reporter, never thrown.
 */
public class MediaFailException extends Exception {

    public MediaFailException() {
        super();
    }

    public MediaFailException(String message) {
        super(message);
    }
}
