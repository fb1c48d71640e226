/*
 * Posts a comment, or a reply to one, on a support post and reports the outcome to the view. Each
 * request cancels the previous interactor, builds a SupportReplyInteractor and starts it in
 * onCreate. The two-argument form sends support_id and content only, and the three-argument form
 * adds parent_id.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyModel;
import com.java.onebuy.Http.Project.Home.Interactor.SupportReplyInteractor;
import com.java.onebuy.Http.Project.Home.Interface.SupportReplyInfo;

// 留言、回复
public class SupportReplyPresenter extends BasePresenterImpl<SupportReplyInfo,SupportReplyModel> {
    private Activity activity;
    private SupportReplyInteractor interactor;


    public SupportReplyPresenter(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Cancelling first means a quick second submit replaces the first call's interactor rather
     * than running beside it.
     */
    public void request(String support_id,String content){
        onDestroy();
        interactor = new SupportReplyInteractor(support_id,content);
        onCreate();
    }

    //    添加回复
    public void request(String support_id,String content,String parent_id){
        onDestroy();
        interactor = new SupportReplyInteractor(support_id,content,parent_id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getAddSupportReply(this);
        }
    }

    @Override
    public void onSuccess(SupportReplyModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("SupportListInfo 请求后的数据:"+data);
        // On code 0 the view gets the returned data and also the server message as a toast, so a
        // message is shown whether the post succeeds or not.
        if (data.getCode()==0){

            stateInfo.getAddReplyData(data.getData());
            stateInfo.showToastMsg(data.getMessage());

        }else {
            stateInfo.showToastMsg(data.getMessage());
        }

    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor!=null){
            interactor.cancel();
        }
        interactor=null;
    }

}
