/*
 * Holds a message, a return code and a ResultBean whose info is a list of InfoBean entries, each
 * with img and username strings. To walk the entries a caller goes through getResult().getInfo()
 * and must null-check both, since neither is created by default.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

import java.util.List;

public class PersonFriendsListModel {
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
         * The list is stored and returned by reference with no copy, so adding to the returned
         * list changes what later getInfo() calls see.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            private String img;
            private String username;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
