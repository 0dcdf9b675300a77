/*
 * Int codes for rule and report pages. Service guarantee pages use 0x100 to 0x107, the other rule
 * groups use 0x200 to 0x700, and report guides step by 0x100000 up to 0x400000.
 */
package org.lorvotec.mall.annotation;

public @interface CommonSettingActivityType {
    int UNKNOWN = 0;
    int RULE_HOME = 0xFFF;
    /****************************服务保障******************************/
    //b2bc区别
    int RULE_GUARANTEE_BSO = 0x107;
    //安全保障
    int RULE_GUARANTEE_SECURITY = 0x106;
    //隐私保护
    int RULE_GUARANTEE_PRIVACY = 0x105;
    //会员注册条款
    int RULE_GUARANTEE_USER_REGISTER = 0x104;
    //全球直采
    int RULE_GUARANTEE_CROSS_BOARDER = 0x103;
    //退货条件
    int RULE_GUARANTEE_RETURN_CONDITION = 0x102;
    //退货服务
    int RULE_GUARANTEE_RETURN_SERVICE = 0x101;
    //服务保障
    int RULE_BASE_GUARANTEE = 0x100;
    int RULE_SPECIAL = 0x200;
    int RULE_QUALITY_STANDARD = 0x400;
    int RULE_BASE_DISPUTES = 0x700;
    int RULE_SCENE_DISPUTES = 0x600;
    int RULE_CLASS_DISPUTES = 0x500;
    /**
     * Bitwise or of 0x200 and 0x100 gives 0x300, a value that no other constant here uses.
     */
    int RULE_BASE = RULE_SPECIAL | RULE_BASE_GUARANTEE;


    /****************************维权举报******************************/
    /**
     * 商标侵权投诉举报指南
     */
    int LAW_REPORT_TRADEMARK = 0X400000;
    /**
     * 侵犯专利权投诉举报指南
     */
    int LAW_REPORT_PATENT = 0X300000;
    /**
     * 品牌侵权投诉规则
     */
    int LAW_REPORT_BRAND = 0X100000;
    /**
     * 版权侵权投诉指南
     */
    int LAW_REPORT_COPYRIGHT = 0X200000;
    /**
     * 维权举报模块
     */
    int LAW_REPORT_HOME = 0xFFF000;
}
