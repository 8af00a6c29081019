package com.syrelia.zjsmerchant.model;

/**
 * A product category of one level; choose marks the selected one.
 */
public class SelectCategoryBean {
    private int id;
    private String name;
    private boolean choose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
