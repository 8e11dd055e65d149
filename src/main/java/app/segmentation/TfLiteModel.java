package app.segmentation;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

import org.tensorflow.lite.Interpreter;

public abstract class TfLiteModel {
    /**
     * Quantized or float-point network.
     */
    public static boolean quantized;

    public TfLiteModel(
            final Context context,
            final String file,
            boolean useGpu,
            int numThreads){
        Interpreter.Options options = null;

        file.substring(0, file.length() - 7);

        // The first attempt honours useGpu; if building the options or the interpreter throws an
        // Exception, or the GPU delegate's UnsatisfiedLinkError, the model is loaded again without
        // GPU and with the same thread count.
        try{
            options = ImageUtils.createOptions(useGpu, numThreads);

            ByteBuffer mappedBuffer = loadModelFile(context, file);
            Objects.requireNonNull(mappedBuffer);
            interpreter = new Interpreter(mappedBuffer, options);
        } catch (Exception | UnsatisfiedLinkError e){
            System.out.println("*************CANNOT ADD GPU DELEGATE**********");
            options = ImageUtils.createOptions(false, numThreads);

            ByteBuffer mappedBuffer = loadModelFile(context, file);
            // A null buffer in this fallback throws out of the constructor.
            Objects.requireNonNull(mappedBuffer);
            interpreter = new Interpreter(mappedBuffer, options);

        }
    }

    // Read model
    public static MappedByteBuffer loadModelFile(Context context, String modelPath) {
        AssetFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = context.getAssets().openFd(modelPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Maps only the asset's byte range, from startOffset for declaredLength bytes, because an
        // asset descriptor can point into a larger file; returns null if mapping fails.
        try {
            FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
            FileChannel fileChannel = inputStream.getChannel();
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        } catch (Exception e) {
            Log.e("ModelUtils", "loadModel: ", e);
            return null;
        }
        finally {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An instance of the driver class to run model inference with Tensorflow Lite.
     */
    public Interpreter interpreter;

    /** How long the last call to run(...) took. */
    public int inferenceTime;

    /** Closes the interpreter if one was created. */
    public void close() {
        // Read once into a local so the null check and the close act on the same reference.
        Interpreter current = interpreter;
        if (current != null) {
            current.close();
        }
    }

    /** Gets the number of ms that was used for the last inference pass. */
    public int getInferenceTime() {
        return inferenceTime;
    }

    /** Gets whether the current model is quantized. */
    public boolean isQuantized() {
        return quantized;
    }

    /** Runs inference, writes detections in to the output buffer. */
    public void run(final ByteBuffer src, final ByteBuffer dst) {
        // The timing covers only the interpreter call, not input conversion or output parsing.
        long startTime = System.currentTimeMillis();
        interpreter.run(src, dst);
        long endTime = System.currentTimeMillis();
        this.inferenceTime = (int)(endTime-startTime);
    }
}
