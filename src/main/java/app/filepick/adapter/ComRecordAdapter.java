/*
 * Binds FileBean rows to a file-type icon, the name, a description of date plus extra, and a
 * trailing ivComRecordItemInfo image. The icon comes from the path's extension and the date from
 * the file's last-modified time on disk, read again on every bind. The trailing image follows
 * selectMode and FileBean.isSelected.
 */
package app.filepick.adapter;

import bean.FileBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import wech.hjzs.plnq.R;

/**
 * One row per FileBean. When selectMode is on, the trailing icon becomes a check mark showing
 * FileBean.isSelected.
 */
public class ComRecordAdapter extends StkProviderMultiAdapter<FileBean> {

    /**
     * This flag is read only during convert, so toggling it needs a data refresh before visible
     * rows change.
     */
    public boolean selectMode;

    public ComRecordAdapter() {
        selectMode = false;
        addItemProvider(new StkSingleSpanProvider(60));
        addItemProvider(new ComRecordProvider());
    }

    private class ComRecordProvider extends BaseItemProvider<FileBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_com_record;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, FileBean fileBean) {
            // icon by file extension
            String extension = FileUtils.getFileExtension(fileBean.path);
            // Extensions are compared case-insensitively in this order: pdf, ppt or pptx, txt, doc
            // or docx, xls or xlsx, rar, zip. Anything else falls through to
            // R.drawable.awenjianbao. For example, "Report.PDF" gives R.drawable.apdf, and "a.tar"
            // gives the fallback.
            baseViewHolder.setImageResource(R.id.ivComRecordItemIcon, extension.equalsIgnoreCase("pdf") ?
                    R.drawable.apdf : (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) ?
                    R.drawable.appt : extension.equalsIgnoreCase("txt") ? R.drawable.atxt :
                    (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) ? R.drawable.adoc :
                            (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) ? R.drawable.axcl :
                                    extension.equalsIgnoreCase("rar") ? R.drawable.arar :
                                            extension.equalsIgnoreCase("zip") ? R.drawable.azif : R.drawable.awenjianbao);
            baseViewHolder.setText(R.id.tvComRecordItemName, fileBean.name);
            // The description is the modified date in yyyy/MM/dd form, then two spaces, then
            // fileBean.extra as stored.
            baseViewHolder.setText(R.id.tvComRecordItemDesc, TimeUtils.millis2String(FileUtils.getFileLastModified(fileBean.path), "yyyy/MM/dd") + "  " + fileBean.extra);
            // Every branch sets ivComRecordItemInfo, so a recycled holder never keeps the image
            // from another row or mode. With selectMode off the image is R.drawable.awenjianchul
            // whatever isSelected holds.
            if (selectMode) {
                baseViewHolder.setImageResource(R.id.ivComRecordItemInfo, R.drawable.aweixzp);
                if (fileBean.isSelected) {
                    baseViewHolder.setImageResource(R.id.ivComRecordItemInfo, R.drawable.axzp);
                } else {
                    baseViewHolder.setImageResource(R.id.ivComRecordItemInfo, R.drawable.aweixzp);
                }
            } else {
                baseViewHolder.setImageResource(R.id.ivComRecordItemInfo, R.drawable.awenjianchul);
            }
        }
    }
}
