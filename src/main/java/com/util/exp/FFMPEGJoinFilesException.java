/*
 * Checked through FFMPEGFailException; lacking a String constructor, it takes no message.
 */
package com.util.exp;

public class FFMPEGJoinFilesException extends FFMPEGFailException {
}
