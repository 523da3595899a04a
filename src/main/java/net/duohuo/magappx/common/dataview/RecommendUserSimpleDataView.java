/*
 * Renders a titled, swipeable strip of recommended users, showing one row of five per page with
 * page dots below. The constructor inflates the shared scroll layout, creates a TitleMoreDataView
 * for the header, and precomputes the row height in pixels. bindView hides the section when the
 * user list is missing or empty. Otherwise it sets the header, computes the number of pages, and
 * reuses or inflates one GridView per page, each with an adapter for that page's users. Finally it
 * trims extra cached grids and rebinds the ViewPager and dot indicator.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.dataview.adapter.RecommedUserGridScrollAdapter;
import net.duohuo.magappx.common.dataview.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.view.PageDotView;

/**
 * 推荐用户
 */
public class RecommendUserSimpleDataView extends DataView<RecommendUserItem> {

    @BindView(R.id.dots)
    PageDotView dotView; //页码指示点
    @BindView(R.id.viewpager)
    ViewPager mPager;//滚动显示View
    @BindView(R.id.icon_box)
    View iconBoxV;
    @BindView(R.id.icon_scroll_item)
    View iconScrollItemV; //整体布局
    private RecommedUserGridScrollAdapter gridScrollAdapter;
    private int itemCount;
    private int itemLine;
    private int pageCount = 1;
    private int pageSize = 8;
    private int curIndex = 0;
    private LayoutInflater inflater;
    /**
     * GridViews cached across binds and indexed by page. Grids beyond the current page count are
     * removed at the end of each bind.
     */
    List<View> gridViews = new ArrayList<View>();
    private TitleMoreDataView titleMoreDataView;
    private int itemHeight;
    private final int padding;

    public RecommendUserSimpleDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        View convert = inflater.inflate(R.layout.icon_scroll_layout, null);
        setView(convert);
        View root = getRootView();
        titleMoreDataView = new TitleMoreDataView(context, root.findViewById(R.id.title_more_box));
        // Pixel height of one row of users, used to size the pager as itemHeight * itemLine.
        itemHeight = IUtil.dip2px(context, 84);
        padding = IUtil.dip2px(context, 18);
        Ioc.get(SiteConfig.class).buildGlobalCompCardStyleForInfo(iconBoxV);
    }

    @Override
    public void bindView(RecommendUserItem item) {
        // With no users the whole section is hidden and nothing else is bound.
        if (item.getItems()==null||item.getItems().size()<=0){
            iconScrollItemV.setVisibility(View.GONE);
            return;
        }
        boolean isEmpty = item == null;
        iconScrollItemV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        if (isEmpty)
            return;

        // Header text, more-link, and visibility flags come straight from the item on each bind.
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.getGuide_jump_des(), item.isMore_show(), item.isTitle_show(), false));

        if (item.getItems() == null || item.getItems().size() == 0) {
            return;
        }
        List<RecommendUserItem.ItemsBean> items = item.getItems();
        // One row of five per page, so pageSize is 5 here regardless of its initial value of 8.
        itemLine = 1;
        itemCount = 5;
        pageSize = itemLine * itemCount;
        // Ceiling division: 7 users give 7 / 5 = 1.4, which rounds up to 2 pages.
        pageCount = (int) Math.ceil(items.size() * 1.0 / pageSize);
        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
        layoutParams.height = itemHeight * itemLine;
        mPager.setLayoutParams(layoutParams);
        if (mPager != null) {
            // Drops existing pager children before the cached grids are re-adapted and a new
            // adapter is attached.
            mPager.removeAllViews();
        }
        for (int i = 0; i < pageCount; i++) {
            GridView gridView;
            // Grid views persist across binds and are reused by page index. Only pages beyond
            // those already cached are inflated.
            if (i < gridViews.size()) {
                gridView = (GridView) gridViews.get(i);
            } else {
                gridView = (GridView) inflater.inflate(R.layout.gridview, mPager, false);
                gridView.setPadding(0, 0, 0, 0);
                if (itemLine == 1) {
                    gridView.setNumColumns(itemCount);
                } else {
                    gridView.setNumColumns(itemCount);
                }
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridViews.add(gridView);
            }
            // Full pages get pageSize users and the last page gets the remainder. With 7 users,
            // page 0 gets 5 and page 1 gets 7 - 5 = 2.
            int num = (items.size() > (i + 1) * pageSize ? pageSize : (items.size() - pageSize * i));
            // The adapter is given the full list plus the page index, count, and size, rather than
            // a copied slice.
            gridScrollAdapter = new RecommedUserGridScrollAdapter(
                    getContext(), items, i, num, pageSize);
            gridView.setAdapter(gridScrollAdapter);
        }
        // Always removes at index pageCount, since each removal shifts later grids down. It stops
        // once the cache holds exactly pageCount grids.
        for(int i = pageCount; i<gridViews.size();){
            mPager.removeView(gridViews.remove(i));
        }
        if (itemLine > 1) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dotView.getLayoutParams();
            params.topMargin = IUtil.dip2px(getContext(), -5);
            dotView.setLayoutParams(params);
        }
        // Rebuilding the adapter from the trimmed cache keeps the number of pager pages equal to
        // pageCount.
        mPager.setAdapter(new ViewPagerAdapter(gridViews));
        dotView.removeAllViews();
        dotView.setDotSize(IUtil.dip2px(getContext(), 1));
        dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        dotView.bindPgeView(mPager, pageCount);
        // A single page, meaning 5 or fewer users, hides the dots; two or more pages show them.
        dotView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
    }
}
