/*
 * Holds a broad set of attributes for one book as a Serializable bean, where each field has only a
 * getter and setter. Most fields are Strings, including counts, times and values named like flags.
 * Five are ints and two, cat and tag, are ArrayList<String>. There is no declared constructor or
 * toString, so a new instance has every field at its Java default.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field or public method makes instances serialized before the change fail to read
 * back with InvalidClassException.
 */
public class BookDetailBean implements Serializable{

    private String add_time;
    private String act;
    private String title;
    private String author;
    private String har_pic;
    private String ver_pic;
    private String desc;
    /**
     * setCat stores the caller's list and getCat returns that same object, so an edit made through
     * either one shows in the bean.
     */
    private ArrayList<String> cat;
    private String press;
    private String pubdate;
    /**
     * Counts such as total_count and word_number are Strings, so arithmetic needs parsing first.
     * Integer.parseInt turns "12" into 12, whereas "12" + 1 concatenates to "121". A null or
     * non-numeric value makes parseInt throw NumberFormatException.
     */
    private String total_count;
    private String word_number;
    /**
     * is_end is an int and is compared with ==. Fields such as is_del, is_rec and is_vip are
     * Strings and need equals, because == on Strings tests identity, not content.
     */
    private int is_end;
    /**
     * online_time, update_time and part_update_time are kept as raw Strings. Nothing here parses
     * or validates them, so their format is whatever the setter was given.
     */
    private String online_time;
    private String update_time;
    private String part_update_time;
    /**
     * score is a String too, so a value such as "8.5" must pass through Double.parseDouble before
     * any numeric comparison.
     */
    private String score;
    private String hint;
    private String check_status;
    private String is_del;
    private String type;
    private String hit_count;
    private String read_count;
    private String comment_count;
    private String up_count;
    private String collect_count;
    private String share_count;
    /**
     * Besides is_end, is_collect is the only int among the is_ fields. It defaults to 0 when never
     * set, while the String is_ fields default to null.
     */
    private int is_collect;
    private String cm_id;
    /**
     * book_id is a String, so ids are matched with equals and compared character by character:
     * "07".equals("7") is false.
     */
    private String book_id;
    private String cm_code;
    private String cp_id;
    private String source;
    private String city_sort_show;
    private String city_sort_read;
    private String book_type;
    /**
     * cdn_har_pic and cdn_ver_pic are separate from har_pic and ver_pic, so setting one pair
     * leaves the other unchanged.
     */
    private String cdn_har_pic;
    private String cdn_ver_pic;
    private String title_alias;
    /**
     * The three read_ ints default to 0 until set, while read_count beside them is a String that
     * defaults to null.
     */
    private int read_rl_id;
    private int read_playlink_num;
    private int read_seconds;
    private String city_limit;
    private String area;
    private String is_ticket;
    private String is_rec;
    private String is_new;
    private String is_vip;
    private String is_search;
    /**
     * tag behaves like cat: it stays null until set, and the setter keeps the given ArrayList by
     * reference.
     */
    private ArrayList<String> tag;

    public String getAct() {
        return act;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getArea() {
        return area;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_type() {
        return book_type;
    }

    public ArrayList<String> getCat() {
        return cat;
    }

    public String getCdn_har_pic() {
        return cdn_har_pic;
    }

    public String getCdn_ver_pic() {
        return cdn_ver_pic;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getCity_limit() {
        return city_limit;
    }

    public String getCity_sort_read() {
        return city_sort_read;
    }

    public String getCity_sort_show() {
        return city_sort_show;
    }

    public String getCm_code() {
        return cm_code;
    }

    public String getCm_id() {
        return cm_id;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCp_id() {
        return cp_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getHar_pic() {
        return har_pic;
    }

    public String getHint() {
        return hint;
    }

    public String getHit_count() {
        return hit_count;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getIs_del() {
        return is_del;
    }

    public int getIs_end() {
        return is_end;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_rec() {
        return is_rec;
    }

    public String getIs_search() {
        return is_search;
    }

    public String getIs_ticket() {
        return is_ticket;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getOnline_time() {
        return online_time;
    }

    public String getPart_update_time() {
        return part_update_time;
    }

    public String getPress() {
        return press;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getRead_count() {
        return read_count;
    }

    public int getRead_playlink_num() {
        return read_playlink_num;
    }

    public int getRead_rl_id() {
        return read_rl_id;
    }

    public int getRead_seconds() {
        return read_seconds;
    }

    public String getScore() {
        return score;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getSource() {
        return source;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_alias() {
        return title_alias;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getType() {
        return type;
    }

    public String getUp_count() {
        return up_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public String getWord_number() {
        return word_number;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    /**
     * No copy and no null check: passing null clears the field, and later getCat calls return
     * null.
     */
    public void setCat(ArrayList<String> cat) {
        this.cat = cat;
    }

    public void setCdn_har_pic(String cdn_har_pic) {
        this.cdn_har_pic = cdn_har_pic;
    }

    public void setCdn_ver_pic(String cdn_ver_pic) {
        this.cdn_ver_pic = cdn_ver_pic;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setCity_limit(String city_limit) {
        this.city_limit = city_limit;
    }

    public void setCity_sort_read(String city_sort_read) {
        this.city_sort_read = city_sort_read;
    }

    public void setCity_sort_show(String city_sort_show) {
        this.city_sort_show = city_sort_show;
    }

    public void setCm_code(String cm_code) {
        this.cm_code = cm_code;
    }

    public void setCm_id(String cm_id) {
        this.cm_id = cm_id;
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHar_pic(String har_pic) {
        this.har_pic = har_pic;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHit_count(String hit_count) {
        this.hit_count = hit_count;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_rec(String is_rec) {
        this.is_rec = is_rec;
    }

    public void setIs_search(String is_search) {
        this.is_search = is_search;
    }

    public void setIs_ticket(String is_ticket) {
        this.is_ticket = is_ticket;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public void setPart_update_time(String part_update_time) {
        this.part_update_time = part_update_time;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public void setRead_playlink_num(int read_playlink_num) {
        this.read_playlink_num = read_playlink_num;
    }

    public void setRead_rl_id(int read_rl_id) {
        this.read_rl_id = read_rl_id;
    }

    public void setRead_seconds(int read_seconds) {
        this.read_seconds = read_seconds;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTag(ArrayList<String> tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_alias(String title_alias) {
        this.title_alias = title_alias;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    /**
     * type and book_type are independent String fields, so setType changes only type.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUp_count(String up_count) {
        this.up_count = up_count;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    public void setWord_number(String word_number) {
        this.word_number = word_number;
    }

}
