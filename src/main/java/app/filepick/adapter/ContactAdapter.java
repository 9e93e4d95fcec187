/*
 * Binds ContactInfo rows to the first character of the name, the full name, the phone, a selection
 * image and a letter header. The header text is PinyinUtil.toPinyin of that first character with
 * its first letter upper-cased. The header is visible only when the first character of that result
 * differs from the previous item's. Each initial therefore gets one header only if the list is
 * already ordered so that equal initials sit next to each other.
 */
package app.filepick.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.StringUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.bean.ContactInfo;

import util.PinyinUtil;

import wech.hjzs.plnq.R;

public class ContactAdapter extends StkProviderMultiAdapter<ContactInfo> {

    public ContactAdapter() {
        addItemProvider(new StkSingleSpanProvider(105));
        addItemProvider(new ContactProvider());
    }

    private class ContactProvider extends BaseItemProvider<ContactInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contact;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, ContactInfo info) {
            // Only the first char of the name is kept, so both the header text and the header
            // comparison depend on that one character.
            String name = info.getName().charAt(0) + "";
            baseViewHolder.setText(R.id.tvContactItemLetter, StringUtils.upperFirstLetter(PinyinUtil.toPinyin(name)));
            baseViewHolder.setText(R.id.tvContactItemName1, name);
            baseViewHolder.setText(R.id.tvContactItemName, info.getName());
            baseViewHolder.setText(R.id.tvContactItemNumber, info.getPhone());
            if (info.isSelected()) {
                baseViewHolder.setImageResource(R.id.ivContactItemSel, R.drawable.axzp);
            } else {
                baseViewHolder.setImageResource(R.id.ivContactItemSel, R.drawable.aweixzp);
            }
            // the letter header is shown only for the first contact of each initial
            String firstLetter = PinyinUtil.toPinyin(name).substring(0, 1);
            if (baseViewHolder.getAdapterPosition() == 0) {
                baseViewHolder.getView(R.id.tvContactItemLetter).setVisibility(View.VISIBLE);
            } else {
                // The neighbour is read from the adapter's data through getAdapter().getItem, not
                // from the previous view. If both items' converted first chars begin with the same
                // letter, this row hides its header.
                String previousName = getAdapter().getItem(baseViewHolder.getAdapterPosition() - 1).getName().charAt(0) + "";
                if (firstLetter.equals(PinyinUtil.toPinyin(previousName).substring(0, 1))) {
                    baseViewHolder.getView(R.id.tvContactItemLetter).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.tvContactItemLetter).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
