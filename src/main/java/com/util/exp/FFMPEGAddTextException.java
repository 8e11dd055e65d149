/*
 * Typed FFmpeg failure; only the implicit no-argument constructor, so no message.
 */
package com.util.exp;

public class FFMPEGAddTextException extends FFMPEGFailException {
}
