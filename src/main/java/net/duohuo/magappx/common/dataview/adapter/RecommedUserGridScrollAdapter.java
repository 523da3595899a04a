/*
 * Users shown as subscription cells; RecommendUserItem.ItemsBean is the ItemsBean inherited from
 * RecommendSubscribeItem, so the list passes straight through.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.content.Context;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.RecommendUserItem;

public class RecommedUserGridScrollAdapter extends RecommedSubscribeGridScrollAdapter {

    public RecommedUserGridScrollAdapter(Context context, List<RecommendUserItem.ItemsBean> items, int page, int num, int pageSize) {
        super(context, items, page, num, pageSize);
    }
}
