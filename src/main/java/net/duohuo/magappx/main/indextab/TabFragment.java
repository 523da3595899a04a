/*
 * A base tab: getAdapter gives null and refresh does nothing unless overridden.
 */
package net.duohuo.magappx.main.indextab;

import android.app.Fragment;

import net.duohuo.core.adapter.DataPageAdapter;

public class TabFragment extends Fragment {

    public DataPageAdapter getAdapter() {
        return null;
    }

    public void refresh() {
    }
}
