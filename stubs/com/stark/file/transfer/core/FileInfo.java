// Stand-in for the maker's file-transfer library (not served): one file, read from or saved at its uri.
package com.stark.file.transfer.core;

import stark.common.basic.constant.FileType;

public class FileInfo implements Transferable {

    String name;
    String uriStr;
    FileType fileType;
    long size;

    public FileInfo(String name, String uriStr, FileType fileType, long size) {
        this.name = name;
        this.uriStr = uriStr;
        this.fileType = fileType;
        this.size = size;
    }

    /**
     * On the sender the uri the file is read from; on the receiver a file uri of the saved copy.
     */
    public String getUriStr() {
        return uriStr;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }
}
