package app.segmentation;

import android.content.Context;
import android.graphics.Bitmap;

import g.a.a.a.a.a;

public class SegmentationPipeline {
    public float scale = 1.0f;
    public Bitmap inputBitmap;
    public Bitmap resultBitmap;
    public Bitmap maskOne, maskTwo;
    public a stageOne, stageTwo, stageThree;
    public MaskFilter maskFilter;
    public BlendFilter blendFilter;
    public g.a.a.a.a.e.c_2 scaleFilter = new g.a.a.a.a.e.c_2(1.0f);

    public SegmentationPipeline(Context context){
        stageOne = new a(context);
        stageOne.p(scaleFilter);
        maskFilter = new MaskFilter();
        stageTwo = new a(context);
        stageTwo.p(maskFilter);
        blendFilter = new BlendFilter(1.0f);
        stageThree = new a(context);
        stageThree.p(blendFilter);
    }

    public Bitmap getResultBitmap(){
        return resultBitmap;
    }

    public void process(Bitmap bgImage, Bitmap input, Bitmap mask){
        this.inputBitmap = input;
        stageOne.s(mask);
        stageTwo.s(bgImage);
        stageThree.s(input);
        runPipeline();
    }

    /**
     * Order matters: maskOne must reach maskFilter, which is attached to stageTwo, before stage
     * two runs, and maskTwo must reach blendFilter, which is attached to stageThree, before stage
     * three runs.
     */
    public final void runPipeline(){
        runStageOne();
        maskFilter.s(maskOne);
        runStageTwo();
        blendFilter.s(maskTwo);
        runStageThree();
    }

    public final void runStageThree(){
        System.currentTimeMillis();
        resultBitmap = stageThree.k(inputBitmap);
        System.currentTimeMillis();
    }

    public final void runStageTwo(){
        System.currentTimeMillis();
        maskTwo = stageTwo.j();
        System.currentTimeMillis();
    }

    public final void runStageOne(){
        System.currentTimeMillis();
        maskOne = stageOne.j();
        System.currentTimeMillis();
    }

    /**
     * Reruns every stage, because scaleFilter is attached to stageOne and both later masks come
     * from its output.
     */
    public void setScale(float scale){
        this.scale = scale;
        scaleFilter.y(scale);
        runPipeline();
    }

    /**
     * Only stage three is rerun and the masks from the last full run are kept, so process must
     * have been called first.
     */
    public void setInput(Bitmap input){
        this.inputBitmap = input;
        runStageThree();
    }
}
