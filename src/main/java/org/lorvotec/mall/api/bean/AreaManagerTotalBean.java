/*
 * Holds three int counts, total, unused and used, each with a plain getter and setter.
 */
package org.lorvotec.mall.api.bean;

public class AreaManagerTotalBean {
    /**
     * Nothing ties totalQuantity to unusedQuantity plus usedQuantity; each value is stored exactly
     * as given.
     */
    private int totalQuantity;
    private int unusedQuantity;
    private int usedQuantity;

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public int getUnusedQuantity() {
        return unusedQuantity;
    }

    public void setUnusedQuantity(int unusedQuantity) {
        this.unusedQuantity = unusedQuantity;
    }

    public int getUsedQuantity() {
        return usedQuantity;
    }

    public void setUsedQuantity(int usedQuantity) {
        this.usedQuantity = usedQuantity;
    }
}
