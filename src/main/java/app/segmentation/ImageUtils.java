/*
 * Converts an Android bitmap into a direct byte buffer of RGB channel values for a TensorFlow Lite
 * interpreter, and builds interpreter options with a thread count and an optional GPU delegate.
 * toInputBuffer writes pixels row by row in the order getPixels returns them, as red, green and
 * blue per pixel, and drops alpha.
 */
package app.segmentation;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.gpu.GpuDelegate;

public class ImageUtils {

    /**
     * Quantized models get raw 0-255 bytes; float models get (channel - mean) / std, so a mean of
     * 0 and a std of 255 would map 255 to 1.0. After the puts, the buffer's position is left at
     * its end.
     */
    public static ByteBuffer toInputBuffer(Bitmap bitmap, boolean quantized, float mean, float std) {

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Sized for 3 channels of 4-byte floats, or of single bytes when quantized; for example
        // 256 x 256 gives 786,432 bytes as floats.
        ByteBuffer buffer = ByteBuffer.allocateDirect(3 * (quantized ? 1 : 4) * bitmap.getWidth() * bitmap.getHeight());
        // Floats are written in the device's native byte order, which the interpreter expects for
        // direct buffers.
        buffer.order(ByteOrder.nativeOrder());
        buffer.rewind();

        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        for (int pixel : pixels) {
            if (quantized) {
                // The shifts take red from bits 16-23, green from bits 8-15 and blue from bits 0-7
                // of the ARGB int; the & 255 stops the sign-extended shift from carrying alpha
                // bits in.
                buffer.put((byte) (pixel >> 16 & 255));
                buffer.put((byte) (pixel >> 8 & 255));
                buffer.put((byte) (pixel & 255));
            } else {
                buffer.putFloat(((float) (pixel >> 16 & 255) - mean) / std);
                buffer.putFloat(((float) (pixel >> 8 & 255) - mean) / std);
                buffer.putFloat(((float) (pixel & 255) - mean) / std);
            }
        }

        return buffer;
    }

    // GPU options
    public static Interpreter.Options createOptions(boolean useGpu, int numThreads) throws UnsatisfiedLinkError{
        Interpreter.Options tfliteOptions = new Interpreter.Options();

        tfliteOptions.setNumThreads(numThreads);

        // Creating a GpuDelegate can throw UnsatisfiedLinkError; TfLiteModel catches it and
        // retries without the GPU.
        if(useGpu) {
            GpuDelegate gpuDelegate = new GpuDelegate();
            tfliteOptions.addDelegate(gpuDelegate);
        }

        return  tfliteOptions;
    }
}
