/*
 * Three-level holder: a return code and a ResultBean, which holds an InfoBean of five strings.
 * Callers read values through getResult().getInfo(). Both nested objects start as null, so each
 * step of the chain needs a null check before a field is read.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine;

public class MineQueryInfoModel {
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

    /**
     * Adds nothing but the info reference, which is returned exactly as stored.
     */
    public static class ResultBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * All five values, age included, are Strings, so a caller must parse age before any
         * numeric use and handle a parse failure on non-numeric input.
         */
        public static class InfoBean {
            private String age;
            private String email;
            private String hobby;
            private String sex;
            private String vocation;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getHobby() {
                return hobby;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getVocation() {
                return vocation;
            }

            public void setVocation(String vocation) {
                this.vocation = vocation;
            }
        }
    }
}
