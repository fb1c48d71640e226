/*
 * Shows the lucky numbers passed in the "num" string-list extra as a grid. init copies each
 * string, in order, into a GridViewItem and gives the resulting list to GridViewAdapter. The
 * header shows a fixed title, and its back arrow finishes the screen. The remaining BaseAct2 hooks
 * provide layout ids or do nothing.
 */
package com.java.onebuy.Project;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.PersonCenter.GridViewAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.GridViewItem;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class LuckyNumberActivity extends BaseAct2 {

    private TextView title;
    private ImageView back;
    private GridView gridView;
    private ArrayList<String> stringList;
    private List<GridViewItem> data;
    private GridViewAdapter adapter;
    @Override
    public void init() {
        gridView=(GridView) findViewById(R.id.gridView);
        title = (TextView) findViewById(R.id.header_title);
        back = (ImageView) findViewById(R.id.header_back);
        Intent intent=getIntent();
        // The caller must put a "num" string list in the intent. If it is absent, stringList is
        // null and the loop below cannot run.
        stringList=intent.getStringArrayListExtra("num");
        title.setText("幸运号码");
        data=new ArrayList<>();
        // Order is kept: for example, ["03","17"] becomes two cells, "03" followed by "17". An
        // empty list gives an empty grid.
        for (int i=0;i<stringList.size();i++){
            GridViewItem item=new GridViewItem();
            item.setText(stringList.get(i));
            data.add(item);
        }
        adapter=new GridViewAdapter(this,data);
        gridView.setAdapter(adapter);
        // The back arrow only closes this screen and does not start any other activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_lucky_num;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void message(Object temp) {

    }

    @Override
    public void netChange(boolean wifi) {

    }

}
