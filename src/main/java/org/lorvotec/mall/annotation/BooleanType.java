/*
 * Tri-state ints: 0 means false, 1 means true, and 1 << 8 (256) means unset.
 */
package org.lorvotec.mall.annotation;

public @interface BooleanType {
    int FALSE = 0;
    int TRUE = 1;
    int UNSPECIAL = 1 << 8;
}
