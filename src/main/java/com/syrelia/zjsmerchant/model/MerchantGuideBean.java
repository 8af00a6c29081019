package com.syrelia.zjsmerchant.model;

/**
 * One FAQ entry of the merchant guide.
 */
public class MerchantGuideBean {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
