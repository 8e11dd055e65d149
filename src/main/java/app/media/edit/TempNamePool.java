/*
 * Hands out random bracketed letter names for use as filtergraph pad labels from one shared
 * instance, which is created on the first getInstance call. Every issued name stays in usedNames,
 * so no name repeats for the life of the instance.
 */
package app.media.edit;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public class TempNamePool {
	public static TempNamePool _instance;
	public int nameLength = 4;
	public Set<String> usedNames;
	public Queue<String> pendingNames;
	public StringBuilder buffer;
	
	public static TempNamePool getInstance() {
		if (_instance == null) {
			_instance = new TempNamePool();
		}
		
		return _instance;
	}
	
	public TempNamePool() {
		usedNames = new HashSet<String>();
		pendingNames = new LinkedList<String>();
		buffer = new StringBuilder(8);
	}
	
	public final void reserveNames(int count) {
		int target = pendingNames.size() + count;
		// Loops until count new names are queued; a drawn name already in usedNames is discarded
		// and redrawn.
		while (pendingNames.size() < target) {
			String nextName = generateName(nameLength);
			if (!usedNames.contains(nextName)) {
				usedNames.add(nextName);
				pendingNames.add(nextName);
			}
		}
	}
	
	public final String generateName(int length) {
		final String TEMP_CHARACTERS = "ABCDEFGHIJKLMNOPRSTUQWXYZ";
		
		buffer.setLength(0);
		buffer.append("[");
		
		for (int i = 0; i < length; i++) {
			int charIndex = (int) (Math.random() * 24.0);
			char nextChar = TEMP_CHARACTERS.charAt(charIndex);
			buffer.append(String.valueOf(nextChar));
		}
		
		buffer.append("]");
		
		return buffer.toString();
	}
	
	public String nextName() {
		// Refills the queue five names at a time when it is empty.
		if (pendingNames.size() == 0) {
			reserveNames(5);
		}
		
		return pendingNames.remove();
	}
}
