/*
 * Shows the about screen, with the version text taken from PersonalInfo.VERSION_CODE. Tapping the
 * phone text opens the dialer with the number from the txt_phone string resource.
 */
package com.java.onebuy.Project;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

public class AboutActivity extends BaseTitleAct implements View.OnClickListener {
    private TextView phone;
    private TextView tx_five;

    @Override
    public int getContentViewID() {
        return R.layout.activity_about;
    }

    /**
     * Network changes need no handling on this screen.
     */
    @Override
    public void netChange(boolean net) {
    }

    @Override
    public void initViews() {
        tx_five = (TextView) findViewById(R.id.tx_five);

        phone = (TextView) findViewById(R.id.tx_two);
        phone.setOnClickListener(this);
        setToolbarTitleTv("关于我们");
        tx_five.setText(PersonalInfo.VERSION_CODE);
    }

    @Override
    public void message(Object message) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_two) {
            // ACTION_DIAL only fills the number into the dialer without placing the call, so no
            // call permission is needed; a resource value "123" becomes tel:123.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + getResources().getString(R.string.txt_phone));
            intent.setData(data);
            startActivity(intent);
        }
    }
}
