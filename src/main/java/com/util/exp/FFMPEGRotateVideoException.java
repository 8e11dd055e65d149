/*
 * Only the implicit constructor exists, so it never carries a message.
 */
package com.util.exp;

public class FFMPEGRotateVideoException extends FFMPEGFailException {
}
