/*
 * Extends FFMPEGFailException with nothing added, so getMessage() returns null.
 */
package com.util.exp;

public class FFMPEGRotateImageException extends FFMPEGFailException {
}
