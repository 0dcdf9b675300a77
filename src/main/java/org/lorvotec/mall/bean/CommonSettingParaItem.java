/*
 * Fixed row of a settings page: the label shown, an integer page type and the activity class to
 * open, stored without checks.
 */
package org.lorvotec.mall.bean;

import java.io.Serializable;

public class CommonSettingParaItem implements Serializable {
    private String lineTitle;
    private int targetPageType;
    /**
     * A Class object is Serializable, so this field does not stop the item from being serialized
     * with its page.
     */
    private Class targetCls;

    public CommonSettingParaItem(String lineTitle, int targetPageType, Class targetCls) {
        this.lineTitle = lineTitle;
        this.targetPageType = targetPageType;
        this.targetCls = targetCls;
    }

    public String getLineTitle() {
        return lineTitle;
    }

    public Class getTargetCls() {
        return targetCls;
    }

    public int getTargetPageType() {
        return targetPageType;
    }
}
