// Stand-in for the stark file-transfer library's Transferable: one item of a transfer batch.
package com.stark.file.transfer.core;

/**
 * One item of a batch handed from the sender to the receiver: a file or a contact list.
 */
public interface Transferable {

    TransferableType getTransferType();
}
