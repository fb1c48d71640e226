package com.java.onebuy.Http.Old.Http.Model.Business;

public class BusinessHomeModel {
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
        private String money;
        private TXiaohaoBean t_xiaohao;
        private ZXiaohaoBean z_xiaohao;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public TXiaohaoBean getT_xiaohao() {
            return t_xiaohao;
        }

        public void setT_xiaohao(TXiaohaoBean t_xiaohao) {
            this.t_xiaohao = t_xiaohao;
        }

        public ZXiaohaoBean getZ_xiaohao() {
            return z_xiaohao;
        }

        public void setZ_xiaohao(ZXiaohaoBean z_xiaohao) {
            this.z_xiaohao = z_xiaohao;
        }

        public static class TXiaohaoBean {
        }

        public static class ZXiaohaoBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
