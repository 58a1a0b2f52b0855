package com.solritec.read.bean;

import java.io.Serializable;

/**
 * Holder of the filter beans of the category screens. They travel in intents, so each is
 * Serializable.
 */
public class AssociationCatBean {

    /**
     * A category tag; check marks it selected.
     */
    public static class AssociationCatListBean implements Serializable {
        private String name;
        private String id;
        private boolean check;

        public AssociationCatListBean() {
        }

        public AssociationCatListBean(String name, String id, boolean check) {
            this.name = name;
            this.id = id;
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * A sort order: name is shown, val is sent as the sort parameter.
     */
    public static class SortBean implements Serializable {
        private String name;
        private String val;
        private boolean check;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * A serial status, shaped as SortBean: val is sent as the status parameter.
     */
    public static class StatusBean extends SortBean {
    }
}
