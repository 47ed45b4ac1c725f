/*
 * Holds the list of files for one upload request.
 */
package com.jaldavex.dpawn.activity.woyaodang.editdangpin;

import com.eleven.mvp.base.domain.UseCase;

import java.io.File;
import java.util.List;

/**
 * Upload request: the files to upload.
 */
public class UpLoadFilesRequestValue implements UseCase.RequestValues {
    /**
     * Kept as given, not copied; null until setFiles, and checkInput accepts a null or empty list.
     */
    private List<File> files;

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
