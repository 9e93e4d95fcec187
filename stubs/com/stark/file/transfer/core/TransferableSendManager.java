// Stand-in for the maker's file-transfer library (not served): serves the chosen items to one receiver over TCP.
package com.stark.file.transfer.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The sender's side. Its address is this phone's Wi-Fi address, or where there is none the system
 * property {@link #HOST_PROPERTY} (127.0.0.1 when unset). Listener calls and all state changes
 * happen on the main thread; the socket work runs on a thread of its own.
 */
public class TransferableSendManager {

    public static final String HOST_PROPERTY = "stark.file.transfer.host";
    private static final String TAG = "FileTransfer";
    private static TransferableSendManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> transferables = new ArrayList<>();
    private ISendListener listener;
    /** The last counts reported, replayed to a listener set later; total -1 while none. */
    private int lastTotal = -1;
    private int lastDone;
    /** Bumped by every new queue and by clear(), so a stopped transfer reports nothing more. */
    private volatile int session;
    private ServerSocket serverSocket;
    private Socket socket;

    public interface ISendListener {
        void onCompleteCount(int totalCount, int completeCount);
    }

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    /** Queues the items of a new transfer; a transfer still running is stopped. */
    public void setTransferables(List<Transferable> list) {
        reset();
        transferables = new ArrayList<>(list);
    }

    /** The last counts already reported (if any) reach the listener at once. */
    public void setSendListener(ISendListener listener) {
        this.listener = listener;
        if (listener != null && lastTotal >= 0) {
            listener.onCompleteCount(lastTotal, lastDone);
        }
    }

    /** Cancels: closes the server and the connection, empties the queue and drops the listener. */
    public void clear() {
        reset();
        transferables.clear();
    }

    /**
     * Listens for one receiver on this phone's address and returns that address as "host:port",
     * or null when it can't listen. When a receiver connects, onConnected runs on the main thread
     * and the queued items are sent.
     */
    public String startServer(Context context, Runnable onConnected) {
        closeQuietly(serverSocket);
        String host = localHost(context);
        ServerSocket server;
        try {
            server = new ServerSocket(0, 1, InetAddress.getByName(host));
        } catch (IOException e) {
            Log.w(TAG, "can't listen on " + host, e);
            return null;
        }
        serverSocket = server;
        int mySession = session;
        List<Transferable> items = new ArrayList<>(transferables);
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        new Thread(() -> serve(server, mySession, items, resolver, onConnected), "transfer-send").start();
        return host + ":" + server.getLocalPort();
    }

    /** Stops listening at address (as startServer returned it) if nobody has connected there yet. */
    public void stopServer(String address) {
        ServerSocket server = serverSocket;
        if (server != null && address != null && address.endsWith(":" + server.getLocalPort())) {
            closeQuietly(server);
        }
    }

    private void serve(ServerSocket server, int mySession, List<Transferable> items, ContentResolver resolver, Runnable onConnected) {
        Socket s;
        try {
            s = server.accept();
        } catch (IOException e) {
            return; // closed before anyone connected
        } finally {
            closeQuietly(server);
        }
        synchronized (this) {
            if (mySession != session) {
                closeQuietly(s);
                return;
            }
            socket = s;
        }
        post(mySession, onConnected);
        int total = items.size();
        try {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            DataInputStream in = new DataInputStream(s.getInputStream());
            out.writeInt(Wire.MAGIC);
            out.writeInt(total);
            out.flush();
            postCount(mySession, total, 0);
            for (int i = 0; i < total; i++) {
                Wire.writeItem(out, items.get(i), resolver);
                out.flush();
                if (in.readByte() != Wire.ACK) throw new IOException("no receipt from the receiver");
                postCount(mySession, total, i + 1);
            }
        } catch (IOException e) {
            Log.w(TAG, "send stopped", e);
        } finally {
            closeQuietly(s);
        }
    }

    private void postCount(int mySession, int total, int done) {
        post(mySession, () -> {
            lastTotal = total;
            lastDone = done;
            if (listener != null) listener.onCompleteCount(total, done);
        });
    }

    private void post(int mySession, Runnable r) {
        mainHandler.post(() -> {
            if (mySession == session) r.run();
        });
    }

    private void reset() {
        session++;
        closeQuietly(serverSocket);
        serverSocket = null;
        synchronized (this) {
            closeQuietly(socket);
            socket = null;
        }
        listener = null;
        lastTotal = -1;
        lastDone = 0;
    }

    /** This phone's Wi-Fi address where it has one, else the HOST_PROPERTY setting. */
    static String localHost(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null && wifi.isWifiEnabled()) {
                int ip = wifi.getConnectionInfo().getIpAddress();
                if (ip != 0) {
                    return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "no Wi-Fi address", e);
        }
        return System.getProperty(HOST_PROPERTY, "127.0.0.1");
    }

    static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
