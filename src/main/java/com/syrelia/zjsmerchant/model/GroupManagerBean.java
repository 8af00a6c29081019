/*
 * Makes one row of a sectioned list through the two constructors of its SectionEntity parent. A
 * row is either a header carrying a group name and id, or a child wrapping a GroupManagerTwoBean.
 */
package com.syrelia.zjsmerchant.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class GroupManagerBean extends SectionEntity<GroupManagerTwoBean> {

    private Long createTime;
    private Integer id;
    private String name;
    private Integer shopId;
    private Integer sort;
    private List<GroupManagerTwoBean> childList;

    /**
     * Passes isHeader and header up to SectionEntity and also copies header into name, so the two
     * agree at creation; a later setName call changes only this class's name field.
     */
    public GroupManagerBean(boolean isHeader, String header, boolean isSection, Integer id) {
        super(isHeader, header);
        this.name = header;
        this.id = id;
    }

    /**
     * Child rows leave name, id and the other fields here null; the item data lives in the wrapped
     * twoBean.
     */
    public GroupManagerBean(GroupManagerTwoBean twoBean) {
        super(twoBean);
    }

    public List<GroupManagerTwoBean> getChildList() {
        return childList;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getShopId() {
        return shopId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setChildList(List<GroupManagerTwoBean> childList) {
        this.childList = childList;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
