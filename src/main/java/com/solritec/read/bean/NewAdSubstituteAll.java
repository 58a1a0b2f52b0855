/*
 * Holds one ad entry: three string ids (ad_company_id, code_id, landscape_id) and three int
 * fields. Instances are stored in the code_list ArrayLists of TvADEntry.OpenBean and
 * TvADEntry.TablePlaque and have no logic beyond plain getters and setters.
 */
package com.solritec.read.bean;

import java.io.Serializable;

public class NewAdSubstituteAll implements Serializable {

    String ad_company_id;
    String code_id;
    /**
     * is_new_ad and show_close_btn are set to 0 explicitly, and cat gets the same 0 from Java's
     * int default, so an entry whose setters are never called reads 0 for all three.
     */
    int is_new_ad = 0;
    String landscape_id;
    int show_close_btn = 0;
    int cat;
    public String getAd_company_id() {
        return ad_company_id;
    }

    public int getCat() {
        return cat;
    }

    public String getCode_id() {
        return code_id;
    }

    public int getIs_new_ad() {
        return is_new_ad;
    }

    public String getLandscape_id() {
        return landscape_id;
    }

    public int getShow_close_btn() {
        return show_close_btn;
    }

    public void setAd_company_id(String ad_company_id) {
        this.ad_company_id = ad_company_id;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public void setIs_new_ad(int is_new_ad) {
        this.is_new_ad = is_new_ad;
    }

    public void setLandscape_id(String landscape_id) {
        this.landscape_id = landscape_id;
    }

    public void setShow_close_btn(int show_close_btn) {
        this.show_close_btn = show_close_btn;
    }
}
