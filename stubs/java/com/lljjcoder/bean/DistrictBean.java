// Stand-in for the lljjcoder city picker: only the members this app calls.
package com.lljjcoder.bean;

/**
 * A district of a city.
 */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
