/*
 * Holds two static lists of category entries built from server data. One keeps only names; the
 * other adds index ids, group labels and icons. The getters return these same shared lists, not
 * copies.
 */
package org.lorvotec.mall.ui.widget.Views;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.api.bean.ProductCategoryInfo;

public class BaseUtils {
    private static List<ProductCategoryInfo> productCategoryList = new ArrayList<>();
    private static List<ProductCategoryInfo> productFootLists = new ArrayList<>();


    public static List<ProductCategoryInfo> getTypes() {
        return productCategoryList;
    }

    /**
     * Appends name-only copies and clears nothing, so calling it twice duplicates every entry.
     */
    public static void setTopInfo(List<ProductCategoryInfo> productCategoryInfo) {
        for (int i = 0; i < productCategoryInfo.size(); i++) {
            ProductCategoryInfo productCategoryBean = new ProductCategoryInfo();
            productCategoryBean.setName(productCategoryInfo.get(i).getName());
            productCategoryList.add(productCategoryBean);
        }
    }

    public static void setFoodInfo(List<ProductCategoryInfo> productCategoryInfo){
        for (int i = 0; i < productCategoryInfo.size(); i++) {
            ProductCategoryInfo food = new ProductCategoryInfo();
            food.setId(i);
            food.setName(productCategoryInfo.get(i).getName());
            // Groups ten consecutive items under each label: indexes 0-9 get suffix 0, indexes
            // 10-19 get 1, and so on.
            food.setType("类别" + (i / 10));
            food.setIcon(productCategoryInfo.get(i).getIcon());
            productFootLists.add(food);

        }
    }
    /**
     * Ignores the context and returns the list that setFoodInfo fills.
     */
    public static List<ProductCategoryInfo> getDatas(Context context) {
        return productFootLists;
    }

    //定制不同的数据源
    public static List<ProductCategoryInfo> getDetails(List<ProductCategoryInfo> productCategoryInfoList) {
        List<ProductCategoryInfo> datas = new ArrayList<>();
        // Takes the pair on each side of every tenth boundary, at most four pairs. With 25 items
        // it takes indexes 9,10 and 19,20, then stops at i=3 because 25 <= 30.
        for (int i = 1; i < 5; i++) {
            //列表取不到第 i*10 项时，跳出循环
            if (productCategoryInfoList.size() <= i * 10){
                break;
            }
            datas.add(productCategoryInfoList.get(i * 10 - 1));
            datas.add(productCategoryInfoList.get(i * 10));
        }
        return datas;
    }
}
