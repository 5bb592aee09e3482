/*
 * Binds the float window layout's root and its five child views into typed fields. Both inflate
 * overloads end in bind(), which either returns a binding with all five views found or throws.
 */
package com.didi.sdk.business.core.assistantwindow.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.sdk.business.core.assistantwindow.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class FloatWindowBinding implements ViewBinding {
    private final RelativeLayout rootView;
 
    public final NetImageView logoView;
 
    public final AppCompatImageView backgroundView;
 
    public final AppCompatImageView iconView;
 
    public final KfTextView messageView;
 
    public final KfTextView titleView;

    @Override
    public View getRoot() {
        return getRootView();
    }
 
    private FloatWindowBinding(RelativeLayout rootView, NetImageView logoView, AppCompatImageView backgroundView, AppCompatImageView iconView, KfTextView messageView, KfTextView titleView) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.backgroundView = backgroundView;
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }
 
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public static FloatWindowBinding inflate(LayoutInflater inflater) {
        return FloatWindowBinding.inflate(inflater, null, false);
    }

    public static FloatWindowBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than the parent, so bind() receives the root view. A non-null parent still supplies the
        // layout params.
        View view = layoutInflater.inflate(R.layout.hh_assistant_window_layout_float_window, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null. The one-argument inflate
            // passes null and false, so it never reaches this line.
            parent.addView(view);
        }
        return FloatWindowBinding.bind(view);
    }

    public static FloatWindowBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break, id holds the first view
        // that was not found. For example, if iv_icon is absent, the lookups for
        // assistant_logo_view and iv_bg succeed, and id ends as R.id.iv_icon.
        missingId: {
            id = R.id.assistant_logo_view;
            NetImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView backgroundView = rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            KfTextView messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            KfTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout. A
            // null-view check does not catch this.
            return new FloatWindowBinding((RelativeLayout) rootView, logoView, backgroundView,
                    iconView, messageView, titleView);
        }
        // The resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
