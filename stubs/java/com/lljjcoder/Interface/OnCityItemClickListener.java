// Stand-in for the lljjcoder city picker: only the members this app calls.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Result of a city picker.
 */
public interface OnCityItemClickListener {

    /**
     * @param district the chosen district, or null when the picker shows no district column
     */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
