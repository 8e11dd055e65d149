/*
 * Caught by any handler for FFMPEGFailException; only its type sets it apart.
 */
package com.util.exp;

public class FFMPEGCropVideoException extends FFMPEGFailException {
}
