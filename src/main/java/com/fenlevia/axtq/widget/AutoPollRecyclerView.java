package com.fenlevia.axtq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * A RecyclerView that advances itself every 3 seconds. start posts AutoPollTask, which bumps its
 * own position counter, scrolls there with moveToPosition, and reposts itself while running and
 * canRun are both true. stop clears running and removes the pending task. setLayoutManager keeps
 * the LinearLayoutManager that moveToPosition needs, so a LinearLayoutManager must be set before
 * start.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 3000;
    AutoPollTask autoPollTask = new AutoPollTask(this);
    private boolean running;
    private boolean canRun;
    private LinearLayoutManager linearLayoutManager;
    int firstItem;
    int lastItem;
    int top;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes any pending task, so two chains of posts never run at the same
        // time.
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }
    // touch events are not handled; the list only scrolls automatically
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN :
                if (running)
                    stop();
                break;
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :
            case MotionEvent.ACTION_OUTSIDE :
                if (canRun)
                    start();
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The cast throws for any layout manager that is not a LinearLayoutManager.
        linearLayoutManager = (LinearLayoutManager) layout;
    }

    /**
     * Picks the scroll by where n lies. At or before the first visible item it jumps there. Inside
     * the visible range it smooth-scrolls by that child's top offset so the child reaches the top.
     * Beyond the range it smooth-scrolls to the position.
     */
    private void moveToPosition(RecyclerView mRecyclerView, int n) {
        firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {

            // Child index is relative to the first visible item: with firstItem 4 and n 6 this
            // reads child 2.
            top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            mRecyclerView.smoothScrollToPosition(n);
        }
    }
    static class AutoPollTask implements Runnable {
        /**
         * The weak reference lets the view be collected even while this task waits in the message
         * queue.
         */
        private final WeakReference<AutoPollRecyclerView> mReference;
        /**
         * The task object is reused across stop and start, so the counter is kept and resuming
         * continues from the last position.
         */
        int position = 1;
        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                 position++;
                recyclerView.moveToPosition(recyclerView, position);
                // Reposting the same task keeps the 3-second cycle going; once either flag is
                // false the task is not reposted and the chain ends.
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
