/*
 * Static file helpers built on java.io. Both writers go through write, which creates missing
 * parent folders, opens the file in overwrite or append mode and closes the writer in finally.
 */
package com.galnera.mobile.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtils {

    /**
     * 用给定编码把 str 写入文件（覆盖）
     */
    public static void saveStrToFile(String fileName, String str, String charsetName) throws IOException {
        write(fileName, str, charsetName, false);
    }

    /**
     * 把 content 以 UTF-8 追加到文件末尾
     */
    public static void WriteStringAppendToFileMethod1(String fileName, String content) throws IOException {
        write(fileName, content, "UTF-8", true);
    }

    /**
     * 目录下的文件；目录不存在时返回 null
     */
    public static File[] getFiles(String dir) {
        // listFiles also returns null when the path is not a folder or cannot be read.
        return new File(dir).listFiles();
    }

    public static boolean deleteFile(String path) {
        // Returns false when nothing was deleted, for example for a missing path or a non-empty
        // folder.
        return new File(path).delete();
    }

    private static void write(String fileName, String str, String charsetName, boolean append) throws IOException {
        File file = new File(fileName);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), charsetName);
        try {
            writer.write(str);
        } finally {
            writer.close();
        }
    }
}
