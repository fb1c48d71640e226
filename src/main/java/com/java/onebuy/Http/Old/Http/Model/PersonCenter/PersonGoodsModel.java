/*
 * Wraps a single untyped result value with no conversion, so callers must inspect or cast it
 * themselves.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonGoodsModel {
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
