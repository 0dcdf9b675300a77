/*
 * Serializable description of a list-style settings page: a title plus ordered rows, each with a
 * label, a page type and the activity it opens. Rows are appended through addLineInfo, which
 * returns this so that calls can be chained. The list is created in the constructor and has no
 * setter, so getLineItems never returns null.
 */
package org.lorvotec.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

import javax.annotation.Nonnegative;

import org.lorvotec.mall.ui.BaseActivity;

public class CommonSettingPara implements Serializable {
    private String pageTitle;
    private ArrayList<CommonSettingParaItem> lineItems;

    public CommonSettingPara() {
        this.lineItems = new ArrayList<>();
    }

    /**
     * 添加一行
     *
     * @param lineTitle      行文字
     * @param targetPageType 目标页面类型
     * @param targetCls      目标跳转activity
     * @return
     */
    public CommonSettingPara addLineInfo(@Nonnegative String lineTitle, int targetPageType, Class<? extends BaseActivity> targetCls) {
        // Rows keep insertion order, and adding the same title twice gives two rows.
        lineItems.add(new CommonSettingParaItem(lineTitle, targetPageType, targetCls));
        return this;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public ArrayList<CommonSettingParaItem> getLineItems() {
        return lineItems;
    }
}
