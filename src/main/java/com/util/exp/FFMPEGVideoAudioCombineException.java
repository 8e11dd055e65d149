/*
 * Empty checked exception under FFMPEGFailException, told apart only by type.
 */
package com.util.exp;

public class FFMPEGVideoAudioCombineException extends FFMPEGFailException {
}
