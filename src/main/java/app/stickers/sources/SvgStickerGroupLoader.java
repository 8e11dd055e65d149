/*
 * Scans the stickers directory and returns one SvgStickerGroup for each subfolder that contains
 * 001.svg, the file each group later uses as its icon. Plain files, such as the package PNGs
 * stored there, are skipped. An unreadable directory gives an empty list.
 */
package app.stickers.sources;

import app.config.ConfigurationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SvgStickerGroupLoader {

    public static List<SvgStickerGroup> listSvgGroups() {
        final List<SvgStickerGroup> result = new ArrayList<>();

        final File dir = new File(ConfigurationManager.getInstance().getStickersDir().getAbsolutePath());
        final File[] folders = dir.listFiles();

        if (folders != null) {
            for (final File folder : folders) {
                if (folder.isDirectory()) {
                    final File firstFile = new File(folder, "001.svg");
                    if (firstFile.exists())
                        result.add(new SvgStickerGroup(folder));
                }
            }
        }
        return result;
    }

}
