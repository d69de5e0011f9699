package com.fenlevia.axtq.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * A JzvdStd player that, when playback finishes, either hands completion to an OnPlayerListener
 * or, if none is set, restarts the video so it loops. Setting a listener therefore turns looping
 * off.
 */
public class JZVideoPlayerStandardLoopVideo extends JzvdStd {
    /**
     * 设置播放完成监听.
     */
    public void setOnPlayerListener(OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
    }

    private OnPlayerListener onPlayerListener;

    public JZVideoPlayerStandardLoopVideo(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardLoopVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCompletion() {
        // The parent's completion handling runs first, so startVideo starts again from the
        // completed state.
        super.onCompletion();
        //没有监听时视频播放完成循环播放
        if (null != onPlayerListener) {
            onPlayerListener.onCompletion();
        } else {
            startVideo();
        }
    }

    public interface OnPlayerListener {
        /**
         * 播放完成回调.
         */
        void onCompletion();
    }
}
