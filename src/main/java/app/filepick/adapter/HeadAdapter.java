/*
 * Binds HeadBean items to the drawable given by imageRes and shows the ivHeadItemSel marker only
 * while selected is true. The adapter registers a typed StkSingleSpanProvider and one private
 * provider of view type 1.
 */
package app.filepick.adapter;

import android.view.View;

import bean.HeadBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import wech.hjzs.plnq.R;

public class HeadAdapter extends StkProviderMultiAdapter<HeadBean> {

    public HeadAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(78));
        addItemProvider(new HeadProvider());
    }

    private class HeadProvider extends BaseItemProvider<HeadBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_head;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, HeadBean headBean) {
            // imageRes must be a drawable resource id; it is set directly, with no asynchronous
            // loading step.
            baseViewHolder.setImageResource(R.id.ivHeadItemImg, headBean.imageRes);
            if (headBean.selected) {
                baseViewHolder.getView(R.id.ivHeadItemSel).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the cell has the same
                // layout whether it is selected or not.
                baseViewHolder.getView(R.id.ivHeadItemSel).setVisibility(View.INVISIBLE);
            }
        }
    }
}
