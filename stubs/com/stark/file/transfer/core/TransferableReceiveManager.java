// Stand-in for the maker's file-transfer library (not served): fetches a sender's items over TCP and saves them.
package com.stark.file.transfer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The receiver's side. Files are saved in the app's external files dir, folder FileTransfer (the
 * internal files dir where there is no external one). Listener calls happen on the main thread;
 * those that come before a listener is set are kept and handed to it when it is.
 */
public class TransferableReceiveManager {

    private static final String TAG = "FileTransfer";
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static TransferableReceiveManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Event> pending = new ArrayList<>();
    private IReceiveListener listener;
    private volatile int session;
    private Socket socket;

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int count);

        void onCompleteCount(int total, int cur);

        void onReceivedTransferable(Transferable ts);
    }

    private interface Event {
        void deliver(IReceiveListener listener);
    }

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableReceiveManager();
        }
        return sInstance;
    }

    /** Connects to the sender at "host:port" (as its QR code shows it) and receives everything. */
    public void connectSender(String serverAddress) {
        clear();
        int mySession = session;
        Context context = Utils.getApp();
        File external = context.getExternalFilesDir("FileTransfer");
        File dir = external != null ? external : new File(context.getFilesDir(), "FileTransfer");
        new Thread(() -> receive(serverAddress, dir, mySession), "transfer-receive").start();
    }

    public void setListener(IReceiveListener listener) {
        this.listener = listener;
        if (listener == null) return;
        List<Event> events = new ArrayList<>(pending);
        pending.clear();
        for (Event e : events) {
            e.deliver(listener);
        }
    }

    /** Stops a transfer under way and drops its listener and undelivered calls. */
    public void clear() {
        session++;
        synchronized (this) {
            TransferableSendManager.closeQuietly(socket);
            socket = null;
        }
        listener = null;
        pending.clear();
    }

    private void receive(String serverAddress, File dir, int mySession) {
        int colon = serverAddress == null ? -1 : serverAddress.lastIndexOf(':');
        Socket s = new Socket();
        try {
            if (colon < 0) throw new IOException("not a sender address: " + serverAddress);
            int port = Integer.parseInt(serverAddress.substring(colon + 1).trim());
            synchronized (this) {
                if (mySession != session) return;
                socket = s;
            }
            s.connect(new InetSocketAddress(serverAddress.substring(0, colon).trim(), port), CONNECT_TIMEOUT_MS);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            if (in.readInt() != Wire.MAGIC) throw new IOException("not a sender at " + serverAddress);
            int total = in.readInt();
            post(mySession, l -> l.onGetTotalReceiveCount(total));
            post(mySession, l -> l.onCompleteCount(total, 0));
            for (int i = 0; i < total; i++) {
                Transferable item = Wire.readItem(in, dir);
                if (item != null) {
                    post(mySession, l -> l.onReceivedTransferable(item));
                }
                int cur = i + 1;
                post(mySession, l -> l.onCompleteCount(total, cur));
                out.writeByte(Wire.ACK);
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "receive stopped", e);
        } finally {
            TransferableSendManager.closeQuietly(s);
        }
    }

    private void post(int mySession, Event event) {
        mainHandler.post(() -> {
            if (mySession != session) return;
            if (listener != null) {
                event.deliver(listener);
            } else {
                pending.add(event);
            }
        });
    }
}
