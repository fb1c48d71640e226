/*
 * View callbacks for a post detail screen. They deliver photo entries, thirteen post and goods
 * text values, a notice string and a loginOut signal, and every method returns nothing.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interface;

import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Http.Data.Response.Person.CardSDetailModel;

import java.util.List;

/**
 * 晒单帖详情：图片列表和帖子、商品期号的文字信息
 */
public interface CardSDetailsInfo extends BaseInfo {

    void showList(List<CardSDetailModel.DataBean.PostPhotosBean> list);

    /**
     * Counts such as digg and reply totals arrive as strings, so implementers parse or format them
     * themselves.
     */
    void showMessage(String post_id, String post_title, String member_nickname, String post_create_at,
                     String post_content, String post_digg_up, String post_digg_down, String post_replies,
                     String goods_name, String goods_issue_no, String goods_issue_joined_times,
                     String goods_issue_result, String goods_issue_open_at);

    void showNotice(String notice);

    void loginOut();
}
