/*
 * Holds a carousel response: an int code, a message and a list of slide entries. Each entry is a
 * DataBean of fourteen String properties for timing, title, pictures, link and sharing options.
 * Both the outer class and DataBean implement Serializable, so a whole instance, list included,
 * can be written with Java object serialization as long as the list object itself is of a
 * serializable type. All values are plain text with no checks, and the outer toString prints every
 * slide through the nested toString.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written before such a change fail to read back with
 * InvalidClassException.
 */
public class CarouselModel implements Serializable {

    private int code;
    private String message;
    /**
     * Writing this object serializes the list and every element, which is why DataBean must stay
     * Serializable. A non-serializable element would make writeObject throw
     * NotSerializableException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CarouselModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Implements Serializable in its own right because it is reached through the outer list. Being
     * static, it holds no hidden reference to a CarouselModel, so it can also be serialized alone.
     */
    public static class DataBean implements Serializable {

        private String slide_id;
        private String slide_type;
        /**
         * Start and end are raw Strings; nothing here checks that start precedes end or that
         * either one is present.
         */
        private String slide_start_at;
        private String slide_end_at;
        private String slide_title;
        private String slide_small_photo;
        private String slide_big_photo;
        private String slide_h5_link;
        /**
         * slide_is_share is text, not a boolean, so any flag test must compare strings, and the
         * caller must handle a null value.
         */
        private String slide_is_share;
        private String slide_share_type;
        private String slide_share_photo;
        private String slide_share_link;
        /**
         * bgImg breaks the slide_ prefix used by the other fields, and its accessors follow the
         * field name as written.
         */
        private String bgImg;
        private String slide_tag;

        public String getSlide_tag() {
            return slide_tag;
        }

        public void setSlide_tag(String slide_tag) {
            this.slide_tag = slide_tag;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getSlide_id() {
            return slide_id;
        }

        public void setSlide_id(String slide_id) {
            this.slide_id = slide_id;
        }

        public String getSlide_type() {
            return slide_type;
        }

        public void setSlide_type(String slide_type) {
            this.slide_type = slide_type;
        }

        public String getSlide_start_at() {
            return slide_start_at;
        }

        public void setSlide_start_at(String slide_start_at) {
            this.slide_start_at = slide_start_at;
        }

        public String getSlide_end_at() {
            return slide_end_at;
        }

        public void setSlide_end_at(String slide_end_at) {
            this.slide_end_at = slide_end_at;
        }

        public String getSlide_title() {
            return slide_title;
        }

        public void setSlide_title(String slide_title) {
            this.slide_title = slide_title;
        }

        public String getSlide_small_photo() {
            return slide_small_photo;
        }

        public void setSlide_small_photo(String slide_small_photo) {
            this.slide_small_photo = slide_small_photo;
        }

        public String getSlide_big_photo() {
            return slide_big_photo;
        }

        public void setSlide_big_photo(String slide_big_photo) {
            this.slide_big_photo = slide_big_photo;
        }

        public String getSlide_h5_link() {
            return slide_h5_link;
        }

        public void setSlide_h5_link(String slide_h5_link) {
            this.slide_h5_link = slide_h5_link;
        }

        public String getSlide_is_share() {
            return slide_is_share;
        }

        public void setSlide_is_share(String slide_is_share) {
            this.slide_is_share = slide_is_share;
        }

        public String getSlide_share_type() {
            return slide_share_type;
        }

        public void setSlide_share_type(String slide_share_type) {
            this.slide_share_type = slide_share_type;
        }

        public String getSlide_share_photo() {
            return slide_share_photo;
        }

        public void setSlide_share_photo(String slide_share_photo) {
            this.slide_share_photo = slide_share_photo;
        }

        public String getSlide_share_link() {
            return slide_share_link;
        }

        public void setSlide_share_link(String slide_share_link) {
            this.slide_share_link = slide_share_link;
        }

        @Override
        public String toString() {
            // Prints all fourteen properties, each in single quotes, with a null value rendered as
            // the text null.
            return "DataBean{" +
                    "slide_id='" + slide_id + '\'' +
                    ", slide_type='" + slide_type + '\'' +
                    ", slide_start_at='" + slide_start_at + '\'' +
                    ", slide_end_at='" + slide_end_at + '\'' +
                    ", slide_title='" + slide_title + '\'' +
                    ", slide_small_photo='" + slide_small_photo + '\'' +
                    ", slide_big_photo='" + slide_big_photo + '\'' +
                    ", slide_h5_link='" + slide_h5_link + '\'' +
                    ", slide_is_share='" + slide_is_share + '\'' +
                    ", slide_share_type='" + slide_share_type + '\'' +
                    ", slide_share_photo='" + slide_share_photo + '\'' +
                    ", slide_share_link='" + slide_share_link + '\'' +
                    ", bgImg='" + bgImg + '\'' +
                    ", slide_tag='" + slide_tag + '\'' +
                    '}';
        }
    }
}
