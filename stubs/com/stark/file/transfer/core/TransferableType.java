// Stand-in for the maker's file-transfer library (not served): the kinds of item that travel.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE,
    CONTACT
}
