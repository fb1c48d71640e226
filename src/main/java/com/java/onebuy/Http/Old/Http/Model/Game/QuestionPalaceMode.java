/*
 * Wraps message and return_code with a ResultBean of eight strings describing one user: blockade,
 * power_name, power_value, power_next_value, total_game_rate, total_game_record, user_img and
 * username. Every value is stored as text and returned exactly as set, with no derived fields and
 * no validation.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionPalaceMode {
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

    /**
     * Every field is read through getResult() first, and that stays null until setResult runs, so
     * each access needs a null check on the ResultBean.
     */
    public static class ResultBean {
        private String blockade;
        private String power_name;
        /**
         * power_value and power_next_value are both Strings; any arithmetic between them needs
         * both parsed to numbers first, and either one may be null or non-numeric.
         */
        private String power_next_value;
        private String power_value;
        /**
         * total_game_rate is text as well, so it is not a number here, and whatever format it
         * holds is passed through unchanged.
         */
        private String total_game_rate;
        private String total_game_record;
        private String user_img;
        private String username;

        public String getBlockade() {
            return blockade;
        }

        public void setBlockade(String blockade) {
            this.blockade = blockade;
        }

        public String getPower_name() {
            return power_name;
        }

        public void setPower_name(String power_name) {
            this.power_name = power_name;
        }

        public String getPower_next_value() {
            return power_next_value;
        }

        public void setPower_next_value(String power_next_value) {
            this.power_next_value = power_next_value;
        }

        public String getPower_value() {
            return power_value;
        }

        public void setPower_value(String power_value) {
            this.power_value = power_value;
        }

        public String getTotal_game_rate() {
            return total_game_rate;
        }

        public void setTotal_game_rate(String total_game_rate) {
            this.total_game_rate = total_game_rate;
        }

        public String getTotal_game_record() {
            return total_game_record;
        }

        public void setTotal_game_record(String total_game_record) {
            this.total_game_record = total_game_record;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
