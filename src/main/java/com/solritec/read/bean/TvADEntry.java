/*
 * Holds ad settings in nested types. The outer object keeps one OpenBean and an int flag, and both
 * OpenBean and TablePlaque keep an ArrayList of NewAdSubstituteAll entries. Both code_list getters
 * pass the stored list through AppUtils.copyAdList instead of returning the field directly, while
 * both setters keep the exact list reference they are given.
 */
package com.solritec.read.bean;

import com.solritec.read.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class TvADEntry implements Serializable
{

    private OpenBean open;
    /**
     * is_show_ad_down_dialog is an int flag that reads 0 until set.
     */
    private int is_show_ad_down_dialog;

    public int getIs_show_ad_down_dialog()
    {
        return is_show_ad_down_dialog;
    }

    public OpenBean getOpen()
    {
        return open;
    }

    public void setIs_show_ad_down_dialog(int is_show_ad_down_dialog)
    {
        this.is_show_ad_down_dialog = is_show_ad_down_dialog;
    }

    public void setOpen(OpenBean open)
    {
        this.open = open;
    }

    public static class OpenBean implements Serializable
    {

        private ArrayList<NewAdSubstituteAll> code_list;
        private int skip_time;

        public ArrayList<NewAdSubstituteAll> getCode_list()
        {
            // The caller receives whatever AppUtils.copyAdList returns for the stored list, and
            // that list is null if setCode_list was never called.
            return AppUtils.copyAdList(code_list);
        }

        public int getSkip_time()
        {
            return skip_time;
        }

        public void setCode_list(ArrayList<NewAdSubstituteAll> code_list)
        {
            // Stores the given list itself, so later changes the caller makes to that list show up
            // in the list handed to copyAdList on the next get.
            this.code_list = code_list;
        }

        public void setSkip_time(int skip_time)
        {
            this.skip_time = skip_time;
        }
    }

    public static class TablePlaque implements Serializable
    {

        /**
         * index and isvideo are strings rather than numbers or booleans, so callers compare or
         * parse their text.
         */
        private String index;
        private String isvideo;
        private int show_time;
        private ArrayList<NewAdSubstituteAll> code_list;
        /**
         * cat starts at 0 through its initializer, the same value an int would get by default.
         */
        private int cat =0;

        public int getCat() {
            return cat;
        }

        public ArrayList<NewAdSubstituteAll> getCode_list()
        {
            // Goes through AppUtils.copyAdList exactly as OpenBean.getCode_list does.
            return AppUtils.copyAdList(code_list);
        }

        public String getIndex()
        {
            return index;
        }

        public String getIsvideo()
        {
            return isvideo;
        }

        public int getShow_time()
        {
            return show_time;
        }

        public void setCat(int cat) {
            this.cat = cat;
        }

        public void setCode_list(ArrayList<NewAdSubstituteAll> code_list)
        {
            this.code_list = code_list;
        }

        public void setIndex(String index)
        {
            this.index = index;
        }

        public void setIsvideo(String isvideo)
        {
            this.isvideo = isvideo;
        }

        public void setShow_time(int show_time)
        {
            this.show_time = show_time;
        }
    }
}
