/*
 * Shows the subjects of one group as a card-styled list whose rows come from a remote subject-list
 * endpoint. onCreateView inflates the layout and binds listView. onActivityCreated then sets the
 * title when hosted by FragmentDisplayActivity, builds an IncludeEmptyAdapter that parses each
 * item as JSONObject and renders it with AllSubjectDataView, passes the groupId argument, starts
 * loading and attaches the adapter.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.AllSubjectDataView;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * @Description: 所有专题的列表
 */


@FragmentSchemeName(value = "allSubjectList")
public class AllSubjectListFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so it is not attached here; the fragment host
        // attaches the returned view.
        View view = inflater.inflate(R.layout.view_all_subject_list, null);
        // Binding here fills listView before onActivityCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Other hosts keep their own title.
        if (getActivity() instanceof FragmentDisplayActivity) {
            ((FragmentDisplayActivity) getActivity()).setTitle("专题列表");
        }
        listView.setBackgroundResource(R.drawable.bg_global_card_round);
        listView.setVerticalScrollBarEnabled(false);

        IncludeEmptyAdapter includeEmptyAdapter =
                new IncludeEmptyAdapter(getActivity(),
                        "https://api.host.example/mag/info/v1/info/subjectList",
                        JSONObject.class,
                        AllSubjectDataView.class);

        // getArguments() must be non-null; a missing groupId is passed on as null.
        String groupId = getArguments().getString("groupId");
        includeEmptyAdapter.param("groupId", groupId);
        includeEmptyAdapter.refresh();
        listView.setAdapter(includeEmptyAdapter);

    }


}
