/*
 * Empty FFMPEGFailException subclass whose instances carry a null message.
 */
package com.util.exp;

public class FFMPEGTranscodeVideoException extends FFMPEGFailException {
}
