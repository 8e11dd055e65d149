/*
 * Configures a segmentation network from two assets that share a base name: name.tflite, loaded
 * through TfLiteModel with the GPU requested and 4 threads, and name.txt, whose key/value lines
 * set the input and output sizes, the class count, the person class index and the shared quantized
 * flag. The shape and buffer-size getters report these parsed values. They stay zero until the
 * text file is read, which the constructor does right after the model loads.
 */
package app.segmentation;

import android.content.Context;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Segmentation task using TfLiteModel.
 */
public class SegmentationModel extends TfLiteModel {

    public int inputWidth;
    public int inputHeight;
    public int outputWidth;
    public int outputHeight;
    public int numClasses;
    public int personClass;

    // RGB color of a pixel (alpha value+R+G+B)
    public static final int colorWhite  = Color.argb(255, 255, 255, 255);
    public static final int colorBlack  = Color.argb(255, 0, 0, 0);


    public SegmentationModel(Context context, String name){
        super(context, name+".tflite", true, 4);
        loadLabels(name+".txt", context);
    }

    /**
     * Reports width, height and 3 RGB channels, matching the three values per pixel that
     * toInputBuffer writes.
     */
    public ArrayList<Integer> getInputShape() {
        ArrayList<Integer> dim = new ArrayList<>();
        dim.add(inputWidth);
        dim.add(inputHeight);
        dim.add(3);
        return dim;
    }

    public ArrayList<Integer> getOutputShape() {
        ArrayList<Integer> dim = new ArrayList<>();
        dim.add(outputWidth);
        dim.add(outputHeight);
        dim.add(numClasses);
        return dim;
    }

    /**
     * Four bytes per float score for each class at each output pixel; for example, 256 x 256 with
     * 2 classes gives 4 x 256 x 256 x 2 = 524,288 bytes.
     */
    public int getOutputBufferSize() {
        return 4 * outputWidth * outputHeight * numClasses;
    }

    // Mean value used for image normalization.
    public float getImageMean() {
        // With 127.5 as both mean and std, float inputs span -1.0 for 0 to 1.0 for 255.
        return 127.5f;
    }
    // Std value used for image normalization
    public float getImageStd() { return 127.5f; }


    public int getPersonClass() {return personClass;}


    /**
     * Loads model configuration parameters.
     */
    public final void loadLabels(String filename, Context context){
        // Each line is split on single spaces and its first two tokens are passed on, so
        // "num_classes: 21" sets numClasses to 21. A line with fewer than two tokens, such as a
        // blank one, throws, and the catch stops reading the rest of the file while keeping values
        // already set; a missing file leaves every value at zero.
        try {
            InputStream ins = context.getAssets().open(filename);
            BufferedReader reader = new BufferedReader(new InputStreamReader(ins));

            String line;
            while ((line = reader.readLine()) != null) {
                String[] param = line.split(" ");
                parseConfigLine(param[0], param[1]);
            }
        } catch (Exception e) {
            System.out.println("Could not open file: " + filename);
            e.printStackTrace();
        }
    }

    /**
     * Reads configuration parameter from line and assigns it to class parameter.
     */
    public final void parseConfigLine(String param, String val) {
        // Keys must match exactly, trailing colon included. A later duplicate overwrites an
        // earlier one, and a non-numeric value throws NumberFormatException up to loadLabels,
        // ending the read.
        switch (param) {
            case "input_width:":
                inputWidth = Integer.parseInt(val);
                break;
            case "input_height:":
                inputHeight = Integer.parseInt(val);
                break;
            case "num_classes:":
                numClasses = Integer.parseInt(val);
                break;
            case "person_class_no:":
                personClass = Integer.parseInt(val);
                break;
            case "output_width:":
                outputWidth = Integer.parseInt(val);
                break;
            case "output_height:":
                outputHeight = Integer.parseInt(val);
                break;
            case "size:":
                // The size value is parsed but not kept, so a non-numeric value here still ends
                // the read.
                Integer.parseInt(val);
                break;
            case "quantized:":
                // Only the exact string true sets quantized. The flag is static on TfLiteModel, so
                // it changes the answer of isQuantized for every instance, including ones already
                // created.
                boolean quantized = val.compareTo("true") == 0;
                TfLiteModel.quantized = quantized;
                break;
            default:
                System.out.println(param + " is undefined, no action taken");
        }
    }

}
