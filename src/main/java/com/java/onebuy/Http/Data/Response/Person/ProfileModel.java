/*
 * Holds a response with an integer code, a message and one DataBean of five profile strings: sex,
 * age, job, interest and email. Values are stored and returned as they are through getter and
 * setter pairs, with no validation or conversion.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class ProfileModel {

    private int code;
    private String message;
    /**
     * Null until setData is called, so callers reading a profile value should check it first.
     */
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
        private String member_sex;
        /**
         * member_age is a string, so an age of 30 is held as "30" and must be parsed before any
         * comparison. Empty text would make Integer.parseInt throw.
         */
        private String member_age;
        private String member_job;
        private String member_interest;
        /**
         * member_email is not checked for format anywhere in this class.
         */
        private String member_email;

        public String getMember_sex() {
            return member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        public String getMember_age() {
            return member_age;
        }

        public void setMember_age(String member_age) {
            this.member_age = member_age;
        }

        public String getMember_job() {
            return member_job;
        }

        public void setMember_job(String member_job) {
            this.member_job = member_job;
        }

        public String getMember_interest() {
            return member_interest;
        }

        public void setMember_interest(String member_interest) {
            this.member_interest = member_interest;
        }

        public String getMember_email() {
            return member_email;
        }

        public void setMember_email(String member_email) {
            this.member_email = member_email;
        }
    }
}
