/*
 * Holds three static groups of activities (general, payment and special), each keyed by an int
 * route value, so a flow can finish a whole group at once. Add methods register an activity.
 * Remove methods unregister one by key and log the remaining map. Each kill method finishes every
 * activity in its group and empties it. The maps are plain static HashMaps with no
 * synchronization.
 */
package com.java.onebuy.Manager;

import android.app.Activity;

import com.java.onebuy.Common.Debug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class KillActivityUtils {
    //正常的activity
    public static HashMap<Integer, Activity> activities = new HashMap<>();
    //支付相关的
    public static HashMap<Integer, Activity> payRoute = new HashMap<>();
    //特殊的，最后完成后的activity
    public static HashMap<Integer, Activity> specialActivity = new HashMap<>();


    /**
     * 添加到最终Activities中
     *
     * @param activity 传入的activity
     * @param key      myRoute值
     */
    public static void addActivity(Activity activity, int key) {
        // An existing key keeps its first activity. A second activity under the same key is
        // ignored and will not be finished by killActivity.
        if (!activities.containsKey(key)) {
            activities.put(key, activity);
        }
    }

    /**
     * 添加到特殊的Activity中
     *
     * @param activity 传入的activity
     * @param key      myRoute值
     */
    public static void addSpecialActivity(Activity activity, int key) {
        // Same first-wins rule as addActivity, for the group that killSpecialActivity finishes.
        if (!specialActivity.containsKey(key)) {
            specialActivity.put(key, activity);
        }
    }

    /**
     * 添加到支付路由中
     *
     * @param activity 传入的activity
     * @param key      myRoute值
     */
    public static void addPayActivity(Activity activity, int key) {
        // Same first-wins rule, for the group that killPayActivity finishes.
        if (!payRoute.containsKey(key)) {
            payRoute.put(key, activity);
        }
    }

    /**
     * 移除到最终Activities中
     *
     * @param key myRoute值
     */
    public static void removeActivity(int key) {
        // Unknown keys are ignored, but the map is logged either way.
        if (activities.containsKey(key)) {
            activities.remove(key);
        }
        Debug.showData(true, "登入特殊移除:" + activities);
    }

    /**
     * 移除到特殊的Activity中
     *
     * @param key myRoute值
     */
    public static void removeSpecialActivity(int key) {
        if (specialActivity.containsKey(key)) {
            specialActivity.remove(key);
        }
        Debug.showData(true, "特殊移除:" + specialActivity);
    }

    /**
     * 移除到支付路由中
     *
     * @param key myRoute值
     */
    public static void removePayActivity(int key) {
        if (payRoute.containsKey(key)) {
            payRoute.remove(key);
        }
        Debug.showData(true, "支付移除:" + payRoute);
    }

    /**
     * 特殊的，支付完成之后要销毁的
     */
    public static void killSpecialActivity() {
        Debug.Munin("实际的specialActivity1:   " + specialActivity);
        // HashMap order is unspecified, so activities are finished in no particular order.
        Iterator<Map.Entry<Integer, Activity>> iterator = specialActivity.entrySet().iterator();
        Map.Entry<Integer, Activity> activityEntry;
        while (iterator.hasNext()) {
            activityEntry = iterator.next();
            activityEntry.getValue().finish();
            Debug.Munin("实际被销毁的specialActivity1:   " + specialActivity);
            // Removing through the iterator empties the map during the loop. Calling
            // specialActivity.remove here instead would throw ConcurrentModificationException on
            // the next step.
            iterator.remove();
        }
        Debug.Munin("最终的specialActivity1:   " + specialActivity);
    }

    /**
     * 支付相关的路由
     */
    public static void killPayActivity() {
        Debug.Munin("实际的payActivity1:   " + payRoute);
        Iterator<Map.Entry<Integer, Activity>> iterator = payRoute.entrySet().iterator();
        Map.Entry<Integer, Activity> activityEntry;
        while (iterator.hasNext()) {
            activityEntry = iterator.next();
            activityEntry.getValue().finish();
            Debug.Munin("实际被销毁的payActivity1:   " + payRoute);
            // Same finish-then-remove loop as killSpecialActivity, leaving payRoute empty.
            iterator.remove();
        }
        Debug.Munin("最终的payActivity1:   " + payRoute);

    }

    /**
     * 注销所有的act
     */
    public static void killActivity() {
        Debug.Munin("实际的activity1:   " + activities);
        Iterator<Map.Entry<Integer, Activity>> iterator = activities.entrySet().iterator();
        Map.Entry<Integer, Activity> activityEntry;
        while (iterator.hasNext()) {
            activityEntry = iterator.next();
            activityEntry.getValue().finish();
            Debug.Munin("实际被销毁的activity1:   " + activities);
            // Same loop again, after which activities is empty.
            iterator.remove();
        }
        Debug.Munin("最终的activity1:   " + activities);
    }
}
