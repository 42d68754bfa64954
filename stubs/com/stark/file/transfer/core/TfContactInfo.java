// Stand-in for the stark file-transfer library's TfContactInfo: a contact list of a transfer batch.
package com.stark.file.transfer.core;

import java.util.List;

import stark.common.basic.bean.ContactInfo;

/**
 * A list of contacts (name and phone) sent as one item.
 */
public class TfContactInfo implements Transferable {

    private final List<ContactInfo> contactInfoList;

    public TfContactInfo(List<ContactInfo> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.CONTACT;
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }
}
