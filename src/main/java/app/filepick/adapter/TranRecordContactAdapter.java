/*
 * Shows a group's contacts as rows with the name's first letter, the full name and the phone
 * number. In select mode each row also shows a check icon that mirrors the contact's selected
 * flag. The group adapter creates one of these per bound group, copies its selectMode in, fills
 * the list and attaches the click listener that toggles the flag.
 */
package app.filepick.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.bean.ContactInfo;

import wech.hjzs.plnq.R;

/**
 * 联系人适配器.
 */
public class TranRecordContactAdapter extends StkProviderMultiAdapter<ContactInfo> {

    /**
     * Read on every bind; changing it affects only rows bound afterwards, so visible rows need a
     * notify call to update.
     */
    public boolean selectMode = false;

    public class TranRecordContactProvider extends BaseItemProvider<ContactInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tran_record_item2;
        }

        @Override
        public void convert(BaseViewHolder helper, ContactInfo item) {
            // The first character of the name is the avatar letter; a contact without a name has none.
            helper.setText(R.id.tvTRI2ItemName1, TextUtils.isEmpty(item.getName()) ? "" : "" + item.getName().charAt(0));
            helper.setText(R.id.tvTRI2ItemName, item.getName());
            helper.setText(R.id.tvTRI2ItemNumber, item.getPhone());

            // In select mode the icon shows axzp for a selected contact and aweixzp otherwise;
            // outside select mode it is GONE, so the row takes no space for it.
            if (selectMode) {
                helper.getView(R.id.ivTRI2ItemSel).setVisibility(View.VISIBLE);
                if (item.isSelected()) {
                    helper.setImageResource(R.id.ivTRI2ItemSel, R.drawable.axzp);
                } else {
                    helper.setImageResource(R.id.ivTRI2ItemSel, R.drawable.aweixzp);
                }
            } else {
                helper.getView(R.id.ivTRI2ItemSel).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The contact-row provider, which reports view type 1, is registered after the single-span
     * provider.
     */
    public TranRecordContactAdapter() {
        addItemProvider(new StkSingleSpanProvider<ContactInfo>(93));
        addItemProvider(new TranRecordContactProvider());
    }
}
