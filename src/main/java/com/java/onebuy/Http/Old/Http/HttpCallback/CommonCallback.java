/*
 * Routes the result of one Retrofit request to the handler picked by the integer tag fixed at
 * construction, then reports to an HttpCallBackListener. Each handler casts the body to its own
 * model type and treats a null body as an error. Most treat return code "1" as success. Results
 * reach the listener through three calls: showToast for messages, getData for lists or objects,
 * and checkCode for a status int plus a String array. Some handlers also write static fields of
 * PersonalInfo, such as UID, CODE_BUFFER, CID and the profile fields, which other screens read
 * later. cancel() clears the listener and tag so that a response arriving afterwards reaches no
 * handler.
 */
package com.java.onebuy.Http.Old.Http.HttpCallback;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.Interface.HttpCallBackListener;
import com.java.onebuy.Http.Old.Http.Model.Business.BusinessCheckModel;
import com.java.onebuy.Http.Old.Http.Model.Business.BusinessConsumeModel;
import com.java.onebuy.Http.Old.Http.Model.Business.BusinessHomeModel;
import com.java.onebuy.Http.Old.Http.Model.Business.BusinessTaskDetailModel;
import com.java.onebuy.Http.Old.Http.Model.Business.BusinessTaskModel;
import com.java.onebuy.Http.Old.Http.Model.Business.DataCenterModel;
import com.java.onebuy.Http.Old.Http.Model.Business.WithdrawModel;
import com.java.onebuy.Http.Old.Http.Model.Game.ArenaHistoryModel;
import com.java.onebuy.Http.Old.Http.Model.Game.ArenaHistoryOpponentInfoModel;
import com.java.onebuy.Http.Old.Http.Model.Game.ArenaRecordsModel;
import com.java.onebuy.Http.Old.Http.Model.Game.ArenaShareImgModel;
import com.java.onebuy.Http.Old.Http.Model.Game.GameArenaDetailModel;
import com.java.onebuy.Http.Old.Http.Model.Game.GameNoticeModel;
import com.java.onebuy.Http.Old.Http.Model.Game.GameRankModel;
import com.java.onebuy.Http.Old.Http.Model.Game.GameStruggleListModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionApplyModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionFixModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionFixrankModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionGuanModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionLastModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionNoticeModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionPalaceMode;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionReceiveMode;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionRoleModel;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionZhanMode;
import com.java.onebuy.Http.Old.Http.Model.Home.HomeBannerModel;
import com.java.onebuy.Http.Old.Http.Model.Home.HomeSignModel;
import com.java.onebuy.Http.Old.Http.Model.Home.ProfitRankModel;
import com.java.onebuy.Http.Old.Http.Model.Home.ScoreRankModel;
import com.java.onebuy.Http.Old.Http.Model.Home.SignModel;
import com.java.onebuy.Http.Old.Http.Model.Home.TaskListModel;
import com.java.onebuy.Http.Old.Http.Model.Login.CodeModel;
import com.java.onebuy.Http.Old.Http.Model.Login.LoginModel;
import com.java.onebuy.Http.Old.Http.Model.Login.OtherLoginCheckModel;
import com.java.onebuy.Http.Old.Http.Model.Login.RegisterCheckModel;
import com.java.onebuy.Http.Old.Http.Model.Login.ResetSecretModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.CalculateDetailModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.KeySearchModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.LatestAnnounceModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.NoShoppingModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.PastAnnounceModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.SMBannerModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.SMNoticeModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.SMProductDetailModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.SMProductModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.SearchProductModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.BindALiModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.CommonModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.DetailsBBSModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ForumPostModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.GetbbsModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.LogisticsModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineModifyAddressModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineModifyInfoModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineNickModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineQueryAddressModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineQueryInfoModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.MsgModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.NearModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonAccountModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonBindWXModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonCenterModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendSearchModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendsListModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonGCModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonGoodsModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonMineHeaderModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonScoreModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonSnatchModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonTaskModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ReplyModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ShareModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunCaiModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunDetailModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunZhanModel;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.UnboxingModel;
import com.java.onebuy.Http.Old.Http.Model.ProductModel;
import com.java.onebuy.Http.Old.Http.Model.ScoreMall.ScoreMallCategoryModel;
import com.java.onebuy.Http.Old.Http.Model.ScoreMall.ScoreMallProductDetailModel;
import com.java.onebuy.Http.Old.Http.Model.ScoreMall.ScoreMallProductModel;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusCommitModel;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusGetModel;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusStatusModel;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskSearchModel;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskShareModel;
import com.java.onebuy.Old.Bean.ArenaHRBean;
import com.java.onebuy.Bean.GameOpponentDetailBean;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 本类位1元乐购专用反馈类
 */

public class CommonCallback<T> implements Callback<T> {

    //中介者实例
    private HttpCallBackListener listener;
    //request指针
    private int tag;

    /**
     * The tag decides which handler onResponse runs, and each handler casts the body to one model
     * class. A caller must therefore pair a tag with a Call whose body type matches it, or the
     * cast throws ClassCastException. The listener may be null; most handlers check it before each
     * callback.
     */
    public CommonCallback(HttpCallBackListener listener, int tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /**
     * Retrofit returns a null body for a response whose HTTP status is not successful. Every
     * handler's null branch covers that case as well as an empty body, usually with a toast only.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // This log line runs for every response, including tags that match no branch below and tag
        // 0 after cancel().
        Debug.Hugin("通用", tag + "反馈数据:" + response.body());
        // The ifs are independent rather than else-if, but each tag value appears in exactly one
        // condition, so at most one handler runs. Tags absent from every condition, such as 0, 17,
        // 68, 87 and 91 to 96, reach no handler and only produce the log line above.
        if (tag == 1) {
            login(response.body(), tag);
        }
        if (tag == 2) {
            otherLogin(response.body(), tag);
        }
        if (tag == 3) {
            registerCheck(response.body(), tag);
        }
        if (tag == 4) {
            code(response.body(), tag);
        }
        if (tag == 5) {
            register(response.body(), tag);
        }
        // Tags 3 and 6 share registerCheck; the listener tells them apart by the tag passed back
        // in each callback.
        if (tag == 6) {
            registerCheck(response.body(), tag);
        }
        if (tag == 7) {
            resetSecret(response.body(), tag);
        }
        if (tag == 8) {
            homeBanner(response.body(), tag);
        }
        // homeTask reads the same TaskListModel for both tags but delivers a different part of it:
        // tasks for 9, category for 12.
        if (tag == 9 || tag == 12) {
            homeTask(response.body(), tag);
        }
        if (tag == 10) {
            businessCheck(response.body(), tag);
        }
        // Three tags share the sign handler, so all three requests must return a SignModel body.
        if (tag == 11 || tag == 15 || tag == 29) {
            sign(response.body(), tag);
        }
        if (tag == 13) {
            taskSearch(response.body(), tag);
        }
        if (tag == 14) {
            personCenter(response.body(), tag);
        }
        if (tag == 16) {
            shareTask(response.body(), tag);
        }
        if (tag == 18) {
            taskStatus(response.body(), tag);
        }
        if (tag == 19) {
            taskGet(response.body(), tag);
        }
        if (tag == 20) {
            taskCommit(response.body(), tag);
        }
        if (tag == 21) {
            modifyHeader(response.body(), tag);
        }
        if (tag == 22) {
            bindWX(response.body(), tag);
        }
        if (tag == 23) {
            modifyNick(response.body(), tag);
        }
        if (tag == 24) {
            modifyAddress(response.body(), tag);
        }
        if (tag == 25) {
            queryAddress(response.body(), tag);
        }
        if (tag == 26) {
            queryInfo(response.body(), tag);
        }
        if (tag == 27) {
            modifyInfo(response.body(), tag);
        }
        // Tags 28 and 41 both deliver PersonScoreModel results and both overwrite
        // PersonalInfo.SCORE.
        if (tag == 28 || tag == 41) {
            personScore(response.body(), tag);
        }
        if (tag == 30) {
            friend(response.body(), tag);
        }
        if (tag == 31) {
            personTask(response.body(), tag);
        }
        if (tag == 32) {
            myGoods(response.body(), tag);
        }
        // Tags 33 and 40 both overwrite PersonalInfo.ACCOUNT through personAccount.
        if (tag == 33 || tag == 40) {
            personAccount(response.body(), tag);
        }
        if (tag == 34) {
            smBanner(response.body(), tag);
        }
        if (tag == 35) {
            smNotice(response.body(), tag);
        }
        // Tags 36 and 45 both go through smProductList, which converts the server beans into
        // ProductModel objects.
        if (tag == 36 || tag == 45) {
            smProductList(response.body(), tag);
        }
        if (tag == 37) {
            searchKey(response.body(), tag);
        }
        if (tag == 38) {
            searchResult(response.body(), tag);
        }
        if (tag == 42) {
            noShop(response.body(), tag);
        }
        if (tag == 43) {
            latestAnnounce(response.body(), tag);
        }
        // Tags 44 and 46 use category, which adds an extra leading entry to the server's category
        // list before delivering it.
        if (tag == 44 || tag == 46) {
            category(response.body(), tag);
        }
        if (tag == 47) {
            scoreMall(response.body(), tag);
        }
        if (tag == 48) {
            smProduct(response.body(), tag);
        }
        if (tag == 49) {
            calculate(response.body(), tag);
        }
        if (tag == 50) {
            pastAnnounce(response.body(), tag);
        }
        if (tag == 51) {
            merchantMaster(response.body(), tag);
        }
        if (tag == 52) {
            taskDetail(response.body(), tag);
        }
        if (tag == 53) {
            dataCenter(response.body(), tag);
        }
        if (tag == 54) {
            rechargeExpenditure(response.body(), tag);
        }
        if (tag == 55) {
            businessTask(response.body(), tag);
        }
        // These three tags expect a Gson JsonObject body rather than a model class, because
        // recharge forwards the raw JSON as a string.
        if (tag == 56 || tag == 57 || tag == 39) {
            recharge(response.body(), tag);
        }
        // Tags 58, 60 and 83 share the generic CommonModel handler, whose success and failure both
        // end in checkCode with codes 0 and 1.
        if (tag == 58 || tag == 60 || tag == 83) {
            common(response.body(), tag);
        }
        if (tag == 59) {
            msg(response.body(), tag);
        }
        if (tag == 61) {
            gameNotice(response.body(), tag);
        }
        if (tag == 62) {
            gameRank(response.body(), tag);
        }
        if (tag == 63) {
            profitRank(response.body(), tag);
        }
        if (tag == 64) {
            scoreRank(response.body(), tag);
        }
        if (tag == 65) {
            scoreProductDetail(response.body(), tag);
        }
        if (tag == 66) {
            personSnatch(response.body(), tag);
        }
        if (tag == 67) {
            matchData(response.body(), tag);
        }
        if (tag == 69) {
            Unboxing(response.body(), tag);
        }
        if (tag == 70) {
            shareData(response.body(), tag);
        }
        if (tag == 71) {
            IMFriendList(response.body(), tag);
        }
        if (tag == 72) {
            IMFriendSearch(response.body(), tag);
        }
        if (tag == 73) {
            logData(response.body(), tag);
        }
        // Tags 74 and 82 both pass through BindALi and, on success, both overwrite
        // PersonalInfo.ALI_ACCOUNT.
        if (tag == 74 || tag == 82) {
            BindALi(response.body(), tag);
        }
        if (tag == 75) {
            withdraw(response.body(), tag);
        }
        if (tag == 78) {
            arenaDetail(response.body(), tag);
        }
        if (tag == 79) {
            createArena(response.body(), tag);
        }
        if (tag == 80) {
            cancelArena(response.body(), tag);
        }
        if (tag == 81) {
            struggleList(response.body(), tag);
        }
        if (tag == 85) {
            arenaHistory(response.body(), tag);
        }
        if (tag == 86) {
            arenaRecords(response.body(), tag);
        }
        // The branches are not in numeric order; that does not matter because each tag can match
        // only one condition.
        if (tag == 76) {
            sunZhan(response.body(), tag);
        }
        if (tag == 77) {
            sunDetail(response.body(), tag);
        }
        if (tag == 88) {
            MySun(response.body(), tag);
        }
        if (tag == 84) {
            reply(response.body(), tag);
        }
        if (tag == 90) {
            nearly(response.body(), tag);
        }
        if (tag == 89) {
            shareImg(response.body(), tag);
        }
        if (tag == 97) {
            opponentInfo(response.body(), tag);
        }
        if (tag == 98) {
            addbbs(response.body(), tag);
        }
        if (tag == 99) {
            getbbs(response.body(), tag);
        }
        if (tag == 100) {
            bbsDetail(response.body(), tag);
        }
        if (tag == 101) {
            sunCai(response.body(), tag);
        }
        if (tag == 102) {
            getMybbs(response.body(), tag);
        }
        if (tag == 103) {
            CZan(response.body(), tag);
        }
        if (tag == 104) {
            squestion(response.body(), tag);
        }
        if (tag == 105) {
            qRule(response.body(), tag);
        }
        if (tag == 106) {
            qFix(response.body(), tag);
        }
        if (tag == 107) {
            qGuan(response.body(), tag);
        }
        if (tag == 108) {
            fixRank(response.body(), tag);
        }
        if (tag == 109) {
            enroll(response.body(), tag);
        }
        if (tag == 110) {
            lastTime(response.body(), tag);
        }
        if (tag == 111) {
            gmRank(response.body(), tag);
        }
        if (tag == 112) {
            palaceMine(response.body(), tag);
        }
        if (tag == 113) {
            palaceZhan(response.body(), tag);
        }
        if (tag == 114) {
            palaceReceive(response.body(), tag);
        }
        // Tags 115 and 116 both use getCards and get identical callbacks apart from the tag value.
        if (tag == 115 || tag == 116) {
            getCards(response.body(), tag);
        }
        if (tag == 117) {
            getNotice(response.body(), tag);
        }
        // Tags 118 and 119 share getSignCheck, which maps the same server status to different
        // checkCode values depending on which of the two tags it is.
        if (tag == 118 || tag == 119) {
            getSignCheck(response.body(), tag);
        }

    }


    /**
     * Called for network errors and for failures to convert the body. Only a generic "请求失败" toast
     * is sent. There is no getData or checkCode call, so a screen waiting on those gets nothing
     * further for this tag.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // After cancel() the listener is null, so a late failure is dropped silently.
        if (this.listener != null) {
            this.listener.showToast("请求失败", tag);
        }
    }

    /**
     * Detaches this callback from its listener without cancelling the underlying Call. The request
     * may still finish, but then onResponse finds tag 0, which matches no branch, and onFailure
     * finds a null listener.
     */
    public void cancel() {
        this.listener = null;
        // Resetting the tag matters as much as clearing the listener. Several handlers write
        // PersonalInfo before or outside their listener checks, and a tag of 0 keeps all of them
        // from running.
        this.tag = 0;
    }


    /**
     * 登录模块
     */
    public void login(T data, int tag) {
        // Handles tag 1. The body must be a LoginModel. On success this sets PersonalInfo.UID, and
        // it also reports a first-login flag and a voucher text.
        LoginModel datas = (LoginModel) data;
        Debug.Hugin("登录", "登入反馈:" + datas);
        // A missing body clears UID, so the session counts as logged out.
        if (datas == null) {
            PersonalInfo.UID = "";
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            // getData receives the raw model before the return code is checked, so the listener
            // gets it on both success and failure.
            if (this.listener != null) {
                this.listener.getData(datas, tag);
            }
            // contains is a substring test. "-1", and any code containing "-1" such as "-10",
            // counts as failure; "1" and "0" do not.
            if (datas.getReturn_code().contains("-1")) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                }
                PersonalInfo.UID = "";
            } else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                }
                // On success the server's u_id becomes the app-wide UID that later requests read
                // from PersonalInfo.
                PersonalInfo.UID = datas.getResult().getU_id();
                if (this.listener != null) {
                    // Builds the reward text from money and point. For example, money "5" and
                    // point "0" give "5元"; money "5" and point "20" give "5元,20积分". When money is
                    // "0" the text is point + "积分" regardless of point, so both zero gives "0积分".
                    String vouchers = "";
                    if (!"0".equals(datas.getResult().getMoney()) && "0".equals(datas.getResult().getPoint())) {
                        vouchers = datas.getResult().getMoney() + "元";
                    } else if (!"0".equals(datas.getResult().getMoney()) && !"0".equals(datas.getResult().getPoint())) {
                        vouchers = datas.getResult().getMoney() + "元," + datas.getResult().getPoint() + "积分";
                    } else {
                        vouchers = datas.getResult().getPoint() + "积分";
                    }
                    //反馈是否是首次弹出窗口
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getIs_first(), vouchers});
                }
            }
        }
    }

    /**
     * 注册模块
     */
    public void register(T data, int tag) {
        // Handles tag 5 with the same LoginModel as login. It differs in three ways: there is no
        // getData call, a failure code leaves the current UID unchanged instead of clearing it,
        // and the voucher slot of the array is null.
        LoginModel datas = (LoginModel) data;
        Debug.Hugin("登录", "登入反馈:" + datas);
        if (datas == null) {
            PersonalInfo.UID = "";
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            // Uses the same substring "-1" test as login, so any code containing "-1" counts as
            // failure.
            if (datas.getReturn_code().contains("-1")) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                }
            } else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                }
                // UID is stored before checkCode is called, so the listener's success path can
                // already read the new UID.
                PersonalInfo.UID = datas.getResult().getU_id();
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getIs_first(), null});
                }
            }
        }
    }

    /**
     * 第三方登入模块
     */
    public void otherLogin(T data, int tag) {
        // Handles tag 2. It decides whether the response maps to an existing user id: checkCode(0,
        // null) when no usable id is stored, and checkCode(1, [mobile]) otherwise.
        OtherLoginCheckModel datas = (OtherLoginCheckModel) data;
        Debug.Hugin("登录", "第三方登入:" + datas);
        // Both a null body and a null result take the error path and clear UID. The toast shows
        // the server message when a body exists.
        if (datas == null || datas.getResult() == null) {
            PersonalInfo.UID = "";
            if (this.listener != null) {
                this.listener.showToast(datas == null ? "未知错误" : "" + datas.getMessage(), tag);
            }
        } else {
            // u_id is numeric here. An id of 0 is skipped, and isDigitsOnly rejects the string
            // form of a negative id such as "-3", so UID changes only for positive ids.
            if (datas.getResult().getU_id() != 0) {
                if (TextUtils.isDigitsOnly("" + datas.getResult().getU_id())) {
                    PersonalInfo.UID = "" + datas.getResult().getU_id();
                }
            }
            // Uses the non-short-circuit |, so all three tests run; TextUtils.isEmpty also covers
            // null. UID is not reset when u_id is 0, so in that case the branch taken depends on
            // whatever UID an earlier call stored.
            if ("".equals(PersonalInfo.UID) | (TextUtils.isEmpty(PersonalInfo.UID) | "0".equals(PersonalInfo.UID))) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, null);
                }
            } else {
                if (this.listener != null) {
                    this.listener.checkCode(1, tag, new String[]{datas.getResult().getMobile()});
                }
            }
        }
    }

    /**
     * 检查账号是否存在
     */
    void registerCheck(T data, int tag) {
        // Serves tags 3 and 6. Success ("1") is signalled by checkCode(0) after the toast. Any
        // other code only shows the toast, so the listener learns of failure by never receiving
        // checkCode.
        RegisterCheckModel datas = (RegisterCheckModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast(datas == null ? "未知错误" : "" + datas.getMessage(), tag);
            }
        } else {
            datas.getResult();
            // Only the exact string "1" counts as success here, unlike the substring test used by
            // login.
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, null);
                }
            } else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                }
            }
        }
    }

    /**
     * 发送验证码专用,信息反馈成功后，比较验证码是否相同
     */
    public void code(T data, int tag) {
        // Handles tag 4. The cache below is rewritten for every non-null body, even when the
        // return code is not "1".
        CodeModel datas = (CodeModel) data;
        if (datas != null) {
            CodeModel.ResultBean bean = datas.getResult();
            PersonalInfo.CODE_BUFFER = "";
            //验证码缓存
            PersonalInfo.CODE_BUFFER = bean != null ? bean.getSms() + "" : "";
            // Only a "1" code produces checkCode(0), which the listener can use as the signal that
            // the code was sent.
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, null);
                }
            } else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                }
            }
        } else {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        }
    }

    /**
     * 重设密码
     */
    public void resetSecret(T data, int tag) {
        // Handles tag 7. Success gives a toast followed by checkCode(0); any other code gives the
        // server message only.
        ResetSecretModel datas = (ResetSecretModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, null);
                }
            } else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                }
            }
        }
    }

    /**
     * 首页Banner信息
     */
    private void homeBanner(T data, int tag) {
        // Handles tag 8. A return code other than "1" produces no callback at all, so the screen
        // keeps whatever it already shows.
        HomeBannerModel datas = (HomeBannerModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 首页赚话费模块
     */
    private void homeTask(T data, int tag) {
        // Serves tags 9 and 12, both with a TaskListModel body. The tag check further down chooses
        // which part of the result is delivered.
        TaskListModel datas = (TaskListModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    // Tag 9 delivers the task list and tag 12 the category list, both through
                    // getData with their own tag.
                    if (tag == 9) {
                        this.listener.getData(datas.getResult().getTasks(), tag);
                    }
                    if (tag == 12) {
                        this.listener.getData(datas.getResult().getCategory(), tag);
                    }
                }
            }
        }
    }

    /**
     * 商家平台实名认证查询服务
     */
    private void businessCheck(T data, int tag) {
        // Handles tag 10. The success case is inverted compared with most handlers: return code
        // "-1" stores the c_id and sends checkCode(0, [code]), and every other code sends
        // checkCode(1, null).
        BusinessCheckModel datas = (BusinessCheckModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            // CID is cleared first, so any response without code "-1" leaves PersonalInfo.CID
            // empty.
            PersonalInfo.CID = "";
            if ("-1".equals(datas.getReturn_code())) {
                this.listener.showToast(datas.getMessage(), tag);
                PersonalInfo.CID = datas.getResult().getC_id();
                this.listener.checkCode(0, tag, new String[]{datas.getResult().getCode()});
            } else {
                this.listener.showToast(datas.getMessage(), tag);
                this.listener.checkCode(1, tag, null);
            }
        }
    }

    /**
     * 签到模块
     */
    private void sign(T data, int tag) {
        // Serves tags 11, 15 and 29. Return code "-1" delivers the day value from result.info
        // through getData; every other code delivers null, so the listener tells the two apart by
        // a null argument.
        SignModel datas = (SignModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("-1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.getData(datas.getResult().getInfo().getDay(), tag);
                }
            } else {
                if (this.listener != null) {
                    this.listener.getData(null, tag);
                }
            }
        }
    }

    /**
     * 赚话费筛选模块
     */
    private void taskSearch(T data, int tag) {
        // Handles tag 13. Only the tasks list is forwarded, and only on return code "1"; other
        // codes send no callback.
        TaskSearchModel datas = (TaskSearchModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.getData(datas.getResult().getTasks(), tag);
                }
            }
        }
    }

    /**
     * 个人中心界面信息
     */
    private void personCenter(T data, int tag) {
        // Handles tag 14. On code "1" it fills the PersonalInfo profile fields first and then
        // reports them to the listener.
        PersonCenterModel datas = (PersonCenterModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                PersonCenterModel.ResultBean bean = datas.getResult();
                PersonCenterModel.ResultBean.UserBean info = bean.getUser();
                PersonalInfo.USER_NAME = info.getUsername();
                // is_wx must be a decimal integer string, because Integer.parseInt turns it into
                // the int kept in BIND_WX.
                PersonalInfo.BIND_WX = Integer.parseInt(info.getIs_wx());
                PersonalInfo.IMAGE_URL = info.getImg();
                PersonalInfo.LEVEL = info.getLevel_user();
                if (this.listener != null) {
                    // The array order is fixed: 0 username, 1 money, 2 img, 3 level_user, 4
                    // zuori_shouyi, 5 t_shouyi converted to text. Listeners index into it by these
                    // positions.
                    this.listener.checkCode(0, tag, new String[]{
                            info.getUsername(),
                            info.getMoney(),
                            info.getImg(),
                            info.getLevel_user(),
                            info.getZuori_shouyi(),
                            info.getT_shouyi() + ""});
                }
            }
        }
    }

    /**
     * 分享任务链接地址反馈
     */
    void shareTask(T data, int tag) {
        // Handles tag 16. On code "1" it sends checkCode(0) with [url, share]; other codes send
        // nothing.
        TaskShareModel datas = (TaskShareModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getUrl(), datas.getResult().getShare()});
                }
            }
        }
    }

    /**
     * 任务关注操作检查
     */
    void taskStatus(T data, int tag) {
        // Handles tag 18. The server status becomes the checkCode value itself; for example "2"
        // gives checkCode(2, tag, null). The status must therefore be an integer string.
        TaskFocusStatusModel datas = (TaskFocusStatusModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    // checkCode runs before the toast, so listener state set by checkCode is
                    // already in place when the message appears.
                    this.listener.checkCode(Integer.parseInt(datas.getResult().getStatus()), tag, null);
                    this.listener.showToast(datas.getMessage(), tag);
                }
            }
        }
    }

    /**
     * 唯一任务提交
     */
    void taskCommit(T data, int tag) {
        // Handles tag 20. Success is signalled only by checkCode(0), with no toast; a non-"1" code
        // gives no callback.
        TaskFocusCommitModel datas = (TaskFocusCommitModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, null);
                }
            }
        }
    }


    /**
     * 唯一任务领取
     */
    void taskGet(T data, int tag) {
        // Handles tag 19. On code "1" the result key is passed as the single element of the array,
        // and then the server message is shown.
        TaskFocusGetModel datas = (TaskFocusGetModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getKey()});
                    this.listener.showToast(datas.getMessage(), tag);
                }
            }
        }
    }

    /**
     * 用户头像修改
     */
    void modifyHeader(T data, int tag) {
        // Handles tag 21. The new image URL is saved in PersonalInfo before the listener is told.
        // The is_first string, parsed as an int, becomes the checkCode value.
        PersonMineHeaderModel datas = (PersonMineHeaderModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                PersonalInfo.IMAGE_URL = datas.getResult().getImage();
                if (this.listener != null) {
                    this.listener.checkCode(Integer.parseInt(datas.getResult().getIs_first()), tag, null);
                    // Shows a fixed success text ("修改成功") instead of the server message.
                    this.listener.showToast("修改成功", tag);
                }
            }
        }
    }

    /**
     * 用户绑定微信
     */
    void bindWX(T data, int tag) {
        // Handles tag 22. On code "1" only PersonalInfo.BIND_WX is updated and a fixed toast
        // ("绑定成功") shown; there is no checkCode or getData call.
        PersonBindWXModel datas = (PersonBindWXModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                PersonalInfo.BIND_WX = Integer.parseInt(datas.getResult().getIs_wx());
                if (this.listener != null) {
                    this.listener.showToast("绑定成功", tag);
                }
            }
        }
    }

    /**
     * 个人中心我的-昵称修改
     */
    void modifyNick(T data, int tag) {
        // Handles tag 23. Like modifyHeader, the parsed is_first value becomes the checkCode
        // value.
        MineNickModel datas = (MineNickModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(Integer.parseInt(datas.getResult().getIs_first()), tag, null);
                    this.listener.showToast("修改成功", tag);
                }
            } else {
                // Any code other than "1" shows a fixed failure text ("修改失败") instead of the
                // server message.
                if (this.listener != null) {
                    this.listener.showToast("修改失败", tag);
                }
            }
        }
    }

    /**
     * 个人中心我的-收货地址修改
     */
    void modifyAddress(T data, int tag) {
        // Handles tag 24, following the same pattern as modifyNick: is_first as the code on
        // success, a fixed failure toast otherwise.
        MineModifyAddressModel datas = (MineModifyAddressModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(Integer.parseInt(datas.getResult().getIs_first()), tag, null);
                    this.listener.showToast("修改成功", tag);
                }
            } else {
                if (this.listener != null) {
                    this.listener.showToast("修改失败", tag);
                }
            }
        }
    }

    /**
     * 个人中心我的-收货地址查询
     */
    void queryAddress(T data, int tag) {
        // Handles tag 25. Unlike most handlers, a null result here is folded into the success
        // test, so it gives no toast at all rather than the unknown-error toast.
        MineQueryAddressModel datas = (MineQueryAddressModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code()) && datas.getResult() != null) {
                if (this.listener != null) {
                    // Array order: 0 username, 1 mobile, 2 diqu, 3 adress, 4 youbian. The spelling
                    // of each getter follows the model class.
                    this.listener.checkCode(0, tag, new String[]{
                            datas.getResult().getUsername(),
                            datas.getResult().getMobile(),
                            datas.getResult().getDiqu(),
                            datas.getResult().getAdress(),
                            datas.getResult().getYoubian(),
                    });
                }
            }
        }
    }

    /**
     * 个人中心我的-编辑信息查询
     */
    void queryInfo(T data, int tag) {
        // Handles tag 26. As in queryAddress, a null result sends nothing rather than a toast.
        MineQueryInfoModel datas = (MineQueryInfoModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code()) && datas.getResult() != null) {
                if (this.listener != null) {
                    MineQueryInfoModel.ResultBean.InfoBean info = datas.getResult().getInfo();
                    // Array order: 0 sex, 1 age, 2 vocation, 3 hobby, 4 email, all taken from
                    // result.info.
                    this.listener.checkCode(0, tag, new String[]{
                            info.getSex(),
                            info.getAge(),
                            info.getVocation(),
                            info.getHobby(),
                            info.getEmail(),
                    });
                }
            }
        }
    }

    /**
     * 个人中心我的-编辑信息修改
     */
    void modifyInfo(T data, int tag) {
        // Handles tag 27. Success uses the parsed is_first value as the code. Unlike modifyNick
        // and modifyAddress, a failing return code gives no toast.
        MineModifyInfoModel datas = (MineModifyInfoModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(Integer.parseInt(datas.getResult().getIs_first()), tag, null);
                    this.listener.showToast("修改成功", tag);
                }
            }
        }
    }

    /**
     * 个人中心好友模块
     */
    void friend(T data, int tag) {
        // Handles tag 30. There is no return-code check: any body with a result delivers the user
        // data and then checkCode(0, [code, invite]).
        PersonFriendModel datas = (PersonFriendModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            PersonFriendModel.ResultBean bean = datas.getResult();
            if (this.listener != null) {
                this.listener.getData(bean.getUser(), tag);
                this.listener.checkCode(0, tag, new String[]{bean.getCode(), bean.getInvite()});
            }
        }

    }

    /**
     * 普通任务检查模块
     */
    void personTask(T data, int tag) {
        // Handles tag 31. It forwards result.info without checking the return code and sends no
        // toast.
        PersonTaskModel datas = (PersonTaskModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            PersonTaskModel.ResultBean bean = datas.getResult();
            if (this.listener != null) {
                this.listener.getData(bean.getInfo(), tag);
            }
        }
    }

    /**
     * 个人中心的账户明细
     */
    public void personAccount(T data, int tag) {
        // Serves tags 33 and 40 without a return-code check. ACCOUNT is written before the
        // listener test, so it is updated even when no listener is attached.
        PersonAccountModel datas = (PersonAccountModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            PersonAccountModel.ResultBean bean = datas.getResult();
            PersonalInfo.ACCOUNT = bean.getAccount();
            if (this.listener != null) {
                this.listener.getData(bean.getInfo(), tag);
                // The same account string stored in PersonalInfo is passed as the single element
                // of the array.
                this.listener.checkCode(0, tag, new String[]{bean.getAccount()});
            }
        }
    }

    /**
     * 个人中心的积分明细
     */
    public void personScore(T data, int tag) {
        // Serves tags 28 and 41. A missing body or result shows "暂无数据" instead of the
        // unknown-error text, and PersonalInfo.SCORE is updated whether or not a listener exists.
        PersonScoreModel datas = (PersonScoreModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            PersonScoreModel.ResultBean bean = datas.getResult();
            PersonalInfo.SCORE = bean.getPoints();
            if (this.listener != null) {
                this.listener.getData(bean.getInfo(), tag);
                this.listener.checkCode(0, tag, new String[]{bean.getPoints()});
            }
        }
    }

    /**
     * 私人订制的我的中奖
     */
    public void myGoods(T data, int tag) {
        // Handles tag 32. The whole result is passed on without a return-code check, and there is
        // no toast on success.
        PersonGoodsModel datas = (PersonGoodsModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.getData(datas.getResult(), tag);
            }
        }
    }

    /**
     * 积分排行榜模块
     */
    void scoreRank(T data, int tag) {
        // Handles tag 64. With no return-code check, any non-null result delivers info through
        // getData and then [rank, point] through checkCode.
        ScoreRankModel datas = (ScoreRankModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.getData(datas.getResult().getInfo(), tag);
                this.listener.checkCode(0, tag, new String[]{datas.getResult().getRank(), datas.getResult().getPoint()});
            }
        }
    }

    /**
     * 收益排行榜模块
     */
    void profitRank(T data, int tag) {
        // Handles tag 63. The rank is converted to text with + "" because, unlike num, it is not
        // passed as a string.
        ProfitRankModel datas = (ProfitRankModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.getData(datas.getResult().getInfo(), tag);
                this.listener.checkCode(0, tag, new String[]{datas.getResult().getRank() + "", datas.getResult().getNum()});
            }
        }
    }

    /**
     * 1元购首页banner模块
     */
    void smBanner(T data, int tag) {
        // Handles tag 34. Only return code "1" triggers the toast and the delivery of the result;
        // other codes are silent.
        SMBannerModel datas = (SMBannerModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 1元购首页 公告模块
     */
    void smNotice(T data, int tag) {
        // Handles tag 35, the same way as smBanner: a toast and the result only on "1".
        SMNoticeModel datas = (SMNoticeModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 1元购首页 为你推荐模块
     */
    void smProductList(T data, int tag) {
        // Serves tags 36 and 45. On code "1" each server bean is copied into a new ProductModel.
        // The resulting list has one entry per bean, and an empty result gives an empty list.
        SMProductModel datas = (SMProductModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    List<SMProductModel.ResultBean> mb = datas.getResult();
                    List<ProductModel> objectList = new ArrayList<>();
                    for (SMProductModel.ResultBean bean : mb) {
                        ProductModel model = new ProductModel();
                        model.setCanyurenshu(bean.getCanyurenshu());
                        model.setId(bean.getId());
                        // isStore is copied from the server here; searchResult forces "0" and
                        // scoreMall forces "1" for the same field.
                        model.setIsStore(bean.getIsStore());
                        // Both money and yunjiage on the ProductModel come from the bean's
                        // yunjiage value.
                        model.setMoney(bean.getYunjiage());
                        model.setShenyurenshu(bean.getShenyurenshu());
                        model.setThumb(bean.getThumb());
                        model.setTitle(bean.getTitle());
                        model.setQ_end_time(bean.getQ_end_time());
                        model.setQishu(bean.getQishu());
                        model.setZongrenshu(bean.getZongrenshu());
                        model.setYunjiage(bean.getYunjiage());
                        objectList.add(model);
                    }
                    this.listener.getData(objectList, tag);
                }
            }
        }
    }

    /**
     * 热门搜索词汇获取
     */
    void searchKey(T data, int tag) {
        // Handles tag 37. The result is forwarded unchanged on code "1", after the server message.
        KeySearchModel datas = (KeySearchModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 搜索
     */
    void searchResult(T data, int tag) {
        // Handles tag 38. It converts search beans into ProductModel just as smProductList does,
        // except that isStore is always set to "0".
        SearchProductModel datas = (SearchProductModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            Debug.showData(true, "搜索:" + datas);
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    List<SearchProductModel.ResultBean> resultBeans = datas.getResult();
                    List<ProductModel> objectList = new ArrayList<>();
                    for (SearchProductModel.ResultBean bean : resultBeans) {
                        ProductModel model = new ProductModel();
                        model.setCanyurenshu(bean.getCanyurenshu());
                        model.setId(bean.getId());
                        model.setIsStore("0");
                        model.setMoney(bean.getYunjiage());
                        model.setShenyurenshu(bean.getShenyurenshu());
                        model.setThumb(bean.getThumb());
                        model.setTitle(bean.getTitle());
                        model.setQ_end_time(bean.getQ_end_time());
                        model.setQishu(bean.getQishu());
                        model.setZongrenshu(bean.getZongrenshu());
                        model.setYunjiage(bean.getYunjiage());
                        objectList.add(model);
                    }
                    this.listener.getData(objectList, tag);
                }
            }
        }
    }

    /**
     * 积分商城信息反馈
     */
    void category(T data, int tag) {
        // Serves tags 44 and 46. On code "1" a synthetic first entry is inserted before the list
        // is delivered, and allcount is then reported as text.
        ScoreMallCategoryModel datas = (ScoreMallCategoryModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    // The extra entry has an empty cateid, count = allcount and name "全部", and is
                    // inserted at index 0 of the model's own list. For example, 3 server
                    // categories with allcount 40 become 4 entries whose first is ("", 40, "全部").
                    ScoreMallCategoryModel.ResultBean.CategorylistBean bean = new ScoreMallCategoryModel.ResultBean.CategorylistBean();
                    bean.setCateid("");
                    bean.setCount(datas.getResult().getAllcount());
                    bean.setName("全部");
                    datas.getResult().getCategorylist().add(0, bean);
                    this.listener.getData(datas.getResult().getCategorylist(), tag);
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getAllcount() + ""});
                }
            }
        }
    }

    /**
     * 一元购最新揭晓信息反馈
     */
    void latestAnnounce(T data, int tag) {
        // Handles tag 43. The result goes to getData only on code "1".
        LatestAnnounceModel datas = (LatestAnnounceModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 积分商城商品列表
     */
    void scoreMall(T data, int tag) {
        // Handles tag 47. Each bean becomes a ProductModel with isStore fixed at "1" and money
        // copied into both money and yunjiage. The participant counts and timing fields stay
        // unset.
        ScoreMallProductModel datas = (ScoreMallProductModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    List<ScoreMallProductModel.ResultBean> _data = datas.getResult();
                    List<ProductModel> objectList = new ArrayList<>();
                    for (ScoreMallProductModel.ResultBean bean : _data) {
                        ProductModel model = new ProductModel();
                        model.setId(bean.getId());
                        model.setIsStore("1");
                        model.setMoney(bean.getMoney());
                        model.setThumb(bean.getThumb());
                        model.setTitle(bean.getTitle());
                        model.setYunjiage(bean.getMoney());
                        objectList.add(model);
                    }
                    this.listener.getData(objectList, tag);
                }
            }
        }
    }

    /**
     * 完整揭晓结果反馈
     */
    void calculate(T data, int tag) {
        // Handles tag 49. On code "1", getData receives the records list first, and then
        // checkCode(0) receives the item's details.
        CalculateDetailModel datas = (CalculateDetailModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                CalculateDetailModel.ResultBean.ItemBean itemBean = datas.getResult().getItem();
                if (this.listener != null) {
                    this.listener.getData(datas.getResult().getRecords(), tag);
                    // Array order: 0 q_user_code, 1 q_counttime, 2 ssc_expect, 3 ssc_code. The
                    // first two are converted to text with "" +.
                    this.listener.checkCode(0, tag, new String[]{"" + itemBean.getQ_user_code(), "" + itemBean.getQ_counttime(), itemBean.getSsc_expect(),itemBean.getSsc_code()});
                }
            }
        }
    }

    /**
     * 积分商城到货通知提交
     */
    void noShop(T data, int tag) {
        // Handles tag 42. It forwards the whole result on code "1", after the server message.
        NoShoppingModel datas = (NoShoppingModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 过往揭晓信息反馈
     */
    void pastAnnounce(T data, int tag) {
        // Handles tag 50. On code "1" the server message is shown and the result goes to getData.
        PastAnnounceModel datas = (PastAnnounceModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 积分商城详情
     */
    void scoreProductDetail(T data, int tag) {
        // Handles tag 65. The picture list goes through getData, and [title, money] through
        // checkCode(0).
        ScoreMallProductDetailModel datas = (ScoreMallProductDetailModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getPicarr(), tag);
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getTitle(), datas.getResult().getMoney()});
                }
            }
        }
    }

    /**
     * 商家平台主页统计信息模块
     */
    void merchantMaster(T data, int tag) {
        // Handles tag 51. Array order: 0 money, 1 t_xiaohao, 2 z_xiaohao; the last two are
        // converted to text with + "".
        BusinessHomeModel datas = (BusinessHomeModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{
                            datas.getResult().getMoney(),
                            datas.getResult().getT_xiaohao() + "",
                            datas.getResult().getZ_xiaohao() + "",
                    });
                }
            }
        }
    }

    /**
     * 商家平台任务详情模块
     */
    void taskDetail(T data, int tag) {
        // Handles tag 52. Only result.info is forwarded.
        BusinessTaskDetailModel datas = (BusinessTaskDetailModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getInfo(), tag);
                }
            }
        }
    }

    /**
     * 商家平台数据中心模块
     */
    void dataCenter(T data, int tag) {
        // Handles tag 53. getData receives a two-element Object array [task, detail], and
        // checkCode(0) receives [u_num, t_num] from result.money as text.
        DataCenterModel datas = (DataCenterModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(new Object[]{
                            datas.getResult().getTask(),
                            datas.getResult().getDetail(),
                    }, tag);
                    this.listener.checkCode(0, tag, new String[]{
                            "" + datas.getResult().getMoney().getU_num(),
                            "" + datas.getResult().getMoney().getT_num()
                    });
                }
            }
        }
    }

    /**
     * 商家平台消费列表模块
     */
    void rechargeExpenditure(T data, int tag) {
        // Handles tag 54. The whole result is passed on after the server message when the code is
        // "1".
        BusinessConsumeModel datas = (BusinessConsumeModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 商家平台任务列表模块
     */
    void businessTask(T data, int tag) {
        // Handles tag 55, in the same shape as rechargeExpenditure.
        BusinessTaskModel datas = (BusinessTaskModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 通用信息反馈
     */
    void common(T data, int tag) {
        // Serves tags 58, 60 and 83. Success shows the message and sends checkCode(0, null). Any
        // other code sends checkCode(1, [message]) with no toast, leaving the listener to display
        // the message if it wants.
        CommonModel datas = (CommonModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, null);
                }
            } else {
                if (this.listener != null) {
                    this.listener.checkCode(1, tag, new String[]{datas.getMessage()});
                }
            }
        }
    }

    /**
     * 消息系统获取消息模块
     */
    void msg(T data, int tag) {
        // Handles tag 59. Only result.info is delivered, and only on code "1".
        MsgModel datas = (MsgModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getInfo(), tag);
                }
            }
        }
    }

    /**
     * 游戏平台公告信息
     */
    void gameNotice(T data, int tag) {
        // Handles tag 61. On code "1" result.info is delivered after the message.
        GameNoticeModel datas = (GameNoticeModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("未知错误", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getInfo(), tag);
                }
            }
        }
    }

    /**
     * 游戏平台积分排行榜
     */
    void gameRank(T data, int tag) {
        // Handles tag 62. There is no return-code check: any non-null result delivers info and
        // then [rank, point].
        GameRankModel datas = (GameRankModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.getData(datas.getResult().getInfo(), tag);
                this.listener.checkCode(0, tag, new String[]{datas.getResult().getRank(), datas.getResult().getPoint()});
            }
        }
    }

    /**
     * 1元购 产品详情模块
     */
    void smProduct(T data, int tag) {
        // Handles tag 48. With no return-code check, getData receives a three-element Object array
        // in the order [item, cords, user].
        SMProductDetailModel datas = (SMProductDetailModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            SMProductDetailModel.ResultBean bean = datas.getResult();
            if (this.listener != null) {
                this.listener.getData(new Object[]{bean.getItem(), bean.getCords(), bean.getUser()}, tag);
            }
        }
    }

    /**
     * 充值模块
     */
    void recharge(T data, int tag) {
        // Serves tags 39, 56 and 57. The body is a Gson JsonObject, and its toString() JSON text
        // is passed to getData for the listener to parse. No return code is inspected.
        JsonObject datas = (JsonObject) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.getData(datas.toString(), tag);
            }
        }
    }

    /**
     * 个人中心积分兑换的夺宝记录
     */
    void personSnatch(T data, int tag) {
        // Handles tag 66. Only the listItems of the result are forwarded, without a return-code
        // check.
        PersonSnatchModel datas = (PersonSnatchModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.getData(datas.getResult().getListItems(), tag);
            }
        }
    }

    /**
     * 商家平台悬赏和现金专区专用匹配信息批量模块
     */
    void matchData(T data, int tag) {
        // Handles tag 67. It reads the body as a NoShoppingModel and collects only the ids,
        // skipping null entries. For example, entries [A, null, B] give [A.id, B.id].
        NoShoppingModel datas = (NoShoppingModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            List<NoShoppingModel.ResultBean> _data = datas.getResult();
            List<Object> objectList = new ArrayList<>();
            for (NoShoppingModel.ResultBean bean : _data) {
                if (bean != null) {
                    objectList.add(bean.getId());
                }
            }
            if (this.listener != null) {
                this.listener.getData(objectList, tag);
            }
        }
    }

    /**
     * 开箱模块
     */
    void Unboxing(T data, int tag) {
        // Handles tag 69. The return code is always forwarded as text in checkCode(0), whatever
        // its value, so the listener decides success itself.
        UnboxingModel datas = (UnboxingModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.showToast(datas.getMessage(), tag);
                this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
            }
        }
    }

    /**
     * 分享资料获取模块
     */
    void shareData(T data, int tag) {
        // Handles tag 70. It forwards the full result on code "1".
        ShareModel datas = (ShareModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 物流查询模块
     */
    void logData(T data, int tag) {
        // Handles tag 73. getData receives the tracking list, and checkCode(0) receives [company,
        // no], both converted to text with + "".
        LogisticsModel datas = (LogisticsModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getList(), tag);
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getCompany() + "", datas.getResult().getNo() + ""});
                }
            }
        }
    }

    /**
     * 个人中心IM好友列表模块
     */
    void IMFriendList(T data, int tag) {
        // Handles tag 71. result.info is delivered on code "1".
        PersonFriendsListModel datas = (PersonFriendsListModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getInfo(), tag);
                }
            }
        }
    }

    /**
     * 个人中心IM好友查询模块
     */
    void IMFriendSearch(T data, int tag) {
        // Handles tag 72, in the same shape as IMFriendList.
        PersonFriendSearchModel datas = (PersonFriendSearchModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getInfo(), tag);
                }
            }
        }
    }

    /**
     * 支付宝绑定账号模块
     */
    void BindALi(T data, int tag) {
        // Serves tags 74 and 82. ALI_ACCOUNT is written inside the listener check, so it is only
        // updated when a listener is attached. Success sends [alipayid, realname] with code 0;
        // failure sends code 1 with null after the toast.
        BindALiModel datas = (BindALiModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    PersonalInfo.ALI_ACCOUNT = datas.getResult().getAlipayid();
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getAlipayid(), datas.getResult().getRealname()});
                }
            } else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(1, tag, null);
                }
            }
        }
    }

    /**
     * 提现模块
     */
    void withdraw(T data, int tag) {
        // Handles tag 75. The "" + turns the return code into text before the comparison, so a
        // numeric 1 matches just as the string "1" does. Success passes the server message in the
        // array as well as the toast.
        WithdrawModel datas = (WithdrawModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals("" + datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{datas.getMessage()});
                }
            }
        }
    }

    /**
     * 游戏平台竞技竞猜信息模块
     */
    void arenaDetail(T data, int tag) {
        // Handles tag 78. On code "1", checkCode(0) carries [point, img] from the result.
        GameArenaDetailModel datas = (GameArenaDetailModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            GameArenaDetailModel.ResultBean bean = datas.getResult();
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{bean.getPoint(), bean.getImg()});
                }
            }
        }
    }

    /**
     * 游戏平台创建对战信息模块
     */
    void createArena(T data, int tag) {
        // Handles tag 79. Success shows the message and sends checkCode(0). Any other code sends
        // checkCode(1, null) without a toast.
        CommonModel datas = (CommonModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, null);
                }
            } else {
                if (this.listener != null) {
                    this.listener.checkCode(1, tag, null);
                }
            }
        }
    }

    /**
     * 游戏平台取消创建对战信息模块
     */
    void cancelArena(T data, int tag) {
        // Handles tag 80 with exactly the same success and failure signals as createArena.
        CommonModel datas = (CommonModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, null);
                }
            } else {
                if (this.listener != null) {
                    this.listener.checkCode(1, tag, null);
                }
            }
        }
    }

    /**
     * 游戏平台对战列表信息模块
     */
    void struggleList(T data, int tag) {
        // Handles tag 81. The result is passed on whole when the code is "1".
        GameStruggleListModel datas = (GameStruggleListModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 游戏平台竞猜对战记录信息
     */
    void arenaRecords(T data, int tag) {
        // Handles tag 86. It converts each record into an ArenaHRBean with flag false, using img
        // on the left and user_img on the right, and fills only the left point. A null or empty
        // info list delivers an empty list.
        ArenaRecordsModel datas = (ArenaRecordsModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    List<ArenaRecordsModel.ResultBean.InfoBean> info = datas.getResult().getInfo();
                    ArenaRecordsModel.ResultBean.UserBean user = datas.getResult().getUser();
                    List<ArenaHRBean> objectList = new ArrayList<>();
                    if (datas.getResult().getInfo() != null && datas.getResult().getInfo().size() > 0) {
                        for (ArenaRecordsModel.ResultBean.InfoBean bean : info) {
                            ArenaHRBean hr = new ArenaHRBean();
                            hr.setFlag(false);
                            hr.setLeft_img(bean.getImg());
                            hr.setRight_img(bean.getUser_img());
                            hr.setStatus(bean.getStatus());
                            hr.setRid(bean.getR_id());
                            hr.setLeft_point(bean.getG_point());
                            objectList.add(hr);
                        }
                    }
                    this.listener.getData(objectList, tag);
                    // The user summary array is 0 img, 1 username, 2 point, 3 win as text, 4 fail,
                    // 5 rate, the same layout as arenaHistory.
                    this.listener.checkCode(0, tag, new String[]{
                            user.getImg(),
                            user.getUsername(),
                            user.getPoint(),
                            user.getWin() + "",
                            user.getFail(),
                            user.getRate()});
                }
            }
        }
    }

    /**
     * 游戏平台竞猜对战历史记录
     */
    void arenaHistory(T data, int tag) {
        // Handles tag 85. It builds ArenaHRBean entries with flag true, u_img on the left and img
        // on the right, and fills both points. The status comes from type, and uid is set instead
        // of rid. The flag lets a shared list tell history entries from records entries.
        ArenaHistoryModel datas = (ArenaHistoryModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    ArenaHistoryModel.ResultBean.UserBean user = datas.getResult().getUser();
                    List<ArenaHRBean> objectList = new ArrayList<>();
                    List<ArenaHistoryModel.ResultBean.InfoBean> info = datas.getResult().getInfo();
                    if (datas.getResult().getInfo() != null && datas.getResult().getInfo().size() > 0) {
                        for (ArenaHistoryModel.ResultBean.InfoBean bean : info) {
                            ArenaHRBean hr = new ArenaHRBean();
                            hr.setFlag(true);
                            hr.setLeft_img(bean.getU_img());
                            hr.setRight_img(bean.getImg());
                            hr.setLeft_point(bean.getU_point());
                            hr.setRight_point(bean.getPoint());
                            hr.setStatus(bean.getType());
                            hr.setUid(bean.getUid());
                            objectList.add(hr);
                        }
                    }
                    this.listener.getData(objectList, tag);
                    this.listener.checkCode(0, tag, new String[]{
                            user.getImg(),
                            user.getUsername(),
                            user.getPoint(),
                            user.getWin() + "",
                            user.getFail(),
                            user.getRate()});
                }
            }
        }
    }

    /**
     * 发布晒战
     */
    void sunZhan(T data, int tag) {
        // Handles tag 76. The return code goes to checkCode(0) as text without any check, and
        // there is no toast.
        SunZhanModel datas = (SunZhanModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
            }
        }
    }

    /**
     * 发布晒单
     */
    void sunCai(T data, int tag) {
        // Handles tag 101, identical in shape to sunZhan but reading a SunCaiModel.
        SunCaiModel datas = (SunCaiModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
            }
        }
    }

    /**
     * 赞或者踩
     */
    void CZan(T data, int tag) {
        // Handles tag 103. It reads the body as a SunZhanModel but forwards the message text, not
        // the return code, in checkCode(0).
        SunZhanModel datas = (SunZhanModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.checkCode(0, tag, new String[]{"" + datas.getMessage()});
            }
        }
    }

    /**
     * 晒单详情
     */
    void sunDetail(T data, int tag) {
        // Handles tag 77. There are two checkCode calls, told apart by their code, followed by one
        // getData. Listeners must handle code 0 and code 1 as different payloads from the same
        // response.
        SunDetailModel datas = (SunDetailModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    // Code 0 carries the post: 0 sd_userid, 1 sd_content, 2 sd_id, 3 sd_shopid, 4
                    // sd_time, 5 sd_title.
                    this.listener.checkCode(0, tag, new String[]{
                            datas.getResult().getSd_userid(),
                            datas.getResult().getSd_content(),
                            datas.getResult().getSd_id(),
                            datas.getResult().getSd_shopid(),
                            datas.getResult().getSd_time(),
                            datas.getResult().getSd_title()});
                    // Code 1 carries the linked shop_detail: 0 qishu, 1 title, 2 q_end_time, 3
                    // q_user_code, 4 user_count as text.
                    this.listener.checkCode(1, tag, new String[]{
                            datas.getResult().getShop_detail().getQishu(),
                            datas.getResult().getShop_detail().getTitle(),
                            datas.getResult().getShop_detail().getQ_end_time(),
                            datas.getResult().getShop_detail().getQ_user_code(),
                            datas.getResult().getShop_detail().getUser_count() + ""});
                    // getData receives a two-element Object array [photo list, comment list].
                    this.listener.getData(new Object[]{
                            datas.getResult().getSd_photolist(),
                            datas.getResult().getComment_list(),}, tag);
                }
            }
        }
    }

    /**
     * 我的晒单
     */
    void MySun(T data, int tag) {
        // Handles tag 88. It reads a ShareModel body and forwards the result on code "1".
        ShareModel datas = (ShareModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 评论
     */
    void reply(T data, int tag) {
        // Handles tag 84. The code passed in the array can only be "1", because the call sits
        // inside the success test.
        ReplyModel datas = (ReplyModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
                }
            }
        }
    }

    /**
     * 附近的人
     */
    void nearly(T data, int tag) {
        // Handles tag 90. checkCode(0) runs before getData, so the listener sees the success code
        // before the result.
        NearModel datas = (NearModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 竞技分享图片
     */
    void shareImg(T data, int tag) {
        // Handles tag 89. On code "1" the result image is passed as the single element of the
        // array.
        ArenaShareImgModel datas = (ArenaShareImgModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{datas.getResult().getImg()});
                }
            }
        }
    }

    /**
     * 竞猜查看对方资料
     */
    void opponentInfo(T data, int tag) {
        // Handles tag 97. On code "1" the result is copied into a GameOpponentDetailBean: point
        // becomes highScore, win winNum, fail loseNum, and rate and username carry over. That
        // bean, not the raw model, is delivered.
        ArenaHistoryOpponentInfoModel datas = (ArenaHistoryOpponentInfoModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            ArenaHistoryOpponentInfoModel.ResultBean resultBean = datas.getResult();
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    GameOpponentDetailBean opponentBean = new GameOpponentDetailBean();
                    opponentBean.setHighScore(resultBean.getPoint());
                    opponentBean.setWinNum(resultBean.getWin());
                    opponentBean.setLoseNum(resultBean.getFail());
                    opponentBean.setRate(resultBean.getRate());
                    opponentBean.setNickName(resultBean.getUsername());
                    this.listener.getData(opponentBean, tag);
                }
            }
        }
    }

    /**
     * 发帖
     */
    void addbbs(T data, int tag) {
        // Handles tag 98. The message is always shown and the return code forwarded as text, with
        // no success test.
        ForumPostModel datas = (ForumPostModel) data;
        if (datas == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if (this.listener != null) {
                this.listener.showToast(datas.getMessage(), tag);
                this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
            }
        }
    }

    /**
     * 论坛
     */
    void getbbs(T data, int tag) {
        // Handles tag 99. On code "1" the order is checkCode, then toast, then getData with the
        // whole result.
        GetbbsModel datas = (GetbbsModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 我的论坛
     */
    void getMybbs(T data, int tag) {
        // Handles tag 102 with the same model type and callback order as getbbs.
        GetbbsModel datas = (GetbbsModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 帖子详情
     */
    void bbsDetail(T data, int tag) {
        // Handles tag 100. checkCode(0) carries a 13-element array whose positions are marked
        // inline, and getData carries [photo list, comment list].
        DetailsBBSModel datas = (DetailsBBSModel) data;
        if (datas == null || datas.getResult() == null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        } else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{
                            datas.getResult().getSd_id(),//0
                            datas.getResult().getSd_userid(),//1
                            datas.getResult().getSd_title(),//2
                            datas.getResult().getSd_content(),//3
                            datas.getResult().getSd_zhan(),//4
                            datas.getResult().getSd_ping(),//5
                            datas.getResult().getSd_time(),//6
                            datas.getResult().getSd_cai(),//7
                            datas.getResult().getUserheader(),//8
                            datas.getResult().getGo_time(),//9
                            datas.getResult().getIs_zan() + "",//10
                            datas.getResult().getIs_cai() + "",//11
                            datas.getResult().getGo_time()//12
                    });
                    this.listener.getData(new Object[]{
                            datas.getResult().getSd_photolist(),
                            datas.getResult().getComment_list(),
                    }, tag);
                }
            }
        }
    }

    /**
     *  1元乐购问答接口
     */
    void squestion(T data,int tag){
        // Handles tag 104. Any non-null body shows its message and forwards the return code as
        // text, leaving the success decision to the listener.
        QuestionModel datas = (QuestionModel) data;
        if(datas == null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{"" + datas.getReturn_code()});
                }
        }
    }

    /**
     *  1元乐购-规则和规则
     */
   void qRule(T data,int tag){
       // Handles tag 105. On code "1", checkCode(0) carries [cg, gm], then the toast is shown,
       // then the xs list goes through getData.
       QuestionRoleModel datas = (QuestionRoleModel) data;
       if(datas == null || datas.getResult()==null) {
           if(this.listener != null) {
               this.listener.showToast("暂无数据", tag);
           }
       }else {
           if ("1".equals(datas.getReturn_code())) {
               if (this.listener != null) {
                   this.listener.checkCode(0, tag, new String[]{
                           datas.getResult().getCg(),
                           datas.getResult().getGm()});
                   this.listener.showToast(datas.getMessage(), tag);
                   this.listener.getData(datas.getResult().getXs(), tag);
               }
           }
       }
   }

    /**
     *  1元乐购-首页人数修改接口
     */
    void qFix(T data,int tag){
        // Handles tag 106 without a return-code check. The array is [return code, room_id, ss_id];
        // the last two are read from the top-level model, not from a result object.
        QuestionFixModel datas = (QuestionFixModel) data;
        if(datas == null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{
                            "" + datas.getReturn_code(),
                            datas.getRoom_id(),
                            datas.getSs_id()});
                }
        }
    }

    /**
     *  1元乐购闯关模块
     */
   void qGuan(T data,int tag){
       // Handles tag 107. The full result is delivered on code "1".
       QuestionGuanModel datas = (QuestionGuanModel) data;
       if(datas == null || datas.getResult()==null) {
           if(this.listener != null) {
               this.listener.showToast("暂无数据", tag);
           }
       }else {
           if ("1".equals(datas.getReturn_code())) {
               if (this.listener != null) {
                   this.listener.showToast(datas.getMessage(), tag);
                   this.listener.getData(datas.getResult(), tag);
               }
           }
       }
   }

    /**
     *  1元乐购排行接口
     */
    void fixRank(T data,int tag){
        // Handles tag 108. The user summary is sent before the rank list. Array order: 0 user_rank
        // as text, 1 user_score, 2 reward.reward, 3 reward.type.
        QuestionFixrankModel datas = (QuestionFixrankModel) data;
        if(datas == null || datas.getResult()==null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{
                            datas.getResult().getUser().getUser_rank()+"",
                            datas.getResult().getUser().getUser_score(),
                            datas.getResult().getUser().getReward().getReward(),
                            datas.getResult().getUser().getReward().getType()
                    });
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getRank(), tag);
                }
            }
        }
    }

    /**
     *  1元乐购大作模块
     */
    void gmRank(T data,int tag){
        // Handles tag 111. It reads the same QuestionFixrankModel layout as fixRank and sends the
        // same four-element summary and rank list.
        QuestionFixrankModel datas = (QuestionFixrankModel) data;
        if(datas == null || datas.getResult()==null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{
                            datas.getResult().getUser().getUser_rank()+"",
                            datas.getResult().getUser().getUser_score(),
                            datas.getResult().getUser().getReward().getReward(),
                            datas.getResult().getUser().getReward().getType()
                    });
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult().getRank(), tag);
                }
            }
        }
    }

    /**
     * 1元乐购-请求参加
     */
    void enroll(T data,int tag){
        // Handles tag 109. Any non-null body gives a toast and checkCode(0, [return code,
        // message]), so success is judged by the listener.
        QuestionApplyModel datas = (QuestionApplyModel) data;
        if(datas == null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{
                            "" + datas.getReturn_code(),
                            datas.getMessage()
                    });
                }
        }
    }

    /**
     * 1元乐购-场次时间信息
     */
    void lastTime(T data,int tag){
        // Handles tag 110. Array order: 0 dao as text, 1 last as text, 2 enter_num, 3 begin_time.
        // The toast follows the checkCode call.
        QuestionLastModel datas = (QuestionLastModel) data;
        if(datas == null || datas.getResult()==null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{
                            datas.getResult().getDao()+"",
                            datas.getResult().getLast()+"",
                            datas.getResult().getEnter_num(),
                            datas.getResult().getBegin_time()
                    });
                    this.listener.showToast(datas.getMessage(), tag);
                }
            }
        }
    }

    /**
     * 1元乐购-个人数据详情
     */
    void palaceMine(T data,int tag){
        // Handles tag 112. Array order: 0 user_img, 1 username, 2 power_name, 3 power_value, 4
        // power_next_value as text, 5 blockade, 6 total_game_record as text, 7 total_game_rate.
        QuestionPalaceMode datas = (QuestionPalaceMode) data;
        if(datas == null || datas.getResult()==null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.checkCode(0, tag, new String[]{
                            datas.getResult().getUser_img(),
                            datas.getResult().getUsername(),
                            datas.getResult().getPower_name(),
                            datas.getResult().getPower_value(),
                            datas.getResult().getPower_next_value()+"",
                            datas.getResult().getBlockade(),
                            datas.getResult().getTotal_game_record()+"",
                            datas.getResult().getTotal_game_rate()
                    });
                    this.listener.showToast(datas.getMessage(), tag);
                }
            }
        }
    }

    /**
     * 1元乐购-战力榜
     */
    void palaceZhan(T data,int tag){
        // Handles tag 113. The whole result is delivered after the message on code "1".
        QuestionZhanMode datas = (QuestionZhanMode) data;
        if(datas == null || datas.getResult()==null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                }
            }
        }
    }

    /**
     * 1元乐购-受击榜
     */
    void palaceReceive(T data,int tag){
        // Handles tag 114. There is no return-code check; the result is passed directly as the
        // second array element beside the return code.
        QuestionReceiveMode datas = (QuestionReceiveMode) data;
        if(datas == null) {
            if(this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.checkCode(0, tag, new String[]{
                            "" + datas.getReturn_code(),
                            datas.getResult()
                    });
                }
        }
    }

    /**
     * 1元乐购-抽卡界面
     */
    void getCards(T data,int tag){
        // Serves tags 115 and 116. On code "1" the sequence is toast, getData with the result,
        // then checkCode(0, [return code, message]).
        PersonGCModel datas = (PersonGCModel) data;
        if(datas == null || datas.getResult()==null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                    this.listener.checkCode(0, tag, new String[]{
                            "" + datas.getReturn_code(),
                            datas.getMessage()
                    });
                }
            }
        }
    }

    /**
     * 1元乐购-轮播和公告
     */
    void getNotice(T data,int tag){
        // Handles tag 117 with the same callback sequence as getCards.
        QuestionNoticeModel datas = (QuestionNoticeModel) data;
        if(datas == null || datas.getResult()==null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
            if ("1".equals(datas.getReturn_code())) {
                if (this.listener != null) {
                    this.listener.showToast(datas.getMessage(), tag);
                    this.listener.getData(datas.getResult(), tag);
                    this.listener.checkCode(0, tag, new String[]{
                            "" + datas.getReturn_code(),
                            datas.getMessage()
                    });
                }
            }
        }
    }

    /**
     * 签到模块
     */
    void getSignCheck(T data,int tag){
        // Serves tags 118 and 119. Each passes a one-element array holding "" and sends nothing
        // when the return code is not "1".
        HomeSignModel datas = (HomeSignModel) data;
        if(datas == null || datas.getResult()==null) {
            if (this.listener != null) {
                this.listener.showToast("暂无数据", tag);
            }
        }else {
            if ("1".equals(datas.getReturn_code())) {
                // Only the status string "1" takes this branch; any other status, including null,
                // goes to the second branch.
                if("1".equals(datas.getResult().getStatus())) {
                    if (this.listener != null) {
                        // Status "1" gives code 2 for tag 118 and code 0 for tag 119. The other
                        // branch gives 1 and -1, so all four combinations produce different codes.
                        if(tag==118) {
                            this.listener.checkCode(2, tag, new String[]{""});
                        }else{
                            this.listener.checkCode(0, tag, new String[]{""});
                        }
                    }
                }else{
                    if (this.listener != null) {
                        // Status other than "1": tag 118 reports 1 and tag 119 reports -1.
                        if(tag==118) {
                            this.listener.checkCode(1, tag, new String[]{""});
                        }else{
                            this.listener.checkCode(-1, tag, new String[]{""});
                        }
                    }
                }

            }
        }
    }
}
