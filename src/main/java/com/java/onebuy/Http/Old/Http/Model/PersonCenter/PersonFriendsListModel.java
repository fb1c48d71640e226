package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonFriendsListModel {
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
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String img;
            private UsernameBean username;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public UsernameBean getUsername() {
                return username;
            }

            public void setUsername(UsernameBean username) {
                this.username = username;
            }

            public static class UsernameBean {
            }
        }
    }

    public static class ReturnCodeBean {
    }
}
