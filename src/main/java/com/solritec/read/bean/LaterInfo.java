/*
 * Holds fourteen String fields for one item, each with a getter and a setter and no other logic.
 */
package com.solritec.read.bean;

import java.io.Serializable;

/**
 * Fields have no access modifier, so any class in com.solritec.read.bean can read or write them
 * directly, bypassing the getters and setters. All values are Strings, and unset ones read as
 * null.
 */
public class LaterInfo implements Serializable {

    /**
     * id is a separate field from book_id, news_id, special_id and vid. Each is set on its own,
     * and nothing here requires any of them to be present.
     */
    String id;
    /**
     * route_type and show_rule are kept as raw text, and no method here interprets them.
     */
    String route_type;
    String show_rule;
    String info_title;
    String desc;
    String title;
    /**
     * img and url are stored as given, without any check that they parse as URLs.
     */
    String img;
    String url;
    String special_id;
    /**
     * add_time and release_time are both text. Comparing them as Strings follows time order only
     * when both share one fixed-width format.
     */
    String add_time;
    String news_id;
    String vid;
    String book_id;
    String release_time;

    /**
     * The getters follow alphabetical order rather than field order, so find them by name, not by
     * position.
     */
    public String getAdd_time() {
        return add_time;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInfo_title() {
        return info_title;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getRoute_type() {
        return route_type;
    }

    public String getShow_rule() {
        return show_rule;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVid() {
        return vid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setRoute_type(String route_type) {
        this.route_type = route_type;
    }

    public void setShow_rule(String show_rule) {
        this.show_rule = show_rule;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
