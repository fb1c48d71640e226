/*
 * Holds a status code and a data object that bundles a list of task entries with a content string,
 * a status string and one share block. No message field is declared here, unlike the other
 * code-plus-message models. Task entries each hold title, num, total, status and type; the share
 * block holds url, titile, img and type. All values below the code are Strings, and every object
 * or list is null until its setter runs.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.util.List;

public class DayTaskModel {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * DataBeanX is the outer payload; its own field named data is the task list, so reading a task
     * title goes getData().getData().get(0).getTitle().
     */
    public static class DataBeanX {
        private List<DataBean> data;
        private String content;
        private String status;
        private ShareBean share;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public static class DataBean {
            private String title;
            /**
             * num and total are Strings; for num "2" and total "5", Integer.parseInt on each gives
             * 2 and 5, and a progress ratio computed as 2 / 5 in int arithmetic gives 0 unless one
             * side is cast to double.
             */
            private String num;
            private String total;
            private String status;
            private String type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Share details sit beside the task list rather than inside each task, so one share block
         * serves the whole payload.
         */
        public static class ShareBean {
            private String url;
            private String titile;
            private String img;
            private String type;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitile() {
                return titile;
            }

            public void setTitile(String titile) {
                this.titile = titile;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
