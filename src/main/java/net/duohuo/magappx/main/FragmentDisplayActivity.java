/*
 * Routes an intent to a fragment: each class in FRAGMENTS is matched by its @FragmentSchemeName
 * against the "scheme" extra, and a match is instantiated with all the extras as arguments and
 * added to the content view.
 */
package net.duohuo.magappx.main;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.info.AllSubjectListFragment;
import net.duohuo.magappx.info.DiyListFragment;

/**
 * Shows the fragment whose @FragmentSchemeName is the intent's "scheme" extra, with the intent's
 * extras as its arguments.
 */
public class FragmentDisplayActivity extends Activity {

    static final Class<?>[] FRAGMENTS = {AllSubjectListFragment.class, DiyListFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment itself; adding it again would
        // stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        String scheme = getIntent().getStringExtra("scheme");
        for (Class<?> type : FRAGMENTS) {
            // Every class listed must carry the annotation, or getAnnotation returns null; a
            // missing scheme matches no class and leaves the screen blank.
            if (type.getAnnotation(FragmentSchemeName.class).value().equals(scheme)) {
                Fragment fragment = Fragment.instantiate(this, type.getName(), getIntent().getExtras());
                getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
            }
        }
    }
}
