/*
 * Adapts a title and two icon resource ids to the CustomTabEntity interface, so a tab layout can
 * read the title and pick the selected or unselected icon.
 */
package org.lorvotec.mall.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * class: TabEntity.java
 * package: org.lorvotec.mall.bean
 * describe: CommonTabLayout 的一个标签: 标题与选中/未选中图标
 */
public class TabEntity implements CustomTabEntity {
    private int selectedIcon;
    private int unselectedIcon;



    /**
     * protected, so a subclass can change the title after construction, while both icon fields are
     * private.
     */
    protected String title;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
