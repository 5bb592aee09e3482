/*
 * Answers NavBackBarManager's two lookups: which layout to inflate for a bar, and where its label
 * sits in the inflated view.
 */
package com.peltelin.driver.util;

import android.view.View;
import android.widget.TextView;

import com.peltelin.driver.R;

/**
 * The app's back bar for {@link NavBackBarManager}: one layout for every style, its text in
 * nav_back_text.
 */
public class NavBackBarCallback implements NavBackBarManager.NavBackCallback {
    @Override
    public int resolveLayoutId(int style) {
        return R.layout.hh_main_nav_back_bar;
    }

    @Override
    public TextView findTextView(int style, View contentView) {
        // Null when the given view has no nav_back_text, e.g. a view inflated from another layout.
        return contentView.findViewById(R.id.nav_back_text);
    }
}
