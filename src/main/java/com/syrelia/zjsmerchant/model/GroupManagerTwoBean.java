/*
 * Holds one child entry of a group: its name, id, sort order and creation time, plus an edit flag
 * toggled through setEdit.
 */
package com.syrelia.zjsmerchant.model;

public class GroupManagerTwoBean {

    private Long createTime;
    private Integer id;
    private String name;
    private Integer sort;
    private boolean edit;

    /**
     * Sets only the name; id, sort and createTime stay null, and edit stays false, until their
     * setters run.
     */
    public GroupManagerTwoBean(String name) {
        this.name = name;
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

    public Integer getSort() {
        return sort;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
