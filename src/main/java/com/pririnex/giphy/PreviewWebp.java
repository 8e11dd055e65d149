package com.pririnex.giphy;

/**
 * One of the renditions a Giphy search answer lists for a GIF; the app uses only the original.
 */
public class PreviewWebp {
}
