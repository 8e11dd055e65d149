/*
 * Adds no state or behaviour; only its class separates it from siblings.
 */
package com.util.exp;

public class FFMPEGFrameGrabException extends FFMPEGFailException {
}
