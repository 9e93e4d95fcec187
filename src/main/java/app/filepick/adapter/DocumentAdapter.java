/*
 * Binds DocumentBean rows to a file-type icon from the path's extension, the name, a description
 * of last-modified date and formatted size, and a trailing ivDocumentItemInfo image. The trailing
 * image follows the public selectMode flag and, in select mode, each bean's selected field. The
 * last-modified time is read from disk on every bind.
 */
package app.filepick.adapter;

import bean.DocumentBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import wech.hjzs.plnq.R;

public class DocumentAdapter extends StkProviderMultiAdapter<DocumentBean> {

    /**
     * This flag is read only in convert; after changing it, refresh the rows to switch between
     * R.drawable.axinxi and the selection images.
     */
    public boolean selectMode;

    public DocumentAdapter() {
        selectMode = false;
        addItemProvider(new StkSingleSpanProvider(60));
        addItemProvider(new DocumentProvider());
    }

    private class DocumentProvider extends BaseItemProvider<DocumentBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_document;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, DocumentBean documentBean) {
            // icon by file extension
            String extension = FileUtils.getFileExtension(documentBean.path);
            // A case-insensitive ladder picks the icon: pdf, then ppt or pptx, txt, doc or docx,
            // xls or xlsx, rar, zip, and otherwise R.drawable.awenjianbao. For example,
            // "notes.Docx" yields R.drawable.adoc.
            baseViewHolder.setImageResource(R.id.ivDocumentItemIcon, extension.equalsIgnoreCase("pdf") ?
                    R.drawable.apdf : (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) ?
                    R.drawable.appt : extension.equalsIgnoreCase("txt") ? R.drawable.atxt :
                    (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) ? R.drawable.adoc :
                            (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) ? R.drawable.axcl :
                                    extension.equalsIgnoreCase("rar") ? R.drawable.arar :
                                            extension.equalsIgnoreCase("zip") ? R.drawable.azif : R.drawable.awenjianbao);
            baseViewHolder.setText(R.id.tvDocumentItemName, documentBean.name);
            // The description is the modified date in yyyy/MM/dd form, then two spaces, then the
            // size as formatted by ConvertUtils.byte2FitMemorySize with precision 1.
            baseViewHolder.setText(R.id.tvDocumentItemDesc, TimeUtils.millis2String(FileUtils.getFileLastModified(documentBean.path), "yyyy/MM/dd") + "  " + ConvertUtils.byte2FitMemorySize(documentBean.size, 1));
            // All three outcomes set ivDocumentItemInfo, so a recycled holder always shows the
            // image for its new row and the current mode.
            if (selectMode) {
                baseViewHolder.setImageResource(R.id.ivDocumentItemInfo, R.drawable.aweixzp);
                if (documentBean.selected) {
                    baseViewHolder.setImageResource(R.id.ivDocumentItemInfo, R.drawable.axzp);
                } else {
                    baseViewHolder.setImageResource(R.id.ivDocumentItemInfo, R.drawable.aweixzp);
                }
            } else {
                baseViewHolder.setImageResource(R.id.ivDocumentItemInfo, R.drawable.axinxi);
            }
        }
    }
}
