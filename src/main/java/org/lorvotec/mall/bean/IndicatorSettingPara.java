/*
 * Public settings for a tab indicator: equal-width mode, title text sizes in sp for the selected
 * and normal tabs, and ARGB colors that are all opaque white by default.
 */
package org.lorvotec.mall.bean;

public class IndicatorSettingPara {
    // 是否启用等分模式
    public boolean adjustMode = false;
    // indicator标题在选中条目下字号,单位sp
    public int selectTextSizeSp = 17;
    // indicator标题在非选中条目下字号,单位sp
    public int normalTextSizeSp = 14;
    // indicator在非选中条目下的颜色
    public int normalColor = 0xFFFFFFFF;
    // indicator在选中条目下的颜色
    public int selectColor = 0xFFFFFFFF;
    // indicator在选中条目下字体下划线颜色
    public int lineColor = 0xFFFFFFFF;
}
