/*
 * Process-wide singleton that fans an int position out to registered DistributeTaskListener
 * callbacks. add appends without checking for duplicates, so a listener added twice is called
 * twice per notifyData. remove drops only the first occurrence.
 */
package com.java.onebuy.Manager;

import java.util.ArrayList;

/***
 * Description:点击帮助管理类
 */
public class ClickManager {
    private static ClickManager manager;
    private ArrayList<DistributeTaskListener> obs;

    private ClickManager() {
        obs = new ArrayList<>();
    }

    /**
     * 获取唯一实例
     *
     * @return ClickManager
     */
    public static synchronized ClickManager newInstance() {
        if (manager == null) {
            manager = new ClickManager();
        }
        return manager;
    }

    /**
     * 添加观察者
     *
     * @param o DistributeTaskListener
     */
    public void add(DistributeTaskListener o) {
        obs.add(o);
    }

    /**
     * 通知观察者数据
     */
    public void notifyData(int position) {
        // Calls listeners in registration order. With none registered, nothing happens.
        for (int i = 0; i < obs.size(); i++) {
            obs.get(i).onDT(position);
        }
    }

    /**
     * 移除观察者
     *
     * @param o DistributeTaskListener
     */
    public void remove(DistributeTaskListener o) {
        obs.remove(o);
    }

    /***
     * 回调接口
     */
    public interface DistributeTaskListener {
        void onDT(int position);
    }
}
