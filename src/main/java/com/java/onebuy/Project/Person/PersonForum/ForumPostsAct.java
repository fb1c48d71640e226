/*
 * Drives a screen for composing a forum post: the user enters a title and body, may pick a topic
 * tag, attaches either up to three images or one video, and publishes from the right toolbar
 * button. At start it asks one presenter for the topic list and another for an upload token; these
 * arrive through showMessage(List) and showTokenMessage. The shared field type (0 images, 1 video)
 * decides both how the media picker is set up and which publish path runs. Image posts go straight
 * to the card-create presenter with each image Base64-encoded. Video posts are compressed to a
 * fixed file when needed, uploaded with TXUGCPublish signed by the stored token, and the returned
 * video and cover URLs are sent through the Qiniu-create presenter.
 */
package com.java.onebuy.Project.Person.PersonForum;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Forum.TopicAdapter;
import com.java.onebuy.Adapter.NewPerson.NGridImageAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.FullyGridLayoutManager;
import com.java.onebuy.Common.ImageToBase64;
import com.java.onebuy.Common.SaveBitmap;
import com.java.onebuy.Common.StatusBarUtil;
import com.java.onebuy.CustomView.ActionSheetDialog;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.Http.Data.Response.Forum.TokenListModel;
import com.java.onebuy.Http.Data.Response.Forum.TopicListModel;
import com.java.onebuy.Http.Data.Response.Person.CardCreateModel;
import com.java.onebuy.Http.Project.Forum.Interface.TokenInfo;
import com.java.onebuy.Http.Project.Forum.Interface.TopicInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.GetTokenPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.TopicCallbackPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardCreateInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.QiniuCreateInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.CardCreatePresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.QiniuCreatePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.PersonSun.ImageUtils;
import com.java.onebuy.R;
import com.java.onebuy.TencentVideo.videorecord.TCVideoRecordActivity;
import com.java.onebuy.TencentVideo.videoupload.TXUGCPublish;
import com.java.onebuy.TencentVideo.videoupload.TXUGCPublishTypeDef;
import com.java.onebuy.videocompression.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发贴
 */
public class ForumPostsAct extends BaseTitleAct implements CardCreateInfo, TopicInfo, TokenInfo, QiniuCreateInfo {

    public static final String TAG = "ForumPostAct";
    /**
     * Grid of the selected media; its adapter also has the add cell that opens the chooser.
     */
    private RecyclerView recyclerView;//图片
    private CardCreatePresenterImpl impl;
    private TopicCallbackPresenterImpl timpl;
    /**
     * Filled from the "tid" intent extra in setView and passed through to both post requests.
     */
    private String mTid = null;
    /**
     * Filled from the "gid" intent extra; together with mTid it decides whether the title is
     * pre-filled with "#晒单#".
     */
    private String goodId = null;//晒单
    private EditText words, title;//正文，标题
    /**
     * Changed by choose(): 3 for images, 1 for video; read by onAddPicClick when it builds the
     * picker.
     */
    private int maxSelectNum = 3;//最多选择图片
    /**
     * Replaced as a whole by each picker result and handed back to the picker through
     * selectionMedia so earlier choices stay selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private NGridImageAdapter adapter;
    /**
     * Despite the name, holds Base64 strings of the compressed images, built in onActivityResult
     * and sent as-is in the image post request.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private String mWords, mTitle;
    private RecyclerView rv_topic;
    private TopicAdapter topicAdapter;
    /**
     * Topic tags shown in rv_topic; showMessage(List) appends to this list, and the click handler
     * reads it by position.
     */
    private List<TopicListModel.DataBean> mList = new ArrayList<>();

    /**
     * Set to 1 when a video is picked, recorded or chosen, and back to 0 for images or when the
     * video cell is deleted; postContent branches on it.
     */
    private int type = 0;//0:图片，1视频
    /**
     * Local file path of the selected video; postContent compresses from it unless it already
     * equals the compressed output path.
     */
    private String path;
    /**
     * Set by a topic tag click and reset to "" in showMessage(), so a later post starts with no
     * topic.
     */
    private String topic_id = "";//话题id ""为不参与话题

    private boolean previewImage = true;//预览图片
    private boolean previewVideo = false;//预览视频
    /**
     * Kept in step with previewImage, previewVideo and maxSelectNum by the choose() sheet items;
     * all four are read together in onAddPicClick.
     */
    private int mimeType = PictureMimeType.ofImage();//图片
    private GetTokenPresenterImpl gtimpl;
    private LinearLayout ll;
    private QiniuCreatePresenterImpl qimpl;
    private UploadManager uploadManager;
    private String comPressPath;
    private List<TokenListModel.DataBean> mLists = new ArrayList<>();
    /**
     * Holds the value from showTokenMessage and is used as the upload signature in
     * TencentVideoPost; until that response arrives it keeps the initial value.
     */
    private String token = "";//token
    private String mTXCoverImagePath;
    private String mTXVideoPath;
    private String sdkver;
    private volatile boolean isCancelled = false;

    /**
     * Created in initViews with the application context and reused for every video publish.
     */
    private TXUGCPublish mVideoPublish = null;//腾讯云上传

    @Override
    public int getContentViewID() {
        return R.layout.act_forum_post;
    }

    /**
     * Presenters and uploaders are built before findView, because findView issues the topic and
     * token requests through timpl and gtimpl.
     */
    @Override
    public void initViews() {
        //七牛视频上传初始化
        Configuration config = new Configuration.Builder().
                chunkSize(256 * 1024) // 分片上传时，每片的大小。 默认256K
                .putThreshhold(512 * 1024) // 启用分片上传阀值。默认512K
                .connectTimeout(10)       // 链接超时。默认10秒
                .responseTimeout(60)      // 服务器响应超时。默认60秒
                .build();
        // With these settings, files over 512 * 1024 = 524288 bytes are sent in pieces of 256 *
        // 1024 = 262144 bytes.
        uploadManager = new UploadManager(config);

        //腾讯云上传初始化
        mVideoPublish = new TXUGCPublish(getApplicationContext());

        impl = new CardCreatePresenterImpl(this);
        // Each presenter is given this activity as its callback target, which is why it implements
        // four callback interfaces.
        impl.attachState(this);
        timpl = new TopicCallbackPresenterImpl();
        timpl.attachState(this);
        gtimpl = new GetTokenPresenterImpl();
        gtimpl.attachState(this);
        qimpl = new QiniuCreatePresenterImpl(this);
        qimpl.attachState(this);
        getPermission();
        findView();
        setView();
        initAdapter();
    }

    void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        words = (EditText) findViewById(R.id.words);
        title = (EditText) findViewById(R.id.title);
        rv_topic = (RecyclerView) findViewById(R.id.rv_topic);
        rv_topic = (RecyclerView) findViewById(R.id.rv_topic);
        ll = (LinearLayout) findViewById(R.id.ll);

        // Both requests run as soon as the views are found; their results fill the topic row and
        // the token field.
        timpl.request();
        gtimpl.request(PersonalInfo.TOKEN);
    }

    void setView() {

        //数据展示
        setToolbarTitleTv("发帖");
        setToolbarTitleTvColor(R.color.title_black);
        //右侧文本
        setToolbarRightTv("发布");
        setToolbarRightTvColor(R.color.title_black);
        //左侧图片
        setTitleNavigationIcon(R.drawable.icon_left_black);

        // Either extra being present makes the post a 晒单 post; both are forwarded unchanged to the
        // post request.
        Intent intent = getIntent();//帖子id()(晒单)
        mTid = intent.getStringExtra("tid");
        goodId = intent.getStringExtra("gid");

        setTitleBgColor(R.color.white);
        StatusBarUtil.setColor(this, -1, 0);


        // Only pre-fills the title; the user can still edit it, and a topic click overwrites it.
        if (goodId != null || mTid != null) {
            title.setText("#晒单#");
        }


    }

    private void initAdapter() {

        FullyGridLayoutManager manager = new FullyGridLayoutManager(ForumPostsAct.this,
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The last argument 0 is passed as given; the onAddPicClickListener field is already set
        // here because field initializers run before initViews.
        adapter = new NGridImageAdapter(this, onAddPicClickListener, 0);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);

        //话题标签
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_topic.setLayoutManager(manager1);
        topicAdapter = new TopicAdapter(R.layout.item_forum_topic, mList);
        rv_topic.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a topic rewrites the title, e.g. a topic named 美食 sets the title to
                // "#美食#" and stores its id for the post request.
                title.setText("#" + mList.get(position).getTopic_name() + "#");
                topic_id = mList.get(position).getTopic_id();
            }
        });

        adapter.setOnItemClickListener(new NGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Position indexes selectList, which must match the adapter list; both are set
                // together in onActivityResult.
                List<LocalMedia> selectMedia = selectList;
                LocalMedia media = selectMedia.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                // Media kind 1 is image, 2 video and 3 audio, matching the cases below; any other
                // value does nothing.
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(ForumPostsAct.this).externalPicturePreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(ForumPostsAct.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(ForumPostsAct.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });

        adapter.setDeleteClickListener(new NGridImageAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // In image mode the Base64 entry at the same position is dropped so imagePaths
                // stays aligned with the grid; deleting a video clears path and returns to image
                // mode.
                if (type==0){
                    imagePaths.remove(position);
                } else {
                    path = null;
                    type = 0;
                }
            }
        });

        adapter.setOnAddClickListener(new NGridImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(int position, View v) {
                // The position of the add cell decides, in choose(), whether the
                // image/record/video sheet is shown.
                choose(position);
            }
        });
    }

    private NGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The two builders differ only in isCamera: camera capture is offered in image mode
            // (type 0) and hidden in video mode; the other settings come from the fields choose()
            // set.
            if (type == 1) {
                PictureSelector.create(ForumPostsAct.this)
                        .openGallery(mimeType)
                        .theme(R.style.picture_default_style)//主题样式
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(previewImage)// 是否可预览图片 true or false
                        .previewVideo(previewVideo)// 是否可预览视频 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .isCamera(false)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .isGif(false)// 是否显示gif图片 true or false
                        .selectionMedia(selectList)// 是否传入已选图片
                        .videoQuality(1)// 视频录制质量 0 or 1 int
                        .videoMaxSecond(25)// 显示多少秒以内的视频or音频也可适用 int
                        .recordVideoSecond(25)//视频秒数录制 int
                        .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            } else {
                PictureSelector.create(ForumPostsAct.this)
                        .openGallery(mimeType)
                        .theme(R.style.picture_default_style)//主题样式
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(previewImage)// 是否可预览图片 true or false
                        .previewVideo(previewVideo)// 是否可预览视频 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .isGif(false)// 是否显示gif图片 true or false
                        .selectionMedia(selectList)// 是否传入已选图片
                        .videoQuality(1)// 视频录制质量 0 or 1 int
                        .videoMaxSecond(25)// 显示多少秒以内的视频or音频也可适用 int
                        .recordVideoSecond(25)//视频秒数录制 int
                        .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switches on resultCode first: RESULT_OK carries the picker result, while 2 is the code
        // the recording activity is expected to return.
        switch (resultCode) {
            case RESULT_OK://相册resultcode为-1
                // 图片选择结果回调
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // The new selection replaces the old one, and imagePaths is cleared so it is
                    // rebuilt to match it exactly.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imagePaths.clear();
                    for (LocalMedia media : selectList) {
                        String pictureType = media.getPictureType();
                        int mediaType = PictureMimeType.pictureToVideo(pictureType);
                        switch (mediaType) {
                            case 1:
                                // 图片
                                Debug.Hugin(TAG, media.getPath());
                                // Encodes the compressed file, not media.getPath(), so the
                                // picker's compress(true) setting decides the bytes that are sent.
                                String imagePath = ImageToBase64.imgToBase64(media.getCompressPath(), null, null);
                                imagePaths.add(imagePath);
                                // type follows the last item in the loop; with one video the loop
                                // sets type 1 and keeps its path.
                                type = 0;
                                break;
                            case 2:
                                // 视频
                                path = media.getPath();
                                Debug.Hugin(TAG, path);
                                type = 1;
                                break;
                        }
                    }

                    // The grid shows the same list the preview handler indexes.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    Log.i(TAG, "onActivityResult:" + selectList.size());
                }
                break;
            // After in-app recording, the gallery is reopened in video mode so the user picks the
            // recorded clip; the sheet item has already switched mimeType and maxSelectNum to
            // video.
            case 2:
                if (requestCode == 2) {
                        type = 1;
                        onAddPicClickListener.onAddPicClick();
                }

                break;
        }
    }

    //PictureSelector打开相册
    private void choose(int position) {

        // Only position 0 shows the sheet; any other position reopens the picker with the current
        // mode's settings.
        if (position == 0) {
            new ActionSheetDialog(ForumPostsAct.this).builder().
                    setCancelable(
                            false).setCanceledOnTouchOutside(false).
                    addSheetItem("图片", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Image mode: up to 3 images, image preview on, video preview
                                    // off.
                                    type = 0;
                                    previewImage = true;
                                    previewVideo = false;
                                    maxSelectNum = 3;
                                    mimeType = PictureMimeType.ofImage();

                                    onAddPicClickListener.onAddPicClick();

                                }
                            }).addSheetItem("即时拍摄", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Recording sets the video picker settings now but leaves type
                            // unchanged; type becomes 1 when the recorder returns result code 2
                            // for request 2.
                            previewImage = false;
                            previewVideo = true;
                            maxSelectNum = 1;
                            mimeType = PictureMimeType.ofVideo();

                            Intent intent_upload = new Intent(ForumPostsAct.this, TCVideoRecordActivity.class);
                            startActivityForResult(intent_upload, 2);


                        }
                    }).addSheetItem("视频", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Video mode: a single video, with video preview on instead of image
                            // preview.
                            type = 1;
                            previewImage = false;
                            previewVideo = true;
                            maxSelectNum = 1;
                            mimeType = PictureMimeType.ofVideo();

                            onAddPicClickListener.onAddPicClick();


                        }
                    }).show();

        } else {
            onAddPicClickListener.onAddPicClick();
        }

    }

    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view); //发布操作
        // Publishing only starts when txtNull finds nothing missing; otherwise its toasts explain
        // what to fix.
        if (!txtNull()) {
            postContent();
            swProgress();
        }
    }

    @Override
    public void message(Object obj) {
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void netChange(boolean netWorkState) {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void showQiniuMessage(String url) {
        showToast(url);

    }

    @Override
    public void showMessage(List data) {

        // An empty topic response hides the whole topic row held in ll; otherwise topics are
        // appended and the row shown.
        if (isNull(data)) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
            mList.addAll(data);
            topicAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showTokenMessage(String token) {
        // Stored for the signature of the next video upload.
        this.token = token;
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void showMessage() {
        // Clears the chosen topic and the picker's cache files.
        topic_id = "";
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void showDialogMsg(CardCreateModel.DataBean.MsgBean data) {
        // Message A takes priority; B is shown only when A is empty, and if both are empty no
        // dialog appears and the screen stays open. Confirming either dialog closes the screen.
        if (!isNull(data.getA())) {
            new AlertDialog(this).builder()
                    .setMsg(data.getA())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        } else if (!isNull(data.getB())) {
            new AlertDialog(this).builder()
                    .setMsg(data.getB())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        }

    }

    @Override
    public void onLoading() {
        // onLoading, onError and showTips all make the same spProgress call.
        spProgress();
    }

    @Override
    public void onError() {
        spProgress();
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
        // Errors and tips are shown as a toast, then the same spProgress call runs as in onError.
        spProgress();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picker's cache directory when the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    /**
     * Returns true when the form is incomplete and shows a toast for every failed check, so an
     * empty body shows both the missing-content and the 5-character toasts; e.g. a body "abc" has
     * length 3 < 5 and blocks the post.
     */
    private boolean txtNull() {
        boolean b = false;
        //筛选信息为空控制
        if (isNull(title.getText().toString()) || isNull(words.getText().toString()) || words.length() < 5) {
            b = true;
            if (isNull(title.getText().toString())) showToast("请填写标题");
            if (isNull(words.getText().toString())) showToast("请填写内容");
            if (words.length() < 5) showToast("正文内容至少5个字符");
        }
        return b;
    }

    private void postContent() {
        // Title and body are saved into fields because the video path reads them later in
        // requestencentPost, after compression and upload finish.
        mTitle = title.getText().toString();
        mWords = words.getText().toString();

        // Image posts send the Base64 list with both video arguments null.
        if (type == 0)
            impl.request(type, topic_id, mTitle, mWords, imagePaths, null, null, mTid, goodId);

        // Video posts build a fixed output path under external storage;
        // SaveBitmap.isExistsFilePath() is called before the path is used.
        if (type == 1) {

            SaveBitmap.isExistsFilePath();
            String destPath = Environment.getExternalStorageDirectory() + "/ddc" + "/ddcvideo.mp4";

            // 已是压缩后的文件则直接上传
            if (destPath.equals(path)) {
                // The picked file is already the compressed output, e.g. one chosen again after an
                // earlier compression, so it is uploaded without compressing again.
                TencentVideoPost(destPath);
            } else {
                // Any other file is compressed into destPath first, and TencentVideoPost runs only
                // from the compressor's success callback.
                compress(destPath);
            }
        }
    }

    /**
     * Takes a thumbnail of the video as its cover image, compresses it, and publishes video and
     * cover together signed with the stored token.
     */
    private void TencentVideoPost(String destPath) {

        //拿到视频截图并压缩
        String mCoverImagePath = ImageUtils.compressImage(ImageUtils.getVideoThumbnail(destPath)).getPath();

        //封装发布参数
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        // The signature is the token from showTokenMessage, so the token response must arrive
        // before a video can be published.
        param.signature = token;    // 点播 Signature
        param.videoPath = destPath;   // 视频文件路径
        param.coverPath = mCoverImagePath; // 视频封面local路径

        //发布
        mVideoPublish.publishVideo(param);

        // The listener handles the result: an empty video URL ends with a toast and spProgress,
        // otherwise both URLs go on to the post request.
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                if (isNull(result.videoURL)) {
                    showToast("上传失败");
                    spProgress();
                    return;
                }
                // Only a non-empty video URL reaches the server post; the cover URL is passed
                // along unchecked.
                requestencentPost(result.videoURL,result.coverURL);
            }

        });
    }

    private void requestencentPost(String videoURL, String coverURL) {
        // Sends the video post with the uploaded video URL and cover URL; the same imagePaths list
        // is passed along too.
        qimpl.request(type, topic_id, mTitle, mWords, imagePaths, videoURL, mTid, goodId,coverURL);
    }

    private void compress(String destPath) {
        // Compresses path into destPath at the medium setting; progress and start are only logged.
        VideoCompress.compressVideoMedium(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                Debug.Hugin(TAG, "压缩开始");
            }

            @Override
            public void onSuccess() {
                Debug.Hugin(TAG, "压缩成功");
                // Upload starts only after compression succeeds, using the compressed file.
                TencentVideoPost(destPath);
            }

            @Override
            public void onFail() {
                // A failed compression ends the publish with a toast and spProgress; nothing is
                // uploaded.
                showToast("压缩失败");
                spProgress();
            }

            @Override
            public void onProgress(float percent) {
                Debug.Hugin(TAG, String.valueOf(percent) + "%");
            }
        });
    }
}
