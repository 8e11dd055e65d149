/*
 * Composites an input image over a background using a person mask, in three GPUImage passes that
 * each take the previous pass's bitmap. Stage one blurs the mask with a Gaussian filter. Stage two
 * runs MaskFilter over the background with the blurred mask. Stage three runs BlendFilter over the
 * input with stage two's output and stores resultBitmap.
 */
package app.segmentation;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

public class SegmentationPipeline {
    public float scale = 1.0f;
    public Bitmap inputBitmap;
    public Bitmap resultBitmap;
    public Bitmap maskOne, maskTwo;
    public GPUImage stageOne, stageTwo, stageThree;
    public MaskFilter maskFilter;
    public BlendFilter blendFilter;
    public GPUImageGaussianBlurFilter scaleFilter = new GPUImageGaussianBlurFilter(1.0f);

    public SegmentationPipeline(Context context){
        stageOne = new GPUImage(context);
        stageOne.setFilter(scaleFilter);
        maskFilter = new MaskFilter();
        stageTwo = new GPUImage(context);
        stageTwo.setFilter(maskFilter);
        blendFilter = new BlendFilter(1.0f);
        stageThree = new GPUImage(context);
        stageThree.setFilter(blendFilter);
    }

    public Bitmap getResultBitmap(){
        return resultBitmap;
    }

    /**
     * The mask goes to stage one, the background to stage two and the input to stage three.
     * inputBitmap is kept as well, because stage three filters that bitmap directly.
     */
    public void process(Bitmap bgImage, Bitmap input, Bitmap mask){
        this.inputBitmap = input;
        stageOne.setImage(mask);
        stageTwo.setImage(bgImage);
        stageThree.setImage(input);
        runPipeline();
    }

    /**
     * Order is fixed: each filter's bitmap must be set from the previous stage's output before the
     * next stage runs.
     */
    public final void runPipeline(){
        runStageOne();
        maskFilter.setBitmap(maskOne);
        runStageTwo();
        blendFilter.setBitmap(maskTwo);
        runStageThree();
    }

    public final void runStageThree(){
        System.currentTimeMillis();
        resultBitmap = stageThree.getBitmapWithFilterApplied(inputBitmap);
        System.currentTimeMillis();
    }

    public final void runStageTwo(){
        System.currentTimeMillis();
        maskTwo = stageTwo.getBitmapWithFilterApplied();
        System.currentTimeMillis();
    }

    public final void runStageOne(){
        System.currentTimeMillis();
        maskOne = stageOne.getBitmapWithFilterApplied();
        System.currentTimeMillis();
    }

    /**
     * Changes the blur size and reruns all three stages, so process must have set the images
     * first.
     */
    public void setScale(float scale){
        this.scale = scale;
        scaleFilter.setBlurSize(scale);
        runPipeline();
    }

    /**
     * Reruns only stage three, reusing maskTwo from the last full run.
     */
    public void setInput(Bitmap input){
        this.inputBitmap = input;
        runStageThree();
    }
}
