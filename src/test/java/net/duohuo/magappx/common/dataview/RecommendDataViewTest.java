/*
 * Binds recommended user and subscription blocks built from generated JSON and checks the paging
 * into grids of five, the dot indicator and the hiding of the block. Binding the same view again
 * with a shorter list checks that pages are rebuilt rather than appended.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.RecommendSubscribeItem;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecommendDataViewTest {

    /**
     * block(2, T) parses {"title_show":true,"items":[{"name":"n1"},{"name":"n2"}]}, so the item at
     * index i is named n followed by i+1.
     */
    static <T> T block(int count, Class<T> type) {
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            items.append(i > 1 ? "," : "").append("{\"name\":\"n").append(i).append("\"}");
        }
        return JSON.parseObject("{\"title_show\":true,\"items\":[" + items + "]}", type);
    }

    @Test
    public void sevenUsersGiveTwoPagesWithDotsThatFollowThePager() {
        RecommendUserSimpleDataView view = new RecommendUserSimpleDataView(RuntimeEnvironment.getApplication());
        view.setData(block(7, RecommendUserItem.class));
        GridView second = (GridView) view.gridViews.get(1);
        assertEquals(5, ((GridView) view.gridViews.get(0)).getAdapter().getCount());
        // 7 items split into 5 and 2; the second page starts at index 5, named n6.
        assertEquals(2, second.getAdapter().getCount());
        assertEquals("n6", ((TextView) second.getAdapter().getView(0, null, second)).getText().toString());
        assertEquals(View.VISIBLE, view.getRootView().findViewById(R.id.title).getVisibility());
        assertEquals(2, view.dotView.getChildCount());
        assertEquals(View.VISIBLE, view.dotView.getVisibility());
        // Turning the pager must move the checked dot through PageDotView's listener; shadowOf
        // reports which resource the dot's drawable was made from.
        view.mPager.setCurrentItem(1);
        ImageView dot = (ImageView) view.dotView.getChildAt(1);
        assertEquals(R.drawable.dot_selected, shadowOf(dot.getDrawable()).getCreatedFromResId());
        // Binding again with 3 items must leave one page, not add one to the two.
        view.setData(block(3, RecommendUserItem.class));
        assertEquals(1, view.gridViews.size());
        assertEquals(3, ((GridView) view.gridViews.get(0)).getAdapter().getCount());
    }

    @Test
    public void threeSubscriptionsGiveOnePageWithoutDots() {
        RecommendSubscribeSimpleDataView view = new RecommendSubscribeSimpleDataView(RuntimeEnvironment.getApplication());
        // Binding 12 first checks that the later, shorter bind replaces those pages and hides the
        // dots.
        view.setData(block(12, RecommendSubscribeItem.class));
        view.setData(block(3, RecommendSubscribeItem.class));
        assertEquals(1, view.gridViews.size());
        assertEquals(3, ((GridView) view.gridViews.get(0)).getAdapter().getCount());
        assertEquals(View.GONE, view.dotView.getVisibility());
        assertEquals(View.VISIBLE, view.iconScrollItemV.getVisibility());
    }

    @Test
    public void anEmptyListHidesTheBlock() {
        RecommendUserSimpleDataView view = new RecommendUserSimpleDataView(RuntimeEnvironment.getApplication());
        // With no items the whole block hides.
        view.setData(block(0, RecommendUserItem.class));
        assertEquals(View.GONE, view.iconScrollItemV.getVisibility());
    }
}
