/*
 * One subject row for DataPageAdapter: its Context-only constructor is the one DataPageAdapter
 * finds by reflection, and it inflates all_subject_item without a parent and binds titleV from it
 * at once.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class AllSubjectDataView extends DataView<JSONObject> {

    @BindView(R.id.title)
    TextView titleV;

    public AllSubjectDataView(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.all_subject_item, null));
    }

    @Override
    public void bindView(JSONObject subject) {
        // A missing "title" gives null, which TextView shows as empty text.
        titleV.setText(subject.getString("title"));
    }
}
