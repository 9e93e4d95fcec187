/*
 * Lists record groups, each with a date header, a count label or a group check icon, a four-column
 * grid of files and a vertical list of contacts. Binding a group builds fresh nested adapters,
 * copies selectMode into them and attaches click listeners that hold the group and its holder. A
 * tap inside a nested list can then update the group's selected flag and header icon and reach
 * itemClickListener through getGroupAdapter.
 */
package app.filepick.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import bean.FileItem;
import bean.RecordGroup;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.view.container.StkRecycleView;

import wech.hjzs.plnq.R;

/**
 * 分组适配器.
 */
public class TranRecordGroupAdapter extends StkProviderMultiAdapter<RecordGroup> {

    /**
     * Click listeners on the nested lists call it. It must hold such an object before any item is
     * tapped.
     */
    public OnRecordSelectListener itemClickListener;

    /**
     * Copied into each nested adapter only at bind time, so after toggling it the groups must be
     * rebound for the nested grids and lists to show or hide their icons.
     */
    public boolean selectMode = false;

    /**
     * Notified when the selection of an item inside a group changes.
     */
    public interface OnRecordSelectListener {
        /**
         * path is the tapped file's path, or an empty string when the tap was on a contact.
         */
        void onRecordSelected(String path);
    }

    public class TranRecordGroupProvider extends BaseItemProvider<RecordGroup> {

        /**
         * Gives the item click listeners access to the adapter owning this provider.
         */
        public TranRecordGroupAdapter getGroupAdapter() {
            // The listeners are separate classes, so this qualified this is their only route from
            // the provider to the enclosing adapter and its itemClickListener.
            return TranRecordGroupAdapter.this;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tran_record;
        }

        @Override
        public void convert(BaseViewHolder helper, RecordGroup item) {
            helper.setText(R.id.tvTranRecordItemDate, item.date);

            // In select mode the group check icon takes the place of the count label; otherwise
            // the count label shows and the icon is GONE.
            if (selectMode) {
                helper.getView(R.id.ivTranRecordItemSel).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvTranRecordItemNum).setVisibility(View.GONE);
                if (item.selected) {
                    helper.setImageResource(R.id.ivTranRecordItemSel, R.drawable.axzp);
                } else {
                    helper.setImageResource(R.id.ivTranRecordItemSel, R.drawable.aweixzp);
                }
            } else {
                helper.getView(R.id.ivTranRecordItemSel).setVisibility(View.GONE);
                helper.getView(R.id.tvTranRecordItemNum).setVisibility(View.VISIBLE);
            }

            StkRecycleView rvList1 = helper.getView(R.id.rvTranRecordItemList1);
            List<FileItem> files = item.fileItems;
            // A null or empty file list hides the grid.
            if (files != null && files.size() > 0) {
                // Count text is the list size followed by the file_text2 string, e.g. three files
                // give "3" plus that string.
                helper.setText(R.id.tvTranRecordItemNum, item.fileItems.size() + getContext().getString(R.string.file_text2));
                rvList1.setVisibility(View.VISIBLE);
                helper.getView(R.id.tvTranRecordItemLine).setVisibility(View.VISIBLE);
                // A new layout manager and adapter are created on each bind, so nothing lives in
                // the nested adapter between binds; selection survives because it is stored on
                // each FileItem.
                rvList1.setLayoutManager(new GridLayoutManager(getContext(), 4));
                TranRecordFileAdapter fileAdapter = new TranRecordFileAdapter();
                rvList1.setAdapter(fileAdapter);
                fileAdapter.selectMode = selectMode;
                fileAdapter.setList(item.fileItems);
                fileAdapter.setOnItemClickListener(new GroupFileClickListener(this, fileAdapter, item, helper));
            } else {
                rvList1.setVisibility(View.GONE);
            }

            StkRecycleView rvList2 = helper.getView(R.id.rvTranRecordItemList2);
            List<ContactInfo> contacts = item.contacts;
            if (contacts != null && contacts.size() > 0) {
                // When a group has both files and contacts, this overwrites the file count set
                // above with the contact count and hides the line view.
                helper.setText(R.id.tvTranRecordItemNum, item.contacts.size() + getContext().getString(R.string.file_text2));
                rvList2.setVisibility(View.VISIBLE);
                helper.getView(R.id.tvTranRecordItemLine).setVisibility(View.GONE);
                // Contacts stack vertically, unlike the four-column file grid.
                rvList2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                TranRecordContactAdapter contactAdapter = new TranRecordContactAdapter();
                rvList2.setAdapter(contactAdapter);
                contactAdapter.selectMode = selectMode;
                contactAdapter.setList(item.contacts);
                contactAdapter.setOnItemClickListener(new GroupContactClickListener(this, contactAdapter, item, helper));
            } else {
                rvList2.setVisibility(View.GONE);
            }
        }
    }

    public TranRecordGroupAdapter() {
        addItemProvider(new StkSingleSpanProvider<RecordGroup>(100));
        addItemProvider(new TranRecordGroupProvider());
    }
}
