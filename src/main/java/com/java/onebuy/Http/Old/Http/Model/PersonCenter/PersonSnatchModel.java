package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonSnatchModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private ListItemsBean listItems;

        public ListItemsBean getListItems() {
            return listItems;
        }

        public void setListItems(ListItemsBean listItems) {
            this.listItems = listItems;
        }

        public static class ListItemsBean {
        }
    }
}
