/*
 * Holds the app's server addresses: base URLs for the HTTP API, H5 web pages, game pages and the
 * WebSocket, plus many relative endpoint paths and page paths. The public mutable flag TEST_FLAG
 * chooses between the production and test host in every getter that has such a pair, and each call
 * reads its current value, so it must be set before the getters are called. Every URL getter
 * except getDownload passes its result through onServer, which, when the system property
 * onebuy.server is set, swaps the scheme and host but keeps the path and query. Three helpers map
 * a string game type to a page path, a display name and a drawable resource, all keyed by the same
 * case labels. Everything is static, so no instance is ever needed.
 */
package com.java.onebuy.Common;

import com.java.onebuy.R;

/**
 * The suppression is declared on the class, so it covers every member below, including the
 * TEST_FLAG branches in the getters.
 */
@SuppressWarnings("ConstantConditions")

public class CommonsAPI {
    //实际版本需要设置 false
    public static boolean TEST_FLAG = false;

    //外网
    public static final String DDC_MAIN_URL = "http://app.service.example/v5/";
    //内网
    public final static String DDC_MAIN_TEST__URL = "http://test.service.example/v5/";
    //socket 外网
    public final static String WEB_SOCKET_URL = "ws://203.0.113.1:7200";
    // socket 内网地址
    public final static String WEB_SOCKET_TEST_URL = "ws://203.0.113.2:7200";


    /**
     * 设置了系统属性 onebuy.server（如 http://127.0.0.1:8080）时，地址保留路径，改指向该服务器（socket 用 ws://）
     */
    public static String onServer(String url) {
        // The property is read on every call and never cached, so setting or clearing it at
        // runtime affects the next URL built, not the ones already returned.
        String server = System.getProperty("onebuy.server");
        // An unset or empty property means no override, and the url is returned exactly as given.
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[a-z]+://[^/]*", url.startsWith("ws") ? server.replaceFirst("^http", "ws") : server);
    }

    public static String getApi() {
        if (TEST_FLAG) {
            return onServer(DDC_MAIN_TEST__URL);
        } else {
            return onServer(DDC_MAIN_URL);
        }
    }

    public static String getScoketApi() {
        if (TEST_FLAG) {
            return onServer(WEB_SOCKET_TEST_URL);
        } else {
            return onServer(WEB_SOCKET_URL);
        }
    }

    //外网
    public final static String DDC_HURL = "http://app.service.example/h5/";
    //内网
    public final static String DDC_TEST_HURL = "http://test.service.example/h5/";

    //外网
    public final static String DDC_JBURL = "https://app.service.example/h5/";
    //内网
    public final static String DDC_TEST_JBURL = "https://test.service.example/h5/";


    public static String getHApi(String url) {
        if (TEST_FLAG) {
            return onServer(DDC_TEST_HURL + url);
        } else {
            return onServer(DDC_HURL + url);
        }
    }

    /**
     * Same as getHApi but built on the https bases. Under an override the scheme comes from the
     * property, so an http server turns these https addresses into http ones.
     */
    public static String getJBApi(String url) {
        if (TEST_FLAG) {
            return onServer(DDC_TEST_JBURL + url);
        } else {
            return onServer(DDC_JBURL + url);
        }
    }

    /**
     * Both values are complete page URLs that end with the query parameter name, so the token
     * value must follow directly.
     */
    public final static String DDC_TEST_INVITE_FRIEND = "https://test.service.example/h5/web/personal/invitation.html?ddch5_token=";
    public final static String DDC_INVITE_FRIEND = "https://app.service.example/h5/web/personal/invitation.html?ddch5_token=";

    /**
     * The argument is appended as-is after 'ddch5_token=', with no encoding done here. A null
     * argument becomes the text "null" through string concatenation. Because the result is a full
     * URL, onServer replaces the host while the page path and query stay intact.
     */
    public static String getInviteFriendApi(String uid) {
        if (TEST_FLAG) {
            return onServer(DDC_TEST_INVITE_FRIEND + uid);
        } else {
            return onServer(DDC_INVITE_FRIEND + uid);
        }
    }

    /**
     * Rule-page counterparts of the invite URLs above, with the same trailing query parameter.
     */
    public final static String DDC_TEST_INVITE_FRIEND_RULER = "https://test.service.example/h5/web/personal/invirule.html?ddch5_token=";
    public final static String DDC_INVITE_FRIEND_RULER = "https://app.service.example/h5/web/personal/invirule.html?ddch5_token=";

    /**
     * Built exactly like getInviteFriendApi, only with the rule page as base.
     */
    public static String getInviteFriendRulerApi(String uid) {
        if (TEST_FLAG) {
            return onServer(DDC_TEST_INVITE_FRIEND_RULER + uid);
        } else {
            return onServer(DDC_INVITE_FRIEND_RULER + uid);
        }
    }

    /**
     * Direct download addresses for the client package on the production and test hosts.
     */
    public final static String UPDATE_URL = "https://app.service.example/h5/download/client.apk";
    public final static String UPDATE_TEST_URL = "https://test.service.example/h5/download/client.apk";

    /**
     * Unlike the other URL getters, the result does not pass through onServer, so the
     * onebuy.server property has no effect on the download address; only TEST_FLAG changes it.
     */
    public static  String getDownload() {
        if (TEST_FLAG) {
            //测试地址
            return UPDATE_TEST_URL;
        } else {
            //线上地址
            return UPDATE_URL;
        }
    }

    //外网
    public final static String DDC_GAME_URL = "http://app.service.example/h5/game/";
    //内网
    public final static String DDC_GAME_TEST_URL = "http://test.service.example/h5/game/";

    public static String getGAME_URL(String url) {
        if (TEST_FLAG) {
            //测试地址
            return onServer(DDC_GAME_TEST_URL + url);
        } else {
            //线上地址
            return onServer(DDC_GAME_URL + url);
        }
    }

    //竞技场地址
    public final static String DDC_GAME_ARENA_URL = "http://app.service.example/h5/game/arena/";
    //内网
    public final static String DDC_GAME_TEST_ARENA_URL = "http://test.service.example/h5/game/arena/";

    /**
     * Returns the arena directory with its trailing '/', with no suffix taken from the caller.
     */
    public static String getGame_Arena_Url() {
        if (TEST_FLAG) {
            return onServer(DDC_GAME_TEST_ARENA_URL);
        } else {
            return onServer(DDC_GAME_ARENA_URL);
        }
    }

    //竞技场游戏 链接地址
    public static String getGameUrl(String gameType) {
        // Starts empty so that any type without a case returns "".
        String uri = "";
        // Switching on a String throws NullPointerException when gameType is null. The case order
        // does not matter because every case ends in break.
        switch (gameType) {
            //夺金计划
            case "1":
                uri = CommonsAPI.GAME_GOLD_URL;
                break;
            //转你妹
            case "5":
                uri = CommonsAPI.GAME_ZHUAN_NI_MEI_URL;
                break;
            //2048
            case "0":
                uri = CommonsAPI.GAME_2048_URL;
                break;
            // Type "3" maps to the running game's page path.
            case "3":
                uri = CommonsAPI.GAME_RUN_URL;

                break;
            //不作死不会死
            case "2":
                uri = CommonsAPI.GAME_NO_ONE_DEAD_URL;
                break;
            //见缝插针
            case "4":
                uri = CommonsAPI.GAME_CUT_CORNERS_URL;
                break;
            // Types "6" and "7" are the last two keys. Any value outside "0" to "7" keeps the
            // empty default.
            case "6":
                uri = CommonsAPI.GAME_COLOR_URL;
                break;
            case "7":
                uri = CommonsAPI.GAME_GUN_URL;
                break;

        }
        // Every uri chosen above is a relative path with no scheme, so onServer's pattern never
        // matches and the path comes back unchanged, for example "paoku/index.html?uid=" for type
        // "3". The result still needs a host prefix and a user id appended by the caller.
        return onServer(uri);
    }

    //竞技场游戏 游戏名
    public static String getGameName(String gameType) {
        // Uses the same keys as getGameUrl, so a type resolves to a matching name and page path.
        // An unlisted type returns "".
        String name = "";
        // Also throws NullPointerException for a null gameType.
        switch (gameType) {
            case "1":
                name = "夺金计划";
                break;
            case "5":
                name = "转你妹";
                break;
            case "0":
                name = "2048";
                break;
            case "3":
                name = "酷跑历险记";
                break;
            //不作死不会死
            case "2":
                name = "不作死就不会死";
                break;
            //见缝插针
            case "4":
                name = "见缝插针";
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

    //游戏 图片
    public static int getGameDrawable(String gameType) {
        // A resource id of 0 is returned for any type without a case below. The switch covers "0",
        // "1", "2", "3", "5", "6" and "7".
        int Image = 0;
        // The values are generated resource ids from R. The mapping is fixed when the app is
        // built.
        switch (gameType) {
            //夺金计划
            case "1":
                Image = R.drawable.game_background_duo;
                break;
            //转你妹
            case "5":
                Image = R.drawable.game_background_zhuan;
                break;
            //2048
            case "0":
                Image = R.drawable.game_background_2048;
                break;
            //跑酷
            case "3":
                Image = R.drawable.game_background_run;
                break;
            //不作死不会死
            case "2":
                Image = R.drawable.game_background_no_dire;
                break;
            case "6":
                Image = R.drawable.game_yan;
                break;
            case "7":
                Image = R.drawable.game_gun;
                break;
        }
        return Image;
    }

    public static final String H_PIE = "member/pie";
    //获取 验证码
    public static final String CODE_URL = "auth/get-sms";
    //用编号：是否注册
    public static final String REGISTER_CHECK_URL = "auth/is-sign-up";
    //注册提交
    public static final String REGISTER_COMMIT_URL = "auth/sign-up";
    //重置密码
    public static final String RESET_PWD = "auth/reset-password";
    //一键登录
    public static final String FAST_LOGIN_URL = "auth/one-click-login";
    //登录
    public static final String LOGIN_URL = "auth/login";
    //退出
    public static final String LOGIN_OUT_URL = "auth/logout";
    //第三方登录
    public final static String THIRD_LOGIN_URL = "auth/third-login";

    /**
     * Relative paths for the version check and the question (quiz) endpoints. ENROLL_LAST and the
     * lines below all share the question/ prefix.
     */
    public final static String VERSION_GONE = "version";
    public final static String ENROLL_LAST = "question/lasttime";
    //背景图 问答无开放时 显示
    public final static String ENROLL_REWARD = "question/infos";
    //报名 提交
    public final static String ENROLL_APPLY = "question/apply";
    //提前答题
    public final static String FIX_RANK = "question/fixrank";
    /**
     * Plain ranking endpoint under the question prefix. PN_RANK below is a separate path.
     */
    public final static String PN_COMMON = "question/ranking";
    //问答获取分享值
    public final static String SHARE_QUESTION = "share/question";
    //最终结果
    public final static String PN_PRIZE = "question/get-prize";
    //代言成功显示
    public final static String PN_FIX = "question/fix";
    //邀请分享
    public final static String SHARE_GUAN = "question/share";
    //题目信息
    public final static String PN_INFO = "question/info";
    //排行榜信息顶部
    public final static String PN_RANK = "question/rank";
    //规则
    public final static String PN_RULER = "question/rule";
    /**
     * Plural 'shares' path under the question prefix. It is distinct from SHARE_GUAN, which is
     * question/share.
     */
    public final static String PN_PERSON_SHARE = "question/shares";
    //个人问答分享标识
    public final static String PERSON_IS_SHARE = "question/isshare";
    //个人问答分享成功
    public final static String PERSON_SHARE_SUCCESS = "question/share-success";
    //公告中的展示
    public final static String PN_NOTICE = "question/notice";
    //添加问题
    public final static String ADD_QUESTION = "question/addquestion/";
    //我的闯关榜
    public final static String GM_RANK = "question/gmrank";
    //分享答题
    public final static String SHARE_TRANSMIT = "share/transmit";
    //奖励信息
    public final static String AR_RESULT = "question/getaward";

    //轮播图
    public final static String HOME_CAROUSEL = "index/banners";
    //广告位
    public final static String HOME_ADV = "index/index-adv";
    //浮窗
    public final static String FLOAT_WINDOW = "index/windows";
    /**
     * Member centre data path. The member/ prefix groups the account endpoints that follow.
     */
    public final static String UCENTER = "member/ucenter-data";
    //积分兑换查看所有 ,和抵扣 查看所有 跳转
    public final static String JF_MORE = "goods/list";
    //积分商城 默认推荐
    public final static String JE_RIGHT = "goods/right-hot";
    //热销
    public final static String SHOPS_HOT = "goods/hot-sale";
    //拼团
    public final static String SHOPS_PT = "goods/pin-sale";
    //轮播图
    public final static String SHOP_CAROUSEL = "shop-slide/list";
    //积分兑换 列表
    public final static String SCORE_BUY_LIST_URL = "goods";
    //驴币商城默认推荐
    public final static String ONE_BUY_RIGHT = "goods-issue/right-hot";
    //全民大乐透
    public final static String ONE_MORE = "goods-issue/list";

    //积分兑换详情
    public final static String SCORE_BUY_DETAIL_URL = "goods/view";
    /**
     * Member path for goods issues, not to be confused with the goods-issue/ paths used by the
     * one-buy constants.
     */
    public final static String MY_SHOP = "member/goods-issue";
    //微信提现
    public final static String WX_CASH = "task/detail_tx.html";
    //福利社
    public final static String BENEFITS_LIST_URL = "benefits/list";
    //福利社成员拼团
    public final static String BENEFITS_FRIENDS_LOTTERY_URL = "benefits/friends-lottery";
    //福利社点赞抽奖
    public final static String BENEFITS_FAV_LOTTERY_URL = "benefits/fav-lottery";

    //福利社中 点赞
    public final static String BENEFITS_FAV_URL = "benefits/fav";
    //福利社中 取消点赞
    public final static String BENEFITS_CANCEL_FAV_URL = "benefits/cancel-fav";
    //回复列表
    public final static String BENEFITS_GET_REPLY_URL = "benefits-reply/get-reply";
    //福利社中 抒心声 回复
    public final static String BENEFITS_REPLY_URL = "benefits-reply/reply";
    //福利社详情
    public final static String BENEFITS_DETAIL_URL = "benefits/detail";
    //点赞
    public final static String BENEFITS_REPLY_DIGG_URL = "benefits-reply/reply-digg";
    //点赞 众筹支持
    public final static String SUPPORT_REPLY_DIGG_URL = "support-reply/reply-digg";
    //支持列表 更多
    public final static String SUPPORT_GET_REPLY_URL = "support-reply/get-reply";
    /**
     * News listing path, kept in the support group but outside the support/ prefix.
     */
    public final static String SUPPORT_NEWS_LIST_URL = "news/list";
    //众筹详情 回复详情
    public final static String SUPPORT_REPLY_DETAIL_URL = "support-reply/reply-detail";
    /**
     * Each of the following share paths sits under a different prefix: benefits, share, drip and
     * news.
     */
    public final static String BENEFITS_SHARES = "benefits/share";
    public final static String LOAD_SHARES = "share/common";
    public final static String CHRISTMAS_GET = "drip/share";
    public final static String NEWS_SHARES = "news/share";
    //成为商家
    public final static String CREATE_MERCHANT = "member/create-merchant";
    /**
     * Home data and the merchant check are both member/ endpoints. BIND_PHONE below holds the same
     * path as REGISTER_COMMIT_URL, auth/sign-up, yet it is a separate constant, so changing one
     * does not change the other.
     */
    public final static String HOME_DATA = "member/index-data";
    public final static String HOME_MERCHANT = "member/is-merchant";
    //微信绑定
    public final static String BIND_WX = "member/bind-weixin";
    //绑定手机
    public final static String BIND_PHONE = "auth/sign-up";

    //积分排行榜
    public final static String RANK_POINT  = "member/point-rank";
    //驴币排行
    public final static String RANK_BALANCE  = "member/balance-rank";
    /**
     * Category goods for the home page. CARD_LIST starts the post/ group used by the card feature.
     */
    public final static String HOME_HOT_GOODS = "index/category-goods";
    public final static String CARD_LIST = "post/list";
    //回复点赞
    public final static String FORUM_REPLY_DIGG = "post/reply-digg";

    //    秀我卡片 分享入口
    public final static String CARD_MY_SUN = "post/my-share";
    //秀我卡片 发布入口
    public final static String CARD_SUN = "post/share";
    //分享vc
    public final static String CARD_SHARE_VIEW = "post/share-view2";
    //秀我卡片 首次获取
    public final static String CARD_MY_LIST = "post/my-list";

    //卡片点赞
    public final static String CARD_DIGG = "post/digg";
    //卡片回复列表
    public final static String CARD_GET_REPLY = "post/get-reply";
    //卡片回复
    public final static String CARD_REPLY = "post/reply";

    //卡片详情
    public final static String CARD_DETIAL = "forum/view";
    // 欢迎界面
    public final static String WELCOMING_LINK = "advent/detail";
    //获取 csrfToken
    public final static String GET_CSRFTOKEN = "auth/get-csrftoken";
    /**
     * Unlike most constants here, this path names an .html page rather than an endpoint, as do
     * WX_CASH and REST_TASK.
     */
    public final static String SCORE_STRATEGY = "faq/strategy-rule.html";
    public final static String HOME_TASK = "task/index-list";
    //魔豆规则
    public final static String SCORE_RULER = "page/point-rule";
    // 签到
    public final static String HOME_SIGN = "index/sign-in";
    // 积分 明细
    public final static String SCORE_POINT = "member/point";
    // 小驴币 明细
    public final static String SCORE_BALANCE = "member/balance";
    // 消息列表
    public final static String MESSAGE = "member/message";
    // 消息列表  删除 一条信息
    public final static String DELETE_MESSAGE = "member/remove-message";
    // 消息列表  删除全部信息
    public final static String CLEAR_MESSAGE = "member/clear-message";
//    签到今日是否签到
    public final static String TODAY_SIGN_IN = "index/today-is-sign-in";

    // 积分 账户总计
    public final static String SCORE_ACCOUNT_URL = "member/point-and-balance";
    // 用户信息
    public final static String PROFILE = "member/profile";
    // 商品 id 的 跳转出来的 商品列表
    public final static String GOOD_RECOMMEND = "index/goods";
    // 商品 id 的 跳转出来的 话题列表
    public final static String POST_RECOMMEND = "index/post";
    // 充值
    public final static String RECHARGE_URL = "orders/create2";
    // 购买提交
    public final static String ORDER_URL = "orders/create1";
    /**
     * Member goods box path, followed by the cart comparison endpoint.
     */
    public final static String MY_GOOD = "member/goods-box";
    public final static String SHOP_CHECK_URL = "cart/contrast";
    // 七牛上传 token
    public final static String QINIU_TOKEN = "qiniu/gettoken";
    // 用户信息的 修改昵称
    public final static String NICK_NAME = "member/nickname";
    //修改头像
    public final static String UP_AVATAR = "member/update-avatar";
    /**
     * Captcha check path. GET_CAPTCHA below fetches the puzzle data under the same auth/ prefix.
     */
    public final static String IS_CAPTCHA = "auth/is-captcha";
    //验证拼图信息
    public final static String GET_CAPTCHA = "auth/get-captcha";
    //获取支付宝信息
    public final static String ZFB = "member/zhifubao";
    //更新支付宝信息
    public final static String UP_ZFB = "member/update-zhifubao";
    //获取金额
    public final static String ZFB_CASH = "member/cash";
    //申请提现
    public final static String ZFB_CREATE_CASH = "member/create-cash";

    //    增加 地址
    public final static String ADD_ADDRESS = "member/add-address";
    //    获取 地址
    public final static String ADDRESS = "member/address";
    //    修改 地址
    public final static String UP_ADDRESS = "member/update-address";
    // 兑换 提交 接口
    public final static String MEMBER_REDEEM = "member/redeem";
    /**
     * Invite endpoint. Keep it apart from the invite page URLs near the top, which are full
     * addresses with a token parameter.
     */
    public final static String INVITE = "member/invite";
//    获取版本号
    public final static String VERSION_CODE = "version/status";
    /**
     * The draw and sign-in panel paths belong to different prefixes, member/ and index/.
     */
    public final static String SIGN_DRAW = "member/draw";
    public final static String SIGN_PANEL = "index/sign-in-panel";
    /**
     * Share and order-list paths under member/, then the support share path.
     */
    public final static String MORE_SHARE= "member/share";
    public final static String SHOP_ORDERFORM= "member/order-list";
    public final static String SUPPORT_SHARES = "support/share";
    /**
     * Task endpoints. TASK_SHARE and TASK_SHARES differ only by the trailing 's'.
     */
    public final static String TASK_LIST = "task/list";
    public final static String TASK_STATUS ="task/getstatus";
    public final static String TASK_START ="task/start";
    public final static String TASK_SHARE = "task/share";
    /**
     * Despite its name, this constant points to task/regis.
     */
    public final static String REST_POST = "task/regis";
    public final static String TASK_SHARES = "task/shares";



    /**
     * Another .html page path under task/, alongside WX_CASH.
     */
    public final static String REST_TASK = "task/detail_zs2.html";
    /**
     * Location update endpoint on the index prefix.
     */
    public final static String UPDATA_LOCATOPR = "index/update-location";

    /**
     * Goods share and feedback creation paths.
     */
    public final static String GOODS_SHARE = "goods/goods-share";
    public final static String FEEDBACK_CREATE = "feedback/create";

    /**
     * Voucher category list and goods search, both under the tblm/ prefix.
     */
    public final static String VOUCHER_CATEGORY = "tblm/category-list";
    public final static String VOUCHER_GOODS = "tblm/good-search";
    // 福利社 订单
    public static final String BENEFITS_ORDER_URL = "benefits-orders/list";
    // 福利社 支付
    public static final String BENEFITS_PAY_URL = "benefits/payment";
    //福利社 我的福利社 列表
    public static final String BENEFITS_NOTICE_URL = "benefits/notice";
    /**
     * Task end path, set among the benefits constants but under the task/ prefix.
     */
    public final static String TASK_END ="task/end-concern";
    /**
     * Express tracking for benefits orders. GOODS_EXPRESS below is the member-side equivalent.
     */
    public static final String BENEFITS_EXPRESS_URL = "benefits-orders/goods-express";
    /**
     * Ticket, goods express and video creation paths.
     */
    public final static String TICKETS = "member/tickets";
    public final static String GOODS_EXPRESS = "member/goods-express";
    public final static String VIDEO_CREATE = "video/create";
    // 我中得的红包
    public final static String BENEFITS_ENVELOPES = "benefits/my-red-envelopes-list";
    //分享
    public final static String SHARE_NUM = "post/share-num";
    /**
     * Game share path under member/, separate from the arena ring/ endpoints.
     */
    public final static String GAME_SHARE = "member/share-game";

    //众筹列表
    public final static String SUPPORT_LIST_URL = "support/list";
    //众筹详情
    public final static String SUPPORT_DETAIL_URL = "support/detail";
    //众筹 我要支持
    public final static String SUPPORT_PAY_URL = "support/pay";
    //心愿墙点燃
    public final static String WISH_WALL_PAY_URL = "wish-wall/pay";
    //众筹 点赞
    public final static String SUPPORT_FAV_URL = "support/fav";
    //众筹 取消点赞
    public final static String SUPPORT_CANCEL_FAV_URL = "support/cancel-fav";
    //众筹 抒心声 回复
    public final static String SUPPORT_REPLY_URL = "support-reply/reply";
    //心愿墙
    public final static String SUPPORT_WISH_WALL_URL = "wish-wall/message";
    /**
     * Delete path for the zl-goods group. WDKJ_DELETE further down is the kj-goods counterpart.
     */
    public final static String MDKJ_DELETE = "zl-goods/delete-one";
    //数据中心
    public final static String MERCHANT_DATA_CENTER_URL = "merchant/dc";
    //方案列表
    public final static String MERCHANT_PLAN_LIST_URL = "merchant/list";
    //方案详情
    public final static String MERCHANT_DETAIL_URL = "merchant/detail";
    /**
     * Application creation path, listed with the support and merchant constants.
     */
    public static final String SUPPORT_CREATE_URL = "application/create";
    //商家信息
    public final static String MERCHANT_INFO_URL = "merchant/info";
    //心愿墙 详情
    public final static String SUPPORT_WISH_DETAIL_URL = "wish-wall/detail";
    /**
     * Merchant payment, the question challenge list and the forum alarm, each under its own
     * prefix.
     */
    public final static String MERCHANT_PAY_CONSUME_URL = "merchant/pay";
    public final static String ADVENTURE_CGLIST = "question/cglist";
    public final static String FORUM_ALARM = "forum/alarm";
    // banner 点击量
    public final static String BANNER_HIT = "index/banner-hit";
    //心愿墙 默认留言
    public final static String WISH_WALL_CREATE = "wish-wall/create";
    //心愿墙 点赞
    public final static String WISH_WALL_FAV_URL = "wish-wall/fav";
    //心愿墙 取消点赞
    public final static String WISH_WALL_CANCEL_FAV_URL = "wish-wall/cancel-fav";
    //心愿墙 回复列表
    public final static String WISH_WALL_GETREPLY_URL = "wish-wall-reply/get-reply";
    //心愿墙 回复
    public final static String WISH_WALL_REPLY_URL = "wish-wall-reply/reply";
    //心愿墙 分享
    public final static String WISH_WALL_SHARE_URL = "wish-wall/share";

    //竞技场
    //竞技场 列表
    public final static String GAME_ARENA_STRUGGLE_LIST_URL = "ring/rings";
    //竞技场 详情
    public final static String GAME_ARENA_DETAIL_URL = "ring/search-point";
    //竞技场 对手开启擂台
    public final static String GAME_CREATE_URL = "ring/setring";
    //竞技场 历史记录
    public final static String GAME_HISTORY_URL = "ring/myring";
    //竞技场 参战
    public final static String GAME_ARENA_STRUGGLE_URL = "ring/challenge";
    //竞技场 放弃
    public final static String GAME_CANCEL_URL = "ring/del";
    /**
     * Holds the same path as GAME_HISTORY_URL, ring/myring. The two are independent constants with
     * one value.
     */
    public final static String GAME_MYARENA ="ring/myring";
    //游戏点击数
    public final static String GAME_CLICK = "game/click";
    //提交游戏结果

    public final static String GAME_PLAYER_GIVE_UP = "ring/result";
    //获取对手信息
    public final static String GAME_OPPONENT_URL = "ring/info";
    //获取历史记录
    public final static String GAME_HISTORY_RECORDS_URL = "ring/history";
    //装逼游戏分享
    public final static String GAME_ZHUANG_BI_SHARE_URL = "zhuangA/";
    //竞技场游戏服务器获取游戏列表
    public final static String  GAME_LIST = "game/list";
    //排行榜
    public final static String GAME_RANK_URL = "game/ranks";
    /**
     * 以下游戏的地址
     */
    //  装逼网页地址
    public final static String GAME_ZHUANG_BI_URL = "zhuangbi/";
    //跑酷游戏
    public final static String GAME_RUN_URL = "paoku/index.html?uid=";
    //不作死就不会网页地址
    public final static String GAME_NO_ONE_DEAD_URL = "nodie/index.html?uid=";
    //2048游戏
    public final static String GAME_2048_URL = "2048/index.html?uid=";
    //转你妹网页
    public final static String GAME_ZHUAN_NI_MEI_URL = "znm/index.html?uid=";
    //眼已瞎游戏
    public final static String GAME_COLOR_URL = "color/index.html?uid=";
    //有多远滚多远
    public final static String GAME_GUN_URL = "gun/index.html?uid=";
    //夺金计划
    public final static String GAME_GOLD_URL = "fly/index.html?uid=";
    //见缝插针
    public final static String GAME_CUT_CORNERS_URL = "jfcz/index.html?uid=";

    /**
     * The kj-goods group starts here and runs to WDKJ_DELETE.
     */
    public final static String MY_KJSHOP = "kj-goods/list";
    //说明
    public final static String MY_KJSHOP_RULE = "kj-goods/rule";
//详情
    public final static String MY_KJGOODS_DETAIL = "kj-goods/detail";
    //邮寄地址
    public final static String MY_KJSEND_ADRESS = "kj-goods/join";
//分享弹框
    public final static String MY_SHARE= "kj-goods/share";
    /**
     * kj-goods counterpart of MDKJ_DELETE.
     */
    public final static  String WDKJ_DELETE = "kj-goods/delete-one";
    /**
     * The zl-goods group starts here, with its detail, share and join paths below.
     */
    public final static String  MY_MDSHOP = "zl-goods/list";
    // 详情
    public final static String  MY_MDDETAIL = "zl-goods/detail";
    // 分享
    public final static String  MY_MDDETAILSHARE = "zl-goods/share";
    // 说明
    public final static  String MY_MDSHOP_RULE = "kj-goods/rule";
    //标签店邮寄地址提交
    public static final String MY_ZLSEND_ADRESS = "zl-goods/join";

    //任务
    public final static String BACK_TASK = "member-task/back";
    /**
     * Daily, draw and new-user task paths under member-task/. The daily and new paths end in '2'.
     */
    public final static String DAY_TASK = "member-task/daily2";
    public final static String DRAW_TASK = "member-task/draw";
    public final static String NEW_TASK = "member-task/new2";

    public final static String ENROLL_RANK = "question/guan";
    public final static String SHARE_CALLBACK = "share/callback";
    public final static String JB_PERSON_CENTER = "web/jb_center_x.html?token=";
    /**
     * Bare category path. ONE_BUY_CATEGORY below is the longer category/list.
     */
    public final static String CATEGORY_URL = "category";
    /**
     * Member profile and goods paths, followed by the wish-wall list.
     */
    public final static String MINE = "member/other-data";
    public final static String MY_GOODS = "member/goods";
    public final static String UP_NAME = "member/update-nickname";
    public final static String UP_PROFILE = "member/update-profile";
    public final static String SUPPORT_WISH_LIST_URL = "wish-wall/list";

    //粉丝
    public final static String FANS_CREATE = "fans/create";
    /**
     * Fan status and record paths, which pair with FANS_CREATE above.
     */
    public final static String FANS_MERCHANT = "fans/status";
    public final static String FANS_RECORD = "fans/record";

    //明星
    public final static String STAR_DETAIL_URL = "star/detail";
    /**
     * The star/ group covers details, follows, payments, rankings, records and search.
     * CANCEL_FOLLOW_URL and CHOOSE_FANS_TITLE_URL share the prefix despite their names.
     */
    public final static String STAR_FANS_TITLE_URL = "star/fans-title-list";
    public final static String STAR_FOLLOW_LIST_URL = "star/star-follow-list";
    public final static String STAR_FOLLOW_URL = "star/follow";
    public final static String STAR_LIST_URL = "star/list";
    public final static String STAR_PAY_URL = "star/pay";
    public final static String STAR_RANK_URL = "star/star-rank-list";
    public final static String STAR_RECORD_URL = "star/record";
    public final static String STAR_SEARCH_URL = "star/search-list";
    public final static String CANCEL_FOLLOW_URL = "star/cancel-follow";
    public final static String CHOOSE_FANS_TITLE_URL = "star/choose-fans-title";
    public final static String FANS_RANK_URL = "star/fans-rank-list";

    //论坛
    public final static String FORUM_CANCEL_FAV = "forum/cancel-fav";
    /**
     * The forum/ group. FORUM_REPLY_DIGG and CARD_DETIAL above also point into post/ and forum/.
     */
    public final static String FORUM_CANCEL_FOLLOW = "forum/cancel-follow";
    public final static String FORUM_CENTER_DATA = "forum/center-data";
    public final static String FORUM_CENTER_FAV_LIST = "forum/center-fav-list";
    public final static String FORUM_CENTER_FOLLOWER_LIST = "forum/center-follower-list";
    public final static String FORUM_CENTER_JOIN_LIST = "forum/center-join-list";
    public final static String FORUM_CENTER_POST_LIST = "forum/center-post-list";
    public final static String FORUM_CREATE = "forum/create";
    public final static String FORUM_DELETE = "forum/delete";
    public final static String FORUM_DELETE_REPLY = "forum/delete-reply";
    public final static String FORUM_DONATE = "forum/donate";
    public final static String FORUM_FAV = "forum/fav";
    public final static String FORUM_FOLLOW = "forum/follow";
    public final static String FORUM_GET_DONATE = "forum/get-donate";
    public final static String FORUM_GET_REPLY = "forum/get-reply";
    public final static String FORUM_POST_LIST = "forum/post-list";
    public final static String FORUM_REPLY = "forum/reply";
    public final static String FORUM_REPLY_DETAIL = "forum/reply-detail";
    public final static String FORUM_SEARCH = "forum/search";
    public final static String FORUM_TOPIC_LIST = "forum/topic-list";
    public final static String FORUM_TOPIC_POST = "forum/topic-post-list";
    public final static String FORUM_UPADTE_COVER = "forum/update-cover";
    public final static String FORUM_UPADTE_SLOGAN = "forum/update-slogan";

    //一元购
    public final static String ONE_BUY_BANNER_URL = "slide/list";
    /**
     * The one-buy group. Most paths sit under goods-issue/, while ONE_BUY_IMG_DETAIL_URL uses
     * goods/ and the banner uses slide/.
     */
    public final static String ONE_BUY_CALCULATE_URL = "goods-issue/calculate-result";
    public final static String ONE_BUY_CATEGORY = "category/list";
    public final static String ONE_BUY_DETAIL_URL = "goods-issue/view";
    public final static String ONE_BUY_GUESS_LIKE_URL = "goods-issue/recommend";
    public final static String ONE_BUY_HOT_SEARCH_URL = "goods-issue/hot-search";
    public final static String ONE_BUY_IMG_DETAIL_URL = "goods/graphic";
    public final static String ONE_BUY_LATEST_URL = "goods-issue/latest-open";
    /**
     * Bare goods-issue collection path, in the same way SCORE_BUY_LIST_URL is bare goods.
     */
    public final static String ONE_BUY_LIST_URL = "goods-issue";
    public final static String ONE_BUY_NOTICE_URL = "goods-issue/notify";
    public final static String ONE_BUY_PAST_ANNOUNCE_URL = "goods-issue/previous-open";
    /**
     * The search results path under goods-issue, kept separate from the hot-search suggestions
     * above.
     */
    public final static String ONE_BUY_RESULT_URL = "goods-issue/search";

}
