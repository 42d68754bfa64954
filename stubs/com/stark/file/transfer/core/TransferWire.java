// Stand-in for the stark file-transfer library's wire format: how one Transferable travels
// between the send and receive managers.
package com.stark.file.transfer.core;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * An item is its type name, then for a file its name, file type, size and the data in chunks
 * (length, bytes; a 0 length ends it), for a contact list the count and each name and phone.
 */
final class TransferWire {

    private static final int CHUNK = 64 * 1024;

    private TransferWire() {
    }

    static void write(DataOutputStream out, Transferable item, Context context) throws IOException {
        out.writeUTF(item.getTransferType().name());
        if (item.getTransferType() == TransferableType.FILE) {
            FileInfo info = (FileInfo) item;
            out.writeUTF(text(info.getFileName()));
            out.writeUTF(info.getFileType() == null ? "" : info.getFileType().name());
            out.writeLong(info.getSize());
            byte[] buffer = new byte[CHUNK];
            try (InputStream in = open(context, info.getUriStr())) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.writeInt(n);
                    out.write(buffer, 0, n);
                }
            }
            out.writeInt(0);
        } else {
            List<ContactInfo> contacts = ((TfContactInfo) item).getContactInfoList();
            out.writeInt(contacts.size());
            for (ContactInfo contact : contacts) {
                out.writeUTF(text(contact.getName()));
                out.writeUTF(text(contact.getPhone()));
            }
        }
    }

    /**
     * Reads one item; a file's data is saved in dir and the returned FileInfo points at the copy.
     */
    static Transferable read(DataInputStream in, File dir) throws IOException {
        TransferableType type = TransferableType.valueOf(in.readUTF());
        if (type == TransferableType.FILE) {
            String name = in.readUTF();
            String fileType = in.readUTF();
            long size = in.readLong();
            File file = freeFile(dir, name);
            byte[] buffer = new byte[CHUNK];
            try (OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.readInt()) > 0) {
                    in.readFully(buffer, 0, n);
                    out.write(buffer, 0, n);
                }
            }
            return new FileInfo(file.getName(), Uri.fromFile(file).toString(),
                    fileType.isEmpty() ? null : FileType.valueOf(fileType), size);
        }
        int count = in.readInt();
        List<ContactInfo> contacts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ContactInfo contact = new ContactInfo();
            contact.setName(in.readUTF());
            contact.setPhone(in.readUTF());
            contacts.add(contact);
        }
        return new TfContactInfo(contacts);
    }

    /** Opens a sent file: a file Uri (or one utilcode maps to a file), else through the resolver. */
    private static InputStream open(Context context, String uriStr) throws IOException {
        Uri uri = Uri.parse(uriStr);
        File file = UriUtils.uri2File(uri);
        if (file != null && file.isFile()) {
            return new FileInputStream(file);
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uriStr);
        }
        return in;
    }

    /** A file in dir named like the sent one (its last path part), numbered if the name is taken. */
    private static File freeFile(File dir, String name) {
        String base = new File(name.isEmpty() ? "file" : name).getName();
        File file = new File(dir, base);
        int dot = base.lastIndexOf('.');
        String stem = dot > 0 ? base.substring(0, dot) : base;
        String ext = dot > 0 ? base.substring(dot) : "";
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, stem + "(" + i + ")" + ext);
        }
        return file;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
