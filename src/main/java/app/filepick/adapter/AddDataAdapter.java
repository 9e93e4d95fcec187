/*
 * Shows image paths in cells where position 0 is a fixed cell showing R.drawable.atianjiatup with
 * ivAddDataItemLog hidden. Every later position loads its path with Glide and shows
 * ivAddDataItemLog. The adapter registers a StkSingleSpanProvider and one private provider of view
 * type 1 that does this binding.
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

public class AddDataAdapter extends StkProviderMultiAdapter<String> {

    public AddDataAdapter() {
        addItemProvider(new StkSingleSpanProvider(100));
        addItemProvider(new AddDataProvider());
    }

    private class AddDataProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_data;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String path) {
            // the first cell is the "add" button
            if (baseViewHolder.getAdapterPosition() == 0) {
                baseViewHolder.getView(R.id.ivAddDataItemLog).setVisibility(View.GONE);
                baseViewHolder.setImageResource(R.id.ivAddDataItemImg, R.drawable.atianjiatup);
            } else {
                baseViewHolder.getView(R.id.ivAddDataItemLog).setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(path).into((ImageView) baseViewHolder.getView(R.id.ivAddDataItemImg));
            }

        }
    }
}
