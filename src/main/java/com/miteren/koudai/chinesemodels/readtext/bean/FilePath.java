/*
 * Serializable holder for one path string, file_path, which stays null until setFile_path is
 * called.
 */
package com.miteren.koudai.chinesemodels.readtext.bean;

import java.io.Serializable;

/**
 * 上传文件到资源服务器后的路径（universal/update_file_to_statics）
 */
public class FilePath implements Serializable {

    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}
