/*
 * Keeps a process-wide stack of Activity objects so screens can be found, finished or counted from
 * any code. addActivity pushes and removeActivity drops an entry. finishActivity both finishes and
 * removes, while the finishOtherAllActivity overloads only call finish and leave their entries in
 * the stack. The stack is a static field, so the lazily created single instance and the static
 * getSize all see the same stack.
 */
package com.fenlevia.axtq.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityCollector {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ActivityCollector INSTANCE = null;
    /**
     * Stack extends Vector, so each single call is synchronized. The loops below iterate without a
     * lock, though, and a change to the stack during a loop makes its iterator throw
     * ConcurrentModificationException.
     */
    private static Stack<Activity> stack = new Stack<>();

    private ActivityCollector() {}

    /**
     * 单例模式
     *
     * @return
     */
    public static ActivityCollector getInstance() {
        if (INSTANCE == null) {
            synchronized (ActivityCollector.class) {
                if (INSTANCE == null) {
                    //创建单例对象
                    INSTANCE = new ActivityCollector();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取界面的个数
     *
     * @return
     */
    public static int getSize() {

        // Counts the tracked entries, which still include activities finished by
        // finishOtherAllActivity until they are removed.
        return stack.size();
    }

    /**
     * 栈添加界面
     *
     * @param o
     */
    public synchronized void addActivity(Activity o) {
        stack.add(o);
    }

    /**
     * 删除某个界面
     *
     * @param o
     */
    public synchronized void removeActivity(Activity o) {
        stack.remove(o);
    }

    /**
     * 结束某个class界面
     *
     * @param cla
     */
    public void finishActivity(Class<?> cla) {
        // Matches exact classes only, because equals compares Class objects, so a subclass does
        // not match; only the first match, the oldest, is finished.
        for (Activity act : stack) {
            if (act.getClass().equals(cla)) {
                finishActivity(act);
                // The break is required: finishActivity removes the entry from the stack being
                // iterated, and continuing the loop would make the iterator throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * 结束某个activity
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            removeActivity(activity);
        }
    }

    /**
     * 获取最顶端的界面
     *
     * @return
     */
    public Activity topActivity() {
        // lastElement is the most recently added activity; the isEmpty check returns null instead
        // of the NoSuchElementException lastElement throws on an empty stack.
        return stack.isEmpty() ? null : stack.lastElement();
    }

    /**
     * 判断是否存在于当前栈
     *
     * @param cla
     * @return
     */
    public boolean containsActivity(Class<?> cla) {
        // An exact class match anywhere in the stack returns true, including an activity already
        // finished but not yet removed.
        for (Activity ac : stack) {
            if (ac.getClass().equals(cla)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束除某个activity的所有
     *
     * @param cls
     */
    public void finishOtherAllActivity(Class<?> cls,Class<?> cls1) {
        // Finishes every activity whose class is neither cls nor cls1, but leaves all of them in
        // the stack.
        for (Activity activity : stack) {
            if (!activity.getClass().equals(cls)&&!activity.getClass().equals(cls1)) {
                activity.finish();
            }
        }
    }
    /**
     * 结束除某个activity的所有
     *
     * @param cls
     */
    public void finishOtherAllActivity(Class<?> cls,Class<?> cls1,Class<?> cls2) {
        // Same as the two-class overload, with a third class kept alive.
        for (Activity activity : stack) {
            if (!activity.getClass().equals(cls)&&!activity.getClass().equals(cls1)&&!activity.getClass().equals(cls2)) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有activity
     */
    public void finishAllActivity() {
        for (Activity acc : stack) {
            if (acc != null) {
                acc.finish();
            }
        }
        // Clearing after the loop rather than removing inside it keeps the iteration from failing,
        // and leaves the stack empty even though finish itself removes nothing.
        stack.clear();
    }

}
