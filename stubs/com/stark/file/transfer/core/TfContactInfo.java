// Stand-in for the maker's file-transfer library (not served): a list of contacts sent as one item.
package com.stark.file.transfer.core;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class TfContactInfo implements Transferable {

    private List<ContactInfo> contactInfoList;

    public TfContactInfo(List<ContactInfo> contactInfoList) {
        // A copy, so a later change of the caller's selection does not change what is sent.
        this.contactInfoList = new ArrayList<>(contactInfoList);
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.CONTACT;
    }
}
