/*
 * Loads the detail URL passed in the "url" extra into an AgentWeb page and exposes a JavaScript
 * object named webkits so the page can call into the app. pucShopping hands a link to gettaobao,
 * which opens it under a custom scheme when checkPackage finds the app installed and otherwise as
 * an https link. shareTao reads product fields from JSON and starts a share. Share results and
 * cleanup are forwarded to UMShareAPI.
 */
package com.java.onebuy.Project.Mall.ScoreMall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.UMShareAPI;

public class VoucherDetailsAct extends BaseActivity {
    protected AgentWeb agentWeb;
    private LinearLayout agentP;
    private String url;

    @Override
    public void initViews() {
        // The URL comes from the "url" extra that VoucherAct sets from the tapped good.
        url = getIntent().getStringExtra("url");
        agentP = (LinearLayout) findViewById(R.id.agentP);
        setTitleNavigationIcon(R.drawable.icon_left);
        webUrls(url);
    }

    //webviews
    public void webUrls(String url) {
        // The web view fills agentP, and page scripts reach the AndroidtoJs instance as the object
        // webkits.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentP, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(Color.parseColor("#fffafa"))
                .addJavascriptInterface("webkits", new AndroidtoJs())
                .createAgentWeb()
                .ready()
                .go(url);
    }
    /**
     * These methods run when page JavaScript calls webkits.pucShopping or webkits.shareTao with a
     * JSON string; a missing key or malformed JSON throws out of the call.
     */
    class AndroidtoJs {
        @JavascriptInterface
        public void pucShopping(String json) {
            // Expects a JSON object with a string field named url.
            String href = new JsonParser().parse(json).getAsJsonObject().get("url").getAsString();
            gettaobao(href);
        }

        @JavascriptInterface
        public void shareTao(String json) {
            JsonObject obj = new JsonParser().parse(json).getAsJsonObject();
            String title = obj.get("good_name").getAsString();
            String desc = obj.get("details").getAsString();
            String imgfile = obj.get("good_img").getAsString();
            String shareUrl = obj.get("url").getAsString();
            // All four fields are read first, so a missing one stops the call before the
            // permission request and the share.
            getPermission();
            shareWeb(title,shareUrl,imgfile,desc);
        }
    }
    @Override
    public int getContentViewID() {
        return R.layout.act_friends;
    }
    //OpenTaoBaoActivity
    public void gettaobao(String url) {
        url = url.substring(8);
        if (checkPackage(this, "com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("taobao://" + url);
            intent.setData(uri);
            startActivity(intent);
        } else {
            Uri uri = Uri.parse("https://" + url);
            Intent intent = new Intent();
            intent.setData(uri);
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }
    }

    public static boolean checkPackage(Context context, String strPackageName) {
        // Null or empty names count as not installed; otherwise the lookup succeeds only for a
        // package the manager knows, and its not-found exception maps to false.
        if (strPackageName == null || "".equals(strPackageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(strPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can finish a share flow that returned through this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb is null if initViews never built the page.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        UMShareAPI.get(this).release();
    }
}
