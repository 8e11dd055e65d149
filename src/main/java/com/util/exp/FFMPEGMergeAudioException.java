/*
 * Distinct type under FFMPEGFailException; its message is always null when thrown.
 */
package com.util.exp;

public class FFMPEGMergeAudioException extends FFMPEGFailException {
}
