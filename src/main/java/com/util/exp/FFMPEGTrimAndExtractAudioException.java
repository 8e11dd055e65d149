/*
 * Subtype with no fields and no constructor beyond the implicit one.
 */
package com.util.exp;

public class FFMPEGTrimAndExtractAudioException extends FFMPEGFailException {
}
