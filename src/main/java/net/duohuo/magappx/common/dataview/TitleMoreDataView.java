/*
 * Fills a heading view from a TitleMoreItem; the caller supplies an inflated view that holds
 * R.id.title and R.id.more, which ButterKnife binds in the DataView constructor before any
 * bindView.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

/**
 * A block's heading: the title when titleShow, and when moreShow a "more" text whose tap opens
 * the link.
 */
public class TitleMoreDataView extends DataView<TitleMoreItem> {

    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.more)
    TextView moreV;

    public TitleMoreDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(final TitleMoreItem item) {
        titleV.setText(item.title);
        // GONE rather than INVISIBLE, so a hidden title takes no space.
        titleV.setVisibility(item.titleShow ? View.VISIBLE : View.GONE);
        moreV.setText(item.moreDes);
        moreV.setVisibility(item.moreShow ? View.VISIBLE : View.GONE);
        // Replaced on every bind, so a reused view always opens the link of the latest item.
        moreV.setOnClickListener(v -> getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link))));
    }
}
