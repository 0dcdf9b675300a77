/*
 * Decides whether the designer ranking button should show, based on two pieces of home screen
 * state: the selected tab and the self product type. It recomputes the result whenever either
 * value changes.
 */
package org.lorvotec.mall.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.lorvotec.mall.annotation.ProductPageType;

public class MainViewModel extends ViewModel {
    public MutableLiveData<Integer> homeTabIndexLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> homeSelfProductType = new MutableLiveData<>();
    /**
     * Created lazily on the first request, so each source is added only once.
     */
    private MediatorLiveData<Boolean> showDesignerRankBtn;

    public LiveData<Boolean> getDesignerRankBtnLiveData() {
        if (showDesignerRankBtn == null) {
            showDesignerRankBtn = new MediatorLiveData<>();
            showDesignerRankBtn.addSource(homeTabIndexLiveData,
                    integer -> {
                        showDesignerRankBtn.postValue(canShowDesignerRank());
                    }
            );
            showDesignerRankBtn.addSource(homeSelfProductType,
                    integer -> {
                        showDesignerRankBtn.postValue(canShowDesignerRank());
                    }
            );
        }
        return showDesignerRankBtn;
    }

    private boolean canShowDesignerRank() {
        // Unset values fall back to tab 0 and LUXURY, so the button stays hidden until both are
        // set. For example, tab 1 with DIY gives true, while tab 1 with an unset type gives false.
        int tabIndex = homeTabIndexLiveData.getValue() == null ? 0 : homeTabIndexLiveData.getValue();
        int homeRankType = homeSelfProductType.getValue() == null ? ProductPageType.LUXURY : homeSelfProductType.getValue();
        return tabIndex == 1 && homeRankType == ProductPageType.DIY;
    }
}
