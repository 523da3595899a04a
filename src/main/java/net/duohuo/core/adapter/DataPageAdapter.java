/*
 * Fetches pages through one Net whose parameters persist between requests, so "page" is
 * overwritten on each load while values given to param() go with every page. Replies arrive on the
 * main thread, where page 1 replaces the rows and later pages append to them. getView both draws
 * rows and starts the next load, so paging advances only as the list is scrolled to its end.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;

/**
 * Rows of a paged list at a url, from each reply's "list": each a new dataViewClass given the item
 * as itemClass, or else the item's title. The next page loads when the last row shows, unless
 * singlePage() was called or a page came back empty.
 */
public class DataPageAdapter extends ArrayAdapter<Object> {

    private final Net net;
    private final Class<?> itemClass;
    private final Class<? extends DataView> dataViewClass;
    /**
     * Stays 0 until the first reply, then holds the last page that answered; IncludeEmptyAdapter
     * reads it to tell a list never loaded from one loaded empty.
     */
    protected int page;
    private boolean singlePage;
    /**
     * Becomes false after a reply whose list is empty or missing; a failed request reads as an
     * empty list through SafeJsonUtil, so it also stops paging.
     */
    private boolean hasMore;
    private boolean loading;

    public DataPageAdapter(Context context, String url) {
        this(context, url, JSONObject.class, null);
    }

    public DataPageAdapter(Context context, String url, Class<?> itemClass, Class<? extends DataView> dataViewClass) {
        super(context, android.R.layout.simple_list_item_1);
        this.net = Net.url(url);
        this.itemClass = itemClass;
        this.dataViewClass = dataViewClass;
    }

    public void param(String key, Object value) {
        net.param(key, value);
    }

    public void singlePage() {
        singlePage = true;
    }

    public void refresh() {
        load(1);
    }

    private void load(final int pageToLoad) {
        // Set before the request so that getView does not ask for the same page again while it is
        // in flight; it is cleared when the reply comes.
        loading = true;
        // Putting "page" again keeps its first place in Net's ordered map, so param("groupId", 3)
        // followed by two loads gives ?groupId=3&page=2 for the second page.
        net.param("page", pageToLoad);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONArray list = SafeJsonUtil.getJSONArray(result.json(), "list");
                page = pageToLoad;
                hasMore = list.size() > 0;
                loading = false;
                // Rows are cleared only once page 1 has arrived, so a refresh keeps the old rows
                // on screen while it waits.
                if (pageToLoad == 1) {
                    clear();
                }
                addAll(list.toJavaList(itemClass));
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == getCount() - 1 && hasMore && !singlePage && !loading) {
            load(page + 1);
        }
        if (dataViewClass == null) {
            TextView row = (TextView) super.getView(position, convertView, parent);
            row.setText(((JSONObject) getItem(position)).getString("title"));
            return row;
        }
        // A recycled row carries its DataView in the root view's tag, set below, so it is rebound
        // instead of rebuilt.
        DataView dataView = convertView == null ? null : (DataView) convertView.getTag();
        if (dataView == null) {
            try {
                // Needs a public constructor that takes only a Context and also gives the DataView
                // its root view, since getRootView is used right after.
                dataView = dataViewClass.getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            dataView.getRootView().setTag(dataView);
        }
        dataView.setData(getItem(position));
        return dataView.getRootView();
    }
}
