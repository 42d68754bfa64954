// Stand-in for the stark file-transfer library's FileInfo: a file of a transfer batch.
package com.stark.file.transfer.core;

import stark.common.basic.constant.FileType;

/**
 * A file to send or a file received. On the sender uriStr names the file to read; on the
 * receiver it is the Uri of the saved copy.
 */
public class FileInfo implements Transferable {

    private String fileName;
    private String uriStr;
    private FileType fileType;
    private long size;

    public FileInfo() {
    }

    public FileInfo(String fileName, String uriStr, FileType fileType, long size) {
        this.fileName = fileName;
        this.uriStr = uriStr;
        this.fileType = fileType;
        this.size = size;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUriStr() {
        return uriStr;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "FileInfo{fileName='" + fileName + "', uriStr='" + uriStr + "', fileType=" + fileType
                + ", size=" + size + "}";
    }
}
