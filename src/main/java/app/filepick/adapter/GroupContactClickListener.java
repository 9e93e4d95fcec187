/*
 * Handles a tap on a contact in a group's nested contact list. It flips that contact's selected
 * flag, redraws its row, then recomputes whether the whole group counts as selected and sets the
 * group header's check icon to match. Finally it notifies the group adapter's listener. The group
 * and holder are the ones captured when the group row was bound, so the header update lands on the
 * row that built this listener.
 */
package app.filepick.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.RecordGroup;
import stark.common.basic.bean.ContactInfo;

import wech.hjzs.plnq.R;

/**
 * Toggles one contact's selection, recomputes the group's selected flag and header icon, then
 * notifies the selection listener.
 */
public class GroupContactClickListener implements OnItemClickListener {
    public GroupContactClickListener(TranRecordGroupAdapter.TranRecordGroupProvider provider, TranRecordContactAdapter contactAdapter, RecordGroup item, BaseViewHolder helper) {
        this.contactAdapter = contactAdapter;
        this.provider = provider;
        this.group = item;
        this.holder = helper;
    }

    public final TranRecordContactAdapter contactAdapter;
    public final TranRecordGroupAdapter.TranRecordGroupProvider provider;
    public final RecordGroup group;
    public final BaseViewHolder holder;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (contactAdapter.getItem(position).isSelected()) {
            contactAdapter.getItem(position).setSelected(false);
        } else {
            contactAdapter.getItem(position).setSelected(true);
        }
        contactAdapter.notifyItemChanged(position);

        // Start by assuming the group is fully selected and switch to the unselected icon for any
        // contact that is not; e.g. contacts [selected, unselected, selected] leave group.selected
        // false, and an empty contact list leaves it true.
        group.selected = true;
        holder.setImageResource(R.id.ivTranRecordItemSel, R.drawable.axzp);
        for (ContactInfo contact : group.contacts) {
            if (!contact.isSelected()) {
                group.selected = false;
                holder.setImageResource(R.id.ivTranRecordItemSel, R.drawable.aweixzp);
            }
        }

        // Contact taps report an empty string in place of a file path.
        provider.getGroupAdapter().itemClickListener.onRecordSelected("");
    }
}
