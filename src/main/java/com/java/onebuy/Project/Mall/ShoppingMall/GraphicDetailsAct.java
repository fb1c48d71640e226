/*
 * Shows an item's picture-and-text detail page in a WebView that is created in code and placed
 * into a frame from the layout. The item id, a mall value and a serialised ProductBean are read
 * from the launching intent. The id goes to a presenter, whose initImg callback supplies the URL
 * that is then loaded on the UI thread. The buy button starts hidden; its handler opens the login
 * screen for a user who is not logged in, or stores the product in the local database and opens
 * the cart. The presenter is released when the activity is destroyed.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseWebAct2;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopImgDetailInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopImgDetailPresenterImpl;
import com.java.onebuy.Manager.KillActivityUtils;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.R;

public class GraphicDetailsAct extends BaseWebAct2 implements View.OnClickListener, OneShopImgDetailInfo
{

    private WebView webView;
    private Button buy;
    private FrameLayout frameLayout;
    private TextView title;
    private String itemId, mall;

    private ProductBean model;
    private OneShopImgDetailPresenterImpl presenter;

    @Override
    public int setHeader()
    {
        return R.layout.common_header;
    }

    @Override
    public int setError()
    {
        return 0;
    }

    @Override
    public int setBody()
    {
        return R.layout.activity_graphic_detail;
    }

    @Override
    public void init()
    {
        // Registers this activity with KillActivityUtils before any views are set up.
        KillActivityUtils.addPayActivity(this, 3);
        findView();
        setView();
    }

    private void findView()
    {
        frameLayout = (FrameLayout) findViewById(R.id.frame);
        title = (TextView) findViewById(R.id.header_title);
        buy = (Button) findViewById(R.id.buy);
        // The WebView is built in code, not inflated, and reaches the screen only through
        // bindWebViewToFrame in setView.
        webView = new WebView(this);

        buy.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        destroyWeb();
        // presenter is created in setView during init, so it is non-null here as long as init has
        // run.
        presenter.onDestroy();
    }

    private void setView()
    {
        title.setText("图文详情");


        //传入itemid  mall product
        Intent intent = getIntent();
        itemId = intent.getStringExtra("itemid");
        mall = intent.getStringExtra("mall");
        // model stays null if the extra is absent, and is passed unchanged to the database insert
        // on click.
        model = (ProductBean) intent.getSerializableExtra("product");

        buy.setOnClickListener(this);

        // Both the frame and the WebView are bound first, and the WebView is added to the frame
        // only after startGameMode has run.
        bindFrame(this.frameLayout);
        bindWebView(this.webView);

        startGameMode();

        bindWebViewToFrame();

        View header_back = findViewById(R.id.header_back);
        header_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GraphicDetailsAct.this.finish();

            }
        });


        presenter = new OneShopImgDetailPresenterImpl(itemId);
        presenter.attachState(this);
        presenter.request();
    }

    @Override
    public void onClick(View v)
    {
        // A null or empty UID counts as logged out.
        if (TextUtils.isEmpty(PersonalInfo.UID))
        {
            //未登录状态
            startActivity(LoginAct.class);
        } else
        {
            //登录状态
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on its own thread so the database insert stays off the main thread; the
                    // cart screen is started at once without waiting for the insert. The 1 is
                    // passed through unchanged.
                    DBV4Manger.insertProductBySelect(model ,1);
                }
            }).start();

            startActivity(ShopCartAct.class);
        }
    }

    public void back(View view)
    {
        finish();
    }

    @Override
    public void message(Object result)
    {
    }

    @Override
    public void onLoading()
    {
    }

    @Override
    public void onSuccess(Object result)
    {
    }

    @Override
    public void onError()
    {
    }

    @Override
    public void netChange(boolean isEnable)
    {
    }

    @Override
    public boolean isCancel()
    {
        // Reports false on every call.
        return false;
    }

    @Override
    public void initImg(final String img)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Loaded inside runOnUiThread because WebView calls must run on the main thread;
                // the second argument is passed as null.
                loadUrlWithoutSSL(img, null);
            }
        });
    }

    @Override
    public void showTips(final String tips)
    {
        showToast(tips);
    }
}
