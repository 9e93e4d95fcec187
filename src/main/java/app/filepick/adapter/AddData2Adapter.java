/*
 * Shows image paths one cell each, loading every path with Glide and showing ivAddData2ItemLog in
 * every cell. The adapter registers a StkSingleSpanProvider and one private provider of view type
 * 1, whose convert does all of the binding.
 */
package app.filepick.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import wech.hjzs.plnq.R;

public class AddData2Adapter extends StkProviderMultiAdapter<String> {

    public AddData2Adapter() {
        addItemProvider(new StkSingleSpanProvider(75));
        addItemProvider(new AddData2Provider());
    }

    private class AddData2Provider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_data2;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String path) {
            // There is no position-0 case here, unlike AddDataAdapter, so the first cell also gets
            // the marker and a Glide image of its own path.
            baseViewHolder.getView(R.id.ivAddData2ItemLog).setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(path).into((ImageView) baseViewHolder.getView(R.id.ivAddData2ItemImg));
        }
    }
}
