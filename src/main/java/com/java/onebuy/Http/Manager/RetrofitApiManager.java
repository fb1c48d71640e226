/*
 * Declares the app's HTTP endpoints as Retrofit service methods, each pairing a path relative to
 * the Retrofit base URL with a response type. Gson turns each response body into that type, or
 * into a raw JsonObject for the order, payment and ring-result endpoints. GET methods send their
 * arguments as URL query parameters; FormUrlEncoded POST methods send them as form fields in the
 * body. Multipart methods send files as parts but keep their text values in the query string.
 * Nothing is sent until the caller runs execute or enqueue on the returned Call. A Call runs only
 * once; a retry needs clone(). The interface holds no state and imposes no call order.
 */
package com.java.onebuy.Http.Manager;

import com.google.gson.JsonObject;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Data.Response.Category.CategoryModel;
import com.java.onebuy.Http.Data.Response.CommonModel;
import com.java.onebuy.Http.Data.Response.Forum.CenterDataModel;
import com.java.onebuy.Http.Data.Response.Forum.CenterPostModel;
import com.java.onebuy.Http.Data.Response.Forum.FDonateModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumHomeListModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumTopicModel;
import com.java.onebuy.Http.Data.Response.Forum.ReplyListModel;
import com.java.onebuy.Http.Data.Response.Forum.ReplysDetailsModel;
import com.java.onebuy.Http.Data.Response.Forum.ShareNumModel;
import com.java.onebuy.Http.Data.Response.Forum.TokenListModel;
import com.java.onebuy.Http.Data.Response.Forum.TopicListModel;
import com.java.onebuy.Http.Data.Response.Game.ApplyModel;
import com.java.onebuy.Http.Data.Response.Game.ArenaDetailsModel;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.Http.Data.Response.Game.GameArenaDetailModel;
import com.java.onebuy.Http.Data.Response.Game.GameArenaModel;
import com.java.onebuy.Http.Data.Response.Game.GameCreateModel;
import com.java.onebuy.Http.Data.Response.Game.GameHistoryModel;
import com.java.onebuy.Http.Data.Response.Game.GameListModel;
import com.java.onebuy.Http.Data.Response.Game.GameOpponentInfoModel;
import com.java.onebuy.Http.Data.Response.Game.GameRankModel;
import com.java.onebuy.Http.Data.Response.Game.GameShareModel;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleCheckModel;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleListModel;
import com.java.onebuy.Http.Data.Response.Game.LastTimeModel;
import com.java.onebuy.Http.Data.Response.Home.BannerModel;
import com.java.onebuy.Http.Data.Response.Home.BenefitsNoticeModel;
import com.java.onebuy.Http.Data.Response.Home.BrankModel;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Data.Response.Home.ChristShareModel;
import com.java.onebuy.Http.Data.Response.Home.CreateMerchantModel;
import com.java.onebuy.Http.Data.Response.Home.DataModel;
import com.java.onebuy.Http.Data.Response.Home.DayTaskModel;
import com.java.onebuy.Http.Data.Response.Home.DrawModel;
import com.java.onebuy.Http.Data.Response.Home.FloatWindowModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsDetailModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsFavModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsGetReplyModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsListModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsOrderModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsReplyDiggModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsReplyModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.HomeNewsModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportCreateModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportDetailModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportFavModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportGetReplyModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportListModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportPayModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyDiggModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishDetailModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;
import com.java.onebuy.Http.Data.Response.Home.HomeAdvModel;
import com.java.onebuy.Http.Data.Response.Home.HomeHotGoodsModel;
import com.java.onebuy.Http.Data.Response.Home.HomeLTModel;
import com.java.onebuy.Http.Data.Response.Home.HomeSCMolde;
import com.java.onebuy.Http.Data.Response.Home.IsMerchantModel;
import com.java.onebuy.Http.Data.Response.Home.NTStatusModel;
import com.java.onebuy.Http.Data.Response.Home.PieModel;
import com.java.onebuy.Http.Data.Response.Home.PrankModel;
import com.java.onebuy.Http.Data.Response.Home.SignPanelModel;
import com.java.onebuy.Http.Data.Response.Home.TsigninModel;
import com.java.onebuy.Http.Data.Response.Home.UserSignModel;
import com.java.onebuy.Http.Data.Response.Home.VersionCodeModel;
import com.java.onebuy.Http.Data.Response.Home.WelcomingModel;
import com.java.onebuy.Http.Data.Response.Login.BindPhoneModel;
import com.java.onebuy.Http.Data.Response.Login.CaptchaModel;
import com.java.onebuy.Http.Data.Response.Login.IsCaptchModel;
import com.java.onebuy.Http.Data.Response.Login.LoginModel;
import com.java.onebuy.Http.Data.Response.Login.LoginOutModel;
import com.java.onebuy.Http.Data.Response.Login.OtherLoginModel;
import com.java.onebuy.Http.Data.Response.Login.RegisterCheckModel;
import com.java.onebuy.Http.Data.Response.Login.RegisterCommitModel;
import com.java.onebuy.Http.Data.Response.Login.RegisterPwdModel;
import com.java.onebuy.Http.Data.Response.Login.RegisterSMSModel;
import com.java.onebuy.Http.Data.Response.Login.ThirdLoginModel;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantConsumeModel;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantDataCenterModel;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantInfoModel;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantPlanListModel;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantTaskDetailModel;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodsDetailModel;
import com.java.onebuy.Http.Data.Response.OneShop.KJSendAdresssModel;
import com.java.onebuy.Http.Data.Response.OneShop.KJShareModel;
import com.java.onebuy.Http.Data.Response.OneShop.KJShopRuleModel;
import com.java.onebuy.Http.Data.Response.OneShop.MDDetailModel;
import com.java.onebuy.Http.Data.Response.OneShop.MDGoodModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopBannerModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopCalculateModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopGuessLikeModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopHotSearchModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopImgDetailModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopLatestModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopNoticeModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopPastModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductDetailModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductListModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopSearchModel;
import com.java.onebuy.Http.Data.Response.OneShop.ShopCategoryModel;
import com.java.onebuy.Http.Data.Response.OneShop.ShopMoreModel;
import com.java.onebuy.Http.Data.Response.OneShop.ShopProductModel;
import com.java.onebuy.Http.Data.Response.OneShop.VoucherGoodsModel;
import com.java.onebuy.Http.Data.Response.OneShop.ZLSendAdresssModel;
import com.java.onebuy.Http.Data.Response.OneShop.ZLShareModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.AdventuresModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.EnrollRewardModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.FixRankModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnCommonModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnFixModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnInfoModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnNoticeModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnPersonShareModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnPersonSharesModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRankModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRulerModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnShareModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnTmModel;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PrizeModel;
import com.java.onebuy.Http.Data.Response.PayScoreAccountModel;
import com.java.onebuy.Http.Data.Response.Person.BalanceCashMode;
import com.java.onebuy.Http.Data.Response.Person.BindWxModel;
import com.java.onebuy.Http.Data.Response.Person.CardCreateModel;
import com.java.onebuy.Http.Data.Response.Person.CardDetailModel;
import com.java.onebuy.Http.Data.Response.Person.CardDiggModel;
import com.java.onebuy.Http.Data.Response.Person.CardGReplyModel;
import com.java.onebuy.Http.Data.Response.Person.CardListModel;
import com.java.onebuy.Http.Data.Response.Person.CardRDiggModel;
import com.java.onebuy.Http.Data.Response.Person.CardReplyModel;
import com.java.onebuy.Http.Data.Response.Person.CardSDetailModel;
import com.java.onebuy.Http.Data.Response.Person.CardSunModel;
import com.java.onebuy.Http.Data.Response.Person.ClearMessageModel;
import com.java.onebuy.Http.Data.Response.Person.FansCreateModel;
import com.java.onebuy.Http.Data.Response.Person.FansCreatesModel;
import com.java.onebuy.Http.Data.Response.Person.FansRecordModel;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;
import com.java.onebuy.Http.Data.Response.Person.GoodsExpressModel;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.Http.Data.Response.Person.InviteModel;
import com.java.onebuy.Http.Data.Response.Person.LkAddressModel;
import com.java.onebuy.Http.Data.Response.Person.LoadShareModel;
import com.java.onebuy.Http.Data.Response.Person.MessageModel;
import com.java.onebuy.Http.Data.Response.Person.MineModel;
import com.java.onebuy.Http.Data.Response.Person.MoreShareModel;
import com.java.onebuy.Http.Data.Response.Person.MyShopModel;
import com.java.onebuy.Http.Data.Response.Person.PBalanceModel;
import com.java.onebuy.Http.Data.Response.Person.PScoreModel;
import com.java.onebuy.Http.Data.Response.Person.PersonALiModel;
import com.java.onebuy.Http.Data.Response.Person.PersonUpAliModel;
import com.java.onebuy.Http.Data.Response.Person.PostCashModel;
import com.java.onebuy.Http.Data.Response.Person.ProfileModel;
import com.java.onebuy.Http.Data.Response.Person.QiniuCreateModel;
import com.java.onebuy.Http.Data.Response.Person.RedEnvelopesModel;
import com.java.onebuy.Http.Data.Response.Person.TicketsModel;
import com.java.onebuy.Http.Data.Response.Person.TransmitModel;
import com.java.onebuy.Http.Data.Response.Person.UCenterModel;
import com.java.onebuy.Http.Data.Response.Person.UpAddressModel;
import com.java.onebuy.Http.Data.Response.Person.UpAvatarModel;
import com.java.onebuy.Http.Data.Response.Person.UpNickModel;
import com.java.onebuy.Http.Data.Response.Person.UpProfileModel;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductDetailModel;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductListModel;
import com.java.onebuy.Http.Data.Response.ShopCartModel;
import com.java.onebuy.Http.Data.Response.SignModel;
import com.java.onebuy.Http.Data.Response.Star.ChangeFansTitleModel;
import com.java.onebuy.Http.Data.Response.Star.FansRankModel;
import com.java.onebuy.Http.Data.Response.Star.FansTitleModel;
import com.java.onebuy.Http.Data.Response.Star.FlowerCalendarModel;
import com.java.onebuy.Http.Data.Response.Star.StarDetailModel;
import com.java.onebuy.Http.Data.Response.Star.StarFollowModel;
import com.java.onebuy.Http.Data.Response.Star.StarListModel;
import com.java.onebuy.Http.Data.Response.Star.StarMsgModel;
import com.java.onebuy.Http.Data.Response.Star.StarRankModel;
import com.java.onebuy.Http.Data.Response.Task.HomeTaskModel;
import com.java.onebuy.Http.Data.Response.Task.RestPostModel;
import com.java.onebuy.Http.Data.Response.Task.TaskEndModel;
import com.java.onebuy.Http.Data.Response.Task.TaskModel;
import com.java.onebuy.Http.Data.Response.Task.TaskShareModel;
import com.java.onebuy.Http.Data.Response.Task.TaskSharesModel;
import com.java.onebuy.Http.Data.Response.Task.TaskStartModel;
import com.java.onebuy.Http.Data.Response.Task.TaskStatusModel;
import com.java.onebuy.Http.Data.Response.VersionGone;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionRewardModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, so any change to a path,
 * annotation or parameter name changes the request on the wire. Several paths are declared more
 * than once: forum/create, auth/sign-up, ring/myring and task/list. Those methods differ only in
 * encoding, fields or response type, so each caller must pick the method matching the response it
 * parses. The two getTlist overloads show this: the Body version sends whatever RequestBody the
 * caller builds, with no form encoding. Retrofit drops null Query and Field values from the
 * request, but int parameters are always sent.
 */
public interface RetrofitApiManager {

    //广告点击
    @GET("index/banner-hit")
    Call<BannerModel>  getBannerHit( @Query("slide_id") String slide_id );

    //广告列表
    @GET("slide/list")
    Call<OneShopBannerModel> getOneShopBannerData();

    //游戏点击
    @FormUrlEncoded
    @POST("game/click")
    Call<AllModel> getGameClick( @Field("type") String type );

    //分享回调
    @FormUrlEncoded
    @POST("share/callback")
    Call<AllModel> getScb( @Field("type") String type , @Field("id") String id , @Field("uid") String uid );

    //金币打赏
    @FormUrlEncoded
    @POST("forum/donate")
    Call<AllModel> getDonate(@Field("post_id")String post_id , @Field("donate_type")String donate_type ,
                             @Field("donate_point")String donate_point , @Field("donate_amount")String donate_amount);

    //获取打赏次数
    @GET("forum/get-donate")
    Call<FDonateModel> getForumDonate( @Query("post_id")String post_id );

    //成为商家 检测
    @GET("member/is-merchant")
    Call<IsMerchantModel> getMerchant();

    //成为教练  检测
    @GET("fans/status")
    Call<IsMerchantModel> getFansMerchant();

    //设置背景图
    @FormUrlEncoded
    @POST("forum/update-cover")
    Call<AllModel> getCover( @Field("member_cover")String member_cover );

    //设置签名
    @FormUrlEncoded
    @POST("forum/update-slogan")
    Call<AllModel> getSlogan( @Field("member_slogan")String member_slogan );

    //自定义分享
    @GET("member/share")
    Call<MoreShareModel>  getMShare();

    //分享结果
    @FormUrlEncoded
    @POST("share/question")
    Call<PnShareModel>  getPnShare(@Field("type") String type, @Field("g_id") String g_id,
                                   @Field("score") String score, @Field("rank") String rank,
                                   @Field("award") String award, @Field("ranking_room_id") String ranking_room_id);

    //论坛首页
    @GET("forum/post-list")
    Call<ForumHomeListModel>  getForumList(@Query("type") int type , @Query("page") int page );

    //话题页面
    @GET("forum/topic-post-list")
    Call<ForumTopicModel>  getForumTopicList(@Query("topic_id") int topic_id , @Query("page") int page );

    //搜索
    @GET("forum/search")
    Call<ForumListModel>  getSearch(@Query("search_type") String search_type, @Query("keyword") String keyword,
                                    @Query("page") int page );

    //关注
    @GET("forum/follow")
    Call<AllModel>  getForumFollow(@Query("follower_id") String follower_id );

    //取消关注
    @GET("forum/cancel-follow")
    Call<AllModel>  getForumCancelFollow(@Query("follower_id") String follower_id );

    //帖子收藏
    @GET("forum/fav")
    Call<AllModel>  getForumFav(@Query("post_id") String post_id );

    //帖子取消收藏
    @GET("forum/cancel-fav")
    Call<AllModel>  getForumCancelFav(@Query("post_id") String post_id );

    //帖子删除
    @GET("forum/delete")
    Call<AllModel>  getForumDelete(@Query("post_id") String post_id );

    //帖子举报
    @GET("forum/alarm")
    Call<AllModel>  getAlarm(@Query("post_id") String post_id );

    //获取回复列表
    @GET("forum/get-reply")
    Call<ReplyListModel> getReplyList(@Query("post_id") String post_id,
                                      @Query("page") String page, @Query("sort") String sort);


    //获取加入帖子
    @GET("forum/center-join-list")
    Call<CenterPostModel> getJoinPost( @Query("page") int page );

    //获取帖子
    @GET("forum/center-post-list")
    Call<CenterPostModel> getCenterPost(@Query("member_id") String member_id , @Query("page") int page );

    //获取收藏帖子
    @GET("forum/center-fav-list")
    Call<CenterPostModel> getFavPost(@Query("page") int page );

    //获取关注帖子
    @GET("forum/center-follower-list")
    Call<ForumListModel> getCenterFollow(@Query("member_id") String member_id , @Query("page") int page );

    //获取频道详情
    @GET("forum/center-data")
    Call<CenterDataModel> getCenterData( @Query("member_id") String member_id );

    //删除回复
    @GET("forum/delete-reply")
    Call<AllModel> getForumDeleteReply( @Query("post_reply_id") String post_reply_id );

    //添加回复
    @FormUrlEncoded
    @POST("forum/reply")
    Call<ForumReplymModel> getAddReoly(@Field("post_id")String post_id ,
                              @Field("post_reply_id")String post_reply_id , @Field("post_reply_content")String post_reply_content);

    //吐槽
    @Multipart
    @POST("forum/create")
    Call<CardCreateModel> getCreate(@Query("type") int type , @Query("topic_id") String topic_id ,
                                    @Query("post_title")String post_title , @Query("post_content")String post_content ,
                                    @Query("post_photos")String post_photos, @Part MultipartBody.Part par1,
                                    @Part MultipartBody.Part par2, @Query("goods_issue_id")String goods_issue_id ,
                                    @Query("goods_id") String goods_id);

    //上传图片获取
    @FormUrlEncoded
    @POST("forum/create")
    Call<QiniuCreateModel> qiniuCreate(@Field("type") int type , @Field("topic_id") String topic_id ,
                                       @Field("post_title")String post_title , @Field("post_content")String post_content ,
                                       @Field("post_photos")String post_photos, @Field("post_video") String post_video ,
                                       @Field("goods_issue_id")String goods_issue_id ,
                                       @Field("goods_id") String goods_id , @Field("post_video_photo") String post_video_photo );

    //上传文字获取
    @FormUrlEncoded
    @POST("forum/create")
    Call<QiniuCreateModel> qiniuCreates(@Field("type") int type , @Field("topic_id") String topic_id ,
                                       @Field("post_title")String post_title , @Field("post_content")String post_content ,
                                       @Field("post_photos")String post_photos,
                                       @Field("goods_issue_id")String goods_issue_id ,
                                       @Field("goods_id") String goods_id);

    //吐槽
    @Multipart
    @POST("forum/create")
    Call<AllModel> getVideo( @Part MultipartBody.Part videoPart ,
                                    @Query("type") int type , @Query("topic_id") String topic_id ,
                                    @Query("post_title")String post_title , @Query("post_content")String post_content ,
                                    @Query("post_video_photo") String post_video_photo ,
                                    @Query("post_photos")String post_photos, @Query("goods_issue_id")String goods_issue_id ,
                                    @Query("goods_id") String goods_id);

    //发送文字
    @FormUrlEncoded
    @POST("forum/create")
    Call<CardCreateModel> getCreates(@Field("type") int type , @Field("topic_id") String topic_id ,
                                     @Field("post_title")String post_title , @Field("post_content")String post_content ,
                                     @Field("post_photos")String post_photos, @Field("goods_issue_id")String goods_issue_id ,
                                     @Field("goods_id") String goods_id);

    //话题列表
    @GET("forum/topic-list")
    Call<TopicListModel>  getTopic();

    //获取token
    @GET("qiniu/gettoken")
    Call<TokenListModel>  getToken();

    //卡片详情
    @GET("forum/view")
    Call<CardDetailModel>  getDetial( @Query("post_id") String post_id );

    //回复详情
    @GET("forum/reply-detail")
    Call<ReplysDetailsModel> getReplysDetails( @Query("post_reply_id") String post_reply_id , @Query("page") String page );

    //点赞
    @GET("post/digg")
    Call<CardDiggModel>  getDigg(@Query("post_id") String post_id , @Query("post_digg_type") String post_digg_type );

    //转发
    @GET("post/share")
    Call<CardSunModel>  getSun(@Query("page") int page );

    //分享次数
    @FormUrlEncoded
    @POST("post/share-num")
    Call<ShareNumModel>  getShareNum(@Field("post_id") String post_id );

    //删除消息
    @GET("member/remove-message")
    Call<AllModel>  getDeleteMsg( @Query("message_id") String message_id );

    //清空消息
    @GET("member/clear-message")
    Call<ClearMessageModel>  getClearMessage();

    //吐槽
    @POST("post/list")
    Call<CardListModel>  getList(@Query("page") int page );

    //分享
    @GET("share/common")
    Call<LoadShareModel>  getLshare();

    //脚印
    @GET("member/other-data")
    Call<MineModel>  getMine();

    //邀请好友
    @GET("member/invite")
    Call<InviteModel>  getInvite();

    //成为商家
    @FormUrlEncoded
    @POST("member/create-merchant")
    Call<CreateMerchantModel>  getCMerchant( @Field("merchant_name") String merchant_name,
                                             @Field("merchant_contact") String merchant_contact,
                                             @Field("merchant_cell") String merchant_cell,
                                             @Field("merchant_qq") String merchant_qq);
    //成为教练
    @FormUrlEncoded
    @POST("fans/create")
    Call<FansCreatesModel>  getFansCreate( @Field("phone") String phone,
                                           @Field("qq") String qq,
                                           @Field("name") String name);

    //教练记录
    @GET("fans/record")
    Call<FansRecordModel>  getFansRecord();

    //我的分享
    @GET("post/my-share")
    Call<CardSunModel>  getMySun(@Query("page") int page );

    //我的发帖
    @GET("post/my-list")
    Call<CardListModel>  getMyList(@Query("page") int page );

    //回复点赞
    @GET("post/reply-digg")
    Call<CardRDiggModel>  getRdigg(@Query("post_reply_id") String post_reply_id);

    //贴吧回复
    @FormUrlEncoded
    @POST("post/reply")
    Call<CardReplyModel>  getReply( @Field("post_id") String post_id, @Field("post_reply_content") String post_reply_content);

    //贴吧回复获取
    @GET("post/get-reply")
    Call<CardGReplyModel>  getGReply(@Query("post_id") String post_id);

    //分享详情
    @FormUrlEncoded
    @POST("post/share-view2")
    Call<CardSDetailModel>  getSdetails( @Field("post_id") String post_id );

    //获取支付宝信息
    @GET("member/zhifubao")
    Call<PersonALiModel>  getAli();

    //无验证登录
    @FormUrlEncoded
    @POST("auth/one-click-login")
    Call<LoginModel>  getFastLoginData( @Field("token") String token);

    //获取验证码图片
    @GET("auth/get-captcha")
    Call<CaptchaModel> getCaptch();

    //是否需要验证码
    @GET("auth/is-captcha")
    Call<IsCaptchModel> getISCaptch();

   //登录
    @FormUrlEncoded
    @POST("auth/login")
    Call<LoginModel>  getLoginData( @Field("member_cell") String member_cell,
                                    @Field("member_password") String member_password);

    //登出
    @GET("auth/logout")
    Call<LoginOutModel>  getLoginOut();

    //查看昵称
    @GET("member/nickname")
    Call<LoginOutModel>  getSeeNick();

    //第三方授权
    @FormUrlEncoded
    @POST("auth/third-login")
    Call<ThirdLoginModel>  getTLoginData(@Field("openid") String openid,
                                         @Field("nickname") String nickname,
                                         @Field("type") String type,
                                         @Field("avatar") String avatar,
                                         @Field("csrf_token") String csrf_token);

    //绑定手机号
    @FormUrlEncoded
    @POST("auth/sign-up")
    Call<BindPhoneModel>  getBindPhone(@Field("member_cell") String member_cell,
                                       @Field("member_password") String member_password,
                                       @Field("member_invite_code") String member_invite_code,
                                       @Field("sms_code") String sms_code,
                                       @Field("openid") String openid,
                                       @Field("type") String type);

    //注册检测
    @FormUrlEncoded
    @POST("auth/is-sign-up")
    Call<RegisterCheckModel>  getRegisterCheckData( @Field("member_cell") String member_cell);

    //获取验证码
    @FormUrlEncoded
    @POST("auth/get-sms")
    Call<RegisterSMSModel>  getCodeData(@Field("member_cell") String member_cell,
                                        @Field("captcha") String captcha,
                                        @Field("type") String type );

    //注册
    @FormUrlEncoded
    @POST("auth/sign-up")
    Call<RegisterCommitModel>  getRegisterCommitData(@Field("member_cell") String member_cell,
                                                     @Field("member_password") String member_password,
                                                     @Field("member_invite_code") String member_invite_code,
                                                     @Field("sms_code") String sms_code);

    //重置密码
    @FormUrlEncoded
    @POST("auth/reset-password")
    Call<RegisterPwdModel>  getReset( @Field("member_cell") String member_cell,
                                      @Field("member_password") String member_password,
                                      @Field("sms_code") String sms_code );

    //数据获取
    @GET("member/index-data")
    Call<DataModel>  getData();

    //个人中心数据
    @GET("member/ucenter-data")
    Call<UCenterModel>  getUCenter();

    //个人信息获取
    @GET("member/profile")
    Call<ProfileModel>  getProfile();

    //轮播
    @GET("index/banners")
    Call<CarouselModel>  getCarousel();

    //商城轮播图列表
    @GET("shop-slide/list")
    Call<CarouselModel>  getSHOP_CAROUSEL();

    //商城分类列表
    @GET("category/list")
    Call<ShopCategoryModel>  getCategory();

    //积分商城热门数据
    @FormUrlEncoded
    @POST("goods/right-hot")
    Call<ShopProductModel>  getProducts( @Field("category_id") String category_id );

    //竞猜商品热门数据
    @FormUrlEncoded
    @POST("goods-issue/right-hot")
    Call<ShopProductModel>  getProduct( @Field("category_id") String category_id );


    //拼团列表
    @GET("goods/pin-sale")
    Call<ShopProductModel>  getScPT();


    //积分首页  热销
    @GET("goods/hot-sale")
    Call<HomeSCMolde>  getScRX();


    //积分首页  所有
    @GET("index/goods")
    Call<HomeSCMolde>  getSc();

    //首页广告
    @GET("index/index-adv")
    Call<HomeAdvModel>  getHomeAdvMsg();

    //首页分类热门商品
    @GET("index/category-goods")
    Call<HomeHotGoodsModel>  getHomeHotMsg();



    //实物排行榜
    @GET("member/balance-rank")
    Call<BrankModel>  getBrank();

    //积分排行榜
    @GET("member/point-rank")
    Call<PrankModel>  getPrank();

    //首页获取信息
    @GET("index/post")
    Call<HomeLTModel>  getLt();

    //获取浮标
    @GET("index/windows")
    Call<FloatWindowModel>  getFloat();

    //获取饼图数据
    @GET("member/pie")
    Call<PieModel>  getPie();

    //获取积分规则
    @GET("page/point-rule")
    Call<PieModel>  getRule();

    //新人任务
    @FormUrlEncoded
    @POST("member-task/new2")
    Call<NTStatusModel>  getNewTask( @Field("type") String type );

    //日常任务
    @POST("member-task/daily2")
    Call<DayTaskModel>  getDayTask();

    //抽奖
    @FormUrlEncoded
    @POST("member/draw")
    Call<DrawModel>  getDraw( @Field("award_id") String award_id );

    //领取奖励
    @FormUrlEncoded
    @POST("member-task/draw")
    Call<AllModel>  getDrawTask( @Field("type") String type );

    //用户签到
    @GET("index/sign-in")
    Call<UserSignModel>  getSign();

    //每日签到数据
    @GET("index/sign-in-panel")
    Call<SignPanelModel>  getPanel();

    //检测是否签到
    @GET("index/today-is-sign-in")
    Call<TsigninModel>  getTsign();

    //提交地址
    @FormUrlEncoded
    @POST("member/update-address")
    Call<UpAddressModel> getUpAdress( @Field("address_truename") String address_truename,
                                      @Field("address_cell") String address_cell,
                                      @Field("address_area") String address_area,
                                      @Field("address_content") String address_content);


    //兑换
    @FormUrlEncoded
    @POST("member/redeem")
    Call<AllModel> getDui( @Field("redeem_code") String redeem_code, @Field("sign") String sign );

    //获取所有商品
    @FormUrlEncoded
    @POST("member/goods-box")
    Call<GoodModel> getGood( @Field("page") int page );

    //获取订单数据
    @GET("member/order-list")
    Call<GoodModel> getOrderForm( @Query("type") String type ,  @Query("page") int page );

    //获取物流信息
    @FormUrlEncoded
    @POST("member/goods-express")
    Call<GoodsExpressModel> getExpress( @Field("orders_detail_id") String orders_detail_id );

    //我的竞猜
    @FormUrlEncoded
    @POST("member/goods-issue")
    Call<MyShopModel> getMyShop( @Field("type") String type , @Field("page") int page );

    //提交支付宝账号
    @FormUrlEncoded
    @POST("member/update-zhifubao")
    Call<PersonUpAliModel> getUpAli( @Field("member_zhifubao_name") String member_zhifubao_name,
                                     @Field("member_zhifubao_account") String member_zhifubao_account,
                                     @Field("member_zhifubao_account2") String member_zhifubao_account2);
    //获取地址数据
    @GET("member/address")
    Call<LkAddressModel> getAddress();

    //提现
    @FormUrlEncoded
    @POST("member/create-cash")
    Call<PostCashModel> getPCash( @Field("cash_amount") String cash_amount );

    //获取实物订单
    @FormUrlEncoded
    @POST("member/goods")
    Call<GoodsModel> getGoods( @Field("page") int page );

    //获取实物余额
    @GET("member/cash")
    Call<BalanceCashMode> getBCash();

    //获取积分明细
    @FormUrlEncoded
    @POST("member/point")
    Call<PScoreModel> getSpoint( @Field("page") int page );

    //获取余额明细
    @FormUrlEncoded
    @POST("member/balance")
    Call<PBalanceModel> getSbalance( @Field("page") int page );


    //用户反馈
    @FormUrlEncoded
    @POST("feedback/create")
    Call<CardCreateModel> getFk(@Field("feedback_content") String feedback_content,
                                @Field("feedback_photos") String feedback_photos,
                                @Field("name") String name,
                                @Field("phone") String phone);

    //个人信息修改
    @FormUrlEncoded
    @POST("member/update-profile")
    Call<UpProfileModel> getUpProfile( @Field("member_sex") String member_sex,
                                       @Field("member_age") String member_age,
                                       @Field("member_job") String member_job,
                                       @Field("member_interest") String member_interest,
                                       @Field("member_email") String member_email);

    //修改头像
    @FormUrlEncoded
    @POST("member/update-avatar")
    Call<UpAvatarModel> getUpAvatar( @Field("avatar") String avatar );

    //修改昵称
    @FormUrlEncoded
    @POST("member/update-nickname")
    Call<UpNickModel> getUpNick( @Field("member_nickname") String member_nickname );

    //获取微信账户信息
    @FormUrlEncoded
    @POST("member/bind-weixin")
    Call<BindWxModel> getBwx( @Field("member_weixin_openid") String member_weixin_openid );

    //消息列表
    @GET("member/message")
    Call<MessageModel> getMessage(@Query("message_type") String message_type , @Query("page") int page );

    //# 任务结束
    @FormUrlEncoded
    @POST("task/end-concern")
    Call<TaskEndModel>  getTend( @Field("t_id") String t_id, @Field("u_id") String u_id);

    //# 任务状态获取
    @FormUrlEncoded
    @POST("task/getstatus")
    Call<TaskStatusModel>  getTstatus( @Field("t_id") String t_id, @Field("u_id") String u_id);


    //# 任务开始
    @FormUrlEncoded
    @POST("task/start")
    Call<TaskStartModel>  getTstart( @Field("t_id") String t_id, @Field("u_id") String u_id);


    //# 任务分享
    @FormUrlEncoded
    @POST("task/share")
    Call<TaskShareModel>  getTshare( @Field("t_id") String t_id, @Field("u_id") String u_id);

    //# 分享获取
    @FormUrlEncoded
    @POST("task/shares")
    Call<TaskSharesModel>  getTshares( @Field("t_id") String t_id, @Field("u_id") String u_id);

    //# 任务回调
    @FormUrlEncoded
    @POST("member-task/back")
    Call<AllModel> getBackTask(@Field("type") String type, @Field("status") String status);

    //# 发布任务
    @FormUrlEncoded
    @POST("task/regis")
    Call<RestPostModel>  getRpost (@Field("t_id") String t_id, @Field("u_id") String u_id, @Field("img") String img);

    //# 任务列表
    @FormUrlEncoded
    @POST("task/list")
    Call<TaskModel>  getTlist(@Field("city") String city, @Field("province") String province,
                              @Field("status") String status, @Field("page") String page, @Field("c_id") String c_id);

    //# 任务列表
    @POST("task/list")
    Call<TaskModel>  getTlist(@Body RequestBody requestBody);

    //# 更新地址
    @FormUrlEncoded
    @POST("index/update-location")
    Call<AllModel>  getUpdatatLocation( @Field("city") String city);

    //任务大厅
    @POST("task/index-list")
    Call<HomeTaskModel>  getHtask();

    //获取积分和余额
    @POST("member/point-and-balance")
    Call<PayScoreAccountModel>  getScoreAndAccount();

    //版本检测
    @FormUrlEncoded
    @POST("version")
    Call<VersionGone>  getVersion(@Field("version_type") String version_type,
                                  @Field("version_no") String version_no,
                                  @Field("version_source") String version_source);

    //版本状态
    @FormUrlEncoded
    @POST("version/status")
    Call<VersionCodeModel>  getVersionCode(@Field("version_type") String version_type,
                                           @Field("version_no") String version_no);

    //获取签名
    @POST("sign/get_sign")
    Call<SignModel>  getSignData(@Body RequestBody requestBody);

    //获取竞猜商品列表
    @GET("goods-issue")
    Call<OneShopProductListModel> getOneShopProductListData(@Query("category_id") int category_id , @Query("type") int type , @Query("page") int page );

    //获取竞猜商品详细数据
    @GET("goods-issue/view")
    Call<OneShopProductDetailModel> getOneShopProductDetailData(@Query("goods_issue_id") String goods_issue_id );

    //获取竞猜商品图文详情
    @GET("goods/graphic")
    Call<OneShopImgDetailModel> getOneShopImgDetailData( @Query("goods_id") int goods_id );

    //获取竞猜往期开奖
    @GET("goods-issue/previous-open")
    Call<OneShopPastModel> getOneShopPastData( @Query("goods_id") int goods_id , @Query("page") int page );

    //获取最新开奖
    @GET("goods-issue/latest-open")
    Call<OneShopLatestModel> getOneShopLatestData( @Query("page") int page );

    //竞猜结果数据
    @GET("goods-issue/calculate-result")
    Call<OneShopCalculateModel> getOneShopCalculateData( @Query("goods_issue_id") int goods_issue_id );

    //竞猜搜索结果
    @GET("goods-issue/search")
    Call<OneShopSearchModel> getOneShopSearchResultData( @Query("keyword") String keyword , @Query("page") int page );

    //获取竞猜首页公告
    @GET("goods-issue/notify")
    Call<OneShopNoticeModel> getOneShopNoticeData();

    //获取为你推荐
    @GET("goods-issue/recommend")
    Call<OneShopGuessLikeModel> getGuessLikeData();

    //获取热门搜索
    @GET("goods-issue/hot-search")
    Call<OneShopHotSearchModel> getHotSearchData();

    //获取筛选商品
    @GET("goods/list")
    Call<ShopMoreModel> getJFMore(@Query("category_id") String category_id , @Query("keyword") String keyword ,
                                  @Query("order_by") String order_by , @Query("page") String page);

    //获取筛选商品
    @GET("goods-issue/list")
    Call<ShopMoreModel> getOneMore(@Query("category_id") String category_id , @Query("keyword") String keyword ,
                                  @Query("order_by") String order_by , @Query("page") String page);

    //积分商城商品列表
    @GET("goods")
    Call<ScoreShopProductListModel> getScoreShopProductListData(@Query("category_id") int category_id , @Query("type") int type , @Query("page") int page );

    //获取积分商品详情数据
    @GET("goods/view")
    Call<ScoreShopProductDetailModel> getScoreShopProductDetailData( @Query("goods_id") int goods_id );

    //商品分类
    @GET("category")
    Call<CategoryModel> getProductCategoryData();

    //商品分享
    @GET("goods/goods-share")
    Call<MoreShareModel> getGoodsDetailsShare( @Query("goods_id") String goods_id , @Query("type") String type );

    //KJ商品列表
    @FormUrlEncoded
    @POST("kj-goods/list")
    Call<KJGoodModel> getKJGood( @Field("page") String page , @Field("type") String type );

    //KJ商品详情
    @GET("kj-goods/detail")
    Call<KJGoodsDetailModel> KJGoodsDetail( @Query("kj_activity_id") String kj_activity_id , @Query("type") String type ,
                                            @Query("goods_id") String goods_id );

    //KJ规则
    @GET("kj-goods/rule")
    Call<KJShopRuleModel> KJSHOP_RULE();

    //KJ分享
    @GET("kj-goods/share")
    Call<KJShareModel> MY_SHARE( @Query("kj_activity_id") String kj_activity_id );

    //KJ参与
    @GET("kj-goods/join")
    Call<KJSendAdresssModel> getKJSendAdresss( @Query("goods_id") String goods_id , @Query("address_id") String address_id );

    //删除KJ消息
    @GET("kj-goods/delete-one")
    Call<BannerModel> delteKjMsg( @Query("kj_activity_id") String kj_activity_id );

    //ZL商品列表
    @GET("zl-goods/list")
    Call<MDGoodModel> getZLMDGoods( @Query("page") String page , @Query("type") String type );

    //ZL商品详情
    @GET("zl-goods/detail")
    Call<MDDetailModel> MDDetail( @Query("record_id") String record_id , @Query("type") String type ,
                                  @Query("goods_id") String goods_id );

    //ZL分享
    @GET("zl-goods/share")
    Call<ZLShareModel> MY_MDShare( @Query("record_id") String record_id );

    //ZL参与
    @GET("zl-goods/join")
    Call<ZLSendAdresssModel> getZLSendAdresss( @Query("goods_id") String goods_id , @Query("address_id") String address_id );

    //删除ZL消息
    @GET("zl-goods/delete-one")
    Call<BannerModel> delteMdMsg( @Query("record_id") String record_id );

    //优惠券首页商品列表
    @GET("tblm/good-search")
    Call<VoucherGoodsModel> getVoucherGoods(@Query("keyword") String keyword , @Query("category_id") String category_id , @Query("page") String page );

    //或者优惠券首页分类
    @GET("tblm/category-list")
    Call<ShopCategoryModel> getVoucherCategory();

    //获取比价详情
    @FormUrlEncoded
    @POST("cart/contrast")
    Call<ShopCartModel>  getMatchProductData(@Field("items")String items);

    //获取券列表
    @GET("member/tickets")
    Call<TicketsModel> getTickets();


    //转赠
    @GET("share/transmit")
    Call<TransmitModel> getTransmit();

    //求助信息
    @FormUrlEncoded
    @POST("application/create")
    Call<SupportCreateModel> getSupportCreate(@Field("weibo") String weibo , @Field("name") String name ,
                                    @Field("phone") String phone , @Field("qq") String qq ,
                                    @Field("wechat") String wechat , @Field("type") String type ,
                                    @Field("to_member_id") String to_member_id);

    //创建订单
    @FormUrlEncoded
    @POST("orders/create1")
    Call<JsonObject> getOrderData(@Field("items") String items , @Field("pay_type") int pay_type , @Field("kj_activity_id") String kj_activity_id);


    //获取充值的数据
    @FormUrlEncoded
    @POST("orders/create2")
    Call<JsonObject>  getRechargeData(@Field("recharge_type") String recharge_type ,
                              @Field("recharge_amount") String recharge_amount ,
                              @Field("is_point") String is_point ,
                              @Field("point_amount") String point_amount);

    //第三方登录检测
    @POST("auth/get-csrftoken")
    Call<OtherLoginModel>  getOtherCheckToken();

    //星球列表
    @GET("star/list")
    Call<StarListModel> getStarList();

    //星球关注列表
    @GET("star/star-follow-list")
    Call<StarMsgModel> getStarMsg();

    //星球搜索列表
    @GET("star/search-list")
    Call<StarListModel> getStarSearchList( @Query("search") String search );

    //星球点赞
    @FormUrlEncoded
    @POST("star/follow")
    Call<StarFollowModel> addStarFollow(@Field("follower_id") String follower_id);

    //星球取消点赞
    @FormUrlEncoded
    @POST("star/cancel-follow")
    Call<StarFollowModel> cancelStarFollow(@Field("follower_id") String follower_id);

    //星球详情
    @GET("star/detail")
    Call<StarDetailModel> getStarDetail(@Query("star_id") String star_id);

    //星球送花
    @FormUrlEncoded
    @POST("star/pay")
    Call<AllModel> SengFlower(@Field("star_id") String star_id, @Field("flower") String flower);


    //粉丝称号列表
    @GET("star/fans-title-list")
    Call<FansTitleModel> getStarFansTitleList();

    //星球粉丝排行列表
    @GET("star/fans-rank-list")
    Call<FansRankModel> getFansRank( @Query("follower_id") String follower_id );

    //修改称号
    @FormUrlEncoded
    @POST("star/choose-fans-title")
    Call<ChangeFansTitleModel> changeFansTitle(@Field("star_follow_id") String star_follow_id);

    //星球排行榜
    @GET("star/star-rank-list")
    Call<StarRankModel> getStarRank();

    //打榜计算图表列表
    @FormUrlEncoded
    @POST("star/record")
    Call<FlowerCalendarModel> flowerCalendar(@Field("star_id") String star_id);


    //求助分享
    @GET("support/share")
    Call<LoadShareModel>   getSupportShare(@Query("id") String id);

    //求助列表
    @GET("support/list")
    Call<SupportListModel>  getSupportList(@Query("page") String page);

    //求助详情
    @GET("support/detail")
    Call<SupportDetailModel> getSupportDetail(@Query("id") String id);

    //点赞
    @FormUrlEncoded
    @POST("support/fav")
    Call<SupportFavModel> getSupportFav(@Field("id") String id);

    //取消点赞
    @FormUrlEncoded
    @POST("support/cancel-fav")
    Call<SupportFavModel> getSupportCancelFav(@Field("id") String id);

    //支持
    @FormUrlEncoded
    @POST("support/pay")
    Call<SupportPayModel> getSupportPay(@Field("id") String id ,
                                        @Field("point") String point);


    //求助评论
    @FormUrlEncoded
    @POST("support-reply/reply")
    Call<SupportReplyModel> addSupportReply( @Field("id") String id,
                                             @Field("support_reply_content") String support_reply_content );

    //福利评论
    @FormUrlEncoded
    @POST("benefits-reply/reply")
    Call<BenefitsReplyModel> addBenefitsReply( @Field("id") String id,
                                             @Field("benefits_reply_content") String benefits_reply_content );

    //心愿评论
    @FormUrlEncoded
    @POST("wish-wall-reply/reply")
    Call<SupportReplyModel> addWishReply( @Field("id") String id,
                                             @Field("wish_wall_reply_content") String wish_wall_reply_content );


    //求助获取回复
    @FormUrlEncoded
    @POST("support-reply/get-reply")
    Call<SupportGetReplyModel> getSupportReply(@Field("id") String id ,
                                               @Field("page") String page);

    //添加求助点赞
    @FormUrlEncoded
    @POST("support-reply/reply-digg")
    Call<SupportReplyDiggModel> getSupportReplyDigg( @Field("support_reply_id") String support_reply_id );

    //许愿
    @FormUrlEncoded
    @POST("wish-wall/create")
    Call<FansCreateModel> getWisshCreate(@Field("to_member_name") String to_member_name ,
                                         @Field("content") String content);

    //心愿墙
    @GET("wish-wall/message")
    Call<WishWallModel> getWishWallData();

    //心愿墙列表
    @GET("wish-wall/list")
    Call<WishListModel> getWishListData(@Query("page") String page , @Query("star_id") String star_id,
                                        @Query("show_type") String show_type);

    //心愿墙详情
    @GET("wish-wall/detail")
    Call<WishDetailModel> getWishDetailData(@Query("id") String id);

    //点赞
    @FormUrlEncoded
    @POST("wish-wall/fav")
    Call<SupportFavModel> getWishFav(@Field("id") String id);

    //取消点赞
    @FormUrlEncoded
    @POST("wish-wall/cancel-fav")
    Call<SupportFavModel> getWishCancelFav(@Field("id") String id);

    //许愿回复
    @FormUrlEncoded
    @POST("wish-wall-reply/get-reply")
    Call<SupportGetReplyModel> getWishReply(@Field("id") String id ,
                                            @Field("page") String page);

    //分享判断信息
    @FormUrlEncoded
    @POST("wish-wall/share")
    Call<LoadShareModel> getWishWallShare(@Field("id") String id);

    //付款
    @FormUrlEncoded
    @POST("wish-wall/pay")
    Call<JsonObject> wishDownloadPay(@Field("id") String id , @Field("pay_type") String pay_type );


    ///////////////////////////福利首页////////////////////////////
    //获取福利详情
    @GET("benefits/detail")
    Call<BenefitsDetailModel> getBenefitsDetail(@Query("id") String id);

    //福利通告
    @GET("benefits/notice")
    Call<BenefitsNoticeModel> getBenefitsNotice();

    //福利列表
    @GET("benefits/list")
    Call<BenefitsListModel> getBenefitsList( @Query("page") String page, @Query("show_type") String show_type);

    //福利收藏
    @FormUrlEncoded
    @POST("benefits/fav")
    Call<BenefitsFavModel> benefitsFav(@Field("id") String id);

    //取消收藏
    @FormUrlEncoded
    @POST("benefits/cancel-fav")
    Call<BenefitsFavModel> benefitsCancleFav(@Field("id") String id);

    //福利报名
    @FormUrlEncoded
    @POST("benefits/payment")
    Call<JsonObject> benefitsPay(@Field("id") String id ,
                                 @Field("photo") String photo ,
                                 @Field("weibo_name") String weibo_name ,
                                 @Field("pay_type") String pay_type ,
                                 @Field("red_envelope_id") String red_envelope_id );


    //福利分享
    @GET("benefits/share")
    Call<LoadShareModel> getBenefitsShare(@Query("id") String id);

    //福利好友抽奖
    @FormUrlEncoded
    @POST("benefits/friends-lottery")
    Call<AllModel> setFriendsLottery(@Field("benefits_id") String benefits_id ,
                                     @Field("photo") String photo);

    //福利收藏抽奖
    @FormUrlEncoded
    @POST("benefits/fav-lottery")
    Call<AllModel> setFavLottery(@Field("benefits_id") String benefits_id);

    //获取福利订单列表
    @GET("benefits-orders/list")
    Call<BenefitsOrderModel> getBenefitsOrder(@Query("page") String page);

    //获取福利快递查询信息
    @GET("benefits-orders/goods-express")
    Call<GoodsExpressModel> getBenefitsExpress(@Query("id") String id);

    //获取福利回复
    @FormUrlEncoded
    @POST("benefits-reply/get-reply")
    Call<BenefitsGetReplyModel> getBenefitsReply(@Field("id") String id ,
                                                 @Field("page") String page);

    //获取福利点赞
    @FormUrlEncoded
    @POST("benefits-reply/reply-digg")
    Call<BenefitsReplyDiggModel> getBenefitsReplyDigg(@Field("benefits_reply_id") String benefits_reply_id);

    //福利红包列表
    @GET("benefits/my-red-envelopes-list")
    Call<RedEnvelopesModel> getRedEnvelopes(@Query("benefits_id") String benefits_id );

    //新闻列表
    @GET("news/list")
    Call<HomeNewsModel>   getHomeNews();

    //新闻分享
    @GET("news/share")
    Call<LoadShareModel>   getNewsShare(@Query("id") String news_id);

    //邀请函
    @POST("advent/detail")
    Call<WelcomingModel>   getWelcome();

    //活动分享
    @GET("drip/share ")
    Call<ChristShareModel>   getChristmas();

    // 擂台列表
    @FormUrlEncoded
    @POST("ring/myring")
    Call<GameArenaModel> getGameArena(@Field("u_id") String user_id,
                                      @Field("g_type") String g_type,
                                      @Field("page") String page
    );

    // 擂台历史列表
    @FormUrlEncoded
    @POST("ring/myring")
    Call<GameHistoryModel> getGameHistoryData(@Field("u_id") String user_id,
                                              @Field("g_type") String g_type,
                                              @Field("page") String page
    );

    // 对战详情
    @FormUrlEncoded
    @POST("ring/history")
    Call<ArenaDetailsModel> getGameHistoryRecordsData(@Field("u_id") String user_id,
                                                      @Field("r_id") String r_id,
                                                      @Field("page") String page
    );

    // 撤销挑战
    @FormUrlEncoded
    @POST("ring/del")
    Call<CommonModel> getGameCancel(@Field("u_id") String user_id,
                                    @Field("rid") String rid
    );

    // 挑战详情
    @FormUrlEncoded
    @POST("ring/challenge")
    Call<GameStruggleCheckModel> getGameStruggleCheckData(@Field("u_id") String u_id, @Field("rid") String rid
    );

    // 对手信息
    @FormUrlEncoded
    @POST("ring/info")
    Call<GameOpponentInfoModel> getGameOpponentInfoData(@Field("u_id") String u_id, @Field("g_type") String g_type);

    // 挑战详情中查看记录
    @FormUrlEncoded
    @POST("ring/search-point")
    Call<GameArenaDetailModel> getGameArenaDetailData(@Field("type") String type, @Field("u_id") String u_id);

    // 创建擂台
    @FormUrlEncoded
    @POST("ring/setring")
    Call<GameCreateModel> getGameCreateData(@Field("type") String type, @Field("u_id") String u_id, @Field("g_type") String g_type, @Field("num") String num, @Field("g_point") String g_point);

    // 提交擂台结果
    @FormUrlEncoded
    @POST("ring/result")
    Call<JsonObject> getGameGiveUpData(@Field("u_id") String u_id, @Field("r_id") String r_id, @Field("point") String point);

    // 擂台挑战列表
    @FormUrlEncoded
    @POST("ring/rings")
    Call<GameStruggleListModel> getGameStruggleListData(@Field("u_id") String u_id, @Field("page") String page, @Field("type") String type);

    //游戏列表
    @FormUrlEncoded
    @POST("game/list")
    Call<GameListModel> getGameList(@Field("page") String page);

    //游戏排行
    @FormUrlEncoded
    @POST("game/ranks")
    Call<GameRankModel> getGameRankData(@Field("uid") String uid, @Field("type") String type);

    //游戏分享
    @FormUrlEncoded
    @POST("member/share-game")
    Call<GameShareModel> getGshare(@Field("type") String type);

    //答题闯关奖励
    @FormUrlEncoded
    @POST("question/getaward")
    Call<QuestionRewardModel> getARresult(@Field("level_id") String level_id);

    //答题闯关列表
    @GET("question/cglist")
    Call<AdventuresModel> getAdList();

    //添加题目
    @FormUrlEncoded
    @POST("question/addquestion/")
    Call<PnTmModel> getAddTm(@Field("uid") String uid,
                             @Field("type_id") String type_id,
                             @Field("right_answer") String right_answer,
                             @Field("answer2") String answer2,
                             @Field("answer3") String answer3,
                             @Field("answer4") String answer4,
                             @Field("title") String title,
                             @Field("is_img") String is_img,
                             @Field("img") String img);

    //报名奖励信息
    @FormUrlEncoded
    @POST("question/infos")
    Call<EnrollRewardModel> getEnrollReward(@Field("g_id") String g_id);

    //定点排行
    @FormUrlEncoded
    @POST("question/fixrank")
    Call<FixRankModel> getFrank(@Field("uid") String uid,
                                @Field("ss_id") String ss_id,
                                @Field("start_time") String start_time);

    //场次排行
    @FormUrlEncoded
    @POST("question/gmrank")
    Call<FixRankModel> getGrank(@Field("uid") String uid, @Field("g_id") String g_id);

    //报名
    @FormUrlEncoded
    @POST("question/apply")
    Call<ApplyModel> getGapply(@Field("member_id") String member_id,
                               @Field("amount") String amount,
                               @Field("enter_type") String enter_type,
                               @Field("g_id") String g_id,
                               @Field("password") String password);

    //场次分享
    @FormUrlEncoded
    @POST("question/share")
    Call<PnShareModel> getGnShare(@Field("g_id") String g_id);

    //场次列表
    @FormUrlEncoded
    @POST("question/guan")
    Call<EnrollModel> getGuan(@Field("member_id") String member_id,
                              @Field("type") String type,
                              @Field("page") String page,
                              @Field("is_online") String is_online);

    //是否分享过
    @POST("question/isshare")
    Call<PnPersonSharesModel> getIsShare();

    //剩余时间
    @FormUrlEncoded
    @POST("question/lasttime")
    Call<LastTimeModel> getLastTime(@Field("g_id") String g_id);

    //分享成功
    @POST("question/share-success")
    Call<AllModel> getPShareSucess();

    //排位赛
    @POST("question/ranking")
    Call<PnCommonModel> getPnCommon();

    //定点赛
    @POST("question/fix")
    Call<PnFixModel> getPnFix();

    //答题信息
    @POST("question/info")
    Call<PnInfoModel> getPnInfo();

    //答题公告
    @POST("question/notice")
    Call<PnNoticeModel> getPnNotice();

    //个人分享
    @POST("question/shares")
    Call<PnPersonShareModel> getPnPersonShare();

    //领取奖品
    @FormUrlEncoded
    @POST("question/get-prize")
    Call<PrizeModel> getPnPrize(@Field("level_id") String level_id);

    //答题排行
    @POST("question/rank")
    Call<PnRankModel> getPnRank();

    //答题规则
    @POST("question/rule")
    Call<PnRulerModel> getPnRuler();

    //商家消费记录
    @FormUrlEncoded
    @POST("merchant/pay")
    Call<MerchantConsumeModel> getMerchantConsumeData(@Field("u_id") String u_id,
                                                      @Field("c_id") String c_id,
                                                      @Field("page") String page,
                                                      @Field("type") String type);

    //商家数据中心
    @FormUrlEncoded
    @POST("merchant/dc")
    Call<MerchantDataCenterModel> getMerchantDataCenterData(@Field("u_id") String u_id,
                                                            @Field("c_id") String c_id,
                                                            @Field("month") String month,
                                                            @Field("year") String year);

    //商家信息
    @FormUrlEncoded
    @POST("merchant/info")
    Call<MerchantInfoModel> getMerchantInfoHomeData(@Field("u_id") String u_id, @Field("c_id") String c_id);

    //商家计划列表
    @FormUrlEncoded
    @POST("merchant/list")
    Call<MerchantPlanListModel> getMerchantPlanListData(@Field("u_id") String u_id,
                                                        @Field("c_id") String c_id,
                                                        @Field("page") String page);

    //商家任务详情
    @FormUrlEncoded
    @POST("merchant/detail")
    Call<MerchantTaskDetailModel> getMerchantTaskDetailData(@Field("u_id") String u_id,
                                                            @Field("c_id") String c_id,
                                                            @Field("page") String page,
                                                            @Field("month") String month,
                                                            @Field("year") String year,
                                                            @Field("t_id") String t_id);

}
