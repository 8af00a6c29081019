/*
 * Holds a named region with a list of CityBean entries, each carrying its own list of area names,
 * and gives that name as its PickerViewItem text.
 */
package com.syrelia.zjsmerchant.model;

import java.util.List;

import unnamed.PickerViewItem;

public class JsonBean implements PickerViewItem {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The field is city but the accessors are named getCityList and setCityList, so field-based
     * and accessor-based property names differ.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public static class CityBean {
        private String name;
        private List<String> area;//县级数据

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }

    /**
     * 实现选择器接口 返回选择名
     */
    @Override
    public String getPickerViewText() {
        // Returns the name field itself, which is null when no name was set.
        return this.name;
    }
}
