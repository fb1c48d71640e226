package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionFixrankModel {
    private ResultBean result;
    private ReturnCodeBean return_code;
    private String message;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ResultBean {
        private UserBean user;
        private RankBean rank;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public RankBean getRank() {
            return rank;
        }

        public void setRank(RankBean rank) {
            this.rank = rank;
        }

        public static class RankBean {
        }

        public static class UserBean {
            private UserRankBean user_rank;
            private String user_score;
            private RewardBean reward;

            public UserRankBean getUser_rank() {
                return user_rank;
            }

            public void setUser_rank(UserRankBean user_rank) {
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

            public static class UserRankBean {
            }
        }
    }

    public static class ReturnCodeBean {
    }
}
