/*
 * Empty subtype of FFMPEGFailException; the type alone identifies this failure.
 */
package com.util.exp;

public class FFMPEGSlideMakerImgPreparationException extends FFMPEGFailException {
}
