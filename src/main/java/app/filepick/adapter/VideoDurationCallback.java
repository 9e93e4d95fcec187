package app.filepick.adapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import bean.MediaItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import wech.hjzs.plnq.R;

/**
 * Reads the duration of item.path in doBackground, then writes the formatted text to
 * tvIAVIItemLength of the holder captured at bind, if that holder still shows item.
 */
class VideoDurationCallback implements RxUtil.Callback<String> {

    private final MediaItem item;
    private final BaseViewHolder holder;

    public VideoDurationCallback(VideoItemAdapter.VideoItemProvider parent, MediaItem item, BaseViewHolder holder) {
        this.item = item;
        this.holder = holder;
        holder.itemView.setTag(R.id.tvIAVIItemLength, item);
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        String duration = TimeUtil.getMmss(MediaUtil.getDuration(item.path));
        emitter.onNext(duration);
    }

    @Override
    public void accept(String s) {
        if (holder.itemView.getTag(R.id.tvIAVIItemLength) == item) {
            holder.setText(R.id.tvIAVIItemLength, s);
        }
    }

}
