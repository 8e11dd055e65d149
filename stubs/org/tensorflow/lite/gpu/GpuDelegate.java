package org.tensorflow.lite.gpu;

import org.tensorflow.lite.Delegate;

/**
 * Plain stand-in for TensorFlow Lite's GPU delegate (see org.tensorflow.lite.Interpreter): the
 * stand-in interpreter runs no model, on the GPU or elsewhere.
 */
public class GpuDelegate implements Delegate {
}
