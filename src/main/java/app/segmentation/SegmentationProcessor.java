package app.segmentation;

import android.graphics.Bitmap;

import app.bitmap.BitmapUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Segments image given a model.
 */
public class SegmentationProcessor {

    /**
     * Holds reference to model object.
     */
    public SegmentationModel model;
    public Bitmap scaledBitmap;
    /**
     * Holds the last input image.
     */
    public Bitmap sourceBitmap;
    public int outputWidth;
    public int outputHeight;
    public int inputWidth;
    public int inputHeight;
    public int numClasses;
    public int inferenceTime;
    public int personClass;
    public int[][] labels;
    public boolean[][] isPerson;
    public float[][] confidences;

    /**
     * Creates a new instance of SegmentationProcessor.
     */
    public SegmentationProcessor(SegmentationModel model) {
        this.model = model;

        // prepare output data dimensions
        ArrayList<Integer> outDim = model.getOutputShape();
        // Shapes are read as width, height and classes, and every per-pixel array is indexed
        // [x][y].
        outputWidth = outDim.get(0);
        outputHeight = outDim.get(1);
        numClasses = outDim.get(2);

        labels = new int[outputWidth][outputHeight];
        isPerson = new boolean[outputWidth][outputHeight];
        confidences = new float[outputWidth][outputHeight];

        // prepare input data dimensions
        ArrayList<Integer> inDim = model.getInputShape();
        inputWidth = inDim.get(0);
        inputHeight = inDim.get(1);

        personClass = model.getPersonClass();

        model.isQuantized();

    }

    /**
     * Scales to the model input size, runs inference and overwrites labels, isPerson and
     * confidences in place. sourceBitmap keeps the original size for getMaskBitmap.
     */
    public void segment(Bitmap bmp) {
        this.sourceBitmap = bmp;
        scaledBitmap = BitmapUtil.resizeBitmap(bmp, inputWidth, inputHeight, 2);
        ByteBuffer input = ImageUtils.toInputBuffer(scaledBitmap, model.isQuantized(), model.getImageMean(), model.getImageStd());

        // a buffer for output data, no padding.
        ByteBuffer output = ByteBuffer.allocateDirect(
                model.getOutputBufferSize());
        // Native order must match the order used by getFloat in fillLabels.
        output.order(ByteOrder.nativeOrder());

        // run inference on the input data
        model.run(input,output);
        inferenceTime = model.getInferenceTime();

        // fill labels based on model output
        fillLabels(output);

    }

    public void close() {
        if (model != null) {
            model.close();
        }
    }

    /**
     * Provides processing time for last call to segment.
     */
    public int getInferenceTime() {
        return inferenceTime;
    }

    /**
     * Returns Bitmap with classes represented as color pixels, white for the person class, black otherwise.
     * Image is in the size of model output
     */
    public Bitmap createMaskBitmap() {
        Bitmap bmp = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        // labels already hold ARGB colours, so they are written straight to pixels.
        for (int w = 0; w < outputWidth; w++) {
            for (int h = 0; h < outputHeight; h++) {
                bmp.setPixel(w, h, labels[w][h]);
            }
        }
        return bmp;
    }

    public Bitmap getMaskBitmap() {
        // segment must have run first, because sourceBitmap gives the target size.
        return BitmapUtil.resizeBitmap(createMaskBitmap(), sourceBitmap.getWidth(), sourceBitmap.getHeight(), 2);
    }

    /**
     * Create pixel array based on model output.
     */
    public final void fillLabels(ByteBuffer buffer) {
        for (int w = 0; w < outputWidth; w++) {
            for (int h = 0; h < outputHeight; h++) {
                float value = 0.0f;
                int classNo = -1;
                for (int c = 0; c < numClasses; c++) {
                    // Scores are laid out by row, then column, then class, 4 bytes each. For
                    // example, with width 257 and 21 classes, pixel w=2, h=1, class 3 is read at
                    // byte 4*(1*257*21 + 2*21 + 3) = 21768.
                    float tmp = buffer.getFloat(4 * (h * outputWidth * numClasses + w * numClasses + c));

                    // c == 0 seeds value with the first score even when it is negative. classNo
                    // only moves to a new maximum that is positive, so a pixel with no positive
                    // score keeps -1.
                    if (tmp > value || c == 0) {
                        value = tmp;
                        classNo = tmp > 0 ? c : classNo;
                    }

                    // The raw person score is stored whether or not the person class wins.
                    if (c == personClass) {
                        confidences[w][h] = tmp;
                    }
                }

                // check if class corresponds to person class
                if (classNo == personClass) {
                    labels[w][h] = SegmentationModel.colorWhite;
                    isPerson[w][h] = true;
                } else {
                    labels[w][h] = SegmentationModel.colorBlack;
                    isPerson[w][h] = false;
                }
            }
        }
    }
}
