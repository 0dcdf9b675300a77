/*
 * One option in a single-choice list: its text and a checked flag. Nothing here keeps only one
 * option checked; the code holding the list has to do that.
 */
package org.lorvotec.mall.bean;

/**
 * class: SingleChoiceBean.java
 * package: org.lorvotec.mall.bean
 * describe: 单选列表中的一项
 */
public class SingleChoiceBean {
    private String choice;
    private boolean checked;

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
