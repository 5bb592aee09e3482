package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;

import com.didi.sdk.business.core.assistantwindow.api.host.FloatWindowHost;
import com.didichuxing.foundation.spi.annotation.Service;

/**
 * Assistant window.
 *
 * 助理浮窗操作接口
 */
@Service
public interface AssistantWindow {

    /**
     * Show window.
     *
     * <p> 显示浮窗
     */
    void show();

    /**
     * Dismiss window.
     *
     * <p> 隐藏浮窗
     */
    void dismiss();

    /**
     * Pause window.
     *
     * <p> 暂停浮窗操作
     */
    void pause();

    /**
     * Release window.
     *
     * <p> 释放浮窗相关资源
     */
    void release();

    /**
     * Window is showing.
     *
     * <p> 浮窗是否正在显示
     */
    boolean isShowing();

    /**
     * Window is interactive.
     *
     * <p> 浮窗是否具备交互能力
     */
    boolean isInteractive();

    /**
     * Window is movable.
     *
     * <p> 浮窗正在移动中
     */
    boolean isMovable();

    /**
     * Window is attached.
     *
     * <p> 浮窗是否依附在宿主列表上
     */
    boolean isAttached();

    /**
     * Bind window to holder.
     *
     * <p> 绑定浮窗的宿主信息
     */
    void bindTo(WindowListener holder);

    /**
     * Bind window to holder.
     *
     * <p>
     *     绑定浮窗的宿主信息
     *     <br>
     *     {@link FloatWindowHost} => 浮窗的具体宿主
     * </p>
     */
    void bindTo(FloatWindowHost holder);

    /**
     * Detach window from holder.
     *
     * <p> 解除浮窗与宿主的绑定
     */
    void detachFrom(WindowListener holder);

    /**
     * Attach window to holder.
     *
     * <p> 将浮窗依附在宿主容器上
     */
    void attachTo(WindowListener holder);

    /**
     * The declaration for function window users.
     *
     * <p> 浮窗宿主信息声明
     */
    interface WindowListener {
        /**
         * Window holder activity resumed.
         *
         * <p> 浮窗宿主页面进入前台
         */
        void onActivityResumed(Activity activity);
        /**
         * Window holder activity paused.
         *
         * <p> 浮窗宿主页面进入后台
         */
        void onActivityPaused(Activity activity);
    }

}
