/*
 * Keeps a process-wide registry of activities keyed by a Long tag and routes callbacks to them
 * through the nested StackActObserver singleton. addActs stores the activity and its
 * StackTopListener. onResume records the tag that notifyOut later targets, notifyNetChange reaches
 * only tags enabled with setNetChangeIsNeeded, and notifyData reaches every listener. addLoginActs
 * marks the tags that killLoginActs finishes, while killActs finishes everything. A tag stays in
 * the maps and the listener table until removeActs or one of the kill methods drops it.
 */
package com.java.onebuy.Manager;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/***
 * Description:Act管理器,管理项目中的所有act
 */

public class ActManager {
    /**
     * Tag-to-activity map. Only killActs and killLoginActs call finish on its values.
     */
    private ConcurrentHashMap<Long, Activity> acts;//存储当前的acts
    private static ActManager manager;
    private LinkedList<Long> netNeedTags;
    /**
     * Static, so it holds the tag from the most recent onResume. It is 0 until onResume is first
     * called.
     */
    private static long currentTime;
    /**
     * Public list of tags that killLoginActs will finish. addLoginActs fills it without
     * duplicates, and each killLoginActs empties it.
     */
    public LinkedList<Long> activities;

    public static synchronized ActManager newInstance() {
        if (manager == null) {
            manager = new ActManager();
        }
        return manager;
    }

    private ActManager() {
        acts = new ConcurrentHashMap<>();
        netNeedTags = new LinkedList<>();
        activities = new LinkedList<>();
    }

    //添加acts
    public void addActs(Long tag, Activity activity, StackTopListener l) {
        // An existing tag keeps its first activity. The listener is still passed to addOb, which
        // likewise ignores a tag it already holds.
        if (!acts.containsKey(tag)) {
            acts.put(tag, activity);
        }
        if (l != null)
            StackActObserver.getInstance().addOb(tag, l);
    }

    /**
     * Passing false removes a tag added earlier, and removeActs removes it as well.
     */
    public void setNetChangeIsNeeded(long tag, boolean active) {
        if (active && !netNeedTags.contains(tag)) {
            netNeedTags.add(tag);
        } else if (!active) {
            // Long.valueOf forces LinkedList.remove(Object). Passing the primitive would select
            // remove(int index), so tag 5 would drop the sixth element instead.
            netNeedTags.remove(Long.valueOf(tag));
        }
    }

    //为当前的currentTime赋值
    public void onResume(long tag) {
        currentTime = tag;
    }

    //通知最上一层act执行isOut,在onPause中调用
    public void notifyOut() {

        // currentTime is autoboxed here. isOut runs only for the listener registered under that
        // tag, and nothing happens if there is none.
        StackActObserver.getInstance().notifyOb(currentTime, true);
    }

    //把数据传递给所有观察的act
    public void notifyData(Object o) {
        StackActObserver.getInstance().notifyObs(o);
    }

    //通知执行stop操作
    public void stopNotify() {
        StackActObserver.getInstance().notifyOb(currentTime, false);
    }

    //通知网络变化
    public void notifyNetChange(boolean hasNet) {
        // Passing netNeedTags means the observer calls netChange only on listeners whose tag was
        // enabled.
        StackActObserver.getInstance().notifyOb(hasNet, netNeedTags);
    }

    //移除act
    public void removeActs(Long tag) {
        // Clears the tag from the listener table, the network list and the activity map. Each
        // removal is a no-op when the tag is absent.
        StackActObserver.getInstance().detachOb(tag);
        // tag is already a Long, so remove(Object) is chosen here, unlike the primitive case in
        // setNetChangeIsNeeded.
        netNeedTags.remove(tag);
        if (acts.containsKey(tag))
            acts.remove(tag);
    }

    //注销所有的act
    public void killActs() {
        // All listeners are dropped first. Then each activity is finished and removed through the
        // iterator, leaving acts empty.
        StackActObserver.getInstance().killObs();
        Iterator<Map.Entry<Long, Activity>> iterator = acts.entrySet().iterator();
        Map.Entry<Long, Activity> activityEntry;
        while (iterator.hasNext()) {
            activityEntry = iterator.next();
            activityEntry.getValue().finish();
            iterator.remove();
        }
    }

    //注销当前栈中的默认登录相关act
    public void killLoginActs() {
        Iterator<Map.Entry<Long, Activity>> iterator = acts.entrySet().iterator();
        Map.Entry<Long, Activity> activityEntry;
        while (iterator.hasNext()) {
            activityEntry = iterator.next();
            // Only tags listed by addLoginActs are detached and finished. Other activities stay
            // registered.
            if (activities.contains(activityEntry.getKey())) {
                StackActObserver.getInstance().detachOb(activityEntry.getKey());
                activityEntry.getValue().finish();
                iterator.remove();
            }
        }
        // The list is cleared even for listed tags that had no activity in acts.
        activities.clear();
    }

    /**
     * 添加需要注销的Act
     *
     * @param tag
     */
    public void addLoginActs(long tag) {
        if (!activities.contains(tag)) {
            activities.add(tag);
        }
    }

    /***
     * 观察中心,观察所有act,当act在栈顶时,发送通知
     */
    public static class StackActObserver {
        /**
         * Tag-to-listener table with at most one listener per tag; the first one added wins.
         */
        private ConcurrentHashMap<Long, StackTopListener> list;
        private static StackActObserver observer;

        private StackActObserver() {
            list = new ConcurrentHashMap<>();
        }

        public static synchronized StackActObserver getInstance() {
            if (observer == null) {
                observer = new StackActObserver();
            }
            return observer;
        }

        public void addOb(long tag, StackTopListener l) {
            // Locks on the singleton so that adds, removals and notifications do not interleave.
            synchronized (observer) {
                if (!list.containsKey(tag)) {
                    list.put(tag, l);
                }
            }
        }

        public void detachOb(Long o) {
            synchronized (observer) {
                if (list.containsKey(o)) {
                    list.remove(o);
                }
            }
        }

        public void notifyOb(Long tag, boolean out) {
            synchronized (observer) {
                // When out is false the call does nothing.
                if (out && list.containsKey(tag)) {
                    list.get(tag).isOut();
                }
            }
        }

        public void notifyOb(boolean hasNet, LinkedList<Long> netNeedTags) {
            synchronized (observer) {
                for (Map.Entry<Long, StackTopListener> entry : list.entrySet()) {
                    if (netNeedTags.contains(entry.getKey()))
                        entry.getValue().netChange(hasNet);
                }
            }
        }

        public void notifyObs(Object o) {
            synchronized (observer) {
                for (Map.Entry<Long, StackTopListener> entry : list.entrySet()) {
                    entry.getValue().message(o);
                }
            }
        }

        /**
         * Empties the table by removing each entry through its iterator.
         */
        public void killObs() {
            Iterator<Map.Entry<Long, StackTopListener>> iterator = list.entrySet().iterator();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    /**
     * Callbacks an activity supplies through addActs.
     */
    public interface StackTopListener {
        void isOut();//当前栈顶

        void message(Object o);//获取消息

        void netChange(boolean hasNet);//网络监听
    }
}
