package com.didi.sdk.business.core.assistantwindow.api.host;

import android.view.ViewGroup;

import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf;

/**
 * The host an assistant window is shown in: the container the window is added to, and the order
 * boom config of the page.
 */
public interface FloatWindowHost {
    ViewGroup getWindowContainer();

    OrderBoomConf getOrderBoomConf();
}
