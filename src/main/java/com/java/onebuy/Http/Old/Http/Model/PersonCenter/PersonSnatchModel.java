/*
 * Holds a nested ResultBean whose only field, listItems, is an untyped Object. The list shape is
 * not enforced, so callers must cast it, and both levels may be null.
 */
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
        private Object listItems;

        public Object getListItems() {
            return listItems;
        }

        public void setListItems(Object listItems) {
            this.listItems = listItems;
        }
    }
}
