/*
 * Shows and hides the soft keyboard through the InputMethodManager taken from a view's context,
 * and can hide it on any touch-down of a given view. It also clears view references the manager
 * holds for a context, by reflection. Each method does nothing when its argument or the service is
 * null.
 */
package com.didi.sdk.tools.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltelin.driver.util.SystemUtil;

import java.lang.reflect.Field;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hide keyboard.
     */
    public static void hideKeyboard(View view) {
        if (null == view) return;
        InputMethodManager inputMethodManager = (InputMethodManager) 
            SystemUtil.getSystemService(view.getContext(), Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Show keyboard.
     */
    public static void showKeyboard(View view) {
        if (null == view) return;
        InputMethodManager inputMethodManager = (InputMethodManager) 
            SystemUtil.getSystemService(view.getContext(), Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 点击界面的非编辑框区域，隐藏键盘
     *
     * @param view 被点击的视图
     */
    public static void setupHideOnTouch(final View view) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // v is the touched view, so its window token is the one used to hide the
                        // keyboard.
                        hideKeyboard(v);
                    }
                    // Returning false leaves the event unconsumed, so the view's own touch and
                    // click handling still runs.
                    return false;
                }

            });
        }
    }

    /**
     * 通过反射清除InputMethodManager中指向该context的View引用。
     *
     * @param context 要清除引用的context
     */
    public static void clearInputMethodReferences(Context context) {
        if (null == context) return;
        InputMethodManager inputMethodManager = (InputMethodManager)
            SystemUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        if (null == inputMethodManager) return;
        // These are private field names inside the manager that may point at a view. A name the
        // runtime class lacks throws, and the catch below skips it.
        String[] refNames = new String[]{
                "mCurRootView",
                "mServedView",
                "mNextServedView",
                "mLastSrvView"
        };
        Field field;
        Object value;
        for (String refName : refNames) {
            try {
                // getDeclaredField looks only at the runtime class itself, not at its
                // superclasses.
                field = inputMethodManager.getClass().getDeclaredField(refName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                value = field.get(inputMethodManager);
                if (value != null && value instanceof View) {
                    View view = (View) value;
                    // Only a reference whose view belongs to this exact context instance is set to
                    // null, so views of other contexts keep their entries.
                    if (view.getContext() == context) {
                        field.set(inputMethodManager, null);
                    }
                }
            } catch (Throwable t) {
                // 忽略反射失败
            }
        }
    }
}
