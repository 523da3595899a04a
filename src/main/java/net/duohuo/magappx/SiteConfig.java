/*
 * Gives a view the rounded card drawable as its background, replacing any background it had.
 */
package net.duohuo.magappx;

import android.view.View;

import net.duohuo.magapp.R;

public class SiteConfig {

    public void buildGlobalCompCardStyleForInfo(View view) {
        view.setBackgroundResource(R.drawable.bg_global_card_round);
    }
}
