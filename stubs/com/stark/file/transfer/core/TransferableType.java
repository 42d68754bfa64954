// Stand-in for the stark file-transfer library's TransferableType: the kinds of transfer items.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE,
    CONTACT
}
