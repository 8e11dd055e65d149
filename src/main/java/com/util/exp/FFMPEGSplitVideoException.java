/*
 * Declares no members and inherits everything from FFMPEGFailException.
 */
package com.util.exp;

public class FFMPEGSplitVideoException extends FFMPEGFailException {
}
