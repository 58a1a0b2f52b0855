/*
 * Holds a nested set of values: top-level int fields plus one AdDataXxlBean, which in turn holds a
 * list of CodeListBean entries. The three classes only store and return values, and none reads
 * another's fields. A value such as show_close_btn, kept at both nested levels, is therefore never
 * reconciled between them.
 */
package com.solritec.read.bean;

import java.util.List;

public class ChapterADBean {
    /**
     * This field is null until set, so a caller reaching into code_list through it must check both
     * levels for null.
     */
    private AdDataXxlBean ad_data_xxl;
    /**
     * ad_show and ad_time are primitives that read 0 until set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int           ad_show;
    private int           ad_time;
    /**
     * book_id and readlink_num are ints here, while ChapterDetailBean and ChapterListBean hold
     * fields of the same names as Strings. Linking this record to a chapter needs a conversion,
     * for example Integer.parseInt("12") to match a book_id of 12.
     */
    private int           book_id;
    private int           readlink_num;

    public AdDataXxlBean getAd_data_xxl() {
        return ad_data_xxl;
    }

    public int getAd_show() {
        return ad_show;
    }

    public int getAd_time() {
        return ad_time;
    }

    public int getBook_id() {
        return book_id;
    }

    public int getReadlink_num() {
        return readlink_num;
    }

    public void setAd_data_xxl(AdDataXxlBean ad_data_xxl) {
        this.ad_data_xxl = ad_data_xxl;
    }

    public void setAd_show(int ad_show) {
        this.ad_show = ad_show;
    }

    public void setAd_time(int ad_time) {
        this.ad_time = ad_time;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setReadlink_num(int readlink_num) {
        this.readlink_num = readlink_num;
    }

    /**
     * As a static nested class it can be created without an enclosing ChapterADBean, and only
     * setAd_data_xxl links the two.
     */
    public static class AdDataXxlBean {
        /**
         * Holds the reference passed to setCode_list, so the list is shared with the caller. An
         * empty list and a null one are both possible and are distinct states.
         */
        private List<CodeListBean> code_list;
        private String             column_id;

        private String index;
        /**
         * long_time and skip_time are text. Using either as a number needs parsing, which throws
         * NumberFormatException for empty or non-numeric values.
         */
        private String long_time;
        private String origin_type;
        private String position_id;
        private String position_name;
        /**
         * show_close_btn is an int here and also in CodeListBean. The two are separate values, and
         * nothing here picks one over the other.
         */
        private int    show_close_btn;
        private String skip_time;
        private String type;

        public List<CodeListBean> getCode_list() {
            return code_list;
        }

        public String getColumn_id() {
            return column_id;
        }

        public String getIndex() {
            return index;
        }

        public String getLong_time() {
            return long_time;
        }

        public String getOrigin_type() {
            return origin_type;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public int getShow_close_btn() {
            return show_close_btn;
        }

        public String getSkip_time() {
            return skip_time;
        }

        public String getType() {
            return type;
        }

        public void setCode_list(List<CodeListBean> code_list) {
            this.code_list = code_list;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setLong_time(String long_time) {
            this.long_time = long_time;
        }

        public void setOrigin_type(String origin_type) {
            this.origin_type = origin_type;
        }

        public void setPosition_id(String position_id) {
            this.position_id = position_id;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public void setShow_close_btn(int show_close_btn) {
            this.show_close_btn = show_close_btn;
        }

        public void setSkip_time(String skip_time) {
            this.skip_time = skip_time;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Nested inside AdDataXxlBean, so outside code names it
         * ChapterADBean.AdDataXxlBean.CodeListBean.
         */
        public static class CodeListBean {
            private String ad_company_id;
            private String app_id;
            private String cat;
            private String code_id;
            private String code_name;
            private String id;
            /**
             * position_id also appears on AdDataXxlBean. The two copies are set independently, and
             * nothing here checks that an entry matches its parent.
             */
            private String position_id;
            private int    show_close_btn;
            /**
             * weight is text, so any numeric use, such as summing across code_list, needs parsing
             * first. "3" and "7" give 10 only after Integer.parseInt, while concatenating them as
             * Strings gives "37".
             */
            private String weight;

            public String getAd_company_id() {
                return ad_company_id;
            }

            public String getApp_id() {
                return app_id;
            }

            public String getCat() {
                return cat;
            }

            public String getCode_id() {
                return code_id;
            }

            public String getCode_name() {
                return code_name;
            }

            public String getId() {
                return id;
            }

            public String getPosition_id() {
                return position_id;
            }

            public int getShow_close_btn() {
                return show_close_btn;
            }

            public String getWeight() {
                return weight;
            }

            public void setAd_company_id(String ad_company_id) {
                this.ad_company_id = ad_company_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public void setCat(String cat) {
                this.cat = cat;
            }

            public void setCode_id(String code_id) {
                this.code_id = code_id;
            }

            public void setCode_name(String code_name) {
                this.code_name = code_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPosition_id(String position_id) {
                this.position_id = position_id;
            }

            public void setShow_close_btn(int show_close_btn) {
                this.show_close_btn = show_close_btn;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
