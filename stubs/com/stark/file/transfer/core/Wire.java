// Stand-in for the maker's file-transfer library (not served): the framing both sides speak over the socket.
package com.stark.file.transfer.core;

import android.content.ContentResolver;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Sender to receiver: int MAGIC, int count, then per item: UTF type name, int length + UTF-8 JSON of
 * the item, and for a file a boolean (readable) followed by chunks (int length + bytes) ending with
 * a 0 length. Receiver to sender: one ACK byte per item once it is saved.
 */
final class Wire {

    static final int MAGIC = 0x53544B46;
    static final byte ACK = 1;
    private static final Gson GSON = new Gson();

    private Wire() {
    }

    static void writeItem(DataOutputStream out, Transferable item, ContentResolver resolver) throws IOException {
        TransferableType type = item.getTransferType();
        out.writeUTF(type.name());
        writeBytes(out, GSON.toJson(item).getBytes(StandardCharsets.UTF_8));
        if (type != TransferableType.FILE) return;
        InputStream in = null;
        try {
            in = open(resolver, ((FileInfo) item).uriStr);
        } catch (IOException | RuntimeException e) {
            android.util.Log.w("FileTransfer", "can't read " + ((FileInfo) item).uriStr, e);
        }
        out.writeBoolean(in != null);
        if (in == null) return;
        try {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.writeInt(n);
                out.write(buf, 0, n);
            }
            out.writeInt(0);
        } catch (RuntimeException e) {
            throw new IOException("can't read " + ((FileInfo) item).uriStr, e);
        } finally {
            in.close();
        }
    }

    /**
     * Reads one item; a file is saved in dir and comes back with a file uri of the copy. Returns
     * null for a file the sender could not read.
     */
    static Transferable readItem(DataInputStream in, File dir) throws IOException {
        TransferableType type = TransferableType.valueOf(in.readUTF());
        String json = new String(readBytes(in), StandardCharsets.UTF_8);
        if (type == TransferableType.CONTACT) {
            return GSON.fromJson(json, TfContactInfo.class);
        }
        FileInfo meta = GSON.fromJson(json, FileInfo.class);
        if (!in.readBoolean()) return null;
        File file = newFile(dir, meta.name);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.readInt()) > 0) {
                while (n > 0) {
                    int r = in.read(buf, 0, Math.min(n, buf.length));
                    if (r < 0) throw new IOException("stream ended inside a file");
                    out.write(buf, 0, r);
                    n -= r;
                }
            }
        } finally {
            out.close();
        }
        return new FileInfo(file.getName(), Uri.fromFile(file).toString(), meta.fileType, file.length());
    }

    private static InputStream open(ContentResolver resolver, String uriStr) throws IOException {
        Uri uri = Uri.parse(uriStr);
        String scheme = uri.getScheme();
        if (scheme == null) return new FileInputStream(uriStr);
        if ("file".equals(scheme)) return new FileInputStream(uri.getPath());
        File file = null;
        try {
            file = UriUtils.uri2FileNoCacheCopy(uri);
        } catch (RuntimeException e) {
            // the resolver below is asked instead
        }
        if (file != null && file.isFile()) return new FileInputStream(file);
        InputStream in = resolver.openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uriStr);
        return in;
    }

    /** A new file in dir under the sender's name (no directories), numbered when the name is taken. */
    private static File newFile(File dir, String name) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't create " + dir);
        String base = name == null ? "" : new File(name).getName();
        if (base.isEmpty() || base.equals("..")) base = "file";
        int dot = base.lastIndexOf('.');
        String stem = dot > 0 ? base.substring(0, dot) : base;
        String ext = dot > 0 ? base.substring(dot) : "";
        File file = new File(dir, base);
        for (int i = 1; !file.createNewFile(); i++) {
            file = new File(dir, stem + "(" + i + ")" + ext);
        }
        return file;
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }
}
