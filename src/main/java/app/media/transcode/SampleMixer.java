package app.media.transcode;

import java.nio.ShortBuffer;

public interface SampleMixer {
    void mix(ShortBuffer input, ShortBuffer output);

    /**
     * Passes the input buffer straight to the output buffer.
     */
    SampleMixer passThrough = new SampleMixer() {
        @Override
        public void mix(ShortBuffer input, ShortBuffer output) {
            // Throws BufferOverflowException if output has less room than input has remaining.
            output.put(input);
        }
    };

    /**
     * Passes a mono input channel to a stereo output channel
     */
    SampleMixer monoToStereo = new SampleMixer() {
        @Override
        public void mix(ShortBuffer input, ShortBuffer output) {
            // Each input sample takes two output slots, e.g. 100 samples in with room for 150 out
            // copies 75.
            int num = Math.min(input.remaining(), output.remaining() / 2);
            for (int count = 0; count < num; count++) {
                short sample = input.get();
                output.put(sample);
                output.put(sample);
            }
        }
    };

    /**
     * Performs an additive mix of two streams
     */
    SampleMixer additiveMixer = new SampleMixer() {
        @Override
        public void mix(ShortBuffer input, ShortBuffer output) {
            // Input holds interleaved pairs, one sample from each stream, and each pair yields one
            // output sample.
            int numSamples = Math.min(input.remaining() / 2, output.remaining());
            for (int count = 0; count < numSamples; count++) {
                // Shifts signed samples into 0..65535, with silence at 32768.
                int A = ((int) input.get()) + Short.MAX_VALUE + 1;
                int B = ((int) input.get()) + Short.MAX_VALUE + 1;

                // If either value is below the midpoint, the scaled product is used. For example,
                // A = 16384 (sample -16384) with B = 32768 (silence) gives 16384, so the output is
                // again -16384.
                int result = (int) (A < 32768 || B < 32768 ?
                        (long) A * B / 32768
                        : 2 * (A + B) - ((long) A * B) / 32768 - 65535);

                // Values above 65535 would exceed 32767 after the offset and wrap negative in the short cast.
                if (result > 65535) result = 65535;
                output.put((short) (result - 32768));
            }
        }
    };
}
