/*
 * Shows a tappable back bar in the app's activities after a deep link with host "rebound" supplies
 * a back URL, back text and target package. init registers lifecycle callbacks so each resumed
 * activity passes through refresh. parseIntent fills the shared singleton state, and refresh or
 * showOnView then use shouldShow and shouldHide to add or remove a bar view identified by
 * R.id.nav_back_layout. The NavBackCallback supplies the bar layout and its text view; with no
 * callback, resolveBarId gives -1 and no bar is inflated. reset clears the link state, so later
 * refreshes remove any bar still shown.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.LogApi;
import com.peltelin.driver.R;

import java.util.HashMap;

public final class NavBackBarManager {
    /**
     * parseIntent stores this when the link's style parameter is exactly "1"; it is passed to the
     * callback to pick a layout.
     */
    public static final int STYLE_FIXED = 1;
    private static final String reboundHost = "rebound";
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile NavBackBarManager instance;
    /**
     * getQueryParameter returns null for a missing parameter, so this and the other link fields
     * can hold null after parseIntent.
     */
    private String backUrl = "";
    private NavBackCallback callback;

    /**
     * Set to true after the first bar is attached to a FrameLayout or RelativeLayout, and never
     * cleared, not even by reset. Until then, shouldShow returns true without inspecting views and
     * shouldHide returns false.
     */
    private boolean attached = false;
    /**
     * Keyed by Activity simple class name; only key presence is checked, and the Boolean values
     * are unused.
     */
    private HashMap<String, Boolean> excludedActivities = new HashMap<>();
    /**
     * True only when a parsed link had a non-empty backUrl and backText; cleared only by reset.
     */
    private boolean hasBackAction = false;
    /**
     * -1 means no style; findBarText then skips the text lookup, so the bar keeps its layout's own
     * text.
     */
    private int style = -1;
    /**
     * A single listener shared by every bar that is added.
     */
    private BackClickListener clickListener = new BackClickListener();
    private String targetPackage = "";
    private String backText = "";

    public static NavBackBarManager getInstance() {
        if (instance == null) {
            synchronized (NavBackBarManager.class) {
                if (instance == null) {
                    instance = new NavBackBarManager();
                }
            }
        }
        return instance;
    }

    private NavBackBarManager() {
        excludedActivities.put("StartActivity", true);
    }

    /**
     * A null app registers nothing and also leaves the callback unset. Each call registers a
     * further set of callbacks.
     */
    public void init(Application app, NavBackCallback callback) {
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                // Resume is the only lifecycle event used, so the bar is re-evaluated each time an
                // activity returns to the foreground.
                @Override
                public void onActivityResumed(Activity activity) {
                    NavBackBarManager.getInstance().refresh(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }
            });
            this.callback = callback;
        }
    }

    public void onBackBarChanged(Activity act, int currentStyle) {

    }

    /**
     * Only clears link state and does not remove views; the next refresh sees hasBackAction false
     * and takes the hide path.
     */
    public void reset() {
        this.hasBackAction = false;
        this.backText = "";
        this.style = -1;
        this.backUrl = "";
        this.targetPackage = "";
    }

    // Reads the back-link parameters from a "rebound" deep link.
    public void parseIntent(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String host = data.getHost();
                // For example, query parameters backUrl=x, backText=Back, packageName=p and
                // style=1 give style STYLE_FIXED and hasBackAction true.
                if (!TextUtils.isEmpty(host) && host.equals(reboundHost)) {
                    this.backUrl = data.getQueryParameter("backUrl");
                    this.backText = data.getQueryParameter("backText");
                    this.targetPackage = data.getQueryParameter("packageName");
                    String styleValue = data.getQueryParameter("style");
                    // Any other style value leaves the previous style untouched rather than
                    // resetting it to -1.
                    if ("1".equals(styleValue)) {
                        this.style = STYLE_FIXED;
                    }
                    // A link missing either value does not clear a hasBackAction already set by an
                    // earlier link, though the fields themselves are overwritten.
                    if (!TextUtils.isEmpty(this.backUrl) && !TextUtils.isEmpty(this.backText)) {
                        this.hasBackAction = true;
                    }
                }
            }
        }
    }

    /**
     * With a null targetView, the activity's android.R.id.content is checked instead; the bar is
     * shown only where none is present yet.
     */
    private boolean shouldShow(Activity act, ViewGroup targetView) {
        if (!this.hasBackAction || act == null) {
            return false;
        }
        if (!this.attached) {
            return true;
        }
        if (targetView != null) {
            if (this.hasBar(targetView)) {
                return false;
            }
            return true;
        }
        ViewGroup content = act.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        if (this.hasBar(content)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors shouldShow: this is true only when there is no back action, a bar was attached
     * earlier, and the checked view still contains one.
     */
    private boolean shouldHide(Activity act, ViewGroup targetView) {
        if (this.hasBackAction || act == null) {
            return false;
        }
        if (!this.attached) {
            return false;
        }
        if (targetView != null) {
            if (this.hasBar(targetView)) {
                return true;
            }
            return false;
        }
        ViewGroup content = act.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        if (this.hasBar(content)) {
            return true;
        }
        return false;
    }

    /**
     * Showing is tried first, and hiding is tried only when showing is rejected. Activities whose
     * simple class name is excluded are left untouched.
     */
    public void refresh(Activity act) {
        if (act == null) {
            return;
        }
        Class cls = act.getClass();
        if (cls == null) {
            return;
        }
        String clazzName = cls.getSimpleName();
        if (TextUtils.isEmpty(clazzName)) {
            return;
        }
        if (this.isExcluded(clazzName)) {
            return;
        }
        ViewGroup contentView = act.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        if (this.shouldShow(act, null)) {
            this.addBar(act, contentView);
        } else if (this.shouldHide(act, null)) {
            this.removeBar(contentView);
        }
    }

    private boolean isExcluded(String clazzName) {
        return this.excludedActivities.containsKey(clazzName);
    }

    /**
     * Same decision as refresh, but applied to a caller-supplied container; exclusion uses the
     * given name, not the activity's class.
     */
    public void showOnView(String clazzName, View contentView, Activity act) {
        if (contentView == null || act == null || TextUtils.isEmpty(clazzName)) {
            return;
        }
        if (!(contentView instanceof ViewGroup)) {
            return;
        }
        if (this.isExcluded(clazzName)) {
            return;
        }
        ViewGroup targetView = (ViewGroup) contentView;
        if (this.shouldShow(act, targetView)) {
            this.addBar(act, targetView);
        } else if (this.shouldHide(act, targetView)) {
            this.removeBar(targetView);
        }
    }

    /**
     * The bar must be attached before updateBarText runs, because the text view is looked up
     * inside targetView. The click listener goes on the bar root, so a tap anywhere on the bar
     * opens the back URL.
     */
    private void addBar(Activity act, ViewGroup targetView) {
        if (this.hasBar(targetView)) {
            return;
        }
        View contentView = this.inflateBar(this.resolveBarId(this.style), act);
        if (contentView == null) {
            return;
        }
        this.attachBar(targetView, contentView);
        this.updateBarText(targetView);
        this.setBarClick(contentView);
    }

    private void removeBar(ViewGroup targetView) {
        if (this.hasBar(targetView)) {
            this.removeViewById(targetView, R.id.nav_back_layout);
        }
    }

    private long getInteger(Activity act, int id) {
        Resources res = act.getResources();
        if (res != null) {
            return res.getInteger(id);
        }
        return -1;
    }

    /**
     * Raises an existing bar above sibling views added later in the content view.
     */
    public void bringBarToFront(Activity act) {
        if (act == null) {
            return;
        }
        if (!this.hasBackAction) {
            return;
        }
        ViewGroup contentView = act.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        View view = contentView.findViewById(R.id.nav_back_layout);
        if (view != null) {
            try {
                view.bringToFront();
                contentView.invalidate();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Inflated with no root, so the bar gets its layout parameters from addToFrameLayout or
     * addToRelativeLayout instead.
     */
    private View inflateBar(int layoutId, Activity act) {
        if (layoutId == -1) {
            return null;
        }
        if (act == null) {
            return null;
        }
        LayoutInflater inflater = act.getLayoutInflater();
        if (inflater == null) {
            return null;
        }
        return inflater.inflate(layoutId, null);
    }

    private int resolveBarId(int style) {
        if (this.callback != null) {
            return this.callback.resolveLayoutId(style);
        }
        return -1;
    }

    /**
     * findViewById searches the whole subtree, so the bar is removed from its actual parent, which
     * may be nested below parent.
     */
    private void removeViewById(ViewGroup parent, int id) {
        if (parent == null) {
            return;
        }
        View targetView = parent.findViewById(id);
        if (targetView != null) {
            try {
                ViewGroup barParent = (ViewGroup) targetView.getParent();
                if (barParent != null) {
                    barParent.removeView(targetView);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Containers other than FrameLayout or RelativeLayout get no bar, and attached is left as it
     * was.
     */
    private void attachBar(ViewGroup targetView, View barView) {
        if (targetView instanceof FrameLayout) {
            this.addToFrameLayout(targetView, barView);
            this.attached = true;
        } else if (targetView instanceof RelativeLayout) {
            this.addToRelativeLayout(targetView, barView);
            this.attached = true;
        }
    }

    /**
     * The id is set before adding so that hasBar and removeBar find the bar later; it is placed at
     * the left edge, vertically centered.
     */
    private void addToRelativeLayout(ViewGroup targetView, View barView) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        try {
            barView.setId(R.id.nav_back_layout);
            targetView.addView(barView, params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void addToFrameLayout(ViewGroup targetView, View barView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        try {
            barView.setId(R.id.nav_back_layout);
            targetView.addView(barView, params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Searches the whole subtree, not just direct children.
     */
    private boolean hasBar(ViewGroup contentView) {
        return contentView.findViewById(R.id.nav_back_layout) != null;
    }

    private void setBarClick(View contentView) {
        contentView.setOnClickListener(this.clickListener);
    }

    private void updateBarText(View contentView) {
        TextView textView = this.findBarText(this.style, contentView);
        if (textView != null) {
            textView.setText(this.backText);
        }
    }

    private TextView findBarText(int style, View contentView) {
        if (contentView != null && style != -1 && this.callback != null) {
            return this.callback.findTextView(style, contentView);
        }
        return null;
    }

    /**
     * The package and URL must both be present; setPackage limits resolution to that one app.
     * Start failures are logged instead of thrown.
     */
    private void openBackUrl(Activity act) {
        if (act == null) {
            return;
        }
        if (TextUtils.isEmpty(this.backUrl) || TextUtils.isEmpty(this.targetPackage)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.backUrl));
            intent.setPackage(this.targetPackage);
            act.startActivity(intent);
        } catch (Exception e) {
            LogApi.getInstance().log("NavUtils", "dealclick error " + e.getMessage());
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The bar was inflated with the activity's LayoutInflater, which is why its context is
            // cast to Activity.
            NavBackBarManager.this.openBackUrl((Activity) v.getContext());
        }
    }

    /**
     * Supplied through init; the methods receive the current style, and for findTextView the
     * container the bar was added to.
     */
    public interface NavBackCallback {
        int resolveLayoutId(int style);

        TextView findTextView(int style, View contentView);
    }
}
