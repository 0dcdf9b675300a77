/*
 * Section row for a category page: either a header named after a product category that keeps the
 * category, or a row that holds one product's brief info.
 */
package org.lorvotec.mall.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;

public class SubCategorySectionBean extends SectionEntity<ProductBriefInfo> {
    private ProductCategoryInfo categoryInfoInfo = null;

    /**
     * 父布局
     *
     * @param info
     */
    public SubCategorySectionBean(ProductCategoryInfo info) {
        // info must not be null; its name becomes the header text.
        super(true, info.getName());
        this.categoryInfoInfo = info;
    }

    /**
     * 子类
     *
     * @param productBriefInfo
     */
    public SubCategorySectionBean(ProductBriefInfo productBriefInfo) {
        super(productBriefInfo);
    }

    /**
     * Product rows leave this null, so callers must check it before use.
     */
    public ProductCategoryInfo getCategoryInfoInfo() {
        return categoryInfoInfo;
    }

}
