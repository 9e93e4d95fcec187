// Stand-in for the maker's file-transfer library (not served): the receiver's scan screen; its camera is a stand-in fed frames.
package com.stark.file.transfer.base;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * The camera is a device: here frames come in through {@link #onFrame(Bitmap)}. A frame whose QR
 * code holds a sender's address ("host:port") goes on to {@link #goFileReceiveActivity(String)},
 * once per visit of the screen; any other frame changes nothing.
 */
public abstract class BaseReceiveScanQrActivity1 extends AppCompatActivity {

    private boolean scanned;

    public abstract int getLayoutId();

    public abstract void goFileReceiveActivity(String serverIp);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    /** Sets up the screen; the camera stand-in needs nothing started. */
    public void initUI() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanned = false;
    }

    /** One camera frame. */
    public void onFrame(Bitmap frame) {
        if (scanned || frame == null) return;
        String text = decode(frame);
        if (text == null || !text.matches("[^\\s:]+:\\d{1,5}")) return;
        scanned = true;
        goFileReceiveActivity(text);
    }

    private static String decode(Bitmap frame) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
