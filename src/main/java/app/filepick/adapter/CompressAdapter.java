/*
 * Binds CompressBean rows to a file-type icon chosen by extension, the name, a size text, and the
 * progress shown both as a SeekBar position and as a percent label. There is no selection mode.
 * Each bind reflects the bean's current progress, so callers change progress in the bean and then
 * refresh the row to move the bar and the label.
 */
package app.filepick.adapter;

import android.graphics.Color;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import bean.CompressBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import wech.hjzs.plnq.R;

public class CompressAdapter extends StkProviderMultiAdapter<CompressBean> {

    public CompressAdapter() {
        addItemProvider(new StkSingleSpanProvider(65));
        addItemProvider(new CompressProvider());
    }

    private class CompressProvider extends BaseItemProvider<CompressBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_compress;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CompressBean compressBean) {
            // icon by file extension
            String extension = FileUtils.getFileExtension(compressBean.path);
            // This is the same extension-to-icon ladder as ComRecordAdapter and DocumentAdapter,
            // compared case-insensitively, with R.drawable.awenjianbao as the fallback for any
            // other extension.
            baseViewHolder.setImageResource(R.id.ivCompressItemImg, extension.equalsIgnoreCase("pdf") ?
                    R.drawable.apdf : (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) ?
                    R.drawable.appt : extension.equalsIgnoreCase("txt") ? R.drawable.atxt :
                    (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) ? R.drawable.adoc :
                            (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) ? R.drawable.axcl :
                                    extension.equalsIgnoreCase("rar") ? R.drawable.arar :
                                            extension.equalsIgnoreCase("zip") ? R.drawable.azif : R.drawable.awenjianbao);
            baseViewHolder.setText(R.id.tvCompressItemName, compressBean.name);
            baseViewHolder.setText(R.id.tvCompressItemSize, compressBean.size);
            ((SeekBar) baseViewHolder.getView(R.id.sbCompressItem)).setProgress(compressBean.progress);
            // The label is progress plus "%" with no scaling, so 42 gives "42%". The SeekBar above
            // receives the same number as its position.
            baseViewHolder.setText(R.id.tvCompressItemNum, compressBean.progress + "%");
            // Only exactly 100 turns the label green (#00CE7F); any other value gives the layout's
            // grey, so a recycled row loses the green.
            if (compressBean.progress == 100) {
                baseViewHolder.setTextColor(R.id.tvCompressItemNum, Color.parseColor("#00CE7F"));
            } else {
                // R.color.text_sub is resolved through ContextCompat from the adapter's context on
                // each bind that is not exactly 100.
                baseViewHolder.setTextColor(R.id.tvCompressItemNum, ContextCompat.getColor(getContext(), R.color.text_sub));
            }
        }
    }
}
