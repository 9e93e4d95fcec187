/*
 * Binds MediaItem cells of a group grid to a Glide thumbnail of the path, a length label, and a
 * selection marker shown only in select mode. The label is hidden for images; for other paths it
 * is filled in later by a VideoDurationCallback, whose doBackground reads the duration. That
 * callback tags the holder with its item, and a result whose item no longer matches the tag is
 * dropped.
 */
package app.filepick.adapter;

import android.view.View;
import android.widget.ImageView;

import bean.MediaItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.RxUtil;

import wech.hjzs.plnq.R;

public class VideoItemAdapter extends StkProviderMultiAdapter<MediaItem> {

    /**
     * ImgAndVideoAdapter sets this from its own flag each time it binds a group row, before the
     * items are set.
     */
    public boolean selectMode;

    public VideoItemAdapter() {
        selectMode = false;
        addItemProvider(new StkSingleSpanProvider(125));
        addItemProvider(new VideoItemProvider());
    }

    class VideoItemProvider extends BaseItemProvider<MediaItem> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_and_video_item;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, MediaItem item) {
            Glide.with(getContext()).load(item.path).into((ImageView) baseViewHolder.getView(R.id.ivIAVIItemImg));
            // images have no length; videos load their duration in the background
            if (ImageUtils.isImage(item.path)) {
                baseViewHolder.getView(R.id.tvIAVIItemLength).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.tvIAVIItemLength).setVisibility(View.VISIBLE);
                // A new callback starts on every bind, and its constructor re-tags the holder, so
                // only the item bound most recently to this holder can write the label.
                RxUtil.create(new VideoDurationCallback(this, item, baseViewHolder));
            }
            if (selectMode) {
                baseViewHolder.getView(R.id.ivIAVIItemSel).setVisibility(View.VISIBLE);
                if (item.selected) {
                    baseViewHolder.setImageResource(R.id.ivIAVIItemSel, R.drawable.axzp);
                } else {
                    baseViewHolder.setImageResource(R.id.ivIAVIItemSel, R.drawable.aweixzp);
                }
            } else {
                baseViewHolder.getView(R.id.ivIAVIItemSel).setVisibility(View.GONE);
            }

        }
    }
}
