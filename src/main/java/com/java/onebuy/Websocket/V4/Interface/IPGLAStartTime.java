package com.java.onebuy.Websocket.V4.Interface;

public interface IPGLAStartTime {
    /**
     * {"start_time": "00:00:01","all_count": 1 ,"count_user": 23}
     * <p>
     * <p>
     * start_time	开始时间
     * count_all	总场次
     * count_user	当前场次排名
     */
    IPGLAStartTime setStartTime(String startTime);

    /**
     * The total count is taken as a String, though the sample carries it as a number.
     */
    IPGLAStartTime setAll_Count(String count_all);

    IPGLAStartTime setCount_User(String count_user);
}
