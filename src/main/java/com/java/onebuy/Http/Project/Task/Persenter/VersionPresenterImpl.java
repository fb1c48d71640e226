/*
 * Fetches the version status and Christmas settings and forwards them to a VersionInfo view.
 * request() cancels the previous interactor, creates one from PersonalInfo.VERSION_TYPE,
 * VERSION_CODE and source, and onCreate sends it. On code 0 the view gets showVersion followed by
 * christmas; other codes produce no view call.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.VersionGone;
import com.java.onebuy.Http.Project.Task.Interactor.VersionInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.VersionInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class VersionPresenterImpl extends BasePresenterImpl<VersionInfo, VersionGone> {
    /**
     * Fixed at "1" and passed as the third interactor argument on every request.
     */
    private String source = "1";
    private VersionInteractorImpl interactor;
    private Activity activity;

    public VersionPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        interactor = new VersionInteractorImpl(PersonalInfo.VERSION_TYPE, PersonalInfo.VERSION_CODE, source);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (interactor != null) {
            interactor.getTask(this);
        }
    }

    @Override
    public void onSuccess(VersionGone res, Object data) {
        super.onSuccess(res, data);
        Debug.Munin("check 请求后的数据:" + res);
        if (res.getCode() == 0) {
            // Both calls read from the same data object: version status first, then the Christmas
            // flag and link.
            stateInfo.showVersion(res.getData().getVersion_status());
            stateInfo.christmas((res.getData().getIs_christmas()),(res.getData().getChristmas_link()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
