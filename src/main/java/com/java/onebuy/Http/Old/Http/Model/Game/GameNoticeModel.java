package com.java.onebuy.Http.Old.Http.Model.Game;

public class GameNoticeModel {
    private ReturnCodeBean return_code;
    private String message;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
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
            private String mobile;
            private PointBean point;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public PointBean getPoint() {
                return point;
            }

            public void setPoint(PointBean point) {
                this.point = point;
            }

            public static class PointBean {
            }
        }
    }

    public static class ReturnCodeBean {
    }
}
