/*
 * Plain data holder for one record with a left and a right side, each with an image and a point
 * value, plus a status, a flag and two ids, all kept as strings. Getters and setters read and
 * write the fields directly with no checks, so each field stays null (or false for flag) until
 * set.
 */
package com.java.onebuy.Bean;

public class ArenaHRBean {
    private String left_content;
    private boolean flag;
    private String left_img;
    private String right_img;
    private String status;
    private String left_point;
    private String right_point;
    private String rid;
    private String uid;

    /**
     * Lists flag and every field declared after it; left_content does not appear in the output.
     */
    @Override
    public String toString() {
        return "ArenaHRBean{" +
                "flag=" + flag +
                ", left_img='" + left_img + '\'' +
                ", right_img='" + right_img + '\'' +
                ", status='" + status + '\'' +
                ", left_point='" + left_point + '\'' +
                ", right_point='" + right_point + '\'' +
                ", rid='" + rid + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    public String getLeft_content() {
        return left_content;
    }

    public void setLeft_content(String left_content) {
        this.left_content = left_content;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The is- prefix on this boolean getter means JavaBeans-style mappers see the property as
     * flag.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getLeft_img() {
        return left_img;
    }

    public void setLeft_img(String left_img) {
        this.left_img = left_img;
    }

    public String getRight_img() {
        return right_img;
    }

    public void setRight_img(String right_img) {
        this.right_img = right_img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLeft_point() {
        return left_point;
    }

    public void setLeft_point(String left_point) {
        this.left_point = left_point;
    }

    public String getRight_point() {
        return right_point;
    }

    public void setRight_point(String right_point) {
        this.right_point = right_point;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
