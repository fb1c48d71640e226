package com.java.onebuy.Http.Old.Http.Model.Mall;

public class SMProductDetailModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private ItemBean item;
        private CordsBean cords;
        private UserBean user;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public CordsBean getCords() {
            return cords;
        }

        public void setCords(CordsBean cords) {
            this.cords = cords;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class CordsBean {
        }

        public static class ItemBean {
        }

        public static class UserBean {
        }
    }
}
