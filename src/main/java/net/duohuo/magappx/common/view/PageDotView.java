/*
 * A dot indicator for a ViewPager: bindPgeView appends one ImageView per page, marks the current
 * page and registers one shared listener that marks the page again on every change. Dots are
 * matched to pages by child index.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a pager; the shown page's dot is checked.
 */
public class PageDotView extends LinearLayout {

    /**
     * The padding around each dot; it is applied only when bindPgeView creates the dots, so set it
     * first.
     */
    private int dotSize;
    /**
     * Drawable resource ids; both are 0 until setCheckBg, which must also come before bindPgeView
     * because bindPgeView marks a dot at once.
     */
    private int checkedBg;
    private int normalBg;
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            check(position);
        }
    };

    public PageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The space around each dot. */
    public void setDotSize(int dotSize) {
        this.dotSize = dotSize;
    }

    public void setCheckBg(int checkedBg, int normalBg) {
        this.checkedBg = checkedBg;
        this.normalBg = normalBg;
    }

    public void bindPgeView(ViewPager pager, int count) {
        // Appends to any children already there; check walks all of them, so child i stands for
        // page i only when the layout started empty.
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dotSize, dotSize, dotSize, dotSize);
            addView(dot);
        }
        check(pager.getCurrentItem());
        // Each bind binds the same pager again: one listener serves them all.
        pager.removeOnPageChangeListener(listener);
        pager.addOnPageChangeListener(listener);
    }

    private void check(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == position ? checkedBg : normalBg);
        }
    }
}
