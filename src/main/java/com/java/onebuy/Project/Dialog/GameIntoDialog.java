/*
 * Runs an activity as a popup that lists the strings passed in its "list" intent extra in a
 * RecyclerView. onCreate first sets up the window and layout, then looks up the views and reads
 * the extra, and then builds the adapter. Each step needs the one before it: findViewById needs
 * the content view, and the adapter needs both the RecyclerView and the list. The window takes 70%
 * of the screen in each direction and closes on a touch outside or a tap on the end icon.
 */
package com.java.onebuy.Project.Dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Adapter.NewPerson.GameIntoAdapter;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.R;

import java.util.List;

public class GameIntoDialog extends DialogActivity implements View.OnClickListener {

    private ImageView end;
    private TextView title,fzqm,qmtext;
    private RecyclerView qmtxt;
    private GameIntoAdapter adapter;
    private List<String> list;
    private View v;
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This order matters, because setView finds views in the layout set here and initAdapter
        // uses the fields that setView fills.
        setShowDialog();
        setView();
        initAdapter();
    }

    public void setShowDialog(){
        setFinishOnTouchOutside(true);// 点击外面消失
        getWindow().setWindowAnimations(R.style.ChoseAdress_Dialog);// 添加动画
        setContentView(R.layout.dialog_gameinto);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Both sides are 70% of the display, truncated; a 1080×1920 display gives 756×1344.
        p.height = (int)((d.getHeight()*0.7)); // 高度设置为屏幕的0.7
        p.width = (int)(d.getWidth()*0.7);
        getWindow().setAttributes(p);

    }

    public void setView()
    {
         // If the extra is absent, list is null and goes to the adapter unchanged.
         list = getIntent().getStringArrayListExtra("list");
        qmtxt = (RecyclerView) findViewById(R.id.qmtxt);
        end = (ImageView) findViewById(R.id.end);
        end.setOnClickListener(this);
        qmtext = findViewById(R.id.textqm);
        title = (TextView) findViewById(R.id.title);
        // OR-ing with the current flags adds bold and, on the next line, underline, while keeping
        // the flags the paint already had.
        title.getPaint().setFlags(title.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG); //加粗
        title.getPaint().setFlags(title.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线


    }

    public void initAdapter()
    {


        qmtxt.setLayoutManager(new LManager(this));
        adapter = new GameIntoAdapter(R.layout.game_qm,list);
        qmtxt.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.end:
                finish();
                break;
        }
    }
}
