/*
 * Shows a props screen with the header title "道具" and closes when the header back button is
 * tapped.
 */
package com.java.onebuy.Project.Game.PalaceNomination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.R;

public class PropActivity extends BaseAct2 implements View.OnClickListener{

    private TextView txt_title;
    private ImageView back;

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_daoju;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void init() {
        txt_title = findViewById(R.id.header_title);
        txt_title.setText("道具");
        back = findViewById(R.id.header_back);
        back.setOnClickListener(this);
    }

    @Override
    public void message(Object obj) {
    }

    @Override
    public void netChange(boolean isNet) {
    }

    /**
     * Every click finishes the screen, and the header back view is the only one registered.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
