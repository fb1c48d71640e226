package com.java.onebuy.Websocket.V4.Interface;

/**
 * All three values are ints, matching the numeric sample below.
 */
public interface IPGTime {
    /**
     * {"num":5,"timerid":19,"tid":10}
     * tid	用户ID	当前需要时间用户	使用时请存储TID的对应的TimerID、每次使用时重置Num
     *
     * @param num
     */
    IPGTime setNum(int num);

    IPGTime setTimerid(int timerid);

    IPGTime setTid(int tid);

}
