/*
 * Chains filters into GPU passes. filters keeps the filters as added, nested groups included, and
 * mergedFilters is the flat list of leaf passes that init, sizing, drawing and destroy all walk.
 * setOutputSize must run with the GL context current; it makes one texture-backed frame buffer for
 * each pass but the last. onDraw renders each pass into its buffer and gives that buffer's texture
 * to the next pass. mergedFilters is rebuilt on every add, init, resize and restore, and onDraw
 * sizes again whenever needsSetup finds the buffers or init state out of step with it.
 */
package gpuimage.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Bundle;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs its filters one after the other. Each pass but the last draws into a frame buffer whose
 * texture feeds the next pass; the last draws to the current target. Groups inside the group are
 * flattened into one list of passes.
 */
public class GpuImageFilterGroup extends ImageFilter {

    /**
     * Four corners as x,y pairs in clip space (bottom-left, bottom-right, top-left, top-right),
     * covering the whole viewport.
     */
    public static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Pairs with CUBE but with v reversed: the bottom-left vertex samples (0,1), so texture row 0
     * lands at the top of the output.
     */
    public static final float[] TEXTURE_NO_ROTATION = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /**
     * Here v follows y, so texture row 0 lands at the bottom; this suits GL-drawn textures and is
     * what flipFirstTexture selects.
     */
    public static final float[] TEXTURE_FLIPPED = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    /**
     * Filters as added, nested groups included; size, setImageSize, setTimestamp and saveState
     * walk this list, not the flattened one.
     */
    public List<ImageFilter> filters = new ArrayList<>();
    /**
     * Leaf filters in draw order; updateMergedFilters overwrites it, so direct edits last only
     * until the next rebuild.
     */
    public List<ImageFilter> mergedFilters = new ArrayList<>();
    /**
     * frameBuffers[i] is the target of pass i; null before sizing and after destroyFrameBuffers,
     * and an empty array when there is at most one pass.
     */
    public int[] frameBuffers;
    /**
     * For input drawn by GL (a frame buffer texture, bottom row first): the first pass reads it
     * flipped, so the output stays upright. Applies when the caller passes no buffers.
     */
    public boolean flipFirstTexture;
    /**
     * frameBufferTextures[i] is the colour attachment of frameBuffers[i] and the input of pass
     * i+1; it stays null when no buffers are needed.
     */
    public int[] frameBufferTextures;

    /**
     * Direct buffers built at construction; every pass after the first uses cubeBuffer, and the
     * first uses these buffers too when the caller passes no cube.
     */
    public final FloatBuffer cubeBuffer = ProgramLinker.createFloatBuffer(CUBE);
    public final FloatBuffer textureBuffer = ProgramLinker.createFloatBuffer(TEXTURE_NO_ROTATION);
    public final FloatBuffer flippedTextureBuffer = ProgramLinker.createFloatBuffer(TEXTURE_FLIPPED);

    public GpuImageFilterGroup() {
        super();
    }

    /**
     * ArrayList.addAll throws on a null list, so the list passed in must not be null.
     */
    public GpuImageFilterGroup(List<ImageFilter> filters) {
        super();
        addFilters(filters);
    }

    public void setFlipFirstTexture(boolean flip) {
        flipFirstTexture = flip;
    }

    /**
     * A null filter is ignored; the same filter may still be added twice.
     */
    public void addFilter(ImageFilter filter) {
        if (filter == null) {
            return;
        }
        filters.add(filter);
        updateMergedFilters();
    }

    /**
     * Unlike addFilter, null elements are not filtered out here.
     */
    public void addFilters(List<ImageFilter> list) {
        filters.addAll(list);
        updateMergedFilters();
    }

    public List<ImageFilter> getFilters() {
        return filters;
    }

    public List<ImageFilter> getMergedFilters() {
        return mergedFilters;
    }

    public int size() {
        return filters.size();
    }

    /**
     * Children and frame buffers are not destroyed here.
     */
    public void clear() {
        filters.clear();
        mergedFilters.clear();
    }

    /**
     * Nested groups refresh their own lists first, so filters added to them later are picked up;
     * [A, G(B, C), D] flattens to [A, B, C, D].
     */
    public void updateMergedFilters() {
        mergedFilters.clear();
        for (ImageFilter filter : filters) {
            if (filter instanceof GpuImageFilterGroup) {
                GpuImageFilterGroup group = (GpuImageFilterGroup) filter;
                group.updateMergedFilters();
                mergedFilters.addAll(group.getMergedFilters());
            } else {
                mergedFilters.add(filter);
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        // Rebuilt before the init loop so filters added to nested groups since the last rebuild
        // are set up too.
        updateMergedFilters();
        // The children are set up in this context too, whatever context they were drawn in before.
        for (ImageFilter filter : mergedFilters) {
            filter.init();
        }
    }

    @Override
    public void onDestroy() {
        // Frame buffers go first, then every leaf pass, then this filter's own resources.
        destroyFrameBuffers();
        for (ImageFilter filter : mergedFilters) {
            filter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each array is nulled after deletion, so a second call does nothing and needsSetup reports a
     * mismatch until the next sizing.
     */
    public void destroyFrameBuffers() {
        if (frameBufferTextures != null) {
            GLES20.glDeleteTextures(frameBufferTextures.length, frameBufferTextures, 0);
            frameBufferTextures = null;
        }
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
            frameBuffers = null;
        }
    }

    @Override
    public void setImageSize(int width, int height) {
        super.setImageSize(width, height);
        // Goes to the top-level filters; a nested group passes it on to its own children.
        for (ImageFilter filter : filters) {
            filter.setImageSize(width, height);
        }
    }

    @Override
    public synchronized void setTimestamp(long timestamp) {
        super.setTimestamp(timestamp);
        // The lock is this group's monitor only; each child takes its own.
        for (ImageFilter filter : filters) {
            filter.setTimestamp(timestamp);
        }
    }

    /**
     * Sizes every pass and makes one frame buffer of the output size for each pass but the last.
     * Needs the GL context.
     */
    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // Rebuilt first so the buffer count below matches the current passes.
        updateMergedFilters();
        // Old buffers are deleted before new ones are made, so repeated resizes release the
        // previous set.
        destroyFrameBuffers();
        for (ImageFilter filter : mergedFilters) {
            // A pass that has not been set up yet is initialised here, which is why this needs the
            // GL context.
            if (!filter.isInitialized()) {
                filter.init();
            }
            filter.setOutputSize(width, height);
        }
        // Three passes need two buffers: pass 0 writes buffer 0, pass 1 reads texture 0 and writes
        // buffer 1, pass 2 reads texture 1.
        int count = mergedFilters.size() - 1;
        if (count <= 0) {
            // An empty array rather than null, so needsSetup compares 0 with max(size - 1, 0) = 0
            // and reports nothing to do.
            frameBuffers = new int[0];
            return;
        }
        frameBuffers = new int[count];
        frameBufferTextures = new int[count];
        for (int i = 0; i < count; i++) {
            GLES20.glGenFramebuffers(1, frameBuffers, i);
            GLES20.glGenTextures(1, frameBufferTextures, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[i]);
            // Null data only allocates width × height RGBA storage; its contents are undefined
            // until onDraw clears it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            // Linear filtering and clamped edges apply to the texture just bound.
            ProgramLinker.setupSampler(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            // The texture becomes the colour target, so what a pass draws into frameBuffers[i] is
            // readable as frameBufferTextures[i].
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, frameBufferTextures[i], 0);
            // Both bindings are cleared so later GL calls don't change this buffer or texture.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    public final boolean needsSetup() {
        // With two passes and one buffer the count matches; adding a third filter makes two
        // buffers necessary, and this returns true.
        int buffers = frameBuffers == null ? 0 : frameBuffers.length;
        if (buffers != Math.max(mergedFilters.size() - 1, 0)) {
            return true;
        }
        for (ImageFilter filter : mergedFilters) {
            if (!filter.isInitialized()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first pass reads the caller's texture through the caller's buffers. Passes drawn from a
     * frame buffer texture read it unflipped; with an even number of passes the last one flips it
     * back, so the output is upright whatever the count.
     */
    @Override
    public void onDraw(int textureId, FloatBuffer cube, FloatBuffer texture) {
        // Called before the early return, so it happens even on a frame that draws nothing.
        runPendingOnDrawTasks();
        if (!isInitialized() || mergedFilters.isEmpty()) {
            return;
        }
        if (needsSetup()) {
            // Filters were added since the last sizing.
            setOutputSize(getOutputWidth(), getOutputHeight());
        }
        // With no caller geometry the group's own quad is used, and the texture coordinates depend
        // on flipFirstTexture.
        if (cube == null) {
            cube = cubeBuffer;
            texture = flipFirstTexture ? flippedTextureBuffer : textureBuffer;
        }
        int size = mergedFilters.size();
        int previousTexture = textureId;
        for (int i = 0; i < size; i++) {
            ImageFilter filter = mergedFilters.get(i);
            boolean last = i == size - 1;
            if (!last) {
                // The first non-last pass hits this check before anything is drawn, so a group
                // without enough buffers draws nothing.
                if (frameBuffers == null || frameBuffers.length < size - 1) {
                    return;
                }
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                // Cleared to transparent black so nothing from an earlier frame stays in the
                // buffer.
                GLES20.glClearColor(0, 0, 0, 0);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
            if (i == 0) {
                // Only the first pass reads the caller's texture through the caller's buffers.
                filter.onDraw(previousTexture, cube, texture);
            } else if (last) {
                // Two passes take flippedTextureBuffer; three take textureBuffer.
                filter.onDraw(previousTexture, cubeBuffer, size % 2 == 0 ? flippedTextureBuffer : textureBuffer);
            } else {
                filter.onDraw(previousTexture, cubeBuffer, textureBuffer);
            }
            if (!last) {
                // After this rebinding, the last pass draws into frame buffer 0.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // This pass's output becomes the next pass's input.
                previousTexture = frameBufferTextures[i];
            }
        }
    }

    /**
     * Each child is saved in its own bundle, in order.
     */
    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        // Saves the unflattened list, so a nested group is stored as one child bundle that holds
        // its own children.
        bundle.putInt("GPUImageFilterGroup.count", filters.size());
        for (int i = 0; i < filters.size(); i++) {
            Bundle child = new Bundle();
            filters.get(i).saveState(child);
            bundle.putBundle("GPUImageFilterGroup.filter_" + i, child);
        }
    }

    /**
     * An empty group gets its children rebuilt from the bundle. A group that makes its own children
     * (a composite filter) keeps them and gives each its saved state back instead.
     */
    @Override
    public void restoreState(Context context, Bundle bundle) {
        super.restoreState(context, bundle);
        // A bundle without the count key restores nothing, because the count reads 0.
        int count = bundle.getInt("GPUImageFilterGroup.count", 0);
        // Decided once before the loop, because rebuilding makes the list non-empty after the
        // first child.
        boolean rebuild = filters.isEmpty();
        for (int i = 0; i < count; i++) {
            Bundle child = bundle.getBundle("GPUImageFilterGroup.filter_" + i);
            // A missing child is skipped; when rebuilding, the children after it move down one
            // index.
            if (child == null) {
                continue;
            }
            if (rebuild) {
                // A child that createFromBundle can't rebuild (null) is dropped.
                ImageFilter filter = ImageFilter.createFromBundle(child);
                if (filter != null) {
                    filters.add(filter);
                }
            } else if (i < filters.size()) {
                filters.get(i).restoreState(context, child);
            }
        }
        // Frame buffers are not made here; the next onDraw sees the mismatch through needsSetup
        // and sizes them.
        updateMergedFilters();
    }

    @Override
    public String getPersistName() {
        return "GPUImageFilterGroup";
    }
}
