package org.lorvotec.mall.annotation;

/**
 * class: ISkipAutoBindClickListener.java
 * package: org.lorvotec.mall.annotation
 * describe: 手动设置OnClickListener时跳过自动设置
 */

public interface ISkipAutoBindClickListener {
}
