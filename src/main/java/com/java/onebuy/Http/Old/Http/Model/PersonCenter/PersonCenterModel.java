/*
 * Three-level holder: a return code and a ResultBean that holds a UserBean of seven strings.
 * Callers reach the strings through getResult().getUser(), with a null check at each step, because
 * neither nested object exists until its setter runs.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonCenterModel {
    private ResultBean result;
    private String return_code;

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
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Every member here is a String, including money, t_shouyi and zuori_shouyi, so a caller
         * must parse them before arithmetic; joining "1.5" and "2" with + yields "1.52", not 3.5.
         */
        public static class UserBean {
            private String img;
            /**
             * is_wx is a String, not a boolean, so the caller decides which values count as true;
             * null means it was never set.
             */
            private String is_wx;
            private String level_user;
            private String money;
            private String t_shouyi;
            private String username;
            private String zuori_shouyi;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIs_wx() {
                return is_wx;
            }

            public void setIs_wx(String is_wx) {
                this.is_wx = is_wx;
            }

            public String getLevel_user() {
                return level_user;
            }

            public void setLevel_user(String level_user) {
                this.level_user = level_user;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getT_shouyi() {
                return t_shouyi;
            }

            public void setT_shouyi(String t_shouyi) {
                this.t_shouyi = t_shouyi;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getZuori_shouyi() {
                return zuori_shouyi;
            }

            public void setZuori_shouyi(String zuori_shouyi) {
                this.zuori_shouyi = zuori_shouyi;
            }
        }
    }
}
