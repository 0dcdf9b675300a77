// Stand-in for the lljjcoder city picker: only the members this app calls.
package com.lljjcoder.bean;

import java.util.Arrays;
import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceBean {

    private final String name;
    private final List<CityBean> cityList;

    public ProvinceBean(String name, CityBean... cities) {
        this.name = name;
        this.cityList = Arrays.asList(cities);
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
