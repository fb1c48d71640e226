/*
 * Receives push-service and connectivity broadcasts, logs them, and routes them by action. Each
 * broadcast first has its extras JSON copied into the static PersonalInfo.JGTYPE and POST_ID,
 * which startAct reads when a notification is opened. Custom messages and opened notifications
 * pass their extras to one of two presenters on a new thread. The presenters answer through the
 * BRInfo callbacks, of which only notifyStrData acts.
 */
package com.java.onebuy.Broadcast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.java.onebuy.Broadcast.Interface.BRInfo;
import com.java.onebuy.Broadcast.Presenter.BR1PresenterImpl;
import com.java.onebuy.Broadcast.Presenter.BRPresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationGameAct;
import com.java.onebuy.Project.Person.PersonForum.ForumDetailsAct;
import com.java.onebuy.utils.NetUtil;

import org.json.JSONObject;

public class GlobalReceiver extends BroadcastReceiver implements BRInfo {
	
	/**
	 * Null until the first onReceive, so it marks whether the two presenters exist; they are built
	 * once per receiver instance.
	 */
	private NotificationManager nm;
    private Boolean start = false;
	private BRPresenterImpl impl;
	private BR1PresenterImpl impl1;
	private String post_id = "";

	private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == nm) {
	        nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	        impl = new BRPresenterImpl(context);
	        impl.attachState(this);
	        impl1 = new BR1PresenterImpl(context);
	        impl1.attachState(this);
        }
	
	    Bundle bundle = intent.getExtras();
	    // Runs before the action checks so JGTYPE and POST_ID are current when startAct reads them
	    // for an opened notification.
	    openNotification(bundle);
	    Debug.showData(true, "onReceive - " + intent.getAction() + ", extras: " + bundle);
	
	    if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
	        Debug.showData(true, "JPush用户注册成功");
	
	    } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
	        Debug.showData(true, "接受到推送下来的自定义消息" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
	        Debug.showData(true, "接受到推送下来的自定义Extra" + bundle.getString(JPushInterface.EXTRA_EXTRA));
	        
	        // Presenter work runs off the main thread that onReceive is called on.
	        new Thread(new Runnable() {
		        @Override
		        public void run() {
			        impl.receiveStrData(bundle.getString(JPushInterface.EXTRA_EXTRA));
		        }
	        }).start();
	        
	    } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
	        Debug.showData(true, "接受到推送下来的通知");
	        Debug.showData(true, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
	
	    } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
	        Debug.showData(true, "用户点击打开了通知" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
	        Debug.showData(true, "用户点击打开了通知" + bundle.getString(JPushInterface.EXTRA_EXTRA));
	        
	        startAct(context);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    impl1.receiveOpenData(bundle.getString(JPushInterface.EXTRA_EXTRA));
                }
            }).start();
	        
	    } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())){
		    Debug.showData(false, "连接：？？ " + intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
	    } else {
	        Debug.showData(true, "Unhandled intent - " + intent.getAction());
	    }

        // A separate if, outside the chain above, so a connectivity broadcast is first logged as
        // unhandled and then handled here.
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
	        boolean isNet = NetUtil.isConnected(context);
	        ActManager.newInstance().notifyNetChange(isNet);
	    }
    }
    
    /**
     * Copies type and then post_id from the extras JSON into PersonalInfo. On any exception the
     * stack trace is printed and values not yet written keep their earlier contents. For example,
     * if type is present but post_id is missing, JGTYPE is updated while POST_ID stays as before.
     */
    private void openNotification(Bundle bundle){
	    String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
	    try {
		    JSONObject jsonObject = new JSONObject(extras);
				JSONObject object = jsonObject;
				PersonalInfo.JGTYPE = object.getString("type");
				PersonalInfo.POST_ID = object.getString("post_id");
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	}
	
    /**
     * "2" opens EnrollAct, "3" opens PalaceNominationGameAct, and "4" opens ForumDetailsAct with
     * post_id as an extra; any other type starts nothing. NEW_TASK is set because a receiver's
     * context is not an activity.
     */
    private void startAct(Context context) {
	    if ("2".equals(PersonalInfo.JGTYPE)) {
		    Intent i = new Intent(context, EnrollAct.class);
		    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(i);
	    } else if ("3".equals(PersonalInfo.JGTYPE)) {
		    Intent i = new Intent(context, PalaceNominationGameAct.class);
		    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(i);
	    } else if ("4".equals(PersonalInfo.JGTYPE)) {
		    // Type 4 needs a post id; without one nothing starts.
		    if(PersonalInfo.POST_ID == null) return;
		    Intent i = new Intent(context, ForumDetailsAct.class);
		    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    i.putExtra("post_id", PersonalInfo.POST_ID);
		    context.startActivity(i);
		    Debug.Munin("post_id" + PersonalInfo.POST_ID);
	    }
    }

	@Override
	public void onLoading() {

	}

	@Override
	public void onSuccess(Object object) {

	}

	@Override
	public void onError() {

	}

	@Override
	public void showTips(String tips) {

	}

	/**
	 * The string array from a presenter goes straight to ActManager.
	 */
	@Override
	public void notifyStrData(String[] info) {
		ActManager.newInstance().notifyData(info);
	}
}
