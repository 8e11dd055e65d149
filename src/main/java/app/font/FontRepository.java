/*
 * Lazily built shared list of the fonts found by scanning three fixed system font directories.
 * Each file is passed to one reused FontFileParser and kept, under its absolute path, only when a
 * name could be read.
 */
package app.font;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Fonts found in the system font directories.
 */
public class FontRepository {

    public static FontRepository instance;
    public List<FontInfo> fonts = new LinkedList<FontInfo>();

    public FontRepository() {
        // The scan runs once, in the constructor, so the list reflects the directories as they
        // were at first access.
        loadSystemFonts();
    }

    public static FontRepository getInstance() {
        if (instance == null) {
            instance = new FontRepository();
        }
        return instance;
    }

    public final void loadSystemFonts() {
        FontFileParser parser = new FontFileParser();
        String fontPath[] = {"/system/fonts", "/system/font", "/data/fonts"};
        for (int i = 0; i < fontPath.length; i++) {
            File fontDir = new File(fontPath[i]);
            if (fontDir.exists()) {
                File fontDirFiles[] = fontDir.listFiles();
                // listFiles returns null when the path cannot be listed; that directory is then
                // skipped.
                if (fontDirFiles != null) {
                    for (File fontFile : fontDirFiles) {
                        String fontName = parser.readFontName(fontFile.getAbsolutePath());
                        if (fontName != null) {
                            FontInfo fi = new FontInfo(fontName, fontFile.getAbsolutePath());
                            fonts.add(fi);
                        }
                    }
                }
            }
        }
    }

    public FontInfo getFont(int i) {
        // Throws IndexOutOfBoundsException outside 0 to getFontCount() minus one; on a LinkedList
        // the lookup walks the list.
        return fonts.get(i);
    }

    public int getFontCount() {
        return fonts.size();
    }

}
