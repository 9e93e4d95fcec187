// Stand-in for the maker's ad slot provider (not served): ads are not rebuilt, so no row ever has its view type.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private static final int TYPE_AD = -1;

    /**
     * The argument sizes the ad slot; ads are not rebuilt, so it goes unused.
     */
    public StkSingleSpanProvider(int adHeight) {
    }

    @Override
    public int getItemViewType() {
        return TYPE_AD;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, T t) {
    }
}
