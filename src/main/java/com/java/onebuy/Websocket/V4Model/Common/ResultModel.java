/*
 * Holds one result as a tree of string-valued beans: a top-level type, winner and loser member ids
 * and powers, and a WinInfoBean and a LoserInfoBean. Each side bean carries its own member id, win
 * flag, level-info flag, a level-info bean and a schedule bean, and both sides repeat the same
 * shape through separate nested classes. Every class in the tree implements Serializable, so the
 * whole object graph can go through Java serialization. Nothing here checks or converts values, so
 * callers parse numbers and flags themselves.
 */
package com.java.onebuy.Websocket.V4Model.Common;

import java.io.Serializable;

/**
 * Java serialization of a ResultModel writes every non-transient field, so each nested bean type
 * it refers to must also implement Serializable, or writeObject fails with
 * NotSerializableException. No serialVersionUID is declared, so the default one is computed from
 * the class shape; adding or removing fields changes it, and copies serialized before the change
 * will not read back.
 */
public class ResultModel implements Serializable {

    /**
     * Kept as text like every other value here; the class defines no constants for it, so the
     * accepted values are set by the code that fills and reads it.
     */
    private String type;
    /**
     * Null until set. The getter returns this same instance, not a copy, so changes made through
     * getWin_info() show up in this model.
     */
    private WinInfoBean win_info;
    private LoserInfoBean loser_info;
    /**
     * The winner and loser ids here repeat the member_id inside win_info and loser_info. Nothing
     * keeps the two copies equal, so a reader can see them differ when only one is set.
     */
    private String win_member_id;
    private String loser_member_id;


    /**
     * Powers are strings, so comparing them needs parsing first; compared as text, "9" sorts after
     * "10".
     */
    private String win_power;
    private String loser_power;

    public String getWin_member_id() {
        return win_member_id;
    }

    public void setWin_member_id(String win_member_id) {
        this.win_member_id = win_member_id;
    }

    public String getLoser_member_id() {
        return loser_member_id;
    }

    public void setLoser_member_id(String loser_member_id) {
        this.loser_member_id = loser_member_id;
    }

    public String getWin_power() {
        return win_power;
    }

    public void setWin_power(String win_power) {
        this.win_power = win_power;
    }

    public String getLoser_power() {
        return loser_power;
    }

    public void setLoser_power(String loser_power) {
        this.loser_power = loser_power;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public WinInfoBean getWin_info() {
        return win_info;
    }

    public void setWin_info(WinInfoBean win_info) {
        this.win_info = win_info;
    }

    public LoserInfoBean getLoser_info() {
        return loser_info;
    }

    public void setLoser_info(LoserInfoBean loser_info) {
        this.loser_info = loser_info;
    }

    /**
     * Winner side, with the same five properties as LoserInfoBean but its own nested types; a
     * change to one side's shape has to be repeated on the other for the two to stay alike.
     */
    public static class WinInfoBean implements Serializable {

        private String member_id;
        /**
         * Flags are stored as strings rather than booleans, so a test must compare text, and no
         * value is checked when it is set.
         */
        private String is_win;
        private String is_level_info;
        private LevelInfoBean level_info;
        private ScheduleBean schedule;

        public ScheduleBean getSchedule() {
            return schedule;
        }

        public void setSchedule(ScheduleBean schedule) {
            this.schedule = schedule;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getIs_win() {
            return is_win;
        }

        public void setIs_win(String is_win) {
            this.is_win = is_win;
        }

        public String getIs_level_info() {
            return is_level_info;
        }

        public void setIs_level_info(String is_level_info) {
            this.is_level_info = is_level_info;
        }

        public LevelInfoBean getLevel_info() {
            return level_info;
        }

        public void setLevel_info(LevelInfoBean level_info) {
            this.level_info = level_info;
        }

        /**
         * Level details for the winner, with the same five string fields as LevelInfoBeanX but
         * kept as a separate class, so each side has its own type.
         */
        public static class LevelInfoBean implements Serializable {

            private String point;
            private String power;
            private String pass;
            private String revice_card;
            private String remark;

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public String getPass() {
                return pass;
            }

            public void setPass(String pass) {
                this.pass = pass;
            }

            public String getRevice_card() {
                return revice_card;
            }

            public void setRevice_card(String revice_card) {
                this.revice_card = revice_card;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
        /**
         * Progress for the winner: current and next level plus current and next power, all as
         * strings. A gap such as next_power minus now_power is only found after parsing; for
         * example "120" and "80" give 40.
         */
        public static class ScheduleBean implements Serializable {

            private String now_level;
            private String next_level;
            private String now_power;
            private String next_power;

            public String getNow_level() {
                return now_level;
            }

            public void setNow_level(String now_level) {
                this.now_level = now_level;
            }

            public String getNext_level() {
                return next_level;
            }

            public void setNext_level(String next_level) {
                this.next_level = next_level;
            }

            public String getNow_power() {
                return now_power;
            }

            public void setNow_power(String now_power) {
                this.now_power = now_power;
            }

            public String getNext_power() {
                return next_power;
            }

            public void setNext_power(String next_power) {
                this.next_power = next_power;
            }
        }
    }

    /**
     * Loser side, matching WinInfoBean field by field but typed with the X-suffixed nested
     * classes; a LevelInfoBean cannot be stored here because the two types are unrelated.
     */
    public static class LoserInfoBean implements Serializable {

        private String member_id;
        private String is_win;
        private String is_level_info;
        private LevelInfoBeanX level_info;
        private ScheduleBeanX schedule;

        public ScheduleBeanX getSchedule() {
            return schedule;
        }

        public void setSchedule(ScheduleBeanX schedule) {
            this.schedule = schedule;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getIs_win() {
            return is_win;
        }

        public void setIs_win(String is_win) {
            this.is_win = is_win;
        }

        public String getIs_level_info() {
            return is_level_info;
        }

        public void setIs_level_info(String is_level_info) {
            this.is_level_info = is_level_info;
        }

        public LevelInfoBeanX getLevel_info() {
            return level_info;
        }

        public void setLevel_info(LevelInfoBeanX level_info) {
            this.level_info = level_info;
        }

        /**
         * Same fields as WinInfoBean.LevelInfoBean, but with no shared parent type, so one helper
         * cannot take either level bean through a single parameter type.
         */
        public static class LevelInfoBeanX implements Serializable {

            private String point;
            private String power;
            private String pass;
            private String revice_card;
            private String remark;

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public String getPass() {
                return pass;
            }

            public void setPass(String pass) {
                this.pass = pass;
            }

            public String getRevice_card() {
                return revice_card;
            }

            public void setRevice_card(String revice_card) {
                this.revice_card = revice_card;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Same fields as WinInfoBean.ScheduleBean, held in a separate type for the loser side.
         */
        public static class ScheduleBeanX implements Serializable {

            private String now_level;
            private String next_level;
            /**
             * Declared before now_power, the reverse of ScheduleBean; the accessors work by field
             * name, so the order changes nothing for them.
             */
            private String next_power;
            private String now_power;

            public String getNow_level() {
                return now_level;
            }

            public void setNow_level(String now_level) {
                this.now_level = now_level;
            }

            public String getNext_level() {
                return next_level;
            }

            public void setNext_level(String next_level) {
                this.next_level = next_level;
            }

            public String getNow_power() {
                return now_power;
            }

            public void setNow_power(String now_power) {
                this.now_power = now_power;
            }

            public String getNext_power() {
                return next_power;
            }

            public void setNext_power(String next_power) {
                this.next_power = next_power;
            }
        }
    }
}
