/*
 * Holds a classroom banner record as a plain data tree. The outer object carries one ClassDetBean
 * in the field ClassDet, and that bean carries the banner's own fields, a nested ClassroomInfoBean
 * and a loosely typed headlines list. Each member is a private field with a matching getter and
 * setter and no logic, so values come back exactly as they were set. Nothing here checks or
 * converts data: unset int fields read as 0 and unset object fields as null, and callers must
 * handle both.
 */
package com.i479630588.gvj.bean;

import java.util.List;

public class BannerClassroomBean {

    /**
     * The field name starts with a capital letter. A mapper that binds by field name, such as
     * Gson, would look for the key ClassDet with a capital C, so renaming the field changes which
     * key fills it.
     */
    private ClassDetBean ClassDet;

    public ClassDetBean getClassDet() {
        return ClassDet;
    }

    public void setClassDet(ClassDetBean ClassDet) {
        this.ClassDet = ClassDet;
    }

    /**
     * Details for one banner slide. is_type is kept as a string here, and is_type_text and
     * status_text are separate strings, so no code derives one value from another.
     */
    public static class ClassDetBean {
        private int id;
        private String is_type;
        /**
         * type_id is a plain int, so a missing value reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int type_id;
        private String banner_title;
        private String coverimage;
        private String banner_url;
        private String status_text;
        private String is_type_text;
        /**
         * Nested classroom record, null until it is set.
         */
        private ClassroomInfoBean classroom_info;
        /**
         * The element type is left open as List<?>, so readers get items only as Object and must
         * cast them; the field is null when unset.
         */
        private List<?> headlines_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getBanner_title() {
            return banner_title;
        }

        public void setBanner_title(String banner_title) {
            this.banner_title = banner_title;
        }

        public String getCoverimage() {
            return coverimage;
        }

        public void setCoverimage(String coverimage) {
            this.coverimage = coverimage;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getIs_type_text() {
            return is_type_text;
        }

        public void setIs_type_text(String is_type_text) {
            this.is_type_text = is_type_text;
        }

        public ClassroomInfoBean getClassroom_info() {
            return classroom_info;
        }

        public void setClassroom_info(ClassroomInfoBean classroom_info) {
            this.classroom_info = classroom_info;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * bean.
         */
        public List<?> getHeadlines_info() {
            return headlines_info;
        }

        public void setHeadlines_info(List<?> headlines_info) {
            this.headlines_info = headlines_info;
        }

        /**
         * Classroom record nested in the banner. Like the outer class it only stores values, and
         * its coverimage and status_text are separate from the same-named fields of ClassDetBean.
         */
        public static class ClassroomInfoBean {

            private int id;
            private int admin_id;
            private String classroom_title;
            private String coverimage;
            private String video;
            private String describe;
            /**
             * status is an int code and status_text is held apart from it; no setter keeps the two
             * in step, so setting one leaves the other unchanged.
             */
            private int status;
            private int read_sum;
            private int collect_num;
            private int weigh;
            /**
             * releasetime, createtime and updatetime are int values. releasetime is paired with a
             * separate releasetime_text string, and none of the setters compute one from the
             * other.
             */
            private int releasetime;
            private String releasetime_text;
            private String content;
            /**
             * is_recommend is an int flag and is_recommend_text is its separate text form;
             * changing one does not touch the other.
             */
            private int is_recommend;
            private int createtime;
            private int updatetime;
            private String is_recommend_text;
            private String status_text;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAdmin_id() {
                return admin_id;
            }

            public void setAdmin_id(int admin_id) {
                this.admin_id = admin_id;
            }

            public String getClassroom_title() {
                return classroom_title;
            }

            public void setClassroom_title(String classroom_title) {
                this.classroom_title = classroom_title;
            }

            public String getCoverimage() {
                return coverimage;
            }

            public void setCoverimage(String coverimage) {
                this.coverimage = coverimage;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRead_sum() {
                return read_sum;
            }

            public void setRead_sum(int read_sum) {
                this.read_sum = read_sum;
            }

            public int getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(int collect_num) {
                this.collect_num = collect_num;
            }

            public int getWeigh() {
                return weigh;
            }

            public void setWeigh(int weigh) {
                this.weigh = weigh;
            }

            public int getReleasetime() {
                return releasetime;
            }

            public void setReleasetime(int releasetime) {
                this.releasetime = releasetime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public String getReleasetime_text() {
                return releasetime_text;
            }

            public void setReleasetime_text(String releasetime_text) {
                this.releasetime_text = releasetime_text;
            }

            public String getIs_recommend_text() {
                return is_recommend_text;
            }

            public void setIs_recommend_text(String is_recommend_text) {
                this.is_recommend_text = is_recommend_text;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }
    }
}
