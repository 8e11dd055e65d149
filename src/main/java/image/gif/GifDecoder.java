package image.gif;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the GIF signature, logical screen descriptor and optional global color table from a byte
 * array. Failures set error instead of throwing.
 */
public class GifDecoder
{
   /**
    * Absolute index into data just past the header and any global color table, including the
    * constructor offset.
    */
   public int endPosition;
   public boolean error;
   public int screenWidth;
   public int screenHeight;
   public boolean hasGlobalColorTable;
   public int globalColorTableSize;
   public int backgroundColorIndex;
   public int backgroundColor;
   public int[] globalColorTable = new int[256];
   /**
    * Shared by every decoder; readColorTable locks on it. 768 bytes holds the largest table of 256
    * RGB triples.
    */
   public static final byte[] colorBuffer = new byte[256*3];
   
   public final byte[] data;

   /**
    * Represents a ByteArrayInputStream which provides access to the
    * current position in the stream.
    */
   public final class BufferReader extends java.io.ByteArrayInputStream
   {
      public BufferReader(byte[] data)
      {
         super(data);
      }
      
      public int getPosition()
      {
         return pos;
      }
   }
   
   /**
    * Reads a color table from a stream. The colors are expressed as RGB each
    * with the alpha value set to fully opaque.
    * @param stream Input stream
    * @param colorTable Destination table
    * @param tableSize Number of entries to read, three bytes each
    * @return true on success, false otherwise
    * @throws IOException In case of a read error
    */
   public static boolean readColorTable(InputStream stream, int[] colorTable, int tableSize) throws IOException
   {
      synchronized (colorBuffer)
      {
         // One read call only. Getting fewer bytes than requested counts as failure, and the table
         // is left unchanged.
         int rc = stream.read(colorBuffer, 0, tableSize*3);
         if (rc < tableSize*3) return false;
        
         for (int i = 0, j = 0; i < tableSize; ++i)
         {
            // The mask stops sign extension, so byte 0x80 becomes 128 rather than -128.
            int r = (int)colorBuffer[j++]&0xff;
            int g = (int)colorBuffer[j++]&0xff;
            int b = (int)colorBuffer[j++]&0xff;
            // Packs the color as opaque ARGB, e.g. r=0x12, g=0x34, b=0x56 gives 0xFF123456.
            colorTable[i] = 0xff000000|(r << 16)|(g << 8)|b;
         }
         
         return true;
      }
   }
   
   /**
    * Gets the decoder's data.
    */
   public byte[] getData()
   {
      return data;
   }
   
   /**
    * Gets the screen height.
    */
   public int getScreenHeight()
   {
      return screenHeight;
   }

   /**
    * Gets the screen width.
    */
   public int getScreenWidth()
   {
      return screenWidth;
   }
   
   public final void readHeader(InputStream stream) throws IOException
   {
      // Only the three signature letters are checked. The version bytes are skipped without being
      // checked.
      boolean ok = stream.read() == 'G';
      ok = ok && stream.read() == 'I';
      ok = ok && stream.read() == 'F';
      
      if (!ok)
      {
         error = true;
         return;
      }
      
      stream.skip(3);
      readScreenDescriptor(stream);
      
      if (hasGlobalColorTable && !error)
      {
         if (!readColorTable(stream, globalColorTable, globalColorTableSize))
         {
            error = true;
            return;
         }
         // backgroundColorIndex comes from one byte, so it falls within the 256-entry table.
         backgroundColor = globalColorTable[backgroundColorIndex];
      }
   }

   public final void readScreenDescriptor(InputStream stream) throws IOException
   {
      screenWidth = readShort(stream);
      screenHeight = readShort(stream);
      
      int packed = stream.read();
      hasGlobalColorTable = (packed&0x80) != 0;
      // The low three bits n give 2 << n entries, e.g. 0 gives 2 and 7 gives 256.
      globalColorTableSize = 2 << (packed&7);
      backgroundColorIndex = stream.read();
      if (backgroundColorIndex < 0) error = true;
      // Skips the pixel aspect ratio byte that ends the screen descriptor.
      stream.skip(1);
   }

   public final int readShort(InputStream stream) throws IOException
   {
      // Little-endian order, e.g. bytes 0x40, 0x01 give 0x0140 = 320.
      return stream.read()|(stream.read() << 8);
   }
   
   public GifDecoder(byte[] data)
   {
      this(data, 0);
   }
   
   public GifDecoder(byte[] data, int offset)
   {
      this.data = data;
      BufferReader reader = new BufferReader(data);
      // The GIF data starts offset bytes into data. Earlier bytes are never read.
      reader.skip(offset);
      
      try
      {
         readHeader(reader);
         endPosition = reader.getPosition();
      }
      catch (IOException ex)
      {
         error = true;
      }
      
      try
      {
         reader.close();
      }
      catch (IOException ignore)
      {
      }
   }
   
   
}
