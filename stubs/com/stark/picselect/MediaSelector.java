// Stand-in for the maker's media picker (not served): every picture (1), video (2) or both (3) on the shared storage, newest first.
package com.stark.picselect;

import android.content.Context;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;

public class MediaSelector {

    public static ArrayList<SelectMediaEntity> selectMedia(Context context, int type) {
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        for (MediaInfo info : MediaLoader.load(context, (name, mimeType) -> mimeType != null
                && ((type & 1) != 0 && mimeType.startsWith("image/") || (type & 2) != 0 && mimeType.startsWith("video/")))) {
            list.add(new SelectMediaEntity(info.getPath()));
        }
        return list;
    }
}
