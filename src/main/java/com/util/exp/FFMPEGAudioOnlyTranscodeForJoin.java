/*
 * No declared constructor, so instances are always created without a message.
 */
package com.util.exp;

public class FFMPEGAudioOnlyTranscodeForJoin extends FFMPEGFailException {
}
