/*
 * Holds a list of file path strings; the getter returns the stored list itself and the setter
 * replaces it without copying.
 */
package com.miteren.koudai.Bean;

import java.io.Serializable;
import java.util.List;

public class FilePathListBean implements Serializable {

    private List<String> file_path;

    public List<String> getFile_path() {
        return file_path;
    }

    public void setFile_path(List<String> file_path) {
        this.file_path = file_path;
    }
}
