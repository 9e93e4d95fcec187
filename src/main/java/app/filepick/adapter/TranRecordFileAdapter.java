/*
 * Shows a group's media files as Glide thumbnails in a grid cell. The length label is hidden for
 * png, jpg and jpeg files; for anything else a DurationLoadCallback fills it in from a background
 * task. In select mode each cell shows a check icon for the file's selected flag. The tag that
 * DurationLoadCallback puts on the cell view lets a late duration be dropped once the cell has
 * been rebound to another file.
 */
package app.filepick.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FileItem;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.RxUtil;

import wech.hjzs.plnq.R;

/**
 * 文件适配器.
 */
public class TranRecordFileAdapter extends StkProviderMultiAdapter<FileItem> {

    public boolean selectMode = false;

    public class TranRecordFileProvider extends BaseItemProvider<FileItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tran_record_item1;
        }

        @Override
        public void convert(BaseViewHolder helper, FileItem item) {
            // The thumbnail is loaded straight from the file path on every bind.
            Glide.with(getContext()).load(item.path).into((ImageView) helper.getView(R.id.ivTRI1ItemImg));
            // Pictures have no duration; other media load theirs in the background
            String extension = FileUtils.getFileExtension(item.path);
            // The comparison ignores case, so "PHOTO.JPG" hides the label while "clip.mp4" shows
            // it and starts a duration load.
            if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                helper.getView(R.id.tvTRI1ItemLength).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tvTRI1ItemLength).setVisibility(View.VISIBLE);
                // Every bind starts a new background read. The callback tags the cell with this
                // item, so if the holder is recycled for another file before the duration arrives,
                // the stale result is not written.
                RxUtil.create(new DurationLoadCallback(this, item, helper));
            }

            if (selectMode) {
                helper.getView(R.id.ivTRI1ItemSel).setVisibility(View.VISIBLE);
                if (item.selected) {
                    helper.setImageResource(R.id.ivTRI1ItemSel, R.drawable.axzp);
                } else {
                    helper.setImageResource(R.id.ivTRI1ItemSel, R.drawable.aweixzp);
                }
            } else {
                // INVISIBLE instead of GONE keeps the icon's space, so the cell layout stays the
                // same whether selection is on or off.
                helper.getView(R.id.ivTRI1ItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }

    public TranRecordFileAdapter() {
        addItemProvider(new StkSingleSpanProvider<FileItem>(93));
        addItemProvider(new TranRecordFileProvider());
    }
}
