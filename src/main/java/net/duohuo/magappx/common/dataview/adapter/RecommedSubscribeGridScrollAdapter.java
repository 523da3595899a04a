/*
 * Shows one page of a longer list as grid cells through a subList view; each TextView that
 * ArrayAdapter inflates from recommend_grid_item gets its item's name.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.RecommendSubscribeItem;

/**
 * A grid page's cells: the num items of page page, each showing the item's name.
 */
public class RecommedSubscribeGridScrollAdapter extends ArrayAdapter<RecommendSubscribeItem.ItemsBean> {

    public RecommedSubscribeGridScrollAdapter(Context context, List<RecommendSubscribeItem.ItemsBean> items, int page, int num, int pageSize) {
        // The cells are items from index page*pageSize up to page*pageSize+num: 7 items with
        // pageSize 5, page 1 and num 2 give indexes 5 to 7, and the first cell is n6. The end must
        // not pass the list's size.
        super(context, R.layout.recommend_grid_item, items.subList(page * pageSize, page * pageSize + num));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cellV = (TextView) super.getView(position, convertView, parent);
        cellV.setText(getItem(position).name);
        return cellV;
    }
}
