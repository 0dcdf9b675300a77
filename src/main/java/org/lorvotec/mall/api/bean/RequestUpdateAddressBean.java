/*
 * Builds the parameter map for an address update, sending every field and including id only when
 * it was given.
 */
package org.lorvotec.mall.api.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新地址信息的request bean
 *
 */
public class RequestUpdateAddressBean {
    /**
     * Integer.MIN_VALUE marks an id that was never set. toMap checks this sentinel, so a new
     * address omits the id key while an existing one sends it.
     */
    long id=Integer.MIN_VALUE;
    boolean defaultStatus=false;
    String postCode="";
    String memberId="";
    String name="";
    String phoneNumber="";
    String province="";
    String city="";
    String region="";
    String detailAddress="";
    public RequestUpdateAddressBean(){

    }
    public Map<String,Object> toMap(){
        Map<String,Object> map=new HashMap<>();
        if (id!=Integer.MIN_VALUE){
            map.put("id",id);
        }
        map.put("defaultStatus",defaultStatus);
        map.put("postCode",postCode);
        map.put("memberId",memberId);
        map.put("name",name);
        map.put("phoneNumber",phoneNumber);
        map.put("province",province);
        map.put("city",city);
        map.put("region",region);
        map.put("detailAddress",detailAddress);
        return map;

    }
}
