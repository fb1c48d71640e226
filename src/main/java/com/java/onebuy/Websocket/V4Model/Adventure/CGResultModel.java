/*
 * Nests three levels, from CGResultModel to ResultInfoBean to LevelInfoBean. Each level is
 * Serializable, so the whole tree can be serialized together. Every value, including is_big and
 * is_level_info, is stored as a string.
 */
package com.java.onebuy.Websocket.V4Model.Adventure;

import java.io.Serializable;

public class CGResultModel implements Serializable {
    private String power;
    private String point;
    private String revice_card;
    /**
     * is_big is text rather than a boolean, so callers compare it as a string. It reads null until
     * it is set.
     */
    private String is_big;
    private ResultInfoBean result_info;

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getRevice_card() {
        return revice_card;
    }

    public void setRevice_card(String revice_card) {
        this.revice_card = revice_card;
    }

    public String getIs_big() {
        return is_big;
    }

    public void setIs_big(String is_big) {
        this.is_big = is_big;
    }

    public ResultInfoBean getResult_info() {
        return result_info;
    }

    public void setResult_info(ResultInfoBean result_info) {
        this.result_info = result_info;
    }

    public static class ResultInfoBean implements Serializable {
        /**
         * is_level_info sits beside level_info, but neither is checked against the other, so
         * level_info may be null whatever is_level_info holds.
         */
        private String is_level_info;
        private LevelInfoBean level_info;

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
         * The innermost bean carries only remark. Reaching it needs null checks on result_info and
         * then on level_info.
         */
        public static class LevelInfoBean implements Serializable {
            private String remark;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
