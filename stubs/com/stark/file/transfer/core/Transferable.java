// Stand-in for the maker's file-transfer library (not served): one item a sender hands to a receiver.
package com.stark.file.transfer.core;

public interface Transferable {

    TransferableType getTransferType();
}
