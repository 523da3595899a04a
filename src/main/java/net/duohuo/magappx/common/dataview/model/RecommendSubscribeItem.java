/*
 * Data of a recommended block, filled by fastjson from JSON whose snake_case keys match the field
 * names; absent keys leave fields null or false, items included.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class RecommendSubscribeItem {

    public String title;
    public String more_link;
    public String guide_jump_des;
    public boolean more_show;
    public boolean title_show;
    public List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public String getMore_link() {
        return more_link;
    }

    public String getGuide_jump_des() {
        return guide_jump_des;
    }

    public boolean isMore_show() {
        return more_show;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One cell's data; only name is read, by the grid adapter.
     */
    public static class ItemsBean {
        public String name;
    }
}
