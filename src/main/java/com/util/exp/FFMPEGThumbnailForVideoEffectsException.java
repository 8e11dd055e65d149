/*
 * Separate type for grouping this failure; it can only be built without a message.
 */
package com.util.exp;

public class FFMPEGThumbnailForVideoEffectsException extends FFMPEGFailException {
}
