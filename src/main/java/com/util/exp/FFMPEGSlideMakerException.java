/*
 * A catch of FFMPEGFailException also catches this; it declares no members.
 */
package com.util.exp;

public class FFMPEGSlideMakerException extends FFMPEGFailException {
}
