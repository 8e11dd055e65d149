/*
 * Holds the format fields of a WAV file and writes its standard 44-byte RIFF header, with every
 * multi-byte number little-endian. The static writers emit ASCII tags and 16- or 32-bit values one
 * byte at a time, and writeHeader calls them in the fixed field order a RIFF/WAVE reader expects,
 * then returns the header length.
 */
package app.wave;

import java.io.IOException;
import java.io.OutputStream;

public class WaveHeader {
	public short numChannels;
	public int sampleRate;
	public short bitsPerSample;
	public short format;
	public int numBytes;
	
	public WaveHeader(short format, short numChannels, int sampleRate, short bitsPerSample, int numBytes) {
		this.format = format;
		this.sampleRate = sampleRate;
		this.numChannels = numChannels;
		this.bitsPerSample = bitsPerSample;
		this.numBytes = numBytes;
	}
	
	/**
	 * Writes only the low byte of each char, so only ASCII tags come out intact.
	 */
	public static void writeString(OutputStream os, String str)  throws IOException {
		for (int i = 0; i < str.length(); i++)
			os.write((int) str.charAt(i));
	}

	// little-endian
	public static void writeInt(OutputStream os, int value)  throws IOException {
		// For 0x12345678 the bytes written are 78 56 34 12.
		os.write((int) ((value >> 0) & 0xFF));
		os.write((int) ((value >> 8) & 0xFF));
		os.write((int) ((value >> 16) & 0xFF));
		os.write((int) ((value >> 24) & 0xFF));
	}

	// little-endian
	public static void writeShort(OutputStream os, short value)  throws IOException {
		os.write((int) ((value >> 0) & 0xFF));
		os.write((int) ((value >> 8) & 0xFF));
	}
	
	public int writeHeader(OutputStream os)  throws IOException {
		writeString(os, "RIFF"); // ChunkID, 4 bytes
		// Counts everything after this field: 4 (WAVE) + 24 (fmt chunk) + 8 (data header) +
		// numBytes.
		writeInt(os, 36 + numBytes); // ChunkSize, 4 bytes
		writeString(os, "WAVE"); // Format, 4 bytes
		writeString(os, "fmt "); // Subchunk1ID, 4 bytes
		writeInt(os, 16); // Subchunk1Size, 4 bytes
		writeShort(os, (short) format); // AudioFormat, 2 bytes
		writeShort(os, (short) numChannels); // NumChannels, 2 bytes
		writeInt(os, sampleRate); // SampleRate, 4 bytes
		// For 44100 Hz stereo 16-bit audio: 44100*2*16/8 = 176400 bytes per second.
		writeInt(os, sampleRate * numChannels * bitsPerSample / 8); // ByteRate, 4 bytes
		writeShort(os, (short) (numChannels * bitsPerSample / 8)); // BlockAlign, 2 bytes
		writeShort(os, (short) bitsPerSample); // BitsPerSample, 2 bytes
		writeString(os, "data"); // Subchunk2ID, 4 bytes
		writeInt(os, numBytes); // Subchunk2Size, 4 bytes
		
		// The fixed length is 12 bytes of RIFF header, 24 of fmt chunk and 8 of data header.
		return 44;
	}
	
	@Override
	public String toString() {
		return String.format("WaveHeader format=%d numChannels=%d sampleRate=%d bitsPerSample=%d numBytes=%d", format, numChannels, sampleRate, bitsPerSample, numBytes);
	}
}
