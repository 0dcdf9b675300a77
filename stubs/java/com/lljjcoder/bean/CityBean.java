// Stand-in for the lljjcoder city picker: only the members this app calls.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of a province, with its districts.
 */
public class CityBean {

    private final String name;
    private final List<DistrictBean> districtList = new ArrayList<>();

    public CityBean(String name, String... districts) {
        this.name = name;
        for (String district : districts) {
            districtList.add(new DistrictBean(district));
        }
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
