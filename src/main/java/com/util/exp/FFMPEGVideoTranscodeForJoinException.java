/*
 * Message-less FFMPEGFailException subtype whose only constructor is the implicit one.
 */
package com.util.exp;

public class FFMPEGVideoTranscodeForJoinException extends FFMPEGFailException {
}
