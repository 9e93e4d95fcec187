/*
 * Handles a click on one grid cell. It flips that item's selected flag, redraws the cell,
 * recomputes the group's selected flag and header image, then passes the item's path to the outer
 * adapter's listener. All four fields are captured when the group row is bound.
 */
package app.filepick.adapter;

import android.view.View;

import bean.MediaGroup;
import bean.MediaItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wech.hjzs.plnq.R;

class ImgAndVideoClickListener implements OnItemClickListener {
    private final ImgAndVideoAdapter parent;

    private final VideoItemAdapter adapter;

    private final MediaGroup group;
    private final BaseViewHolder holder;

    public ImgAndVideoClickListener(ImgAndVideoAdapter parent, VideoItemAdapter adapter, MediaGroup group, BaseViewHolder holder) {
        this.parent = parent;
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
        // Uses the inner adapter captured at bind time rather than clickedAdapter; both belong to the
        // same grid.
        if (adapter.getItem(position).selected) {
            adapter.getItem(position).selected = false;
        } else {
            adapter.getItem(position).selected = true;
        }
        // Only the clicked cell is redrawn, so it picks up its new selection image.
        adapter.notifyItemChanged(position);
        // the group counts as selected only while every item in it is selected
        group.selected = true;
        // The group starts out selected and is cleared by any unselected item in the loop; with 3
        // items of which 2 are selected, it ends unselected.
        holder.setImageResource(R.id.ivImgAndVideoItemSel, R.drawable.axzp);
        for (MediaItem item : group.items) {
            if (!item.selected) {
                group.selected = false;
                holder.setImageResource(R.id.ivImgAndVideoItemSel, R.drawable.aweixzp);
            }
        }
        // This runs on every click, whether the item became selected or unselected, so the
        // receiver has to check selected itself.
        parent.listener.onPathSelected(adapter.getItem(position).path);
    }
}
