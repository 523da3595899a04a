/*
 * Immutable heading data for TitleMoreDataView.
 */
package net.duohuo.magappx.common.dataview.model;

public class TitleMoreItem {

    public final String title;
    public final String link;
    public final String moreDes;
    public final boolean moreShow;
    public final boolean titleShow;

    /**
     * moreShow comes before titleShow, so swapping these arguments swaps which of the title and
     * the more text is shown.
     */
    public TitleMoreItem(String title, String link, String moreDes, boolean moreShow, boolean titleShow, boolean unused) {
        this.title = title;
        this.link = link;
        this.moreDes = moreDes;
        this.moreShow = moreShow;
        this.titleShow = titleShow;
    }
}
