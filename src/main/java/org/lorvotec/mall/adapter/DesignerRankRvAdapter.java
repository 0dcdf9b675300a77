/*
 * Binds a ranking of designers, showing avatar, rank number, nickname, level icon and level name,
 * and sends avatar clicks to the child-click listener.
 */
package org.lorvotec.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DesignerRankBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.para.GlobalPara;

public class DesignerRankRvAdapter extends BaseQuickAdapter<DesignerRankBean, BaseViewHolder> {

    public DesignerRankRvAdapter(List<DesignerRankBean> data) {
        super(R.layout.item_designer_rank,data);
    }

    /**
     * The rank comes from the adapter position, so position 0 shows "1". The level icon is looked
     * up in GlobalPara's designerLevelIconMap by the designer's level; a level with no entry gives
     * resource id 0.
     */
    @Override
    protected void convert(BaseViewHolder helper, DesignerRankBean item) {
        ImageView iv_avatar = helper.getView(R.id.riv_avatar);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getIcon () , iv_avatar);
        int position = helper.getAdapterPosition ();
        Integer levelIcon = GlobalPara.getInstance ().designerLevelIconMap.get(item.getDesignLevel ());
        levelIcon=levelIcon==null?0:levelIcon;
        helper.setText(R.id.tv_index,""+(position+1))
                .setText(R.id.tv_name,item.getNickname ())
                .setImageResource(R.id.iv_level, levelIcon)
                .setText(R.id.tv_level,item.getLevelName ())
                .addOnClickListener (R.id.riv_avatar);
    }
}
