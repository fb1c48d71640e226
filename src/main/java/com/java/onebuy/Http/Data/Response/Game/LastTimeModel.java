/*
 * Carries a response of code, message and a DataBean describing one entry. The entry holds
 * enter_num, rule, is_over, ranking, member_avatar, member_nickname and link, plus a nested
 * InfoBean of time values. All values are strings, so is_over is not a boolean and callers compare
 * its text themselves. The InfoBean is reached only through getInfo on DataBean and is null until
 * setInfo runs.
 */
package com.java.onebuy.Http.Data.Response.Game;

public class LastTimeModel {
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
        /**
         * enter_num and ranking look numeric but are stored as text, so parse them and allow for
         * null.
         */
        private String enter_num;
        private String rule;
        /**
         * A string flag; reading it as true or false is left to the caller, who must also handle
         * null.
         */
        private String is_over;
        private String ranking;
        private String member_avatar;
        private String member_nickname;
        private String link;
        /**
         * A single nested object rather than a list, unlike the info lists in GameArenaModel and
         * GameHistoryModel.
         */
        private InfoBean info;

        public String getEnter_num() {
            return enter_num;
        }

        public void setEnter_num(String enter_num) {
            this.enter_num = enter_num;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getIs_over() {
            return is_over;
        }

        public void setIs_over(String is_over) {
            this.is_over = is_over;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * last, dao and the three time fields are strings. No format is enforced, so callers
             * converting them to times or numbers must handle parse failures.
             */
            private String last;
            private String dao;
            /**
             * begin_time, settlement_time and end_time are stored independently, and nothing here
             * checks that they fall in any order.
             */
            private String begin_time;
            private String settlement_time;
            private String end_time;

            public String getLast() {
                return last;
            }

            public void setLast(String last) {
                this.last = last;
            }

            public String getDao() {
                return dao;
            }

            public void setDao(String dao) {
                this.dao = dao;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getSettlement_time() {
                return settlement_time;
            }

            public void setSettlement_time(String settlement_time) {
                this.settlement_time = settlement_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
