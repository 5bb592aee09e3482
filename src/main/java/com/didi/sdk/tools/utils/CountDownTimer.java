package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * CountDownTimer - 倒计时器
 * 
 * <p>功能：</p>
 * <ul>
 *   <li>实现倒计时功能</li>
 *   <li>支持倒计时回调</li>
 * </ul>
 */
public abstract class CountDownTimer {

    /**
     * 毫秒数，计时总长度，单位均为毫秒。
     * 设定的多少秒就是要倒计时的总时间，countDownInterval是每次减去的时间，两个单位都采用毫秒。
     * eg, millisInFuture = 6 * 1000，表示6s。
     */
    private final long mMillisInFuture;
    /**
     * 时间间隔
     */
    private final long mCountdownInterval;
    /**
     * 倒计时结束的时刻（基于 elapsedRealtime 的毫秒数）
     */
    private long stopTimeInFuture;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        // Reports the state from before cancelling, so the callback gets true only when a
        // countdown was running.
        onStateChange(mRunning);
        mCancelled = true;
        mRunning = false;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer start() {

        mCancelled = false;
        // A non-positive duration finishes at once on the calling thread, with no tick.
        if (mMillisInFuture <= 0) {
            mRunning = false;
            onFinish();
            return this;
        }

        mRunning = true;
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes.
        stopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // The first tick is queued immediately rather than after one interval.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Callback fired when the remaining time is less than one interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public void onTick(long millisUntilFinished) {

    }

    /**
     * Callback fired when state change.
     *
     * @param isRunning The count down timer's current state.
     */
    protected void onStateChange(boolean isRunning) {

    }

    /**
     * 剩余时间不少于一次间隔时的回调
     *
     * @param millisUntilFinshed 剩余的时间
     */
    protected abstract void onLongTick(long millisUntilFinshed);

    /**
     * Callback fired when the time is up.
     */
    protected abstract void onFinish();


    private boolean mCancelled = false;

    private boolean mRunning = false;

    private static final int MSG = 1;


    // handles counting down
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer.this) {
                // Drops any message still queued when cancel ran.
                if (mCancelled) {
                    return;
                }

                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    mRunning = false;
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // 小于countDownInterval的时间时只显示一次
                    onTick(millisLeft);
                    // Scheduling exactly the remainder makes the next run see millisLeft <= 0 and
                    // finish.
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onLongTick(millisLeft);

                    // take into account user's onLongTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onLongTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;
                    // For example, interval 1000 and an onLongTick taking 2300 ms give a delay of
                    // -1300, raised to 700, which skips the missed ticks.
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
