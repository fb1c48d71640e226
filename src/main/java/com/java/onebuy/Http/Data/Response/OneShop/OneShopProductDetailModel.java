/*
 * Holds one response as a tree of objects: a top-level code and message, plus a DataBean. The
 * DataBean groups one GoodsIssueBean, one MemberBean, one GoodsShareBean, a goods_share_count
 * string and a list of JoinListBean entries. Every class here is a mutable holder with only the
 * default constructor: each getter returns the stored field and each setter replaces it, with
 * nothing validated, copied or computed. Until a setter runs, every object field is null and code
 * is 0, so code that reads nested values has to check each level for null.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class OneShopProductDetailModel {

    /**
     * code is a primitive int, so an unset value reads as 0 rather than null; this field alone
     * cannot tell a missing code from a real zero.
     */
    private int code;
    private String message;
    /**
     * data stays null until setData runs, so a chain such as getData().getGoods_issue() needs a
     * null check at each step.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Embeds data's own toString, so what appears for data depends on DataBean.toString, and a
     * null data prints as the bare word null.
     */
    @Override
    public String toString() {
        return "OneShopProductDetailModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Groups the parts of the response body, each set on its own; goods_share_count is stored as
     * given and is not derived from goods_share or from any list size.
     */
    public static class DataBean {

        private GoodsIssueBean goods_issue;
        private MemberBean member;
        private GoodsShareBean goods_share;
        private String goods_share_count;
        /**
         * join_list is held by reference: setJoin_list stores the caller's list without copying
         * and getJoin_list hands back that same list, so edits made through either side show up in
         * this bean.
         */
        private List<JoinListBean> join_list;

        public GoodsIssueBean getGoods_issue() {
            return goods_issue;
        }

        public void setGoods_issue(GoodsIssueBean goods_issue) {
            this.goods_issue = goods_issue;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public List<JoinListBean> getJoin_list() {
            return join_list;
        }

        public void setJoin_list(List<JoinListBean> join_list) {
            this.join_list = join_list;
        }


        public GoodsShareBean getGoods_share() {
            return goods_share;
        }

        public void setGoods_share(GoodsShareBean goods_share) {
            this.goods_share = goods_share;
        }

        public String getGoods_share_count() {
            return goods_share_count;
        }

        public void setGoods_share_count(String goods_share_count) {
            this.goods_share_count = goods_share_count;
        }



        /**
         * Prints goods_issue, member and join_list only; goods_share and goods_share_count never
         * appear in this output, so a log line built from it will not show them.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "goods_issue=" + goods_issue +
                    ", member=" + member +
                    ", join_list=" + join_list +
                    '}';
        }

        /**
         * Describes one goods issue as flat fields plus a photo list. No field is derived from
         * another: goods_issue_last_times, for example, holds whatever was set and is not
         * recomputed from goods_issue_total_times and goods_issue_joined_times.
         */
        public static class GoodsIssueBean {

            private String goods_id;
            private String goods_issue_id;
            private String goods_issue_no;
            private String goods_name;
            private String goods_thumb;
            private String goods_content;
            private String goods_issue_status;
            /**
             * Every field below except goods_photos is a String, even those whose names suggest
             * points, counts or times, so any arithmetic or comparison needs parsing by the caller
             * first.
             */
            private String goods_issue_join_point;
            private String goods_issue_total_times;
            private String goods_issue_joined_times;
            private String goods_issue_last_times;
            /**
             * goods_issue_open_last_second and goods_issue_open_at carry no unit or format here;
             * any countdown or date display must parse them and handle null, since both start
             * unset.
             */
            private String goods_issue_open_last_second;
            private String goods_issue_open_at;
            private String goods_issue_result;
            private String award_winner_joined_times;
            private String award_winner;
            private String award_winner_avatar;
            /**
             * latest_issue_no and latest_issue_id are separate from goods_issue_no and
             * goods_issue_id; nothing in this class ties the two pairs together or orders them.
             */
            private String latest_issue_no;
            private String latest_issue_id;
            /**
             * goods_photos is stored and returned by reference and stays null until set, so an
             * empty photo set and a missing one look different: an empty list versus null.
             */
            private List<String> goods_photos;

            public String getLatest_issue_no() {
                return latest_issue_no;
            }

            public void setLatest_issue_no(String latest_issue_no) {
                this.latest_issue_no = latest_issue_no;
            }

            public String getLatest_issue_id() {
                return latest_issue_id;
            }

            public void setLatest_issue_id(String latest_issue_id) {
                this.latest_issue_id = latest_issue_id;
            }

            public List<String> getGoods_photos() {
                return goods_photos;
            }

            public void setGoods_photos(List<String> goods_photos) {
                this.goods_photos = goods_photos;
            }

            @Override
            public String toString() {
                return "GoodsIssueBean{" +
                        "goods_id='" + goods_id + '\'' +
                        ", goods_issue_id='" + goods_issue_id + '\'' +
                        ", goods_issue_no='" + goods_issue_no + '\'' +
                        ", goods_name='" + goods_name + '\'' +
                        ", goods_thumb='" + goods_thumb + '\'' +
                        ", goods_content='" + goods_content + '\'' +
                        ", goods_issue_status='" + goods_issue_status + '\'' +
                        ", goods_issue_join_point='" + goods_issue_join_point + '\'' +
                        ", goods_issue_total_times='" + goods_issue_total_times + '\'' +
                        ", goods_issue_joined_times='" + goods_issue_joined_times + '\'' +
                        ", goods_issue_last_times='" + goods_issue_last_times + '\'' +
                        ", goods_issue_open_last_second='" + goods_issue_open_last_second + '\'' +
                        ", goods_issue_open_at='" + goods_issue_open_at + '\'' +
                        ", goods_issue_result='" + goods_issue_result + '\'' +
                        ", award_winner_joined_times='" + award_winner_joined_times + '\'' +
                        ", award_winner='" + award_winner + '\'' +
                        ", award_winner_avatar='" + award_winner_avatar + '\'' +
                        '}';
            }

            public String getAward_winner_avatar() {
                return award_winner_avatar;
            }

            public void setAward_winner_avatar(String award_winner_avatar) {
                this.award_winner_avatar = award_winner_avatar;
            }

            public String getGoods_issue_open_last_second() {
                return goods_issue_open_last_second;
            }

            public void setGoods_issue_open_last_second(String goods_issue_open_last_second) {
                this.goods_issue_open_last_second = goods_issue_open_last_second;
            }

            public String getGoods_issue_open_at() {
                return goods_issue_open_at;
            }

            public void setGoods_issue_open_at(String goods_issue_open_at) {
                this.goods_issue_open_at = goods_issue_open_at;
            }

            public String getGoods_issue_result() {
                return goods_issue_result;
            }

            public void setGoods_issue_result(String goods_issue_result) {
                this.goods_issue_result = goods_issue_result;
            }

            public String getAward_winner_joined_times() {
                return award_winner_joined_times;
            }

            public void setAward_winner_joined_times(String award_winner_joined_times) {
                this.award_winner_joined_times = award_winner_joined_times;
            }

            public String getAward_winner() {
                return award_winner;
            }

            public void setAward_winner(String award_winner) {
                this.award_winner = award_winner;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_issue_id() {
                return goods_issue_id;
            }

            public void setGoods_issue_id(String goods_issue_id) {
                this.goods_issue_id = goods_issue_id;
            }

            public String getGoods_issue_no() {
                return goods_issue_no;
            }

            public void setGoods_issue_no(String goods_issue_no) {
                this.goods_issue_no = goods_issue_no;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }

            public String getGoods_content() {
                return goods_content;
            }

            public void setGoods_content(String goods_content) {
                this.goods_content = goods_content;
            }

            public String getGoods_issue_status() {
                return goods_issue_status;
            }

            public void setGoods_issue_status(String goods_issue_status) {
                this.goods_issue_status = goods_issue_status;
            }

            public String getGoods_issue_join_point() {
                return goods_issue_join_point;
            }

            public void setGoods_issue_join_point(String goods_issue_join_point) {
                this.goods_issue_join_point = goods_issue_join_point;
            }

            public String getGoods_issue_total_times() {
                return goods_issue_total_times;
            }

            public void setGoods_issue_total_times(String goods_issue_total_times) {
                this.goods_issue_total_times = goods_issue_total_times;
            }

            public String getGoods_issue_joined_times() {
                return goods_issue_joined_times;
            }

            public void setGoods_issue_joined_times(String goods_issue_joined_times) {
                this.goods_issue_joined_times = goods_issue_joined_times;
            }

            public String getGoods_issue_last_times() {
                return goods_issue_last_times;
            }

            public void setGoods_issue_last_times(String goods_issue_last_times) {
                this.goods_issue_last_times = goods_issue_last_times;
            }
        }

        /**
         * Pairs a joins_times string with a joins_numbers list; the two are set independently, so
         * the count in the string and the size of the list are never checked against each other.
         */
        public static class MemberBean {

            private String joins_times;
            /**
             * joins_numbers keeps the caller's list reference; its order and any duplicates are
             * exactly what the setter received.
             */
            private List<String> joins_numbers;

            public String getJoins_times() {
                return joins_times;
            }

            public void setJoins_times(String joins_times) {
                this.joins_times = joins_times;
            }

            public List<String> getJoins_numbers() {
                return joins_numbers;
            }

            public void setJoins_numbers(List<String> joins_numbers) {
                this.joins_numbers = joins_numbers;
            }

            /**
             * An unset joins_times prints quoted as 'null', while an unset joins_numbers prints as
             * null without quotes, which tells the two cases apart in logs.
             */
            @Override
            public String toString() {
                return "MemberBean{" +
                        "joins_times='" + joins_times + '\'' +
                        ", joins_numbers=" + joins_numbers +
                        '}';
            }
        }

        /**
         * One entry of DataBean.join_list; all four values are strings, and joins_create_at is
         * kept as raw text without parsing into a date.
         */
        public static class JoinListBean {

            private String member_nickname;
            private String member_avatar;
            private String joins_times;
            private String joins_create_at;

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getJoins_times() {
                return joins_times;
            }

            public void setJoins_times(String joins_times) {
                this.joins_times = joins_times;
            }

            public String getJoins_create_at() {
                return joins_create_at;
            }

            public void setJoins_create_at(String joins_create_at) {
                this.joins_create_at = joins_create_at;
            }

            /**
             * Prints all four fields, each quoted, so a null value appears as 'null' rather than
             * being omitted.
             */
            @Override
            public String toString() {
                return "JoinListBean{" +
                        "member_nickname='" + member_nickname + '\'' +
                        ", member_avatar='" + member_avatar + '\'' +
                        ", joins_times='" + joins_times + '\'' +
                        ", joins_create_at='" + joins_create_at + '\'' +
                        '}';
            }
        }

        /**
         * Holds one shared post with its author's nickname and avatar. Unlike the other nested
         * classes it defines no toString, so concatenating one into a string gives Object's
         * default class name and hash text.
         */
        public static class GoodsShareBean {

            private String member_nickname;
            private String member_avatar;
            private String post_create_at;
            /**
             * post_friend_time and post_create_at are independent strings; neither is derived from
             * or checked against the other.
             */
            private String post_friend_time;
            private String post_title;
            private String post_content;
            /**
             * post_photos is stored and returned by reference without copying, and is null until
             * setPost_photos runs.
             */
            private List<String> post_photos;

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getPost_create_at() {
                return post_create_at;
            }

            public void setPost_create_at(String post_create_at) {
                this.post_create_at = post_create_at;
            }

            public String getPost_friend_time() {
                return post_friend_time;
            }

            public void setPost_friend_time(String post_friend_time) {
                this.post_friend_time = post_friend_time;
            }

            public String getPost_title() {
                return post_title;
            }

            public void setPost_title(String post_title) {
                this.post_title = post_title;
            }

            public String getPost_content() {
                return post_content;
            }

            public void setPost_content(String post_content) {
                this.post_content = post_content;
            }

            public List<String> getPost_photos() {
                return post_photos;
            }

            public void setPost_photos(List<String> post_photos) {
                this.post_photos = post_photos;
            }
        }
    }
}
