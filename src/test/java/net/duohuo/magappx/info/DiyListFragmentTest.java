/*
 * Opens the diyList screen and checks its single page request and the two ways to reload it: the
 * fragment's refresh and a pull down on MagListView.
 */
package net.duohuo.magappx.info;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.stubs.ApiServer;
import net.duohuo.stubs.Start;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiyListFragmentTest {

    static final String REQUEST = "/mag/config/v1/cnmpDiy/listData?source=home&id=5&page=1";

    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void showsTheItemsOnOnePageAndReloadsOnRefreshAtTheTop() throws Exception {
        Activity activity = Start.open("diyList", "source=home&id=5");
        assertEquals(List.of("今日要闻", "社区活动"), Start.rows(activity));
        // page=1 is still the last request although the last row was drawn, so no second page was
        // requested.
        assertEquals(REQUEST, server.last);
        // Cleared so that the assertion below sees only the refresh's own request.
        server.last = null;
        ((DiyListFragment) activity.getFragmentManager().findFragmentById(android.R.id.content)).refresh();
        ApiServer.await();
        assertEquals(REQUEST, server.last);
    }

    @Test
    public void aPullDownReloadsOnlyARefreshableList() throws Exception {
        MagListView list = Start.open("diyList", "source=home&id=5").findViewById(R.id.listview);
        for (boolean refreshable : new boolean[] {true, false}) {
            list.isRefreshAble(refreshable);
            server.last = null;
            // A 390 px pull from y 10 to y 400 at the top; each round resets last so the false
            // round cannot see the true round's request.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 400, 0));
            ApiServer.await();
            assertEquals(refreshable ? REQUEST : null, server.last);
        }
    }
}
