package com.java.onebuy.Http.Data.Response.PalaceNomination;

import java.util.List;

/**
 * Holds a ranking response: an int code, a message and one data object containing a list of ranked
 * rows, an again string and a single user entry. Each row carries name, score, reward, rank and
 * image, while the user entry carries its rank and score plus a nested reward with its own reward
 * and type. The path to that reward type is getData, getUser, getReward, getType, and any of the
 * first three can return null when the response left that part out.
 */
public class FixRankModel {
    private int code;
    private String message;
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

    public static class DataBean {
        private List<RankBean> rank;
        /**
         * Kept as an unparsed string; no meaning is enforced here.
         */
        private String again;
        private UserBean user;

        public List<RankBean> getRank() {
            return rank;
        }

        public void setRank(List<RankBean> rank) {
            this.rank = rank;
        }

        public String getAgain() {
            return again;
        }

        public void setAgain(String again) {
            this.again = again;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class RankBean {
            private String username;
            /**
             * Score and rank are strings here and in UserBean, so ordering rows by score as text
             * puts "9" after "80"; numeric order needs parsing.
             */
            private String score;
            /**
             * Here reward is a flat string, while UserBean.reward is a RewardBean object with its
             * own reward and type strings, so the two cannot be read the same way.
             */
            private String reward;
            private String rank;
            private String user_img;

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

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }
        }

        /**
         * A single user entry held apart from the rank list; nothing looks it up in that list, so
         * user_rank and the rows' rank values are never checked against each other.
         */
        public static class UserBean {
            private String user_rank;
            private String user_score;
            private RewardBean reward;

            public String getUser_rank() {
                return user_rank;
            }

            public void setUser_rank(String user_rank) {
                this.user_rank = user_rank;
            }

            public String getUser_score() {
                return user_score;
            }

            public void setUser_score(String user_score) {
                this.user_score = user_score;
            }

            public RewardBean getReward() {
                return reward;
            }

            public void setReward(RewardBean reward) {
                this.reward = reward;
            }

            /**
             * Nested two levels inside DataBean; from outside it is named
             * FixRankModel.DataBean.UserBean.RewardBean.
             */
            public static class RewardBean {
                private String reward;
                private String type;

                public String getReward() {
                    return reward;
                }

                public void setReward(String reward) {
                    this.reward = reward;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
