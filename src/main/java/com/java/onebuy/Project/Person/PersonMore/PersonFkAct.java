/*
 * Collects user feedback text, an optional title and phone number, and up to three images, then
 * hands them to FkPresenterImpl. Images chosen with PictureSelector come back through
 * onActivityResult, where each compressed file is turned into a Base64 string stored in
 * imagePaths; fksend later sends those strings with the text fields. The presenter answers through
 * the CardCreateInfo callbacks, and showMessage opens PersonFkSucessAct. selectList is shared by
 * the grid adapter, the preview and the picker, so reopening the gallery starts from the current
 * picks. initViews must create and attach the presenter before the send button is wired.
 */
package com.java.onebuy.Project.Person.PersonMore;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.java.onebuy.Adapter.NewPerson.NGridImageAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.FullyGridLayoutManager;
import com.java.onebuy.Common.ImageToBase64;
import com.java.onebuy.CustomView.BannerImageView;
import com.java.onebuy.Http.Data.Response.Person.CardCreateModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardCreateInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.FkPresenterImpl;
import com.java.onebuy.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonFkAct extends BaseTitleAct implements CardCreateInfo {
    private RecyclerView recyclerView;

    private NestedScrollView nsv;
    private EditText tl_phone;
    private EditText title_name;
    private EditText words;
    private BannerImageView fksend;
    private String mWords;
    private String mtitle_name;
    private String mtl_phone;
    private FkPresenterImpl impl;
    /**
     * Caps both the adapter's add slot and the picker's selection count, so changing it changes
     * both limits together.
     */
    private int maxSelectNum = 3;
    private NGridImageAdapter adapter;
    /**
     * Current picked media. It is replaced as a whole on each picker result, fed back to the
     * picker through selectionMedia and used as the preview source.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds Base64 image data, not file paths, one entry per item of selectList in the same order.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    final public static String TAG = "ForumPostAct";

    @Override
    public void initViews() {
        setToolbarTitleTv("用户反馈");
        // The presenter is built and attached before the views are wired, so a send click always
        // finds impl set.
        impl = new FkPresenterImpl(this);
        impl.attachState(this);
        findView();
        setView();

    }

    void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        words = findViewById(R.id.words);
        tl_phone = findViewById(R.id.tl_phone);
        title_name = findViewById(R.id.title_name);
        nsv = (NestedScrollView) findViewById(R.id.fk_nsv);
        fksend = (BannerImageView) findViewById(R.id.fksend);


    }

    void setView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(PersonFkAct.this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new NGridImageAdapter(PersonFkAct.this, onAddPicClickListener,1);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                PictureSelector.create(PersonFkAct.this)
                        .externalPicturePreview(position,  selectList);
            }
        });
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        fksend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fksend();
            }
        });

    }

    private NGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current selection is passed in, so the result is the full chosen list rather
            // than only the newly added images.
            PictureSelector.create(PersonFkAct.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .selectionMedia(selectList)// 传入已选图片
                    .previewEggs(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调，返回的是完整的已选列表
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imagePaths.clear();
                    // 取压缩后的路径转为Base64
                    for (LocalMedia media : selectList) {
                        // Reads the compressed file, which the picker produces because
                        // compress(true) is set.
                        String base = ImageToBase64.imgToBase64(media.getCompressPath(), null, null);
                        imagePaths.add(base);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picker's cache files when the screen closes. By then any chosen images
        // already live in imagePaths as Base64.
        PictureFileUtils.deleteCacheDirFile(PersonFkAct.this);
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_fk;
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage() {
        // Wrapped in runOnUiThread so the success screen is started on the main thread whichever
        // thread the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(PersonFkSucessAct.class);
            }
        });
    }

    @Override
    public void onLoading() {
spProgress();
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

spProgress();
    }

    @Override
    public void showTips(String tips) {
        showToast(tips);
    }

    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view);

    }

    /**
     * Only the feedback text is required. Title and phone are sent even when empty, and imagePaths
     * may be empty if no image was chosen.
     */
    public void fksend() {
        mWords = words.getText().toString();
        mtl_phone = tl_phone.getText().toString();
        mtitle_name = title_name.getText().toString();
        // Blank text stops here with a toast, so no request is made and swProgress is not called.
        if (isNull(mWords)) {
            showToast("请填写您要反馈的意见");
        } else {
            impl.request(mWords, imagePaths, mtitle_name, mtl_phone);
            swProgress();
        }
    }

    @Override
    public void showDialogMsg(CardCreateModel.DataBean.MsgBean MsgBean) {

    }
}
