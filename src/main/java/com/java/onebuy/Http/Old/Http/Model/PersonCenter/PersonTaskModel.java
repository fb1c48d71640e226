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
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private TitleBean title;
            private OutPriceBean out_price;
            private String out_count;
            private String image;
            private TypeIdBean type_id;
            private int position;

            public TitleBean getTitle() {
                return title;
            }

            public void setTitle(TitleBean title) {
                this.title = title;
            }

            public OutPriceBean getOut_price() {
                return out_price;
            }

            public void setOut_price(OutPriceBean out_price) {
                this.out_price = out_price;
            }

            public String getOut_count() {
                return out_count;
            }

            public void setOut_count(String out_count) {
                this.out_count = out_count;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public TypeIdBean getType_id() {
                return type_id;
            }

            public void setType_id(TypeIdBean type_id) {
                this.type_id = type_id;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public static class OutPriceBean {
            }

            public static class TitleBean {
            }

            public static class TypeIdBean {
                private List<ImageBean> image;

                public List<ImageBean> getImage() {
                    return image;
                }

                public void setImage(List<ImageBean> image) {
                    this.image = image;
                }

                public static class ImageBean {
                }
            }
        }
    }
}
