package app.font;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Parses TrueType font files to extract information.
 */
public class FontFileParser {
    /**
     * Gets the font name for a given font file.
     *
     * @return the font name, or null on failure
     */
    public String readFontName(final String filePath) {
        // One parser can be reused for many files; each call replaces mFile.
        try {
            // Open the file for reading
            mFile = new RandomAccessFile(filePath, "r");

            // Read the version and number of tables
            int version = readInt32();
            // Any other first four bytes return null. An empty file reads as 0xFFFFFFFF, since
            // readUByte turns end of file into 0xFF.
            if (version != 0x74727565 && version != 0x10000)
                return null;
            // All header values are big-endian.
            int numTables = readUShort();

            // Skip the rest in the header
            readUShort(); // search range
            readUShort(); // entry selector
            readUShort(); // range shift

            // Go through each table in the file
            for (int i = 0; i < numTables; ++i) {
                // Read the table entry
                int tag = readInt32();
                // Each table directory entry is 16 bytes: tag, checksum, offset, length.
                readInt32(); // checksum
                int offset = readInt32();
                int length = readInt32();

                if (tag == 0x6e616d65) {
                    // Found the name table (tag == 'name')

                    // Go to the name table
                    byte[] nameTable = new byte[length];
                    // Directory offsets count from the start of the file.
                    mFile.seek(offset);
                    readFully(nameTable);

                    // Read the name table header
                    int nameCount = readUShortAt(nameTable, 2);
                    int stringData = readUShortAt(nameTable, 4);
                    // Go through each record and check if it is the font name
                    for (int n = 0; n < nameCount; ++n) {
                        // Each name record is 12 bytes; nameId sits at +6, length at +8 and string
                        // offset at +10.
                        int recordOffset = 6 + 12 * n;

                        int platformId = readUShortAt(nameTable,
                                recordOffset);
                        int nameId = readUShortAt(nameTable,
                                recordOffset + 6);
                        // Only the record with name id 4 on platform 1 is used
                        if (nameId == 4 && platformId == 1) {
                            int nameLength = readUShortAt(nameTable,
                                    recordOffset + 8);
                            int nameOffset = readUShortAt(nameTable,
                                    recordOffset + 10);

                            // The string offset counts from stringData. The test uses <, so a
                            // string ending exactly at the table end is not returned.
                            if ((stringData + nameOffset) >= 0
                                    && (stringData + nameOffset) + nameLength < length) {
                                // Decoded with the platform default charset. Only the first
                                // matching record is returned.
                                String name = new String(nameTable,
                                        stringData + nameOffset,
                                        nameLength);
                                return name;
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // unreadable file: no font name
        } finally {
            if (mFile != null) {
                try {
                    mFile.close();
                } catch (IOException e) {
                    // nothing more to do
                }
            }
        }

        return null;
    }

    /**
     * Signed result: a value with the top bit set comes back negative.
     */
    public final int readInt32() throws IOException {
        int b1 = readUByte();
        int b2 = readUByte();
        int b3 = readUByte();
        int b4 = readUByte();
        return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
    }

    public final int readUShort() throws IOException {
        int high = readUByte();
        int low = readUByte();
        return (high << 8) | low;
    }

    /**
     * read() returns -1 at end of file, which the mask turns into 255, so reading past the end
     * never throws here.
     */
    public final int readUByte() throws IOException {
        return mFile.read() & 0xff;
    }

    /**
     * The mask undoes sign extension: bytes 0x01 0xF4 give 500.
     */
    public final int readUShortAt(byte[] data, int offset) {
        int high = ((int) data[offset]) & 0xff;
        int low = ((int) data[offset + 1]) & 0xff;
        return (high << 8) | low;
    }

    /**
     * A single read that returns fewer bytes than the buffer is treated as failure.
     */
    public final void readFully(byte[] buffer) throws IOException {
        int bytesRead = mFile.read(buffer);
        if (bytesRead != buffer.length)
            throw new IOException();
    }

    public RandomAccessFile mFile = null;
}
