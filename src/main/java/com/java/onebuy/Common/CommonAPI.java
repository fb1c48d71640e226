/*
 * Central table of server endpoints and game data. TEST_FLAG chooses between a test and a
 * production base for each base getter, which passes the chosen string, plus any caller suffix,
 * through CommonsAPI.onServer and returns its result. The String constants are mostly relative
 * endpoint paths; the few that already include a host are fixed at compile time and do not follow
 * TEST_FLAG. Three lookup methods share the game type keys "0" to "7" for a page path, a display
 * name and a background drawable, so adding a game means adding a case to each.
 */
package com.java.onebuy.Common;

import com.java.onebuy.R;

public class CommonAPI {

    /**
     * 测试 true
     * 生产 false
     */
    public static boolean TEST_FLAG = true;

    /**
     * TEST_FLAG is read on every call, so changing it at runtime affects later calls, while
     * strings fetched earlier keep the old host.
     */
    public static String getScoketApi() {
        if (TEST_FLAG) {
            return CommonsAPI.onServer(WEB_SOCKET_TEST_URL);
        }
        return CommonsAPI.onServer(WEB_SOCKET_URL);
    }

    /**
     * Takes no suffix, so the relative path constants below are not joined to this base here.
     */
    public static String getApi() {
        if (TEST_FLAG) {
            return CommonsAPI.onServer(DDC_MAIN_TEST_URL);
        }
        return CommonsAPI.onServer(DDC_MAIN_URL);
    }

    /**
     * Joins param directly after the h5 base; for example, with TEST_FLAG true and param WX_CASH,
     * onServer receives DDC_TEST_HURL followed by task/detail_tx.html. A null param is appended as
     * the text null.
     */
    public static String getHApi(String param) {
        if (TEST_FLAG) {
            return CommonsAPI.onServer(DDC_TEST_HURL + param);
        }
        return CommonsAPI.onServer(DDC_HURL + param);
    }


    /**
     * Joins the same way as getHApi, but on the game base, and a null param is appended as the
     * text null.
     */
    public static String getGAME_URL(String param) {
        if (TEST_FLAG) {
            return CommonsAPI.onServer(DDC_GAME_TEST_URL + param);
        }
        return CommonsAPI.onServer(DDC_GAME_URL + param);
    }

    /**
     * Takes no suffix and returns the arena base for the current flag.
     */
    public static String getGame_Arena_Url() {
        if (TEST_FLAG) {
            return CommonsAPI.onServer(DDC_GAME_TEST_ARENA_URL);
        }
        return CommonsAPI.onServer(DDC_GAME_ARENA_URL);
    }


    /**
     * getScoketApi returns the first host while TEST_FLAG is true and the second otherwise.
     */
    public static final String WEB_SOCKET_TEST_URL = "ws://203.0.113.10:7272";
    public static final String WEB_SOCKET_URL = "ws://203.0.113.20:7272";

    /**
     * getApi switches between this pair.
     */
    public static final String DDC_MAIN_TEST_URL = "http://test.shop.example/api/";
    public static final String DDC_MAIN_URL = "http://app.shop.example/api/";

    public static final String DDC_MAIN_TEST_URLS = "http://test.shop.example/v1/";
    public static final String DDC_MAIN_URLS = "http://app.shop.example/v1/";

    /**
     * getHApi, getGAME_URL and getGame_Arena_Url each switch between a test constant and the
     * production constant on the line after it.
     */
    public static final String DDC_TEST_HURL = "http://test.shop.example/h5/";
    public static final String DDC_HURL = "http://app.shop.example/h5/";
    public static final String DDC_GAME_TEST_URL = "http://test.shop.example/h5/game/";
    public static final String DDC_GAME_URL = "http://app.shop.example/h5/game/";
    public static final String DDC_GAME_TEST_ARENA_URL = "http://test.shop.example/h5/game/arena/";
    public static final String DDC_GAME_ARENA_URL = "http://app.shop.example/h5/game/arena/";

    /**
     * Relative paths with no host; the trailing notes name the feature each one serves.
     */
    public static final String WELCOMING_LINK = "advent/index";//迎春活动启动链接
    public static final String PN_RULER = "question/rule";//节目规则啦
    public static final String PN_NOTICE = "question/notice";
    public static final String PN_RANK = "question/rank";//总排行榜
    public static final String PN_COMMON = "question/ranking";//往期排行榜
    public static final String PN_FIX = "question/fix";
    public static final String PN_PRIZE = "question/get-prize";
    public static final String PN_PERSON_SHARE = "question/shares";
    public static final String PN_INFO = "question/info";
    /**
     * Built from the production h5 base at compile time, so it keeps the production host even
     * while TEST_FLAG is true.
     */
    public static final String UPDATE_URL = CommonAPI.DDC_HURL + "download/app.apk";
    /**
     * Holds the same path as GAME_MYARENA below, and the two must be edited separately.
     */
    public static final String GAME_HISTORY_URL = "ring/myring";//游戏记录
    public static final String GAME_PLAYER_GIVE_UP = "ring/result";//游戏中放弃
    public static final String GAME_CANCEL_URL = "ring/del";

    public static final String GAME_MYARENA = "ring/myring";//我的竞技场记录列表

    public static final String H_PIE = "member/pie";

    public static final String INVITE = "member/invite";//邀请用户列表

    //游戏竞技场
    public static final String GAME_OPPONENT_URL = "ring/info";//获取游戏对手地址
    /**
     * Arena endpoints share the ring/ prefix with the history and give-up paths above.
     */
    public static final String GAME_CREATE_URL = "ring/setring";//开始游戏
    public static final String GAME_HISTORY_RECORDS_URL = "ring/history";//游戏历史记录
    public static final String GAME_ARENA_STRUGGLE_LIST_URL = "ring/rings";//对他人发起挑战列表
    public static final String GAME_ARENA_STRUGGLE_URL = "ring/challenge";//对他人发起挑战
    public static final String GAME_ARENA_DETAIL_URL = "ring/search-point";//操作详情url

    /**
     * Game list and start endpoints; the per-game page paths follow.
     */
    public static final String GAME_LIST = "game/list";//游戏列表
    //游戏开始
    public static final String GAME_CLICK = "game/click";//游戏开始
    public static final String GAME_RANK_URL = "game/ranks";//游戏排行榜
    /**
     * Each game page path ends in an empty uid query parameter, so a user id must be appended
     * after the equals sign; getGameUrl returns them without it.
     */
    public static final String GAME_GOLD_URL = "fly/index.html?uid=";//夺金计划
    public static final String GAME_NO_ONE_DEAD_URL = "nodie/index.html?uid=";//不作死就不会死
    public static final String GAME_RUN_URL = "paoku/index.html?uid=";//跑酷
    public static final String GAME_CUT_CORNERS_URL = "jfcz/index.html?uid=";//见缝插针
    public static final String GAME_2048_URL = "2048/index.html?uid=";//2048
    public static final String GAME_ZHUAN_NI_MEI_URL = "znm/index.html?uid=";//转你妹
    public static final String GAME_COLOR_URL = "color/index.html?uid=";//眼已瞎
    public static final String GAME_GUN_URL = "gun/index.html?uid=";//有多远滚多远
    //游戏分享二维码
    public static final String GAME_ZHUANG_BI_URL = "zhuangbi/";
    public static final String GAME_ZHUANG_BI_SHARE_URL = "zhuangA/";//装比


    /**
     * Absolute addresses with their host included, so TEST_FLAG does not switch between this pair
     * anywhere in this class; u_id is left empty at the end for the caller's value.
     */
    public static final String GAME_BIG_WHEEL_URL = "http://wx.shop.example/game/index?id=1&u_id=";
    public static final String GAME_BIG_WHEEL_TEST_URL = "http://wx-test.shop.example/game/index?id=1&u_id=";

    public static final String GAME_SHARE = "member/share-game";
    //邀请任务
    public static final String NEW_TASK = "member-task/new";
    public static final String DAY_TASK = "member-task/daily";
    public static final String TICKETS = "member/tickets";//战券赠送列表
    public static final String BACK_TASK = "member-task/back";//战券赠送返回
    public static final String DRAW_TASK = "member-task/draw";//X列表提交
    public static final String MORE_SHARE = "member/share";//更多分享
    public static final String WX_CASH = "task/detail_tx.html";//提现h5
    public static final String REST_TASK = "task/detail_zs2.html";
    public static final String REST_POST = "task/regis";//任务
    public static final String LOAD_SHARES = "share/common";//加载帖子数据
    public static final String TASK_LIST = "task/list";//任务列表接口
    public static final String TASK_SHARE = "task/share";//任务分享
    public static final String TASK_SHARES = "task/shares";//任务评论
    public static final String TASK_STATUS = "task/getstatus";//任务状态
    public static final String TASK_START = "task/start";//开始任务
    public static final String TASK_END = "task/end-concern";//结束任务
    /**
     * Member account endpoints share the member/ prefix with those further down.
     */
    public static final String MESSAGE = "member/message";//消息列表
    public static final String CLEAR_MESSAGE = "member/clear-message";//清除消息列表
    public static final String ZFB_CASH = "member/cash";//在线打款接口
    public static final String ZFB_CREATE_CASH = "member/create-cash";//支付宝体现
    public static final String MINE = "member/other-data";//个人主页
    public static final String GOODS_EXPRESS = "member/goods-express";//商品邮寄
    /**
     * Quiz endpoints share the question/ prefix; ADD_QUESTION ends in a slash, so a segment is
     * expected after it.
     */
    public static final String ENROLL_APPLY = "question/apply";//报名
    public static final String RANK_BALANCE = "member/balance-rank";//表账单排行
    public static final String RANK_POINT = "member/point-rank";//积分排行
    public static final String MEMBER_REDEEM = "member/redeem";//红包兑换
    public static final String ENROLL_REWARD = "question/infos";//奖励信息
    public static final String ENROLL_RANK = "question/guan";//段位排行
    public static final String GM_RANK = "question/gmrank";//蝉联者排行
    public static final String FIX_RANK = "question/fixrank";
    public static final String ENROLL_LAST = "question/lasttime";//最后一个
    public static final String ADVENTURE_CGLIST = "question/cglist";//冒险列表
    public static final String ADD_QUESTION = "question/addquestion/";
    public static final String AR_RESULT = "question/getaward"; //答题结果
    public static final String PERSON_IS_SHARE = "question/isshare";
    public static final String PERSON_SHARE_SUCCESS = "question/share-success";
    public static final String SHARE_QUESTION = "share/question";//问答任务分享
    public static final String SHARE_GUAN = "member/share-guan";//问答每关分享
    /**
     * Ends in an empty token parameter, so the token value must follow the equals sign.
     */
    public static final String JB_PERSON_CENTER = "web/jb_center.html?token=";//金币体系个人中心
    public static final String TODAY_SIGN_IN = "member/today-sign-in"; //今日签到
    public static final String NICK_NAME = "member/nickname"; //上传昵称
    public static final String UCENTER = "member/ucenter-data"; //个人信息
    public static final String SIGN_DRAW = "member/draw"; //签到抽奖

    /**
     * Home screen data endpoints.
     */
    public static final String HOME_SIGN = "member/sign-in";//签到
    public static final String HOME_MERCHANT = "member/is-merchant";//商家
    public static final String HOME_DATA = "member/index-data";//主页总数
    public static final String HOME_CAROUSEL = "index/banners";//主页轮播图
    public static final String HOME_TASK = "task/index-list";//主页任务
    public static final String SIGN_PANEL = "member/sign-in-panel";//签到数据

    /**
     * 跳转游戏页面
     */
    public static String getGameUrl(String gameType) {
        // Maps a game type key to its page path and passes that path to onServer without any base
        // prefix from this class. Keys outside "0" to "7" leave the empty string, and a null key
        // throws NullPointerException from the String switch. Example: "4" gives
        // GAME_CUT_CORNERS_URL, which still needs a uid after its trailing equals sign.
        String url = "";
        switch (gameType) {
            case "0":
                url = CommonAPI.GAME_2048_URL;
                break;
            case "1":
                url = CommonAPI.GAME_GOLD_URL;
                break;
            case "2":
                url = CommonAPI.GAME_NO_ONE_DEAD_URL;
                break;
            case "3":
                url = CommonAPI.GAME_RUN_URL;
                break;
            case "4":
                url = CommonAPI.GAME_CUT_CORNERS_URL;
                break;
            case "5":
                url = CommonAPI.GAME_ZHUAN_NI_MEI_URL;
                break;
            case "6":
                url = CommonAPI.GAME_COLOR_URL;
                break;
            case "7":
                url = CommonAPI.GAME_GUN_URL;
                break;
        }
        return CommonsAPI.onServer(url);
    }

    public static String getGameName(String gameType) {
        // Uses the same keys as getGameUrl; an unknown key returns an empty name rather than null,
        // and a null key throws.
        String name = "";
        switch (gameType) {
            case "0":
                name = "2048";
                break;
            case "1":
                name = "夺金计划";
                break;
            case "2":
                name = "不作死就不会死";
                break;
            case "3":
                name = "酷跑历险记";
                break;
            case "4":
                name = "见缝插针";
                break;
            case "5":
                name = "转你妹";
                break;
            case "6":
                name = "眼已瞎";
                break;
            case "7":
                name = "有多远滚多远";
                break;

        }
        return name;
    }

    public static int getGameDrawable(String gameType) {
        // Key "4" has no case here, so it returns 0 like any unknown key, and 0 is not a valid
        // resource id, so callers must check for it before loading the drawable.
        int res = 0;
        switch (gameType) {
            case "0":
                res = R.drawable.game_background_2048;
                break;
            case "1":
                res = R.drawable.game_background_duo;
                break;
            case "2":
                res = R.drawable.game_background_no_dire;
                break;
            case "3":
                res = R.drawable.game_background_run;
                break;
            case "5":
                res = R.drawable.game_background_zhuan;
                break;
            case "6":
                res = R.drawable.game_yan;
                break;
            case "7":
                res = R.drawable.game_gun;
                break;
        }
        return res;
    }

    public static final String CHRISTMAS_GET = "drip/share";//圣诞节分享获取全民战券
    public static final String GET_CAPTCHA = "auth/get-captcha";//验证码
    /**
     * Same path as REGISTER_COMMIT_URL further down, so changing one does not change the other.
     */
    public static final String BIND_PHONE = "auth/sign-up";//绑定手机
    public static final String BIND_WX = "member/bind-weixin";//绑定微信
    public static final String VERSION_GONE = "version";//版本号
    public static final String VERSION_CODE = "version/status";//更新状态
    //游戏帖子
    public static final String POST_RECOMMEND = "post/recommend";//游戏帖子

    //为你推荐
    public static final String GOOD_RECOMMEND = "goods/recommend";

    public static final String UP_ZFB = "member/update-zhifubao";//修改微信支付宝
    public static final String UP_AVATAR = "member/update-avatar";//修改头像
    public static final String ADDRESS = "member/address";//地址
    public static final String UP_ADDRESS = "member/update-address";//修改地址
    public static final String CREATE_MERCHANT = "member/create-merchant";//创建商家信息

    /**
     * Authentication endpoints; the login, registration and password paths share the auth/ prefix.
     */
    public static final String CODE_URL = "auth/get-sms-advanced";
    //检查一个手机号码是否已注册
    public static final String REGISTER_CHECK_URL = "auth/is-sign-up";
    //注册提交
    public static final String REGISTER_COMMIT_URL = "auth/sign-up";
    //修改密码
    public static final String RESET_PWD = "auth/reset-password";
    //登录
    public static final String LOGIN_URL = "auth/login";
    //其他方式登录
    public static final String LOGIN_BY_OTHERS_URL = "auth/third-login";
    /**
     * Differs from LOGIN_BY_OTHERS_URL only by its -advanced suffix.
     */
    public static final String THIRD_LOGIN_URL = "auth/third-login-advanced";

    //退出登录
    public static final String LOGIN_OUT_URL = "auth/logout";
    /**
     * Merchant endpoints; the info and settlement paths use the merchant/ prefix.
     */
    public static final String MERCHANT_INFO_URL = "merchant/info";
    //商家结算规则
    public static final String MERCHANT_PAY_CONSUME_URL = "merchant/pay";

    public static final String SHOP_CHECK_URL = "cart/contrast";
    /**
     * RECHARGE_URL and ORDER_URL differ only in the final digit of the orders/create path.
     */
    public static final String RECHARGE_URL = "orders/create2";
    public static final String ORDER_URL = "orders/create1";

    //活动商品购买页
    public static final String SCORE_BUY_LIST_URL = "goods";
    public static final String SCORE_BUY_DETAIL_URL = "goods/view";
    //活动商家查询
    public static final String MERCHANT_PLAN_LIST_URL = "merchant/list";
    //一元购分类页接口
    public static final String ONE_BUY_LIST_URL = "goods-issue";
    //一元购详情
    public static final String ONE_BUY_DETAIL_URL = "goods-issue/view";
    //商家详情页
    public static final String MERCHANT_DETAIL_URL = "merchant/detail";
    //商家数据中心
    public static final String MERCHANT_DATA_CENTER_URL = "merchant/dc";
    /**
     * From here to the end of this block, each note line describes the constant above it, not the
     * one below.
     */
    public static final String ONE_BUY_BANNER_URL = "slide/list";
    //轮播图
    public static final String ONE_BUY_IMG_DETAIL_URL = "goods/graphic";
    //一元购轮播图详情
    public static final String ONE_BUY_NOTICE_URL = "goods-issue/notify";
    //一元购公告接口（我的竞猜接口、获奖名单、最新揭晓、猜你喜欢、计算结果）
    public static final String ONE_BUY_GUESS_LIKE_URL = "goods-issue/recommend";
    //一元购猜你喜欢
    public static final String ONE_BUY_RESULT_URL = "goods-issue/search";
    //一元购查询结果接口
    public static final String ONE_BUY_HOT_SEARCH_URL = "goods-issue/hot-search";
    //热门搜索接口
    public static final String ONE_BUY_LATEST_URL = "goods-issue/latest-open";
    //一元购最新揭晓
    public static final String ONE_BUY_PAST_ANNOUNCE_URL = "goods-issue/previous-open";
    //一元购往期揭晓
    public static final String ONE_BUY_CALCULATE_URL = "goods-issue/calculate-result";
    //计算结果
    public static final String SCORE_BALANCE = "member/balance";
    //表账单
    public static final String SCORE_POINT = "member/point";
    //积分账单
    public static final String SCORE_ACCOUNT_URL = "member/point-and-balance";
    //积分与余额
    public static final String SCORE_RULER = "page/point-rule";
    //积分规则
    public static final String MY_SHOP = "member/goods-issue";
    //我的竞猜-商品说明
    public static final String MY_GOOD = "member-center/goods";
    //我的商品
    public static final String MY_GOODS = "member/goods";
    //查看我的商品

    public static final String ZFB = "member/zhifubao";
    //支付宝


    public static final String UP_PROFILE = "member/update-profile";
    //修改个人基本信息
    public static final String UP_NAME = "member/update-nickname";
    /**
     * Read-only profile path, paired with the update-profile and update-nickname paths above.
     */
    public static final String PROFILE = "member/profile";

    /**
     * Feedback and category endpoints, which stand apart from the post group that follows.
     */
    public static final String FEEDBACK_CREATE = "feedback/create";
    public static final String CATEGORY_URL = "category";
    /**
     * Post endpoints share the post/ prefix; the digg paths are for likes on posts and on replies.
     */
    public static final String CARD_CREATE = "post/create";//创建帖子
    public static final String CARD_MY_SUN = "post/my-share";//我的晒单
    public static final String CARD_SUN = "post/share";//晒单
    public static final String CARD_SHARE_VIEW = "post/share-view";
    public static final String CARD_DETIAL = "post/view";//晒单
    public static final String CARD_LIST = "post/list";//帖子列表
    public static final String CARD_MY_LIST = "post/my-list";//我的帖子列表
    public static final String CARD_DIGG = "post/digg";//帖子点赞
    public static final String CARD_REPLY = "post/reply";//评论
    public static final String CARD_GET_REPLY = "post/get-reply";//获取评论列表
    public static final String CARD_REPLY_DIGG = "post/reply-digg";//评论点赞

}
