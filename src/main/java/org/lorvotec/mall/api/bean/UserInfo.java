/*
 * Holds the logged-in user's profile and counters. Profile fields from nickname to slogan have
 * setters. growth, point, the two levels and the four pending-order counts have only getters and
 * keep their parsed values. getGenderName turns the gender code into display text, and duplicate
 * builds an independent copy through Gson.
 */
package org.lorvotec.mall.api.bean;

import com.google.gson.Gson;

import org.lorvotec.mall.annotation.Gender;

/**
 * class: UserInfo.java
 * package: org.lorvotec.mall.api.bean
 * describe: 当前登录用户的信息
 */
public class UserInfo {
    private String nickname;
    private String phone;
    private String icon;
    /**
     * Gender code; getGenderName uses it directly as an index into Gender.genderNames.
     */
    private int gender;
    private String birthday;
    private String city;
    private String school;
    private String dept;
    private String admissionDate;
    private String wx;
    private String slogan;
    /**
     * growth and point are doubles, so fractional values are kept as parsed.
     */
    private double growth;
    private double point;
    private int level;
    private int designLevel;
    /**
     * The four order counts are for orders waiting to be paid, shipped, received and evaluated;
     * none has a setter.
     */
    private int waitPayNum;
    private int waitShipNum;
    private int waitReceiveNum;
    private int waitEvaluateNum;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public double getGrowth() {
        return growth;
    }

    public double getPoint() {
        return point;
    }

    public int getLevel() {
        return level;
    }

    public int getDesignLevel() {
        return designLevel;
    }

    public int getWaitPayNum() {
        return waitPayNum;
    }

    public int getWaitShipNum() {
        return waitShipNum;
    }

    public int getWaitReceiveNum() {
        return waitReceiveNum;
    }

    public int getWaitEvaluateNum() {
        return waitEvaluateNum;
    }

    /**
     * Display name of the gender code, "保密" for unknown codes.
     */
    public String getGenderName() {
        // Guards the array index: a negative code, or one at or past the array length, would
        // throw, so it falls back to the UNKNOWN entry. For example, if the array held three
        // names, codes -1 and 3 would both give genderNames[UNKNOWN].
        if (gender < 0 || gender >= Gender.genderNames.length) {
            return Gender.genderNames[Gender.UNKNOWN];
        }
        return Gender.genderNames[gender];
    }

    /**
     * A deep copy made through JSON, so edits to the copy never touch the shared instance.
     */
    public UserInfo duplicate() {
        // Writes every field to JSON text and parses that text into a new UserInfo. All fields are
        // strings or primitives, so the copy holds the same values and has no reference back to
        // this object. Gson's default settings drop null fields on write, and those fields come
        // back as null.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), UserInfo.class);
    }
}
