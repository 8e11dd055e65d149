package org.tensorflow.lite;

import java.nio.ByteBuffer;

/**
 * Plain stand-in for the TensorFlow Lite interpreter: the runtime's native library loads only on
 * Android, so no model runs here. run() leaves the output buffer as it is (all scores zero), which
 * lets the app's segmentation flow run to its end with an empty person mask.
 */
public class Interpreter implements AutoCloseable {
    private ByteBuffer model;

    public Interpreter(ByteBuffer model, Options options) {
        this.model = model;
    }

    /**
     * Leaves output as given; TensorFlow Lite writes the model's result there.
     */
    public void run(Object input, Object output) {
        if (model == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
    }

    @Override
    public void close() {
        model = null;
    }

    public static class Options {
        int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        /**
         * The delegate is ignored, unlike in TensorFlow Lite.
         */
        public Options addDelegate(Delegate delegate) {
            return this;
        }
    }
}
