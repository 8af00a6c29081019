package com.syrelia.zjsmerchant.model;

/**
 * A business category of a shop; chose marks a selected one.
 */
public class ShopClassfyBean {
    private int id;
    private String name;
    private boolean chose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
