/*
 * Holds one question payload as a Serializable tree: type, count, time, count_user and all_user
 * strings, one QuestionBean with a title and four answers, and a RankingListBean with two lists,
 * sort and now_rank. Each SortBean pairs a username with a String score and an int scort, and each
 * NowRankBean pairs a uid with an int scort. The members only store and return values.
 */
package com.java.onebuy.Websocket.V4Model.Name;

import java.io.Serializable;
import java.util.List;

/**
 * No class in this tree declares a serialVersionUID, so Java serialization computes one from each
 * class's shape; adding or removing a field makes earlier serialized data fail to deserialize with
 * InvalidClassException.
 */
public class GuanQuestionModel implements Serializable {
    private String type;
    private String count;
    private String time;
    private String count_user;
    /**
     * count_user and all_user are Strings; a ratio such as 3 of 10 needs both parsed first, and an
     * unset field gives null, which fails that parse.
     */
    private String all_user;
    /**
     * A single object rather than a list, and null until setQuestion is called.
     */
    private QuestionBean question;
    private RankingListBean ranking_list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount_user() {
        return count_user;
    }

    public void setCount_user(String count_user) {
        this.count_user = count_user;
    }

    public String getAll_user() {
        return all_user;
    }

    public void setAll_user(String all_user) {
        this.all_user = all_user;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public RankingListBean getRanking_list() {
        return ranking_list;
    }

    public void setRanking_list(RankingListBean ranking_list) {
        this.ranking_list = ranking_list;
    }

    /**
     * This QuestionBean has only the title and four answers, with no id or right field, and is a
     * different type from the QuestionBean in V4NAQModel.
     */
    public static class QuestionBean implements Serializable {
        private String title;
        private String answer_1;
        private String answer_2;
        private String answer_3;
        private String answer_4;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer_1() {
            return answer_1;
        }

        public void setAnswer_1(String answer_1) {
            this.answer_1 = answer_1;
        }

        public String getAnswer_2() {
            return answer_2;
        }

        public void setAnswer_2(String answer_2) {
            this.answer_2 = answer_2;
        }

        public String getAnswer_3() {
            return answer_3;
        }

        public void setAnswer_3(String answer_3) {
            this.answer_3 = answer_3;
        }

        public String getAnswer_4() {
            return answer_4;
        }

        public void setAnswer_4(String answer_4) {
            this.answer_4 = answer_4;
        }
    }

    public static class RankingListBean implements Serializable {
        /**
         * sort and now_rank are separate lists, held by reference and null until set; nothing here
         * keeps them the same length or lines up their entries.
         */
        private List<SortBean> sort;
        private List<NowRankBean> now_rank;

        public List<SortBean> getSort() {
            return sort;
        }

        public void setSort(List<SortBean> sort) {
            this.sort = sort;
        }

        public List<NowRankBean> getNow_rank() {
            return now_rank;
        }

        public void setNow_rank(List<NowRankBean> now_rank) {
            this.now_rank = now_rank;
        }

        public static class SortBean implements Serializable {
            private String username;
            private String score;
            /**
             * score is a String while scort is an int; they are set independently, and scort reads
             * 0 if never set.
             */
            private int scort;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getScort() {
                return scort;
            }

            public void setScort(int scort) {
                this.scort = scort;
            }
        }

        /**
         * Carries only a uid and an int scort, with no username or String score field.
         */
        public static class NowRankBean implements Serializable {
            private String uid;
            private int scort;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getScort() {
                return scort;
            }

            public void setScort(int scort) {
                this.scort = scort;
            }
        }
    }
}
