/*
 * Bundles a CityHotAndFinishBean, a CategorySectionBean and a GuessLikeSectionBean into one object
 * set by the constructor, with setters to swap each part later. It shares the GuessLikeSectionBean
 * type with BookCityRecommendBean.
 */
package com.solritec.read.bean;

public class BookCitySexBean {

    private CityHotAndFinishBean cityHotAndFinishBean;
    private CategorySectionBean categorySectionBean;
    private GuessLikeSectionBean guessLikeSectionBean;

    /**
     * Stores the three references as given, with no null checks. The class declares no toString,
     * so printing it yields the Object default rather than its parts.
     */
    public BookCitySexBean(CityHotAndFinishBean cityHotAndFinishBean, CategorySectionBean categorySectionBean, GuessLikeSectionBean guessLikeSectionBean) {
        this.cityHotAndFinishBean = cityHotAndFinishBean;
        this.categorySectionBean = categorySectionBean;
        this.guessLikeSectionBean = guessLikeSectionBean;
    }

    public CategorySectionBean getCategorySectionBean() {
        return categorySectionBean;
    }

    public CityHotAndFinishBean getCityHotAndFinishBean() {
        return cityHotAndFinishBean;
    }

    public GuessLikeSectionBean getGuessLikeSectionBean() {
        return guessLikeSectionBean;
    }

    public void setCategorySectionBean(CategorySectionBean categorySectionBean) {
        this.categorySectionBean = categorySectionBean;
    }

    public void setCityHotAndFinishBean(CityHotAndFinishBean cityHotAndFinishBean) {
        this.cityHotAndFinishBean = cityHotAndFinishBean;
    }

    public void setGuessLikeSectionBean(GuessLikeSectionBean guessLikeSectionBean) {
        this.guessLikeSectionBean = guessLikeSectionBean;
    }
}
