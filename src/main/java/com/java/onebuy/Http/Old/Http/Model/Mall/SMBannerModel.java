/*
 * Plain holder for a message, a return code and an Object-typed result. Nothing is validated or
 * converted, so a caller must cast the result itself and handle a null from any field left unset.
 */
package com.java.onebuy.Http.Old.Http.Model.Mall;

public class SMBannerModel {
    private String message;
    private Object result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }
}
