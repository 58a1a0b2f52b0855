/*
 * Holds a title and three lists: cat_tree entries typed as the nested CatTreeBean, plus sort and
 * status lists whose element types are nested in AssociationCatBean. CatTreeBean also reuses
 * AssociationCatBean's AssociationCatListBean, so changes to those nested types reach this class.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class GuessLikeSignBean implements Serializable {


    private List<CatTreeBean>                         cat_tree;
    /**
     * sort and status hold different element types, so the two lists cannot be swapped for each
     * other.
     */
    private List<AssociationCatBean.SortBean>   sort;
    private List<AssociationCatBean.StatusBean> status;
    private String                        title;

    public List<CatTreeBean> getCat_tree() {
        return cat_tree;
    }

    public List<AssociationCatBean.SortBean> getSort() {
        return sort;
    }

    public List<AssociationCatBean.StatusBean> getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each list setter keeps the caller's reference, so the lists are shared, not copied.
     */
    public void setCat_tree(List<CatTreeBean> cat_tree) {
        this.cat_tree = cat_tree;
    }

    public void setSort(List<AssociationCatBean.SortBean> sort) {
        this.sort = sort;
    }

    public void setStatus(List<AssociationCatBean.StatusBean> status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class CatTreeBean implements Serializable {
        private List<AssociationCatBean.AssociationCatListBean> association_cat_list;
        /**
         * is_hot is a boxed Integer, so it can be null. Unboxing it into an int, as in int h =
         * getIs_hot(), throws NullPointerException when it is unset.
         */
        private Integer                                  is_hot;
        private String                                   name;

        public List<AssociationCatBean.AssociationCatListBean> getAssociation_cat_list() {
            return association_cat_list;
        }

        public Integer getIs_hot() {
            return is_hot;
        }

        public String getName() {
            return name;
        }

        public void setAssociation_cat_list(
                List<AssociationCatBean.AssociationCatListBean> association_cat_list) {
            this.association_cat_list = association_cat_list;
        }

        public void setIs_hot(Integer is_hot) {
            this.is_hot = is_hot;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
