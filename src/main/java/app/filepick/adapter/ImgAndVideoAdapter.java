/*
 * Shows MediaGroup sections, each with its title, an item count and its own three-column grid of
 * MediaItem cells driven by a fresh VideoItemAdapter. The outer selectMode is copied into each
 * inner adapter at bind time. Clicks in a grid go to an ImgAndVideoClickListener, which updates
 * item and group selection and reports the clicked item's path to the public listener.
 */
package app.filepick.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import bean.MediaGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.container.StkRecycleView;

import wech.hjzs.plnq.R;

public class ImgAndVideoAdapter extends StkProviderMultiAdapter<MediaGroup> {
    /**
     * ImgAndVideoClickListener calls this with each clicked item's path, without a null check, so
     * it must be set before any grid cell is clicked.
     */
    public PathSelectListener listener;
    public boolean selectMode;

    public ImgAndVideoAdapter() {
        selectMode = false;
        addItemProvider(new StkSingleSpanProvider(125));
        addItemProvider(new ImgAndVideoProvider());
    }

    public interface PathSelectListener {
        void onPathSelected(String path);
    }

    private class ImgAndVideoProvider extends BaseItemProvider<MediaGroup> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_and_video;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, MediaGroup mediaGroup) {
            baseViewHolder.setText(R.id.tvImgAndVideoItemDate, mediaGroup.title + "  (" + mediaGroup.items.size() + ")");
            StkRecycleView rvImgAndVideoItemList = baseViewHolder.getView(R.id.rvImgAndVideoItemList);
            // A new layout manager and a new VideoItemAdapter are made on every bind, so selection
            // survives only in the MediaItem and MediaGroup objects themselves.
            rvImgAndVideoItemList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            VideoItemAdapter adapter = new VideoItemAdapter();
            rvImgAndVideoItemList.setAdapter(adapter);
            // The outer flag is copied before setList, so the inner cells bind with the outer
            // mode; changing the outer flag reaches a grid only when its group row is rebound.
            adapter.selectMode = selectMode;
            adapter.setList(mediaGroup.items);
            adapter.setOnItemClickListener(new ImgAndVideoClickListener(ImgAndVideoAdapter.this, adapter, mediaGroup, baseViewHolder));
            if (selectMode) {
                baseViewHolder.getView(R.id.ivImgAndVideoItemSel).setVisibility(View.VISIBLE);
                if (mediaGroup.selected) {
                    baseViewHolder.setImageResource(R.id.ivImgAndVideoItemSel, R.drawable.axzp);
                } else {
                    baseViewHolder.setImageResource(R.id.ivImgAndVideoItemSel, R.drawable.aweixzp);
                }
            } else {
                baseViewHolder.getView(R.id.ivImgAndVideoItemSel).setVisibility(View.GONE);
            }

        }
    }
}
