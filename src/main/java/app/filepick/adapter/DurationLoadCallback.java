package app.filepick.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FileItem;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import wech.hjzs.plnq.R;

/**
 * Reads a media file's duration, formats it as minutes:seconds with TimeUtil.getMmss, and writes
 * it to the length text of the captured holder while that holder still shows the same file.
 */
public class DurationLoadCallback implements RxUtil.Callback<String> {

    public DurationLoadCallback(TranRecordFileAdapter.TranRecordFileProvider provider, FileItem item, BaseViewHolder helper) {
        this.file = item;
        this.holder = helper;
        helper.itemView.setTag(R.id.tvTRI1ItemLength, item);
    }

    public final FileItem file;
    public final BaseViewHolder holder;

    @Override
    public void accept(String t) {
        if (holder.itemView.getTag(R.id.tvTRI1ItemLength) == file) holder.setText(R.id.tvTRI1ItemLength, t);
    }

    @Override
    public void doBackground(ObservableEmitter<String> taskEmitter) {
        // The duration lookup runs in doBackground. Its single emitted string is what accept
        // receives.
        String time = TimeUtil.getMmss(MediaUtil.getDuration(file.path));
        taskEmitter.onNext(time);
    }
}
