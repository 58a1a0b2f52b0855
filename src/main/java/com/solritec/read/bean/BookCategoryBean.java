/*
 * Models a nested tree of Serializable beans. The top level holds a cat_tree list of CatTreeBean,
 * each with SectionListBean entries, each with CatListBean entries that list
 * AssociationCatBean.AssociationCatListBean items. The top level also holds sort and status lists
 * typed with AssociationCatBean nested classes. Each of the three nested levels keeps a mutable
 * check flag beside its data. Getters return the stored list references, so changing a returned
 * list changes the bean.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class BookCategoryBean implements Serializable {

    /**
     * Java serialization writes this list with every nested level. At run time, the list
     * implementations and all their elements, down to the association entries, must be
     * serializable, or writeObject throws NotSerializableException.
     */
    private List<CatTreeBean> cat_tree;
    /**
     * sort and status have no initial value and stay null until setSort and setStatus run, so
     * callers that iterate them need a null check.
     */
    private List<AssociationCatBean.SortBean> sort;
    private List<AssociationCatBean.StatusBean> status;

    public List<CatTreeBean> getCat_tree() {
        return cat_tree;
    }

    public List<AssociationCatBean.SortBean> getSort() {
        return sort;
    }

    public List<AssociationCatBean.StatusBean> getStatus() {
        return status;
    }

    public void setCat_tree(List<CatTreeBean> cat_tree) {
        this.cat_tree = cat_tree;
    }

    public void setSort(List<AssociationCatBean.SortBean> sort) {
        this.sort = sort;
    }

    public void setStatus(List<AssociationCatBean.StatusBean> status) {
        this.status = status;
    }

    public static class CatTreeBean implements Serializable {
        private String name;
        private List<SectionListBean> section_list;
        /**
         * No constructor sets check, so each new CatTreeBean starts with it false.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean boo) {
            check = boo;
        }

        public String getName() {
            return name;
        }

        public List<SectionListBean> getSection_list() {
            return section_list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSection_list(List<SectionListBean> section_list) {
            this.section_list = section_list;
        }

        public static class SectionListBean implements Serializable {
            private String name;
            private String name_alias;
            private int type;
            private boolean check;
            private List<CatListBean> cat_list;

            /**
             * This is the only constructor of SectionListBean, so each instance gets a name. type
             * starts at 0 and check at false, and cat_list stays null until setCat_list runs.
             */
            public SectionListBean(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<CatListBean> getCat_list() {
                return cat_list;
            }

            public String getName() {
                return name;
            }

            public String getName_alias() {
                return name_alias;
            }

            public int getType() {
                return type;
            }

            public void setCat_list(List<CatListBean> cat_list) {
                this.cat_list = cat_list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setName_alias(String name_alias) {
                this.name_alias = name_alias;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Declares no constructor, so the implicit no-argument one leaves is_hot and
             * book_number at 0, the strings and the list null, and check false.
             */
            public static class CatListBean implements Serializable {

                private String name;
                private String desc;
                private String cover;
                private int is_hot;
                private int book_number;
                private boolean check;
                private List<AssociationCatBean.AssociationCatListBean> association_cat_list;

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public String getName() {
                    return name;
                }

                public String getDesc() {
                    return desc;
                }

                public String getCover() {
                    return cover;
                }

                public int getIs_hot() {
                    return is_hot;
                }

                public int getBook_number() {
                    return book_number;
                }

                public List<AssociationCatBean.AssociationCatListBean> getAssociation_cat_list() {
                    return association_cat_list;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setIs_hot(int is_hot) {
                    this.is_hot = is_hot;
                }

                public void setBook_number(int book_number) {
                    this.book_number = book_number;
                }

                public void setAssociation_cat_list(List<AssociationCatBean.AssociationCatListBean> association_cat_list) {
                    this.association_cat_list = association_cat_list;
                }

                @Override
                public String toString() {
                    // Prints check last even though it is declared before association_cat_list.
                    // The list is rendered by its own toString, so each element's toString shapes
                    // that part. A null string field prints as name='null'.
                    return "CatListBean{" +
                            "name='" + name + '\'' +
                            ", desc='" + desc + '\'' +
                            ", cover='" + cover + '\'' +
                            ", is_hot=" + is_hot +
                            ", book_number=" + book_number +
                            ", association_cat_list=" + association_cat_list +
                            ", check=" + check +
                            '}';
                }
            }
        }

        /**
         * Leaves name and section_list null. The name constructor below sets only name, so
         * section_list must still be set before getSection_list is iterated.
         */
        public CatTreeBean(){

        }
        public CatTreeBean(String name){
            this.name = name;
        }
    }




}
