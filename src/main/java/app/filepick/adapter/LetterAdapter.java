/*
 * Binds LetterBean items to a text cell showing the letter, coloured #00CE7F when selected and
 * #B0B0B0 otherwise. It registers a StkSingleSpanProvider and one provider of view type 1 that
 * does the binding.
 */
package app.filepick.adapter;

import android.graphics.Color;

import bean.LetterBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import wech.hjzs.plnq.R;

public class LetterAdapter extends StkProviderMultiAdapter<LetterBean> {

    public LetterAdapter() {
        addItemProvider(new StkSingleSpanProvider(20));
        addItemProvider(new LetterProvider());
    }

    private class LetterProvider extends BaseItemProvider<LetterBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_letter;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, LetterBean letterBean) {
            baseViewHolder.setText(R.id.tvLetterItemText, letterBean.letter);
            // Both branches set a colour, so a recycled cell never keeps the previous letter's
            // colour. A change to selected shows only after the row is refreshed.
            if (letterBean.selected) {
                baseViewHolder.setTextColor(R.id.tvLetterItemText, Color.parseColor("#00CE7F"));
            } else {
                baseViewHolder.setTextColor(R.id.tvLetterItemText, Color.parseColor("#B0B0B0"));
            }
        }
    }
}
