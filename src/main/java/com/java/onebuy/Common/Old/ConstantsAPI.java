/*
 * A central table of server endpoints, holding complete addresses for the live and test hosts plus
 * many relative paths. The getters choose a test or live address by reading the public TestFlag on
 * every call and pass the result to CommonsAPI.onServer, so changing the flag at runtime changes
 * every later result. Three parallel lookups map the same game ids "0" to "5" to a relative game
 * path, a display name and a background drawable, and they have to be kept in step when a game is
 * added.
 */
package com.java.onebuy.Common.Old;

import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.R;

public class ConstantsAPI {

    /**
     * Mutable, and read afresh by every getter; nothing in this class caches a resolved address,
     * so a change takes effect on the next call.
     */
    public static boolean TestFlag = true;         //测试 和 线上 开关标识

    //接口地址 测试 线上区分
    public static String getAPI() {
        // With TestFlag true this picks DDC_MAIN_TEST_URL, otherwise DDC_MAIN_URL. Relative paths
        // below, such as LOGIN_URL, carry no host of their own.
        return CommonsAPI.onServer((TestFlag) ? DDC_MAIN_TEST_URL : DDC_MAIN_URL);
    }

    /**
     * A fixed address that is not switched by TestFlag, so the update check goes to the same host
     * in both modes.
     */
    public static final String VERSION_jUDGMENT = "http://version.shop.example/interface/androidcheck"; //最新版本更新

    //游戏入口链接地址
    public static String getGAME_URL(String url) {
        // The path is appended to the base before onServer sees it. For example,
        // getGAME_URL(GAME_2048_URL) with TestFlag true joins DDC_GAME_TEST_URL and the 2048 path,
        // which ends in an empty uid value.
        return CommonsAPI.onServer((TestFlag) ? DDC_GAME_TEST_URL + url : DDC_GAME_URL + url);
    }
    //饼状图地址
    public static String getPieChartUrl() {
        // Both pie-chart choices end in an empty uid query value, and both graphic-detail choices
        // below end in an empty itemid value.
        return CommonsAPI.onServer((TestFlag) ? DDC_PIE_CHART_TEST_URL : DDC_PIE_CHART_URL);
    }

    //图文直播地址
    public static String getGraphicDetails() {
        return  CommonsAPI.onServer((TestFlag) ? DDC_GRAPHIC_DETAILS_TEST_URL : DDC_GRAPHIC_DETAILS_URL);
    }

    //大转盘地址
    public static String getBigWheelUrl() {
        return CommonsAPI.onServer((TestFlag) ? GAME_BIG_WHEEL_TEST_URL : GAME_BIG_WHEEL_URL);
    }

    /**
     * 所有游戏入口，按编号 0~5 返回对应的游戏地址，其他编号返回空字符串
     */

    public static String getUrl(String id) {
        // id must not be null, because a switch on a null String throws NullPointerException. Ids
        // with no case leave the empty default.
        String url = "";
        switch (id) {
            case "0":
                // Each result is a relative path with no host that ends in uid=; getGAME_URL can
                // put a game base in front of it.
                url = GAME_2048_URL;
                break;

            case "1":
                url = GAME_GOLD_URL;
                break;

            case "2":
                url = GAME_NO_ONE_DEAD_URL;
                break;

            case "3":
                url = GAME_RUN_URL;
                break;

            case "4":
                url = GAME_CUT_CORNERS_URL;
                break;

            case "5":
                url = GAME_ZHUAN_NI_MEI_URL;
                break;
        }
        return url;
    }

    /**
     * Uses the same ids as getUrl but returns a display title. For example, "3" gives 酷跑历险记 and
     * "9" gives an empty string.
     */
    public static String gameName(String id) {
        String url = "";
        switch (id) {
            case "0":
                url = "2048";
                break;

            case "1":
                url = "夺金计划";
                break;

            case "2":
                url = "不作死就不会死";
                break;

            case "3":
                url = "酷跑历险记";
                break;

            case "4":
                url = "见缝插针";
                break;

            case "5":
                url = "转你妹";
                break;
        }
        return url;
    }

    /**
     * Returns a drawable resource id, or 0 when no case matches. Only "0", "1", "2", "3" and "5"
     * have a case, so "4", which getUrl and gameName do map, gives 0 here, and 0 is never a valid
     * resource id.
     */
    public static int getGameDrawable(String id) {
        int gameDrawable = 0;
        switch (id) {
            case "0":
                gameDrawable = R.drawable.game_background_2048;
                break;

            case "1":
                gameDrawable = R.drawable.game_background_duo;
                break;

            case "2":
                gameDrawable = R.drawable.game_background_no_dire;
                break;

            case "3":
                gameDrawable = R.drawable.game_background_run;
                break;

            case "5":
                gameDrawable = R.drawable.game_background_zhuan;
                break;
        }
        return gameDrawable;
    }


    //线上服务器地址
    public static final String DDC_MAIN_URL = "http://api.shop.example/";
    //测试服务器地址
    public static final String DDC_MAIN_TEST_URL = "http://203.0.113.10:8083/";
    /**
     * Test game base that getGAME_URL uses when TestFlag is true; its live counterpart,
     * DDC_GAME_URL, is declared further down.
     */
    public static final String DDC_GAME_TEST_URL = "http://games.shop.example/";//测试游戏接口地址
    /**
     * Addresses ending in an open query parameter such as uid= or itemid= are incomplete on their
     * own until a value is appended.
     */
    public static final String DDC_PERSON_MORE_SHARE_URL = "http://home.shop.example/share/index.html?uid="; //个人炫耀安卓端分享
    public static final String DDC_PIE_CHART_URL = "http://home.shop.example/app_center.html?uid=";    //饼状图线上地址
    public static final String DDC_PIE_CHART_TEST_URL = "http://home.shop.example/newapp_center.html?uid=";    //饼状图测试地址
    public static final String DDC_GRAPHIC_DETAILS_URL = "http://home.shop.example/graphic_detail.html?itemid=";    //图文直播线上地址
    public static final String DDC_GRAPHIC_DETAILS_TEST_URL = "http://home.shop.example/newgraphic_detail.html?itemid=";    //图文直播测试地址
    public static final String GAME_BIG_WHEEL_URL = "http://wx.shop.example/game/index?id=1&u_id=";    //大转盘线上地址
    public static final String GAME_BIG_WHEEL_TEST_URL = "http://test-wx.shop.example/game/index?id=1&u_id=";    //大转盘测试地址

    /**
     * Base for product share images; the trailing slash lets a file name follow directly.
     */
    public static final String SHARE_PRODUCT_IMG = "http://home.shop.example/share/lun/"; //商品分享图片
    public static final String SHARE_IMG = "http://manage.shop.example/static/images/share_img.jpg";    //默认分享图片
    public static final String DDC_GAME_URL = "http://game.shop.example/"; //线上游戏接口地址
    /**
     * The friend endpoints here are complete addresses on the live API host, and nothing in this
     * class switches them by TestFlag.
     */
    public static final String FRIEND_LIST = "http://api.shop.example/im/info"; //朋友列表
    public static final String FRIEND_DETAIL = "http://api.shop.example/im/Friendinfo"; //朋友详情
    public static final String NEARBY_FREIENDS = "http://api.shop.example/im/near"; //附近的人
    public static final String FRIEND_ADD = "http://api.shop.example/im/addfriend"; //添加好友
    public static final String MODIFY_REMARKS = "http://api.shop.example/im/edit"; //修改备注
    public static final String SEARCH_FRIEND = " http://api.shop.example/im/search"; //搜索好友
    /**
     * These two are host-less friend paths; the search one has the same path as SEARCH_FRIEND.
     */
    public static final String IM_FRIENDS_LIST_URL = "im/show";
    public static final String IM_FRIENDS_SEARCH_URL = "im/search";
    public static final String ADD_PICTURE = "http://api.shop.example/";
    public static final String ADD_URL = "http://api.shop.example/";
    public static final String GAME_ZHUANG_BI_URL = "zhuangbi/";    //装逼乐翻天
    public static final String GAME_ZHUANG_BI_SHARE_URL = "zhuangA/";    //装逼乐翻天关卡分享地址
    public static final String DDC_GAME_ARENA_URL = "http://game.shop.example/arena/";    //对赌竞技场
    public static final String DDC_GAME_ARENA_SHARE_URL = "http://home.shop.example/share/";    //对赌竞技场二维码
    /**
     * Relative paths here come both with a leading slash, as in this one, and without, as in
     * CALCULATE_URL. Code that joins them to a base has to end up with a single separator in both
     * cases.
     */
    public static final String INVITE_FRIENDS_BY_CONTACT_URL = "/bask/InviteUser"; //通过通讯录好友邀请好友
    public static final String CALCULATE_URL = "product/calculate"; //参与对赌，计算输赢
    public static final String STRUGGLE_LIST_URL = "ring/Rings"; //查询对赌的列表
    public static final String COMPLETE_INFO_URL = "info/userinfo"; //完善用户信息-详细地址
    /**
     * Same string as DDC_PIE_CHART_URL but a separate constant, and not switched by TestFlag.
     */
    public static final String CHART_URL = "http://home.shop.example/app_center.html?uid="; //查询战绩
    public static final String BIND_WX_URL = "info/Bwx"; //绑定微信
    public static final String BIND_ALI_URL = "info/balipay"; //绑定支付宝
    public static final String ARENA_RECORDS_URL = "ring/Myring"; //竞技场记录
    public static final String ARENA_HISTORY_URL = "ring/History"; //历史对赌列表
    public static final String STRUGGLE_CANCEL_URL = "ring/del"; //取消对赌
    public static final String STRUGGLE_CERTIFICATE_URL = "ring/Challenge"; //存证对赌
    public static final String SHARE_ARENA_URL = "user/getshareimg"; //分享竞技场
    public static final String HOME_CASH_RANK_URL = "sign/money"; //金币榜
    public static final String HOME_RANK_URL = "sign/point";
    public static final String GAME_CALCULATE_URL = "ring/Result"; //对战结算
    public static final String CREATE_ARENA_CREATE_URL = "ring/Setring"; //创建竞技场
    public static final String CREATE_ARENA_DETAIL_URL = "ring/searchpoint";
    public static final String GAME_HISTORY_OPPONENT_DETAIL_URL = "ring/info"; //历史对手详情
    public static final String CHECK_INFO_URL = "info/checkinfo"; //检查用户信息是否完善
    public static final String GAME_NOTICE_URL = "game/rank"; //游戏每日公告
    public static final String GAME_RANK_URL = "game/ranks"; //游戏排行榜
    /**
     * From here through GAME_ZHUAN_NI_MEI_URL are the six paths getUrl returns for ids 0 to 5;
     * GAME_GUN_URL and GAME_COLOR_URL have no id there.
     */
    public static final String GAME_2048_URL = "2048/index.html?uid=";//2048游戏
    public static final String GAME_GOLD_URL = "fly/index.html?uid=";//夺金计划
    public static final String GAME_NO_ONE_DEAD_URL = "nodie/index.html?uid=";//不作死就不会死
    public static final String GAME_RUN_URL = "paoku/index.html?uid=";//酷跑历险记
    public static final String GAME_CUT_CORNERS_URL = "jfcz/index.html?uid=";//见缝插针
    public static final String GAME_ZHUAN_NI_MEI_URL = "znm/index.html?uid=";//转你妹
    public static final String GAME_GUN_URL = "gun/index.html?uid=";    //摇摇乐
    public static final String Data_Task = "customer/dc"; //客户端数据上传
    public static final String MERCHANT_MASTER_URL = "customer/info";   //客户详情
    public static final String MY_START_PROJECT_LIST_URL = "customer/list"; //我发起的项目
    public static final String KEY_SEARCH_URL = "product/cate";  //关键字搜索接口
    public static final String SEARCH_URL = "product/searchlist";
    public static final String Task_PARTIVIPATE = "info/Myrw";  //我参与的任务
    public static final String REGISTER_URL = "user/Register";   //注册接口
    public static final String LOGIN_URL = "user/login";          //登录接口
    public static final String LOGIN_BY_OTHERS_URL = "user/otherlogin";
    /**
     * Home host base; several complete addresses above use this host but are written out in full
     * rather than built from it.
     */
    public static final String DDC_HOME_URL = "http://home.shop.example/";
    public static final String ONE_TEN_CATEGORY_URL = "product/category"; //0元购商品分类接口
    public static final String MY_GOODS_URL = "product/getUserBuy"; //0元购，夺宝，福券（我的商品）
    public static final String MY_TREASURE_URL = "product/getUserBuyList";
    public static final String MY_SCORE_URL = "mypoint/point"; //我的积分列表接口
    public static final String MESSAGE_URL = "info/message"; //消息获取接口
    public static final String CLEAR_MESSAGE_URL = "info/DelMess";
    public static final String BUSINESS_REGISTER_URL = "user/re_bus";    //商家注册
    public static final String BUSINESS_CHECK_REGISTER_URL = "user/check_bus";           //检测商家是否注册
    public static final String BUSINESS_PAY_CONSUME_URL = "customer/pay";                //商家结算
    /**
     * WITHDRAW_CASH_URL starts with WxPay while the next two start with wxPay, and that
     * capitalisation is part of the path string as written.
     */
    public static final String WITHDRAW_CASH_URL = "WxPay/cash";              //微信提现
    public static final String WX_PAY_URL = "wxPay/getorder";              //微信支付
    public static final String WX_PAY_SUCCESS_URL = "wxPay/ordersure";              //微信支付成功
    public static final String USER_CHECK_URL = "user/check_res";           //检测该用户是否金币不足接口
    public static final String V4_SIGN_URL = "sign/get_sign";           //检测用户是否签到接口
    public static final String RESET_URL = "user/editpass";           //修改密码接口
    public static final String SMS_URL = "user/sms";           //获得验证码接口
    public static final String ACCOUNT_URL = "info/Account";
    public static final String DATA_ITEM_DETAIL = "customer/Detail";    //任务详情
    public static final String TASK_LIST_URL = "task/list";           //获取任务列表接口
    public static final String TASK_LIST_SEARCH_URL = "task/search";          //任务搜索接口
    public static final String SIGN_URL = "sign/sign";               //签到签赏接口
    public static final String INDIANA_BANNER_URL = "product/wap";          //夺宝banner图片
    public static final String INDIANA_NOTICE_URL = "product/notice";      //夺宝公告
    public static final String INDIANA_PRODUCT_LIST_URL = "product/list";   //夺宝商品列表获取
    public static final String INDIANA_PRODUCT_DETAIL_URL = "product/detail"; //夺宝入口，商品详情
    /**
     * A complete upload address ending in a slash, unlike the relative paths around it.
     */
    public static final String INDIANA_PRODUCT_ADD_URL = "http://uploads.shop.example/statics/uploads/"; //夺宝商品图片添加
    public static final String INTEGRAL_MALL_PRODUCT_URL = "product/storedetail";    //获取商品详情接口
    public static final String HOME_BANNER_URL = "product/wapindex";    //首页获取首页滚动条
    public static final String INTEGRAL_MAIL_URL = "product/getstorelist";    //获取兑奖列表
    public static final String LASTEST_ANNOUNCE_URL = "product/getnewlist";    //获取最近揭晓的数据
    public static final String PAST_ANNOUNCED_URL = "product/history";    //获取以往的揭晓数据
    public static final String PAY_URL = "pay/paypre";    //支付页面跳转
    /**
     * Task flow paths for start, status, submit, share and share commit, under Do_task or do_task
     * with differing case.
     */
    public static final String Task_START = "Do_task/GetKey";        //任务开始
    public static final String Task_STATUS = "Do_task/Getstatus";        //任务状态
    public static final String Task_SUMBIT = "Do_task/GetMoeny";        //任务提交
    public static final String SHARE_TASK_URL = "Do_task/Share";        //任务分享接口
    public static final String SHARE_TASK_COMMIT_URL = "do_task/shares";        //任务分享提交接口
    public static final String NO_SHOPPING_CART_URL = "product/cartlist";      //加入购物车接口
    /**
     * Most bask paths start and end with a slash, but SUN_ZHAN has no leading slash, and
     * COMMENT_REPLY and SUN_CAI have no trailing one.
     */
    public static final String COMMENT_REPLY = "/bask/comment";
    public static final String comment_zan = "/bask/pzan/";
    public static final String SUN_DETAILS = "/bask/baskdetail/";
    public static final String MY_SUN_DETAILS = "/bask/getuserbask/";
    public static final String SUN_ZHAN = "bask/laud/";
    public static final String SUN_CAI = "/bask/cai";
    public static final String GET_BBS = "/bask/getbbs/";
    public static final String GET_USER_BBS = "/bask/getuserbbs/";
    public static final String BBS_DETAILS = "/bask/bbsdetail/";
    public static final String ADD_BBS = "/bask/addbbs/";
    public static final String UNBOX_URL = "/bask/addbask/";
    public static final String PERSONAL_SHARE_URL = "/bask/getbask/";
    public static final String INVITE_FRIENDS_URL = "extend/extend";
    public static final String MODIFY_NICK_NAME_URL = "info/editname";
    public static final String HEAD_IMAGE_URL = "info/editimage";
    public static final String QUERY_ADDRESS_URL = "info/diqu";
    public static final String MODIFY_ADDRESS_URL = "info/editaddress";
    public static final String PERSON_CENTER_URL = "info/info";
    public static final String GAME_COLOR_URL = "color/index.html?uid=";
    /**
     * 问答
     */
    public static final String SUBMIT_QUESTION = "/question/addquestion/";  //提交问题
    /**
     * Every question path ends in a slash; QUESTION_ROLE and QUESTION_FIX also start with one, as
     * SUBMIT_QUESTION does.
     */
    public static final String QUESTION_GMRANK ="question/gmrank/";
    public static final String QUESTION_APPLY ="question/apply/";
    public static final String QUESTION_FIXRANK ="question/fixrank/";
    public static final String QUESTION_GUAN ="question/guan/";
    public static final String QUESTION_NOTICE ="question/notice/";  //游戏公告
    public static final String QUESTION_ROLE ="/question/role/";  //我的头影数据
    public static final String QUESTION_FIX ="/question/fix/";//修改头影
    public static final String QUESTION_LASTTIME ="question/lasttime/";
    //百态领取礼物
    public static final String PALACE_ZHAN = "member/rank/";
    public static final String PALACE_MINE = "member/info/";
    public static final String PALACE_RECEIVE = "member/getprize/";

    public static final String GOODS_CARD = " question/getusercard/";//用户道具卡信息
    /**
     * This path sits under product, while the card paths on either side sit under question; all
     * three end in a slash.
     */
    public static final String PERSONAL_Logistics = "product/getexp/";//物流信息
    public static final String ADVENTURE_GETAWARD = "question/getaward/";//领取道具卡


}
