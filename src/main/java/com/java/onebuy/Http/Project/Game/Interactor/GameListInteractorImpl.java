/*
 * Loads the game list for a language id and passes it to a BaseRequestCallback with the "gamelist"
 * tag. The api is obtained without a token. The constructor builds a template call that is never
 * executed itself. getData first cancels any clone still in running, then enqueues a new clone and
 * stores it there, so at most one list request can report. Both callbacks ignore canceled clones.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameListInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<GameListModel> call;
    private Call<GameListModel> running;

    public GameListInteractorImpl( String languageId) {
        Debug.Munin("game/list :");
        call = api.getGameList(languageId);
    }

    public void getData(BaseRequestCallback<GameListModel> callback) {
        if (call != null) {
            call.cancel();
            // Stopping the previous clone before starting the next means a slow earlier reply
            // cannot overwrite newer results, because its canceled state is checked in both
            // callbacks.
            if (running != null) {
                running.cancel();
            }
            // A Retrofit call runs only once, so each load uses a fresh clone with the same
            // language id.
            running = call.clone();
            running.enqueue(new Callback<GameListModel>() {
                @Override
                public void onResponse(Call<GameListModel> call, Response<GameListModel> response) {
                    // Covers a reply that was already on its way when the clone was canceled by
                    // cancel() or by a newer getData.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"gamelist");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<GameListModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // handleException turns the throwable into an object whose message is shown as
                    // a tip before onError(1) is called.
                    ResponseCode.Throwable error = ResponseCode.handleException(t);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(running!=null){
            running.cancel();
        }
        if(api != null){
            api = null;
        }
    }
}
