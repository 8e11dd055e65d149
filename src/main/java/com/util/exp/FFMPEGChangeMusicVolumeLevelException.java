/*
 * Subclass of FFMPEGFailException that adds nothing but its own type.
 */
package com.util.exp;

public class FFMPEGChangeMusicVolumeLevelException extends FFMPEGFailException {
}
