/*
 * Binds Album rows to a name, an item count followed by the file_unit string, and an image chosen
 * by the public selectMode flag. When selectMode is false the image is the first item's path
 * loaded by Glide; when it is true the image is the fixed R.drawable.ayisxcfm.
 */
package app.filepick.adapter;

import android.widget.ImageView;

import bean.Album;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import wech.hjzs.plnq.R;

public class AlbumAdapter extends StkProviderMultiAdapter<Album> {

    /**
     * This flag is read only inside convert, so after changing it the caller must refresh the rows
     * before visible cells change.
     */
    public boolean selectMode;

    public AlbumAdapter() {
        selectMode = false;
        addItemProvider(new StkSingleSpanProvider(80));
        addItemProvider(new AlbumProvider());
    }

    private class AlbumProvider extends BaseItemProvider<Album> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Album album) {
            if (selectMode) {
                baseViewHolder.setImageResource(R.id.ivAlbumItemImg, R.drawable.ayisxcfm);
            } else {
                Glide.with(getContext()).load(album.items.get(0).path).into((ImageView) baseViewHolder.getView(R.id.ivAlbumItemImg));
            }
            baseViewHolder.setText(R.id.tvAlbumItemName, album.name);
            // The count and the unit are joined with no space, so an album of 12 items shows "12"
            // followed directly by the file_unit text.
            baseViewHolder.setText(R.id.tvAlbumItemNum, album.items.size() + getContext().getString(R.string.file_unit));
        }
    }
}
