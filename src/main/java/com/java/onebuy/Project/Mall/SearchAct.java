/*
 * Lets the user pick a search term from a hot keyword list or a history list, or type one, and
 * then opens SearchResultAct with it as the "name" extra. History is kept by DBV4Manger. queryData
 * reloads the shared data list from a cursor and notifies the adapter, and typing, Enter, clearing
 * and deletions all go through that refresh. Hot keywords come from the presenter and are kept in
 * items so a tapped position maps back to its word.
 */
package com.java.onebuy.Project.Mall;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.Mall.HistorySearchAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.CustomView.HistorySwipeListView;
import com.java.onebuy.CustomView.SearchAddView;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopHotSearchInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopHotSearchPresenterImpl;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchAct extends BaseAct2 implements SearchAddView.OnItemClick,
        OneShopHotSearchInfo{
    private HistorySearchAdapter adapter;
    /**
     * Backing list of the history adapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list.
     */
    ArrayList<String> data = new ArrayList<>();
    /**
     * Hot keywords, null until initHotSearchData runs; onClick indexes into it.
     */
    private String[] items;
    private HistorySwipeListView listView;
    private SearchAddView customView;
    private TextView history;
    private TextView clear, cancel;
    private OneShopHotSearchPresenterImpl presenter;
    private EditText et_search;

    @Override
    public int setBody() {
        return R.layout.activity_search;
    }

    @Override
    public int setHeader() {
        return 0;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void init() {
        history = findViewById(R.id.history);
        et_search = findViewById(R.id.et_search);
        customView = findViewById(R.id.hot_search);
        listView = findViewById(R.id.history_search);
        clear = findViewById(R.id.tv_clear);
        cancel = findViewById(R.id.titleTxt);

        presenter = new OneShopHotSearchPresenterImpl();
        presenter.attachState(this);
        adapter = new HistorySearchAdapter(this, data);
        listView.setAdapter(adapter);
        adapter.setDeleteListener(new HistorySearchAdapter.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick(String name) {

                // Deletes the tapped record, then reloads history with an empty filter; column 1
                // of each row holds the keyword.
                DBV4Manger.deleteRecords(name);
                Cursor cursor = DBV4Manger.queryData("");
                data.clear();
                while (cursor.moveToNext()) {
                    data.add(cursor.getString(1));
                }
                adapter.notifyDataSetChanged();
                cursor.close();
            }

            @Override
            public void OnChoose(String name) {
                Intent intent = new Intent(SearchAct.this, SearchResultAct.class);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 这里是监听了enter键
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is stored only if not already present, so repeating a
                    // search leaves a single history row.
                    if (!DBV4Manger.hasData(et_search.getText().toString().trim())) {
                        DBV4Manger.insertData(et_search.getText().toString().trim());
                    }
                    // Reloads history so the new entry shows when the user comes back.
                    queryData("");
                    Intent intent = new Intent(SearchAct.this, SearchResultAct.class);
                    intent.putExtra("name", et_search.getText().toString().trim());
                    startActivity(intent);
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The label reads "历史搜索" when the trimmed text is empty and "搜索结果" otherwise; the
                // list is then filtered by the untrimmed text.
                if (s.toString().trim().length() == 0) {
                    history.setText("历史搜索");
                } else {
                    history.setText("搜索结果");
                }
                String tempName = et_search.getText().toString();
                queryData(tempName);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes all stored history and reloads the list.
                DBV4Manger.clearRecords();
                queryData("");
            }
        });
        // Fetches hot keywords; the result arrives in initHotSearchData.
        presenter.request();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object entity) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void message(final Object msg) {
    }

    @Override
    public void netChange(boolean network) {

    }

    @Override
    public void onClick(int position) {
        // position comes from the hot keyword view, which was built from the same array as items.
        Intent intent = new Intent(this, SearchResultAct.class);
        intent.putExtra("name", items[position]);
        startActivity(intent);

    }

    @Override
    public void initHotSearchData(final String[] strings) {
        // Runs on the UI thread because it touches views; items and the view are set together, so
        // positions match.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                items = strings;
                customView.initViews(strings, SearchAct.this);
            }
        });

    }

    @Override
    public void showTips(String message)
    {
        showToast(message);
    }


    /**
     * 查询数据
     */
    void queryData(String tempName) {
        // Filters stored history by tempName, copies column 1 of each row into data, and closes
        // the cursor after notifying the adapter.
        Cursor cursor = DBV4Manger.queryData(tempName);
        data.clear();
        while (cursor.moveToNext()) {
            data.add(cursor.getString(1));
        }
        adapter.notifyDataSetChanged();
        cursor.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired pause and resume calls report this screen's sessions to the analytics agent.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
