/*
 * Carries no message; only its class tells it apart from other FFmpeg failures.
 */
package com.util.exp;

public class FFMPEGTrimVideoException extends FFMPEGFailException {
}
