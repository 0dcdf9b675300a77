/*
 * Binds the dream ranking list. Each row shows a rank, avatar, subject, owner name, score, percent
 * progress, and an action button whose label depends on type, status and ownership. The first
 * three positions show medal images and later positions show a number. Clicks on the button go to
 * the base adapter's child-click listener.
 */
package org.lorvotec.mall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.NumberUtil;

public class HomeDreamRankAdapter extends BaseQuickAdapter<DreamCityResponse.DreamCityBean, BaseViewHolder> {
    private int statuss = 0;
    public HomeDreamRankAdapter(List<DreamCityResponse.DreamCityBean> data, int status) {
        super(R.layout.item_home_dream_rank_list, data);
        statuss = status;
    }


    @Override
    protected void convert(BaseViewHolder helper, DreamCityResponse.DreamCityBean item) {
        Button btnSupport = helper.getView(R.id.btn_support);
        ProgressBar progressBar = helper.getView(R.id.pb_dream_progress);
        ImageView imageView = helper.getView(R.id.riv_user_avatar);
        ImgLoader.displayImg(MallApplication.getApplication(), item.getIcon(), imageView);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        TextView tvRank = helper.getView(R.id.tv_rank);
        int status = item.getStatus();
        // Positions 0 to 2 show a medal image, and later positions show the index plus one as
        // text. For example, position 3 shows "4".
        if (helper.getPosition() > 2){
            ivRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        } else {
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        }
        switch (helper.getPosition()){
            case 0:
                ivRank.setImageResource(R.mipmap.icon_dream_rank_1);
                break;
            case 1:
                ivRank.setImageResource(R.mipmap.icon_dream_rank_2);
                break;
            case 2:
                ivRank.setImageResource(R.mipmap.icon_dream_rank_3);
                break;
            default:
                tvRank.setText(helper.getPosition() + 1 + "");
                break;
        }

        String buttonContent = "支持";
        // Rules are checked in order. Type 4 or status 1 gives "查看", status 2 gives "已终止", and
        // otherwise owned items get a blue "终止" and the rest a red "支持". The first two cases leave
        // the button background from the view's last use.
        if (item.getType() == 4 || item.getStatus() == 1){
            buttonContent = "查看";
        } else {
            if (item.getStatus() == 2){
                buttonContent = "已终止";
            } else {
                if (item.getIsBelongMyself() == 1){
                    btnSupport.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_blue_round));
                    buttonContent = "终止";
                } else {
                    btnSupport.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_red_round));
                    buttonContent = "支持";
                }
            }
        }


        int curScore = item.getGetScore();
        int totalScore = item.getDreamScore();
        // For example, 300 of 1000 gives 30: the row shows "300/1000", the bar gets 30, and the
        // label gets NumberUtil.toFix(30, 1). Values of 100 or more read "100", and an exact 0
        // reads "0".
        double percent = 1d * curScore / totalScore * 100;
        String percentStr = percent >= 100 ? "100" : percent == 0 ? "0" : NumberUtil.toFix(1d * curScore / totalScore * 100, 1);

        progressBar.setProgress((int)percent);

        helper.setText(R.id.tv_title, item.getSubject())
            .setText(R.id.tv_name, item.getMemberNickname())
            .setText(R.id.btn_support, buttonContent)
                .setText(R.id.tv_number, curScore + "/" + totalScore)
                .setText(R.id.tv_progress, percentStr + "%")
            .addOnClickListener(R.id.btn_support);
    }
}
