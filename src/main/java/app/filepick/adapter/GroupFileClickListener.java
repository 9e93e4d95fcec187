/*
 * Handles a tap on a file in a group's four-column grid. It flips that file's selected flag,
 * redraws its cell, recomputes the group's selected flag and header check icon, then reports the
 * tapped file's path to the group adapter's listener. It works on the group and holder captured
 * when the group row was bound.
 */
package app.filepick.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FileItem;
import bean.RecordGroup;

import wech.hjzs.plnq.R;

/**
 * Toggles one file's selection, then recomputes the group's selected flag and header icon, and
 * reports the file's path.
 */
public class GroupFileClickListener implements OnItemClickListener {

    public GroupFileClickListener(TranRecordGroupAdapter.TranRecordGroupProvider provider, TranRecordFileAdapter fileAdapter, RecordGroup item, BaseViewHolder helper) {
        this.fileAdapter = fileAdapter;
        this.provider = provider;
        this.group = item;
        this.holder = helper;
    }

    public final TranRecordFileAdapter fileAdapter;
    public final TranRecordGroupAdapter.TranRecordGroupProvider provider;
    public final RecordGroup group;
    public final BaseViewHolder holder;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (fileAdapter.getItem(position).selected) {
            fileAdapter.getItem(position).selected = false;
        } else {
            fileAdapter.getItem(position).selected = true;
        }
        fileAdapter.notifyItemChanged(position);

        // Assume the group is fully selected, then fall back to unselected and the aweixzp icon if
        // any file is not; e.g. three files with one unselected end with group.selected false,
        // while an empty list leaves it true.
        group.selected = true;
        holder.setImageResource(R.id.ivTranRecordItemSel, R.drawable.axzp);
        for (FileItem fileItem : group.fileItems) {
            if (!fileItem.selected) {
                group.selected = false;
                holder.setImageResource(R.id.ivTranRecordItemSel, R.drawable.aweixzp);
            }
        }

        // The path is read after the toggle and is the same whether the file was just selected or
        // deselected, so the listener cannot tell the direction of the change from the argument
        // alone.
        provider.getGroupAdapter().itemClickListener.onRecordSelected(fileAdapter.getItem(position).path);
    }
}
