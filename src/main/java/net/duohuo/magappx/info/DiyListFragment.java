/*
 * Shows a configurable list loaded as a single page from the listData endpoint, keyed by the id
 * and source arguments. The tab host reaches the adapter through getAdapter. refresh reloads in
 * place when the list is already at its very top, and otherwise only scrolls back up.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "diyList")
public class DiyListFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listV;
    /**
     * Created in onActivityCreated, so getAdapter returns null before that point.
     */
    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.diy_list_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is on unless the arguments set refreshable to false.
        listV.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(), "https://api.host.example/mag/config/v1/cnmpDiy/listData");
        String id = getArguments().getString("id");
        String source = getArguments().getString("source");
        adapter.param("source",source);
        adapter.param("id",id);
        adapter.refresh();
        adapter.singlePage();
        listV.setAdapter(adapter);
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        // The parent refresh runs first, whichever branch follows.
        super.refresh();
        // at the very top the list refreshes, otherwise it scrolls back to the top first
        boolean isTop = false;
        // Only an exact top counts: if the first row is visible but its top is -20, isTop stays
        // false and the list scrolls instead.
        if (listV.getFirstVisiblePosition() == 0) {
            View topChildView = listV.getChildAt(0);
            if (topChildView != null) {
                int top = topChildView.getTop();
                if (top == 0) {
                    isTop = true;
                }
            }
        }
        if (isTop) {
            listV.autoRefresh();
        } else {
            listV.smoothScrollToPosition(0);
            // After 900 ms, setSelection jumps to row 0 in case the smooth scroll stopped short;
            // this branch does not reload the data.
            listV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listV.setSelection(0);
                }
            }, 900);
        }
    }
}
