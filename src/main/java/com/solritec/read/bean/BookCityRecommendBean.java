/*
 * Groups a RecommendSectionBean, a GuessLikeSignBean and a GuessLikeSectionBean into one value.
 * The constructor fills all three and the setters replace them one at a time. It does not
 * implement Serializable, so Java serialization of it throws NotSerializableException.
 */
package com.solritec.read.bean;

public class BookCityRecommendBean {
    private RecommendSectionBean recommendSectionBean;
    private GuessLikeSignBean guessLikeSignBean;
    private GuessLikeSectionBean guessLikeSectionBean;

    /**
     * Stores all three references without checks, so any of them may be null, and the matching
     * getter then returns null.
     */
    public BookCityRecommendBean(RecommendSectionBean recommendSectionBean, GuessLikeSignBean guessLikeSignBean, GuessLikeSectionBean guessLikeSectionBean) {
        this.recommendSectionBean = recommendSectionBean;
        this.guessLikeSignBean = guessLikeSignBean;
        this.guessLikeSectionBean = guessLikeSectionBean;
    }

    public GuessLikeSectionBean getGuessLikeSectionBean() {
        return guessLikeSectionBean;
    }

    public GuessLikeSignBean getGuessLikeSignBean() {
        return guessLikeSignBean;
    }

    public RecommendSectionBean getRecommendSectionBean() {
        return recommendSectionBean;
    }

    public void setGuessLikeSectionBean(GuessLikeSectionBean guessLikeSectionBean) {
        this.guessLikeSectionBean = guessLikeSectionBean;
    }

    public void setGuessLikeSignBean(GuessLikeSignBean guessLikeSignBean) {
        this.guessLikeSignBean = guessLikeSignBean;
    }

    public void setRecommendSectionBean(RecommendSectionBean recommendSectionBean) {
        this.recommendSectionBean = recommendSectionBean;
    }

    @Override
    public String toString() {
        // Builds the text from each part's own toString, and a null part prints as null.
        return "BookCityRecommendBean{" +
                "recommendSectionBean=" + recommendSectionBean +
                ", guessLikeSignBean=" + guessLikeSignBean +
                ", guessLikeSectionBean=" + guessLikeSectionBean +
                '}';
    }
}
