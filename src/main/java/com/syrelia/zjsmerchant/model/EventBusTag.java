/*
 * Wraps a single shopStatus flag; the no-argument constructor leaves it false, and the other
 * constructor sets it directly.
 */
package com.syrelia.zjsmerchant.model;

public class EventBusTag {

    private boolean shopStatus;

    public EventBusTag() {
    }

    public boolean getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(boolean shopStatus) {
        this.shopStatus = shopStatus;
    }

    public EventBusTag(boolean shopStatus) {
        this.shopStatus = shopStatus;
    }
}
