/*
 * Tab entity for a FlycoTabLayout CommonTabLayout whose selected icon follows a sort state that
 * cycles through the rank types 1, 0 and 256, where 256 means no sorting. Each rank type maps to
 * an icon resource in a per-tab map. Callers change the type either directly or from a click
 * count. They then call the static updateCommonTabLayoutSelection, which invokes the layout's
 * updateTabSelection by reflection so the icons are redrawn. The reflected Method is cached in a
 * static field shared by all tabs.
 */
package org.lorvotec.mall.bean;

import com.flyco.tablayout.CommonTabLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.lorvotec.mall.util.ReflectUtil;

/**
 * 支持排序的tab,支持从升序,降序,默认(无)切换排序
 */
public class CustomRankTabEntity extends TabEntity {
    // 通过反射获取的CommonTabLayout#updateTabSelection方法,可手动调用以刷新选中状态
    private static Method updateTabSelection;
    /**
     * Starts at 256, the no-sort type, so a new tab shows the no-sort icon until its type changes.
     */
    private int rankType = 256;

    /**
     * In the three-argument constructor, types 1 and 0 share one icon; the title-only constructor
     * leaves the map empty, so both icon getters return 0.
     */
    private HashMap<Integer, Integer> typeIconResIdMap = new HashMap<>();

    /**
     * 静默调用CommonTabLayout#updateTabSelection系方法
     *
     * @param commonTabLayout
     * @return 是否调用成功
     */
    public static boolean updateCommonTabLayoutSelection(CommonTabLayout commonTabLayout) {
        // The current index is read first so the refresh redraws the layout's existing selection.
        int currentTab = commonTabLayout.getCurrentTab();
        if (null == updateTabSelection) {
            // The lookup runs only while the cache is null, so if it yields null, each later call
            // tries again and returns false.
            updateTabSelection = ReflectUtil.getInstance().getDeclaredMethod(commonTabLayout, "updateTabSelection", int.class);
        }

        if (null != updateTabSelection) {
            try {
                // Reflection failures are printed and reported as false rather than thrown, so
                // callers only need to check the result.
                updateTabSelection.invoke(commonTabLayout, currentTab);
                return true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 构造
     *
     * @param title               tab标题
     * @param rankTypeIconResId   排序时(类型0和1)的图标资源id
     * @param noRankTypeIconResId 无排序(类型256)的图标资源id
     */
    public CustomRankTabEntity(String title, int rankTypeIconResId, int noRankTypeIconResId) {
        // The icon ids passed to the parent are placeholders, because both icon getters are
        // overridden to read the map.
        super(title, 0, 0); // 占位icon资源,不会被用到
        typeIconResIdMap.put(1, rankTypeIconResId);
        typeIconResIdMap.put(0, rankTypeIconResId);
        typeIconResIdMap.put(256, noRankTypeIconResId);
    }

    /**
     * 仅指定标题,不设置图标
     *
     * @param title
     */
    public CustomRankTabEntity(String title) {
        super(title, 0, 0);
    }

    /**
     * 更新标题
     *
     * @param title
     * @return
     */
    public CustomRankTabEntity updateTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 更新图标
     *
     * @param rankType    排序方式
     * @param iconResId 资源id
     * @return
     */
    public CustomRankTabEntity updateRankTypeIcon(int rankType, int iconResId) {
        typeIconResIdMap.put(rankType, iconResId);
        return this;
    }

    /**
     * 修改排序类型(返回值:原type与新type是否不一致)
     *
     * @param ranktype
     * @return
     */
    public boolean updateRankType(int ranktype) {
        // Returns whether the type changed, e.g. setting 0 when the type is already 0 returns
        // false, so a caller can skip reloading.
        boolean changed = this.rankType != ranktype;
        this.rankType = ranktype;
        return changed;
    }

    /**
     * 点击次数更新排序方式,适用于点击切换.(点击次数对3取余:0=>1,1=>0,其他=>256)
     *
     * @param clickCount 点击次数
     * @return 返回排序方式是否有变化
     */
    public boolean updateRankTypeByClickCount(int clickCount) {
        // Counts wrap every three clicks: 3 gives 0 and type 1, 4 gives 1 and type 0, and 5 gives
        // 2 and type 256. A negative count leaves a negative remainder, matches no case and keeps
        // the default of 256.
        clickCount = clickCount % 3;
        int newRankType = 256;
        switch (clickCount) {
            case 0:
                newRankType = 1;
                break;

            case 1:
                newRankType = 0;
                break;

            case 2:
                newRankType = 256;
                break;
        }
        // 更新排序方式
        boolean changed = this.rankType != newRankType;
        this.rankType = newRankType;
        return changed;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // A rank type with no icon in the map, such as one set through updateRankType without
        // updateRankTypeIcon, yields 0.
        Integer iconResId = typeIconResIdMap.get(rankType);
        return iconResId == null ? 0 : iconResId;
    }

    @Override
    public int getTabUnselectedIcon() {
        // The unselected icon is the no-sort icon whatever the current rank type is.
        Integer iconResId = typeIconResIdMap.get(256);
        return iconResId == null ? 0 : iconResId;
    }
}
