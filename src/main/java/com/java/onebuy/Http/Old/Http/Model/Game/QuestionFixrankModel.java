/*
 * Nests four levels deep. The top object holds message, return_code and a ResultBean; ResultBean
 * holds an untyped rank and a UserBean; UserBean holds user_rank and user_score strings plus a
 * RewardBean; RewardBean holds reward and type strings. Each level is a plain mutable bean and any
 * level can be null, so reading a reward takes null checks along
 * getResult().getUser().getReward().getReward().
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionFixrankModel {
    private String message;
    private ResultBean result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        /**
         * Typed as Object, unlike user_rank below, so whatever value is assigned is returned
         * unchanged and must be type-checked before use.
         */
        private Object rank;
        private UserBean user;

        public Object getRank() {
            return rank;
        }

        public void setRank(Object rank) {
            this.rank = rank;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            private RewardBean reward;
            /**
             * Rank and score are Strings, and ordering them as text puts "10" before "9", so
             * convert them to numbers before sorting.
             */
            private String user_rank;
            private String user_score;

            public RewardBean getReward() {
                return reward;
            }

            public void setReward(RewardBean reward) {
                this.reward = reward;
            }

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

            public static class RewardBean {
                /**
                 * This field shares its name with the RewardBean field that holds it, so
                 * getReward() on UserBean returns the bean while getReward() on RewardBean returns
                 * this string.
                 */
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
