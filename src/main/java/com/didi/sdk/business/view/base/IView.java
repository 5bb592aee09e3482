/*
 * A single method, getView, through which an implementer hands out its Android View.
 */
package com.didi.sdk.business.view.base;

import android.view.View;

/**
 * A view controller: something that provides the view it shows.
 */
public interface IView {
    View getView();
}
