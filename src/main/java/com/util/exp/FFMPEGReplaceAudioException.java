/*
 * Bare FFMPEGFailException subtype; the class itself is its only content.
 */
package com.util.exp;

public class FFMPEGReplaceAudioException extends FFMPEGFailException {
}
