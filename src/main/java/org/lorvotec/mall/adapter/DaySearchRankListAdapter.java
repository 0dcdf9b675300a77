/*
 * Binds a day's search ranking rows, with name and spend text on each row. The rank shown comes
 * from the row position and listType, not from the item. A row named "- - - - -" counts as a
 * placeholder and shows no rank.
 */
package org.lorvotec.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DaySearchBean;

/**
 * listType 1 draws the top list with medal icons for the first three positions; other values number
 * rows starting at 6.
 */
public class DaySearchRankListAdapter extends BaseQuickAdapter<DaySearchBean.RankListBean, BaseViewHolder> {


    private List<DaySearchBean.RankListBean> data;
    private int listType;

    public DaySearchRankListAdapter(List<DaySearchBean.RankListBean> data, int listType) {
        super(R.layout.item_day_search_rank, data);
        this.data = data;
        this.listType = listType;
    }

    /**
     * In list type 1, positions 0 to 2 show a medal image and hide the number, and later positions
     * show the number position + 1; for example, position 4 shows "5". Any other list type shows
     * position + 6, so its first row reads "6".
     */
    @Override
    protected void convert(BaseViewHolder helper, DaySearchBean.RankListBean item) {

        if (item == null || helper == null) return;
        ImageView iv_rank = helper.getView(R.id.iv_rank);
        TextView tv_rank = helper.getView(R.id.tv_rank);

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, item.getSpend());

        if (listType == 1) {
            if (item.getName().equals("- - - - -")) {
                tv_rank.setVisibility(View.GONE);
                iv_rank.setVisibility(View.GONE);
            } else {
                if (helper.getPosition() > 2) {
                    iv_rank.setVisibility(View.GONE);

                    tv_rank.setVisibility(View.VISIBLE);
                } else if (helper.getPosition() < 3) {
                    iv_rank.setVisibility(View.VISIBLE);

                    tv_rank.setVisibility(View.GONE);
                }
                // The number is set even for medal rows, where tv_rank is hidden.
                tv_rank.setText(helper.getPosition() + 1 + "");
                tv_rank.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_gray));
                // Only positions 0, 1 and 2 set a medal image; later rows hide the image without
                // changing it.
                switch (helper.getPosition()) {
                    case 0:
                        iv_rank.setImageResource(R.mipmap.icon_dream_rank_1);
                        break;
                    case 1:
                        iv_rank.setImageResource(R.mipmap.icon_dream_rank_2);
                        break;
                    case 2:
                        iv_rank.setImageResource(R.mipmap.icon_dream_rank_3);
                        break;
                }
            }


        } else {
            if (item.getName().equals("- - - - -")) {
                tv_rank.setVisibility(View.GONE);
            } else {
                tv_rank.setVisibility(View.VISIBLE);
                tv_rank.setText(helper.getPosition() + 6 + "");
                tv_rank.setBackground(mContext.getResources().getDrawable(R.drawable.shape_round_gray));
            }
        }

    }
}
