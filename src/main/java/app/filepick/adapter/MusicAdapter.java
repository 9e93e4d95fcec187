/*
 * Binds AudioBean rows to the name, a description of last-modified date and formatted size, and a
 * trailing ivMusicItemInfo image chosen by selectMode and isSelected. The date is read from the
 * file at getPath on every bind.
 */
package app.filepick.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

import wech.hjzs.plnq.R;

public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {

    /**
     * This flag is read only in convert; after changing it, refresh the list, or visible rows keep
     * their old image.
     */
    public boolean selectMode;

    public MusicAdapter() {
        selectMode = false;
        addItemProvider(new StkSingleSpanProvider(60));
        addItemProvider(new MusicProvider());
    }

    private class MusicProvider extends BaseItemProvider<AudioBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, AudioBean audioBean) {
            baseViewHolder.setText(R.id.tvMusicItemName, audioBean.getName());
            // Same format as DocumentAdapter: the modified date as yyyy/MM/dd, two spaces, then
            // the size as formatted by ConvertUtils.byte2FitMemorySize with precision 1.
            baseViewHolder.setText(R.id.tvMusicItemDesc, TimeUtils.millis2String(FileUtils.getFileLastModified(audioBean.getPath()), "yyyy/MM/dd") + "  " + ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 1));
            // Every path sets ivMusicItemInfo: R.drawable.axzp when selected in select mode,
            // R.drawable.aweixzp when not selected, and R.drawable.axinxi outside select mode.
            if (selectMode) {
                baseViewHolder.setImageResource(R.id.ivMusicItemInfo, R.drawable.aweixzp);
                if (audioBean.isSelected()) {
                    baseViewHolder.setImageResource(R.id.ivMusicItemInfo, R.drawable.axzp);
                } else {
                    baseViewHolder.setImageResource(R.id.ivMusicItemInfo, R.drawable.aweixzp);
                }
            } else {
                baseViewHolder.setImageResource(R.id.ivMusicItemInfo, R.drawable.axinxi);
            }
        }
    }
}
