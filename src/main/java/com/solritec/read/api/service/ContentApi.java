/*
 * Wraps the reading app's content endpoints: home columns and sections, recommendation and
 * preference blocks, book detail and chapters, category filters, search, reader status reports and
 * advert data. Each method builds a fresh parameter map from its arguments, joins a fixed path
 * onto ApiConfig.baseUrl and posts through the HttpManager singleton with the default cache mode.
 * Results come back only through the supplied callback. adverInit takes a JsonObjectCallback, and
 * recommendSectionObservable returns an Observable from rxPost instead. One shared instance is
 * created by double-checked locking.
 */
package com.solritec.read.api.service;

import androidx.annotation.NonNull;

import com.lzy.okgo.cache.CacheMode;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.server.net.HttpManager;
import com.solritec.read.server.net.HttpMethod;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.response.JsonObjectCallback;

import io.reactivex.Observable;

import java.util.HashMap;

import org.jetbrains.annotations.Contract;

/**
 * 图文内容列表api
 *
 */
public class ContentApi {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static ContentApi instance;
    /**
     * Each path starts with '/' and is appended to the base URL as is; none holds query text.
     */
    private static String columnsPath = "/page/index/columns";                     //图文列数据
    private static String sectionsPath = "/page/index/sections";                   //详细的图文数据
    private static String moreBookPath = "/page/index/more_book";                  //更多带标题书箱
    private static String bookDetailPath = "/book/index/detail";                   //书籍详情
    private static String categoryConditionPath = "/book/category/condition";      //分类筛选项
    private static String categoryFilterPath = "/book/category/filter";            //分类筛选
    private static String hotWordsPath = "/search/hot_words";                        //热词搜索
    private static String keywordPath = "/search/keyword";                           //关键字搜索
    private static String chapterListPath = "/book/chapter/list";                      //章列表
    private static String chapterDetailPath = "/book/chapter/detail";                    //章详情
    private static String reportStatusPath = "/book/report/status";                     //进入阅读器上报
    /**
     * The advert and home-block paths are final constants, while the paths above are static fields
     * that can be reassigned.
     */
    private final static String adverInitPath = "/adver/data/init";                     //广告初始化
    private final static String adverConfPath = "/adver/data/conf";                     //广告配置
    private final static String adverChapterPath = "/adver/data/chapter";                     //章请求广告位置
    private final static String recommendSectionPath = "/page/index/recommend_section";                     //首页获取推荐内容
    private final static String guessLikeSignPath = "/page/index/guess_like_sign";                     //首页猜你喜欢导航
    private final static String guessLikeSectionPath = "/page/index/guess_like_section";                     //首页猜你喜欢内容
    private final static String categorySectionPath = "/page/index/category_section";                     //首页偏好分类内容
    private final static String sexSectionPath = "/page/index/sex_section";                     //首页偏好性别内容


    /**
     * Reads baseUrl at each call, so requests follow any runtime change to it.
     */
    @NonNull
    private @Contract(pure = true)
    String buildUrl(String path) {
        return ApiConfig.baseUrl + path;
    }

    public static ContentApi getInstance() {
        if (null == instance) {
            synchronized (ContentApi.class) {
                if (null == instance) {
                    instance = new ContentApi();
                }
            }
        }
        return instance;
    }

    /**
     * Puts all four arguments under their wire names as given, with no null or format checks
     * before posting.
     */
    public void reportStatus(String tag, String bookId, String readlinkNum, String status, String source, DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("book_id",bookId);
        params.put("readlink_num",readlinkNum);
        params.put("status",status);
        params.put("source",source);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(reportStatusPath),tag,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * The page arrives as the caller's string and is stored unchanged, so its format is left to
     * the caller.
     */
    public void searchKeyword(String tag,String page,String keyword,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("",keyword);
        params.put("page",page);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(keywordPath),tag,params, CacheMode.DEFAULT,true,callback);
    }

    /**
     * The request carries no fields, and the reply goes to a JsonObjectCallback rather than the
     * DecodedStringCallback used elsewhere here.
     */
    public void adverInit(String tag, JsonObjectCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(adverInitPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * type goes into the map as an int, not as a string.
     */
    public void adverConfig(String tag,int type, DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("type",type);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(adverConfPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * No fields are sent; the returned options are what bookCategoryFilter's arguments are chosen
     * from.
     */
    public void bookCategoryCondition(String tag,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(categoryConditionPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * book_id is the only field sent.
     */
    public void bookDetail(String tag,String bookId,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("book_id",bookId);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(bookDetailPath),tag,params,CacheMode.DEFAULT,true,callback);
    }




    /**
     * All five filter values are stored even when null or empty; this method drops none of them.
     */
    public void bookCategoryFilter(String tag,String page,String category,String defaultCat,String sort,String status,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("page",page);
        params.put("",category);
        params.put("default_cat",defaultCat);
        params.put("sort",sort);
        params.put("status",status);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(categoryFilterPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * The category goes into the map as an int, not as a string.
     */
    public void categorySection(String tag,int category,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("",category);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(categorySectionPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * Sends the same book_id and readlink_num pair as chapterDetail, so one chapter identity
     * serves both calls.
     */
    public void adverChapter(String tag,String book_id,String readlink_num,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("book_id",book_id);
        params.put("readlink_num",readlink_num);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(adverChapterPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * Posts the book_id and readlink_num pair that also drives adverChapter.
     */
    public void chapterDetail(String tag,String book_id,String readlink_num,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("book_id",book_id);
        params.put("readlink_num",readlink_num);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(chapterDetailPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * Needs only book_id, while chapterDetail also needs readlink_num.
     */
    public void chapterList(String tag,String book_id,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("book_id",book_id);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(chapterListPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    public void guessLikeSection(String tag,int page,int signId,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        params.put("page",page);
        // A zero signId leaves the extra field out entirely; e.g. guessLikeSection(tag, 2, 0, cb)
        // puts only page=2 into the map.
        if(signId!=0)params.put("",signId);
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(guessLikeSectionPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * No fields are sent.
     */
    public void guessLikeSign(String tag,DecodedStringCallback callback){
        HashMap<String,Object> params=new HashMap<>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST,buildUrl(guessLikeSignPath),tag,params,CacheMode.DEFAULT,true,callback);
    }

    /**
     * No fields are sent.
     */
    public void columns(String tag,DecodedStringCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(columnsPath), tag, params, CacheMode.DEFAULT, true, callback);
    }

    /**
     * No fields are sent.
     */
    public void hotWords(String tag, DecodedStringCallback callback){
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(hotWordsPath), tag, params, CacheMode.DEFAULT, true, callback);
    }

    public void moreBook(String tag,String page,String sectionId,DecodedStringCallback callback){
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page",page);
        // sectionId is stored under the book_id key, so the server receives it under that name.
        params.put("book_id",sectionId);
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(moreBookPath), tag, params, CacheMode.DEFAULT, true, callback);
    }

    @Deprecated
    public Observable<String> recommendSectionObservable(String tag) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Returns the Observable from rxPost instead of taking a callback; the map is empty.
        return HttpManager.getInstance().rxPost(buildUrl(recommendSectionPath), tag, params, CacheMode.DEFAULT);
    }

    /**
     * page and column_id are the only fields, both passed as the caller's strings.
     */
    public void sections(String tag, String page, String columnId, DecodedStringCallback callback) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("column_id", columnId);
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(sectionsPath), tag, params, CacheMode.DEFAULT, true, callback);
    }
    /**
     * 首页获取偏好性别模块内容
     * @param tag 访问标记
     * */
    public void sexSection(String tag, int sex, DecodedStringCallback callback) {
        // sex goes into the map as an int, not as a string.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("", sex);
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(sexSectionPath), tag, params, CacheMode.DEFAULT, true, callback);
    }


    /**
     * /page/index/recommend_section 首页获取推荐内容
     *
     * @param tag 访问标记
     */
    public void recommendSection(String tag, DecodedStringCallback callback) {
        // Same path and empty map as recommendSectionObservable, but the reply is delivered
        // through the callback.
        HashMap<String, Object> params = new HashMap<String, Object>();
        HttpManager.getInstance().sendRequest(HttpMethod.POST, buildUrl(recommendSectionPath), tag, params, CacheMode.DEFAULT, true, callback);
    }

}
