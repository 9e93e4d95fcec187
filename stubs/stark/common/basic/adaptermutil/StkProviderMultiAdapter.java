// Stand-in for the maker's multi-provider adapter (not served): BaseRecyclerViewAdapterHelper's provider adapter whose items all use the provider of view type 1; ad rows are not rebuilt.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /**
     * The item view type of every data row: the providers added next to the ad slot return it.
     */
    private static final int TYPE_DATA = 1;

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return TYPE_DATA;
    }

    /**
     * The data without ad rows. No ad rows are added, so it is the adapter's data.
     */
    public List<T> getValidData() {
        return getData();
    }
}
