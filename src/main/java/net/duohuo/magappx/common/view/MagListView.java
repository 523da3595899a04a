/*
 * Pull-to-refresh on a ListView: onTouchEvent notes where a touch began and, on release, refreshes
 * the adapter if the list is at its first row and the finger moved down more than 48 dp. Every
 * event still reaches ListView, so scrolling keeps working.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.IUtil;

/**
 * A list of a DataPageAdapter's rows. When refreshable, pulled down at the top past a small
 * distance and let go, it reloads the adapter.
 */
public class MagListView extends ListView {

    private boolean refreshAble = true;
    private float downY;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
    }

    /**
     * getAdapter must return a DataPageAdapter, or the cast throws.
     */
    public void autoRefresh() {
        ((DataPageAdapter) getAdapter()).refresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Example: down at y 10 and up at y 400 is a 390 px pull, more than 48 dp at any density
        // up to 8.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && refreshAble && getFirstVisiblePosition() == 0
                && ev.getY() - downY > IUtil.dip2px(getContext(), 48)) {
            autoRefresh();
        }
        return super.onTouchEvent(ev);
    }
}
