package com.java.onebuy.SDKUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 定位。应用里没有定位服务，每次都回调空结果 ""，调用方按自己的失败处理走（默认江苏省 无锡市）。
 * 回调放到主线程下一轮消息里，调用方在 getLocation 之后设置的超时任务可以被它取消。
 */
public class Location {

    public static void getLocation(Context context, final LocationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.getCheckLocation("");
            }
        });
    }

    public interface LocationListener {
        /**
         * @param result 定位到的地址，"" 表示没有定位到
         */
        void getCheckLocation(String result);
    }
}
