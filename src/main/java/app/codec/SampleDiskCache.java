/*
 * Spools encoded samples to a temporary file under the app cache directory and replays them in the
 * order they were written. A shared instance is created lazily by getInstance and needs init with
 * a Context before the first write. Each write opens the file on demand, appends the bytes and
 * queues the SampleInfo describing them. The first read closes the output and reopens the file for
 * input; each read then pops one queued SampleInfo and reads that many bytes. Once the queue is
 * empty, the input is closed, the file is deleted and null is returned.
 */
package app.codec;

import android.content.Context;
import android.util.Log;

import com.quavavio.utils.VideoEngineException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

public class SampleDiskCache {
    public class CachedSample {

        public final SampleInfo sample;
        /**
         * Wraps the cache's shared array, whose length can exceed the sample, so only the first
         * sample.getSize() bytes belong to this sample, and the next read overwrites them.
         */
        public final ByteBuffer buffer;

        public CachedSample(SampleInfo sampleinfo, ByteBuffer bytebuffer) {
            sample = sampleinfo;
            buffer = bytebuffer;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public SampleInfo getSample() {
            return sample;
        }
    }

    public static SampleDiskCache instance;
    public File cacheFile;
    public Context context;
    public InputStream input;
    public boolean inputStarted;
    public int maxSampleSize;
    public OutputStream output;
    /**
     * One array reused by every write and read; it only grows, starting at 65,536 bytes in
     * startCache.
     */
    public byte[] buffer;
    public Queue<SampleInfo> sampleQueue;

    public SampleDiskCache() {
        cacheFile = null;
        context = null;
        inputStarted = false;
        maxSampleSize = 0;
        buffer = null;
    }

    public static SampleDiskCache getInstance() {
        if(instance == null)
            instance = new SampleDiskCache();
        return instance;
    }

    /**
     * The file is deleted only when an input stream was open. If close throws, input is left set
     * and the file is kept.
     */
    public final void closeInputStream()
        throws VideoEngineException
    {
        Log.d("SampleDiskCache", "closeInputStream");
        if(input != null)
        {
            try
            {
                input.close();
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
                throw new VideoEngineException(ioexception);
            }
            input = null;
            if(cacheFile != null && cacheFile.exists())
            {
                cacheFile.delete();
                cacheFile = null;
            }
        }
    }

    public final void closeOutputStream()
        throws VideoEngineException
    {
        Log.d("SampleDiskCache", "closeOutputStream");
        if(output != null)
        {
            try
            {
                output.flush();
                output.close();
                output = null;
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
                throw new VideoEngineException(ioexception);
            }
        }
    }

    public CachedSample read()
        throws VideoEngineException
    {
        // Flushing and closing the output on the first read ensures the file holds every written
        // byte before it is reopened for reading.
        if(!inputStarted)
        {
            closeOutputStream();
            inputStarted = true;
            openInputStream();
        }
        SampleInfo sampleinfo = (SampleInfo)sampleQueue.poll();
        if(sampleinfo == null)
        {
            closeInputStream();
            return null;
        }
        try
        {
            // Queue order matches the order of bytes in the file, so each read continues exactly
            // where the previous sample ended.
            input.read(buffer, 0, sampleinfo.getSize());
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            throw new VideoEngineException(ioexception);
        }
        Log.d("SampleDiskCache", (new StringBuilder()).append("get sample: ").append(sampleinfo.getTrackIndex()).append(" size: ").append(sampleinfo.getSize()).toString());
        return new CachedSample(sampleinfo, ByteBuffer.wrap(buffer));
    }

    public void init(Context appContext)
    {
        context = appContext;
        Log.d("SampleDiskCache", "init()");
    }

    /**
     * Consumes sampleinfo.getSize() bytes from bytebuffer, advancing its position; with fewer
     * bytes remaining, ByteBuffer.get throws BufferUnderflowException.
     */
    public void write(SampleInfo sampleinfo, ByteBuffer bytebuffer)
        throws VideoEngineException
    {
        if(output == null)
            startCache();
        sampleQueue.add(sampleinfo);
        // Grows the array to fit; for example, a 100,000-byte sample replaces the 65,536-byte
        // default.
        if(buffer.length < sampleinfo.getSize())
            buffer = new byte[sampleinfo.getSize()];
        bytebuffer.get(buffer, 0, sampleinfo.getSize());
        try
        {
            output.write(buffer, 0, sampleinfo.getSize());
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            throw new VideoEngineException(ioexception);
        }
        // The largest size seen lets openInputStream size the read array for every queued sample.
        if(sampleinfo.getSize() > maxSampleSize)
            maxSampleSize = sampleinfo.getSize();
        Log.d("SampleDiskCache", (new StringBuilder()).append("put sample: ").append(sampleinfo.getTrackIndex()).append(" size: ").append(sampleinfo.getSize()).toString());
    }

    /**
     * Resets the queue, the replay flag and the size maximum, so each start begins a new sequence
     * in a new file named by the current time in milliseconds. Without a context it only logs and
     * returns, opening no output.
     */
    public void startCache()
        throws VideoEngineException
    {
        if(context == null)
        {
            Log.e("SampleDiskCache", "context is null!");
            return;
        }
        if(buffer == null)
            buffer = new byte[65536];
        sampleQueue = new ArrayDeque<>();
        inputStarted = false;
        maxSampleSize = 0;
        File file = context.getCacheDir();
        cacheFile = new File((new StringBuilder()).append(file.getPath()).append("/").append(System.currentTimeMillis()).toString());
        try
        {
            output = new BufferedOutputStream(new FileOutputStream(cacheFile));
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            filenotfoundexception.printStackTrace();
            throw new VideoEngineException(filenotfoundexception);
        }
        Log.d("SampleDiskCache", (new StringBuilder()).append("cache started, file: ").append(cacheFile.getAbsolutePath()).toString());
    }

    public final void openInputStream()
        throws VideoEngineException
    {
        Log.d("SampleDiskCache", "startInputStream");
        try
        {
            // Closing any earlier input first keeps a single stream open on the cache file.
            if(input != null)
            {
                input.close();
                input = null;
            }
            input = new BufferedInputStream(new FileInputStream(cacheFile));
            if(buffer.length < maxSampleSize)
                buffer = new byte[maxSampleSize];
        }
        catch(IOException ioexception)
        {
            throw new VideoEngineException(ioexception);
        }
    }
}
