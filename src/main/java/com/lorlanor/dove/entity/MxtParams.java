/*
 * Bundles a directory name with two File handles so they can be passed around together. Nothing
 * here opens, checks or creates the files.
 */
package com.lorlanor.dove.entity;

import java.io.File;

public class MxtParams {
    public String dirName;
    public File file;
    public File mxt;

    public String getDirName() {
        return dirName;
    }

    public File getFile() {
        return file;
    }

    public File getMxt() {
        return mxt;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setMxt(File mxt) {
        this.mxt = mxt;
    }

    /**
     * Leaves all three fields null until the setters are called or the public fields are assigned.
     */
    public MxtParams() {
    }

    public MxtParams(String dirName, File file, File mxt) {
        this.dirName = dirName;
        this.file = file;
        this.mxt = mxt;
    }
}
