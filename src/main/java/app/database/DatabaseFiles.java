/*
 * Holds the names of three JSON database files and two folders, set to defaults in the constructor
 * and changeable through the final setters or the nested Builder. The class only stores and
 * returns these names. Nothing here builds paths, checks the names or touches the file system.
 */
package app.database;

public class DatabaseFiles  {
    public String songsDbFile; // Online songs database
    public String fontsDbFile;
    public String stickersDbFile;
    public String fontsFolder;
    public String onlineSongsFolder;

    public DatabaseFiles() {
        super();
        songsDbFile = "_db_songs.json";
        fontsDbFile = "db_fonts.json";
        stickersDbFile = "db_stickers.json";
        fontsFolder = "Fonts";
        onlineSongsFolder = "OnlineSongs";
    }

    public String getFontsDbFile() {
        return fontsDbFile;
    }

    public String getSongsDbFile() {
        return songsDbFile;
    }

    public String getStickersDbFile() {
        return stickersDbFile;
    }

    public String getFontsFolder() {
        return fontsFolder;
    }

    public String getOnlineSongsFolder() {
        return onlineSongsFolder;
    }

    public final void setFontsDbFile(String fontsDbFile) {
        this.fontsDbFile = fontsDbFile;
    }

    public final void setSongsDbFile(String songsDbFile) {
        this.songsDbFile = songsDbFile;
    }

    public final void setStickersDbFile(String stickersDbFile) {
        this.stickersDbFile = stickersDbFile;
    }

    public final void setFontsFolder(String fontsFolder) {
        this.fontsFolder = fontsFolder;
    }

    public final void setOnlineSongsFolder(String onlineSongsFolder) {
        this.onlineSongsFolder = onlineSongsFolder;
    }

    // Takes a folder name but leaves all file and folder names unchanged
    public final void reset(String dirName) {
    }

    /**
     * Wraps one DatabaseFiles created in the builder's constructor. Each method writes straight
     * into that instance and returns the builder so calls chain. For example, new
     * Builder().fontsFolder("F").build() gives an object whose fontsFolder is "F" while every
     * other name keeps its constructor default.
     */
    public static class Builder {
        public DatabaseFiles dbFiles;

        public Builder() {
            super();
            dbFiles = new DatabaseFiles();
        }

        /**
         * Returns the very instance the builder has been changing, not a copy. Builder calls made
         * after build still change the object already handed out, and calling build twice gives
         * the same object.
         */
        public DatabaseFiles build() {
            return dbFiles;
        }

        public Builder fontsDbFile(String fontsDbFileName) {
            dbFiles.setFontsDbFile(fontsDbFileName);
            return this;
        }

        public Builder songsDbFile(String songsDbFileName) {
            dbFiles.setSongsDbFile(songsDbFileName);
            return this;
        }

        public Builder stickersDbFile(String stickersDbFileName) {
            dbFiles.setStickersDbFile(stickersDbFileName);
            return this;
        }

        public Builder fontsFolder(String fontsFolderName) {
            dbFiles.setFontsFolder(fontsFolderName);
            return this;
        }

        public Builder onlineSongsFolder(String onlineSongsFolderName) {
            dbFiles.setOnlineSongsFolder(onlineSongsFolderName);
            return this;
        }

        public Builder reset(String destFolder) {
            dbFiles.reset(destFolder);
            return this;
        }
    }
}
