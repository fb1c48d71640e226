/*
 * Three-level holder with no logic. The outer result wraps a ResultBean listing InfoBean entries,
 * each with display strings, an int position and a TypeIdBean holding a list of image strings.
 * Callers walk from result to info to type_id, and each level may be null until it is set.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

import java.util.List;

public class PersonTaskModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            private String image;
            /**
             * out_count and out_price are kept as text, so callers must parse them before
             * comparing or summing.
             */
            private String out_count;
            private String out_price;
            /**
             * position is a primitive int, so an unset value reads as 0 rather than null.
             */
            private int position;
            private String title;
            /**
             * type_id is a nested object, not an id value, and carries its own image list.
             */
            private TypeIdBean type_id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getOut_count() {
                return out_count;
            }

            public void setOut_count(String out_count) {
                this.out_count = out_count;
            }

            public String getOut_price() {
                return out_price;
            }

            public void setOut_price(String out_price) {
                this.out_price = out_price;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public TypeIdBean getType_id() {
                return type_id;
            }

            public void setType_id(TypeIdBean type_id) {
                this.type_id = type_id;
            }

            public static class TypeIdBean {
                /**
                 * Holds several image strings, unlike the single image string field of InfoBean.
                 */
                private List<String> image;

                public List<String> getImage() {
                    return image;
                }

                public void setImage(List<String> image) {
                    this.image = image;
                }
            }
        }
    }
}
