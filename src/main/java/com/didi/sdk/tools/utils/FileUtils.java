package com.didi.sdk.tools.utils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

/**
 * FileUtils - 文件工具类
 * 
 * <p>功能：</p>
 * <ul>
 *   <li>计算文件/文件夹大小</li>
 *   <li>删除文件/文件夹</li>
 *   <li>提供文件大小格式化</li>
 * </ul>
 */
public abstract class FileUtils {

    /**
     * Bytes in a megabyte.
     */
    public static final int BYTES_PER_MB = 1024 * 1024;

    /**
     * Bytes in a gigabyte.
     */
    public static final long BYTES_PER_GB = BYTES_PER_MB * (long) 1024;

    /**
     * Bytes in a terabyte.
     */
    public static final long BYTES_PER_TB = BYTES_PER_GB * 1024;

    /**
     * Bytes in a kilobyte.
     */
    public static final int BYTES_PER_KB = 1024;
    
    /**
     * 获取文件/文件夹内文件大小
     *
     * @param path 文件文件地址
     * @return 文件文件字节数
     */
    public static final long getFileSize(String path) {

        // A null path throws NullPointerException from the File constructor, unlike
        // deleteFile(String), which returns false.
        return getFileSize(new File(path));
    }

    /**
     * 获取文件/文件夹内文件大小
     *
     * @param file File实例
     * @return 文件字节数
     */
    public static final long getFileSize(File file) {

        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }

        // An explicit stack avoids recursion depth limits on deep trees.
        Stack<File> stack = new Stack<>();
        Set<File> listed = new HashSet<>();
        stack.push(file);

        while (!stack.isEmpty()) {
            File fileInStack = stack.pop();
            // Directories add their own length() as well, so the total counts more than file
            // contents.
            size += fileInStack.length();
            if (fileInStack.isDirectory()) {
                System.out.println(fileInStack.length());
                File[] files = fileInStack.listFiles();
                // listFiles returns null on an I/O error, and such a directory counts as empty.
                // A folder is listed once: an entry that could not be deleted leaves it behind.
                if (files != null && files.length > 0 && listed.add(fileInStack)) {
                    for (File fileFor : files) {
                        stack.push(fileFor);
                    }
                }
            }
        }

        return size;
    }

    /**
     * 删除文件/文件夹内文件
     *
     * @param path 文件地址
     * @return 是否执行了删除
     */
    public static boolean deleteFile(String path) {

        if (null == path) {
            return false;
        }
        File file = new File(path);
        return file.exists() && deleteFile(file);
    }

    /**
     * 删除文件/文件夹内文件
     *
     * @param file File实例
     * @return 是否执行了删除
     */
    public static boolean deleteFile(File file) {

        if (file == null || !file.exists()) {
            return false;
        }

        Stack<File> stack = new Stack<>();
        Set<File> listed = new HashSet<>();
        stack.push(file);

        while (!stack.isEmpty()) {
            // peek, not pop: a directory stays below its pushed children and is deleted only once
            // its listing comes back empty.
            File fileInStack = stack.peek();
            if (fileInStack.isDirectory()) {
                File[] files = fileInStack.listFiles();
                // A folder is listed once: an entry that could not be deleted leaves it behind.
                if (files != null && files.length > 0 && listed.add(fileInStack)) {
                    for (File fileFor : files) {
                        stack.push(fileFor);
                    }
                } else {
                    stack.pop().delete();
                }
            } else {
                // 普通文件以及既非文件也非目录的条目（如失效的符号链接）都出栈删除
                stack.pop().delete();
            }
        }

        // Returns true whenever the file existed; failed delete() calls are not reported.
        return true;
    }

    /**
     * 格式化文件大小
     *
     * @param fileSize 文件字节数
     * @return 转换后的文件大小
     */
    public static String formatSize(long fileSize) {

        // Zero and negative sizes both print as "0B".
        if (fileSize <= 0) {
            return "0B";
        }
        // Always two fixed decimals, e.g. 1536 gives "1.50KB" and 512 gives "512.00B".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (fileSize < BYTES_PER_KB) {
            return decimalFormat.format(fileSize) + "B";
        } else if (fileSize < BYTES_PER_MB) {
            return decimalFormat.format(fileSize * 1.0 / BYTES_PER_KB) + "KB";
        } else if (fileSize < BYTES_PER_GB) {
            return decimalFormat.format(fileSize * 1.0 / BYTES_PER_MB) + "MB";
        } else if (fileSize < BYTES_PER_TB) {
            return decimalFormat.format(fileSize * 1.0 / BYTES_PER_GB) + "GB";
        } else {
            return decimalFormat.format(fileSize * 1.0 / BYTES_PER_TB) + "TB";
        }
    }

    private FileUtils() {
    }
}
