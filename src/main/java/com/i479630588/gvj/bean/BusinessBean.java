/*
 * Holds one business post as the server sends it: author id, image URLs, text, read count, a
 * preformatted update time and its labels.
 */
package com.i479630588.gvj.bean;

import java.util.List;

public class BusinessBean {

    private int id;
    private int users_id;
    private List<String> sw_images;
    private String content;
    private int read_sum;
    private String updatetime_text;
    private List<LabelListBean> label_list;

    public int getId() {
        return id;
    }

    public int getUsers_id() {
        return users_id;
    }

    public List<String> getSw_images() {
        return sw_images;
    }

    public String getContent() {
        return content;
    }

    public int getRead_sum() {
        return read_sum;
    }

    public String getUpdatetime_text() {
        return updatetime_text;
    }

    public List<LabelListBean> getLabel_list() {
        return label_list;
    }

    /**
     * Each label wraps its details one level down, so a title is reached as
     * getLabel_info().getTitle(); a missing label_info key leaves that step null.
     */
    public static class LabelListBean {
        private LabelInfoBean label_info;

        public LabelInfoBean getLabel_info() {
            return label_info;
        }

        public static class LabelInfoBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
