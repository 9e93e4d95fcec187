// Stand-in for the maker's file-transfer library (not served): the sender's page showing its address as a QR code.
package com.stark.file.transfer.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.stark.file.transfer.core.TransferableSendManager;

import java.util.EnumMap;
import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Starts serving the queued items and shows the address in {@link #getShowQrCodeView()}; when a
 * receiver connects, {@link #goFileSendActivity()} runs.
 */
public abstract class BaseSendShowQrFragment1<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    private static final int QR_SIZE = 600;
    private String address;

    public abstract ImageView getShowQrCodeView();

    public abstract void goFileSendActivity();

    @Override
    public void initView() {
        address = TransferableSendManager.getInstance().startServer(mContext, () -> {
            if (isAdded()) goFileSendActivity();
        });
        if (address == null) return;
        Bitmap qr = createQrCode(address, QR_SIZE);
        if (qr != null) getShowQrCodeView().setImageBitmap(qr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransferableSendManager.getInstance().stopServer(address);
    }

    private static Bitmap createQrCode(String text, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
