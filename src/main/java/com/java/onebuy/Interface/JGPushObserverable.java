package com.java.onebuy.Interface;

/***
 * 极光推送观察者
 */
public interface JGPushObserverable {
    /**
     * 极光推送信息和内容
     *
     * @param jgTitle
     * @param jgContent
     */
    void Message(String jgTitle, String jgContent);//消息

}
