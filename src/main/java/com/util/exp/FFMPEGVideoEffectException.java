/*
 * Declares nothing, so new instances hold no message and no cause.
 */
package com.util.exp;

public class FFMPEGVideoEffectException extends FFMPEGFailException {
}
