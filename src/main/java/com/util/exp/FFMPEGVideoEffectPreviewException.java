/*
 * Adds no members to FFMPEGFailException; its class is the only signal.
 */
package com.util.exp;

public class FFMPEGVideoEffectPreviewException extends FFMPEGFailException {
}
