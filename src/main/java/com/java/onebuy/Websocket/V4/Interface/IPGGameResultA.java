package com.java.onebuy.Websocket.V4.Interface;

/**
 * Every field is set as a String, even the 0/1 flags and the combat map, so callers compare "1"
 * rather than 1.
 */
public interface IPGGameResultA {

    //{"socre":1,"revive":0,"combat_total":0,"apply":1}"

    /**
     * socre	晋级成功	1:晋级、0淘汰
     *
     * @param socre
     */
    IPGGameResultA setSocre(String socre);


    /**
     * revive	复活卡	0:无、1:有
     *
     * @param revive
     */
    IPGGameResultA setRevive(String revive);


    /**
     * combat_total	战力总值	{key：用戶ID,value：战斗值}
     *
     * @param combat_total
     */
    IPGGameResultA setCombat(String combat_total);

    /**
     * apply	报名状态	1：已报名、0未报名
     */
    IPGGameResultA setApply(String apply);
}
