/*
 * Message-less subtype of FFMPEGFailException, since only the default constructor exists.
 */
package com.util.exp;

public class FFMPEGExtractAudioException extends FFMPEGFailException {
}
