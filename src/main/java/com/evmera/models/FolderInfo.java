/*
 * Describes a folder by name and path. Equality and hashing depend only on the path, so folders
 * with the same path collapse together in hash-based collections.
 */
package com.evmera.models;

public class FolderInfo {

    private String folderName;

    private String folderPath;


    public FolderInfo() {

    }

    public FolderInfo(String folderPath) {
        this.folderPath = folderPath;
    }

    public FolderInfo(String folderName, String folderPath) {
        this.folderName = folderName;
        this.folderPath = folderPath;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof FolderInfo) {
            FolderInfo folderInfo = (FolderInfo) obj;
            // If either path is null, equality falls back to identity. Otherwise two folders with
            // path "/music" are equal whatever their names.
            if (folderPath == null || folderInfo.folderPath == null) {
                return folderInfo == this;
            }
            return folderInfo.folderPath.contentEquals(folderPath);
        }
        return false;

    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the path hash when the path is set, the identity hash when it is null.
        if (folderPath != null) {
            return folderPath.hashCode();
        }
        return super.hashCode();
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }
}
