package org.tensorflow.lite;

/**
 * Plain stand-in for TensorFlow Lite's delegate type (see Interpreter in this folder).
 */
public interface Delegate {
}
