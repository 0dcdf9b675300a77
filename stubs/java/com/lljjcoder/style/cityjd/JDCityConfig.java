// Stand-in for the lljjcoder city picker: only the members this app calls.
package com.lljjcoder.style.cityjd;

/**
 * Options of a {@link JDCityPicker}.
 */
public class JDCityConfig {

    /** Which columns the picker shows. */
    public enum ShowType {
        /** Province and city. */
        PRO_CITY,
        /** Province, city and district. */
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    /**
     * Makes a config with the default options.
     */
    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
