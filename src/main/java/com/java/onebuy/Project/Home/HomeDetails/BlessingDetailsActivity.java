/*
 * Shows a vertical, page-at-a-time feed of wish videos for the wish id passed in the intent, and
 * lets the user reply to, share, like and download each entry. WishDetailPresenter delivers the
 * entries to getWishDetailData, which refills the list the adapter was built on. The
 * DouYinLayoutManager callbacks then play the video of the page in view and stop the one that
 * leaves. Likes are tracked locally in dz_num, type and flag, which playVideo resets for each
 * selected page, and SupportFavPresenter sends each change. A download starts at once or goes
 * through a fee dialog whose result returns in onActivityResult, and a share goes through
 * LoadSharePresenterImpl, whose showMessage opens the share dialog.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.HomeDetails.BlessingDetailsAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.CustomView.DouYin.DouYinLayoutManager;
import com.java.onebuy.CustomView.DouYin.OnViewPagerListener;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishDetailModel;
import com.java.onebuy.Http.Project.Home.Interface.SupportFavInfo;
import com.java.onebuy.Http.Project.Home.Interface.WishDetailInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SupportFavPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.WishDetailPresenter;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.Project.Dialog.CustomShareDialog;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * 心愿详情
 */
public class BlessingDetailsActivity extends BaseActivity implements WishDetailInfo, SupportFavInfo, View.OnClickListener,
        LoadShareInfo {
    private RecyclerView mRecyclerView;
    private BlessingDetailsAdapter mAdapter;
    /**
     * Wish id read from the intent extra "id" in initViews; every detail request uses it,
     * including the refreshes in onRestart and after a paid download.
     */
    private String id;
    /**
     * Set when a share button is tapped and read later in showMessage to build the share link, so
     * it holds the most recently tapped entry.
     */
    private String shareId;//分享的心愿
    private ImageView xz_icon;//下载icon
    private WishDetailPresenter wishDetailPresenter;
    private SupportFavPresenter favPresenter;
    private DouYinLayoutManager myLayoutManager;
    private LoadSharePresenterImpl lsimpl;//分享
    /**
     * Like count of the page being played: playVideo seeds it from the entry's favs, releaseVideo
     * zeroes it, and each like toggle after the first moves it by one.
     */
    private int dz_num = 0;//点赞数量
    /**
     * "1" until the first like click on the current page, then "2"; it decides whether the
     * server's is_fav or the local flag drives the toggle.
     */
    private String type = "1";//判断下赞
    /**
     * After the first click, "1" means the page is shown as liked and "2" means it is shown as not
     * liked.
     */
    private String flag = "";//判断下赞

    @Override
    public int getContentViewID() {
        return R.layout.recycle_pager_activity;
    }

    ProgressDialog progress;
    //初始化控件
    @Override
    public void initViews() {
        swProgress();
        setTitleNavigationIcon(R.drawable.icon_left);//左
        id = getIntent().getStringExtra("id");

        //心愿详情列表
        wishDetailPresenter = new WishDetailPresenter(this);
        wishDetailPresenter.attachState(this);

        //分享视频请求接口
        lsimpl = new LoadSharePresenterImpl(this);
        lsimpl.attachState(this);
        wishDetailPresenter.request(id);


        //支持点赞接口回调
        favPresenter = new SupportFavPresenter(this);
        favPresenter.attachState(this);

        mRecyclerView = findViewById(R.id.recyclerview_vertical);

        initAdapter();
        initListener();
        getPermission();
    }

    private void initAdapter() {
        mRecyclerView.setNestedScrollingEnabled(false);
        myLayoutManager = new DouYinLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(myLayoutManager);
        // The adapter gets the wishData field itself, so refilling that list and calling
        // notifyDataSetChanged is how new data reaches the screen.
        mAdapter = new BlessingDetailsAdapter(R.layout.like_dy_layout, wishData);
        mRecyclerView.setAdapter(mAdapter);

//        回复、分享、下载
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes wishData directly, so each branch reads the entry behind the
                // tapped child view.
                switch (view.getId()) {
                    case R.id.ll_reply:
//                        回复
                        Intent blissDialog = new Intent(BlessingDetailsActivity.this, ShowBlessingDialog.class);
                        blissDialog.putExtra("member_name", wishData.get(position).getMember_name());
                        blissDialog.putExtra("tomember_name", wishData.get(position).getTo_member_name());
                        blissDialog.putExtra("id", wishData.get(position).getId());
                        blissDialog.putExtra("favs", wishData.get(position).getFavs());
                        startActivity(blissDialog);
                        break;
                    case R.id.ll_xyfx:
//                           分享视频
                        shareId = wishData.get(position).getId();
                        lsimpl.request(shareId);
                        break;
                    case R.id.ll_xz:
//                        是否需要支付
                        video_download = wishData.get(position).getVideo_src();
                        video_name = wishData.get(position).getTo_member_name() + "For" + wishData.get(position).getMember_name();
                        // require_pay "1" marks a paid download: is_pay "1" downloads at once and
                        // is_pay "2" opens the fee dialog. require_pay "2" downloads for free. Any
                        // other value does nothing.
                        if (wishData.get(position).getRequire_pay().equals("1")) {
                            if (wishData.get(position).getIs_pay().equals("1")) {
                                downLoadVideo();
                            } else {
                                if (wishData.get(position).getIs_pay().equals("2")) {
//                                                    下载费用弹窗
                                    Intent downLoadDialogInt = new Intent(BlessingDetailsActivity.this, BlessingVLogDownLoadDialog.class);
                                    downLoadDialogInt.putExtra("img", wishData.get(position).getVideo_content_src());
                                    downLoadDialogInt.putExtra("require_point", wishData.get(position).getRequire_point());
                                    downLoadDialogInt.putExtra("require_balance", wishData.get(position).getRequire_balance());
                                    downLoadDialogInt.putExtra("id", wishData.get(position).getId());
                                    // Request code 2 is matched in onActivityResult, which
                                    // downloads only when the dialog returns result code 2.
                                    startActivityForResult(downLoadDialogInt, 2);
                                }
                            }
                        } else if (wishData.get(position).getRequire_pay().equals("2")) {
                            downLoadVideo();//免费下载
                        }
                        break;
                    default:
                }
            }
        });
    }

    //视频下地址
    private String video_download = "";
    private String video_name = "";


    //滚轮效果 播放与暂停逻辑
    private void initListener() {
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
//                位置：0，0先判断索引为0的，再判断list索引为0的项
                swProgress();
                // At start the first attached child is page 0, so both the child index and the
                // data position are 0.
                playVideo(0, 0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e("DY", "释放位置:" + position + " 下一页:" + isNext);
                // The outgoing page is taken as child 0 when moving forward and as child 1 when
                // moving back, so this depends on the layout manager keeping exactly those pages
                // attached.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e("DY", "选择位置:" + position + " 下一页:" + isBottom);
                swProgress();
                // Child 0 supplies the views while position picks the data entry, so the selected
                // page must be the first attached child.
                playVideo(0, position);
            }
        });
    }

    /**
     * Stops playback in the child at index, brings the thumbnail back to alpha 1 and hides the
     * play icon. dz_num is cleared so the next page starts from its own count.
     */
    private void releaseVideo(int index) {
        dz_num = 0;
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
        imgThumb.animate().alpha(1).start();
        imgPlay.animate().alpha(0).start();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void playVideo(int index, int position) {
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        RelativeLayout rootView = itemView.findViewById(R.id.root_view);
        // A one-element array lets the anonymous info listener store the player it receives.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        //点赞与取消点赞
        AutoLinearLayout zan_layout = itemView.findViewById(R.id.ll_good);
        ImageView heartim = itemView.findViewById(R.id.icon_good);
        TextView good_num = itemView.findViewById(R.id.good_num);
        xz_icon = itemView.findViewById(R.id.xz_icon);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
//        让正在播放的地方持有这个mediaPlayer对象
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // On an info event the player is kept and set to loop, and the thumbnail fades out
                // over 200 ms so the video shows through.
                mediaPlayer[0] = mp;
                mp.setLooping(true);
                imgThumb.animate().alpha(0).setDuration(200).start();
                // Returning false reports the info event as not handled.
                return false;
            }
        });

        //开始播放
        new Thread(new Runnable() {
            @Override
            public void run() {
                swProgress();
                videoView.start();
                spProgress();
            }
        }).start();

        imgPlay.setOnClickListener(new View.OnClickListener() {

            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                // The branch is chosen from videoView.isPlaying(), not from the isPlaying field,
                // so a tap follows the player's real state. Pausing shows the icon at 0.7 alpha
                // and resuming hides it.
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(0.7f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0).start();
                    videoView.start();
                    isPlaying = true;
                    spProgress();
                }
            }
        });

        // Seeded from favs so later toggles count from the server value; parseInt throws
        // NumberFormatException if favs is not an integer string.
        dz_num = Integer.parseInt(wishData.get(position).getFavs());
        type = "1";
        flag = "";
//        点赞
        zan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type and flag are activity fields reset for each selected page. The first click
                // on a page reads the server's is_fav, and every later click toggles on flag and
                // dz_num instead.
                if (type.equals("1")) {
//                    第一次点击
                    favPresenter.request("", wishData.get(position).getIs_fav(), wishData.get(position).getId());
                    // The request sends the current is_fav. A value of "2" (not yet liked) turns
                    // the heart on and shows favs + 1, while "1" (liked) turns it off and shows
                    // favs - 1. For example, favs 9 with is_fav "2" shows 10 and sets dz_num to
                    // 10.
                    if (wishData.get(position).getIs_fav().equals("2")) {//点赞
                        heartim.setImageResource(R.mipmap.support_dz_ons);
                        flag = "1";

//                    点赞数+1
                        good_num.setText(formatBigNum(Integer.parseInt(wishData.get(position).getFavs()) + 1 + ""));
                        dz_num = Integer.parseInt(wishData.get(position).getFavs()) + 1;

                    } else if (wishData.get(position).getIs_fav().equals("1")) {//取消点赞
                        heartim.setImageResource(R.mipmap.xys_dzs);
                        flag = "2";
//                    点赞数-1
                        good_num.setText(formatBigNum(Integer.parseInt(wishData.get(position).getFavs()) - 1 + ""));
                        dz_num = Integer.parseInt(wishData.get(position).getFavs()) - 1;
                    }
                    // Every later click on this page takes the flag branch, whatever is_fav was.
                    type = "2";
                } else if (type.equals("2")) {//第二次点击
                    // Each toggle sends the new state explicitly ("2" to like, "1" to unlike) and
                    // moves dz_num by one. From dz_num 10, a like shows 11 and a following unlike
                    // shows 10 again.
                    if (flag.equals("2")) {//点赞
                        heartim.setImageResource(R.mipmap.support_dz_ons);
//                    点赞数+1
                        good_num.setText(formatBigNum(dz_num + 1 + ""));
                        dz_num = dz_num + 1;
//                        点赞接口回调
                        favPresenter.request("", "2", wishData.get(position).getId());
                        flag = "1";
                    } else if (flag.equals("1")) {//取消点赞
                        heartim.setImageResource(R.mipmap.xys_dzs);
//                    点赞数-1
                        good_num.setText(formatBigNum(dz_num - 1 + ""));
                        dz_num = dz_num - 1;
//                        点赞接口回调
                        favPresenter.request("", "1", wishData.get(position).getId());
                        flag = "2";
                    }
                }
            }
        });
        spProgress();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the list whenever the activity returns from being stopped, so counts and pay
        // states changed in the dialogs show up.
        wishDetailPresenter.request(id);
    }


    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
        }
    }

    //获取网络数据 填数据

    private List<WishDetailModel.DataBean> wishData = new ArrayList<>();

    @Override
    public void getWishDetailData(List<WishDetailModel.DataBean> d) {
        // Cleared and refilled in place rather than replaced, because the adapter was built on
        // this same list object.
        wishData.clear();
        wishData.addAll(d);
        mAdapter.notifyDataSetChanged();
    }

    //分享视频请求接口
    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    /**
     * 分享视频
     */
    @Override
    public void showMessage(String title, String content, String logo, String type) {
        spProgress();
        //分享好友
        Intent shareql = new Intent(this, CustomShareDialog.class);
        shareql.putExtra("title", title);
        // The link is built from shareId, the last tapped entry, while title, content and logo
        // come from the response.
        shareql.putExtra("url", CommonsAPI.getHApi("share/imageshare/spweb.html?id=" + shareId));
        shareql.putExtra("introduce", content);
        shareql.putExtra("imageurl", logo);
        startActivity(shareql);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void showFavs(String data) {

    }

    //下载回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Result code 2 from the fee dialog starts the download and reloads the list so the
            // entry's new is_pay is shown.
            if (resultCode == 2) {
//                刷新操作
                downLoadVideo();
                wishDetailPresenter.request(id);
            }
        }
    }

    @Override
    public void showTips(String tips) {
        showToast(tips);
    }

    /**
     * 下载视频
     */
    private void downLoadVideo() {
        // Runs the transfer on a new thread and reads video_download and video_name from the
        // fields that the click handler set just before.
        showToast("视频正在下载！");
        //开启一个新线程，用于下载
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                OutputStream os = null;
                try {
                    //获取网络视频的url资源
                    swProgress();
                    URL url = new URL(video_download);
                    URLConnection connection = url.openConnection();  //获取连接
                    is = connection.getInputStream();    //得到网络返回的输入流
                    int length = connection.getContentLength();     //获取文件的总大小

                    //判断文件目录是否存在
                    String resource = Environment.getExternalStorageDirectory() + "/DDCDownLoad/";   //设置路径
                    File resourceFile = new File(resource);    //生成路径
                    // mkdir creates only this last folder; files are saved under DDCDownLoad in
                    // external storage, named after video_name with .mp4 added.
                    if (!resourceFile.exists()) {    //如果没有文件夹
                        resourceFile.mkdir();      //创建文件夹
                    }

                    File mFile = new File(resourceFile, video_name + ".mp4");   //获取文件名称
                    // The canonical path must lie inside the download folder, so a name containing
                    // separators or ".." that would escape it is refused. The IOException goes to
                    // the catch block, which shows the failure toast.
                    if (!mFile.getCanonicalPath().startsWith(resourceFile.getCanonicalPath() + File.separator)) {
                        is.close();
                        throw new IOException("Invalid file name: " + video_name);
                    }
                    if (mFile.exists()) {       //判断文件是否存在，如果存在，就删除。这样做是为了防止出现视频下载不全
                        mFile.delete();        //删除文件
                    }
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    byte[] buf = new byte[1024];    //字节数组
                    int len = 0;      //读取到的数据长度
                    os = new FileOutputStream(mFile);  //输出流
                    while ((len = is.read(buf)) != -1) {         //开始读取
                        os.write(buf, 0, len);      //写到本地
                    }
                    spProgress();
                    showToast("视频下载完成！");
                    os.close();
                    is.close();
                } catch (Exception e) {
                    // Any failure, from a malformed URL to the path check, ends here with the
                    // failure toast.
                    e.printStackTrace();
                    spProgress();
                    showToast("视频下载失败！");
                } finally {
                    closeQuietly(os);
                    closeQuietly(is);
                }
            }
        }).start();
    }

    /**
     * Closes c when it is not null and only logs an IOException, so the cleanup in finally cannot
     * throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //判断是否数字
    public static boolean isNumeric(String str) {
        // Scans from the end and returns false at the first non-digit. An empty string returns
        // true, and a minus sign or decimal point makes the result false.
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    //数字进行格式化输出
    public static String formatBigNum(String bigNum) {

        // Null, empty and non-digit input all give "0", so a negative count such as "-1" is shown
        // as 0.
        if (bigNum == null) {
            return "0";
        }

        if (bigNum.equals("")) {
            return "0";
        }

        try {
            StringBuffer result = new StringBuffer();

            if (!isNumeric(bigNum)) {

                return "0";
            }

            BigDecimal dw = new BigDecimal("1000");
            BigDecimal dw1 = new BigDecimal("10000");
            BigDecimal js = new BigDecimal(bigNum);


            String number = "";
            String unit = "";
            // Values below 1000 are shown unchanged, so 999 stays 999.
            if (js.compareTo(dw) == -1) {

                result.append(js.toString());

            } //以万为单位
            else {

                // From 1000 upward the value is shown in units of ten thousand with the suffix
                // "w". At most one decimal digit is kept, without rounding, and it is dropped when
                // it is 0. For example, 12345 gives 1.2345 and then 1.2w, 5000 gives 0.5w, 10500
                // gives 1.05 and then 1w, and 20000 gives 2w.
                number = js.divide(dw1).toString();
                unit = "w";
            }
            if (!"".equals(number)) {
                int j = number.indexOf(".");
                if (j == -1) {
                    result.append(number);
                    result.append(unit);
                } else {
                    // The single digit after the point decides whether to keep one decimal place
                    // or cut the number at the point.
                    if (!number.substring(j + 1, j + 2).equals("0")) {
                        result.append(number.substring(0, j + 2));
                        result.append(unit);
                    } else {
                        result.append(number.substring(0, j));
                        result.append(unit);
                    }
                }
            }
            if (result.length() == 0) {
                return "0";
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the input string is returned unformatted.
            return bigNum;
        }
    }
}
