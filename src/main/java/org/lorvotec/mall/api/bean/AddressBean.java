/*
 * Holds one shipping address as plain fields and turns it into two derived forms.
 * getCompleteAddress joins the location parts into one display string. toMap builds the key/value
 * map for an update request, replacing null text with "" and leaving out id while it is 0. The
 * class is Serializable, so every field below is part of its serialized form.
 */
package org.lorvotec.mall.api.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * class: AddressBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 收货地址
 */
public class AddressBean implements Serializable {
    /**
     * 0 is the unset value, and toMap reads it as a new address with no id key; any nonzero value,
     * negative included, is sent.
     */
    private int id;
    private String name;
    private String phoneNumber;
    private boolean defaultStatus;
    private String postCode;
    private String province;
    private String city;
    private String region;
    private String detailAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(boolean defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Province, city, region and street joined, skipping empty parts.
     */
    public String getCompleteAddress() {
        // Parts are joined with no separator: province "A", city null, region "B" and detail "C"
        // give "ABC". If all four are null the result is "".
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{province, city, region, detailAddress}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * The query map sent to update this address; id is left out while it is 0 (a new address).
     */
    public Map<String, Object> toMap() {
        // A fresh HashMap is built on each call, so changing the returned map leaves the bean
        // untouched.
        Map<String, Object> map = new HashMap<>();
        if (id != 0) {
            map.put("id", id);
        }
        // defaultStatus is always put, boxed as a Boolean, so false is sent explicitly and not
        // dropped.
        map.put("defaultStatus", defaultStatus);
        // Each text field is sent as "" when null, so every key but id is present in the map.
        map.put("postCode", postCode == null ? "" : postCode);
        map.put("name", name == null ? "" : name);
        map.put("phoneNumber", phoneNumber == null ? "" : phoneNumber);
        map.put("province", province == null ? "" : province);
        map.put("city", city == null ? "" : city);
        map.put("region", region == null ? "" : region);
        map.put("detailAddress", detailAddress == null ? "" : detailAddress);
        return map;
    }
}
