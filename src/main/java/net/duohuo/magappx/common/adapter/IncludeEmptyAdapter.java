/*
 * Reports one row and draws a new TextView for it while the parent holds no rows after a load;
 * otherwise it leaves everything to DataPageAdapter.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;

/**
 * A DataPageAdapter that shows one row saying the list is empty when a load brings no rows.
 */
public class IncludeEmptyAdapter extends DataPageAdapter {

    public IncludeEmptyAdapter(Context context, String url, Class<?> itemClass, Class<? extends DataView> dataViewClass) {
        super(context, url, itemClass, dataViewClass);
    }

    private boolean showsEmpty() {
        // page stays 0 until a reply arrives, so nothing shows before the first load; a failed
        // page-1 request also counts as empty.
        return page > 0 && super.getCount() == 0;
    }

    @Override
    public int getCount() {
        return showsEmpty() ? 1 : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Skipping super here also skips its last-row check, so the placeholder never requests
        // another page.
        if (showsEmpty()) {
            TextView emptyV = new TextView(getContext());
            emptyV.setText("暂无内容");
            return emptyV;
        }
        return super.getView(position, convertView, parent);
    }
}
