/*
 * Binds dream-city cards in a RecyclerView list. Each convert call fills one recycled item view
 * from a DreamCityBean: the avatar, the like and dislike icons with their counters, a progress bar
 * with a percent label, the action button's label and colors, and a picture grid. The type passed
 * to the constructor decides whether the button always reads "查看" or depends on who owns the item.
 * Clicks on like, dislike, share, the button and report are registered with the base adapter so
 * the host can handle them. Picture taps go to the listener set through setOnPhotoClickListener.
 */
package org.lorvotec.mall.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.parfoismeng.expandabletextviewlib.weiget.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.LRImageInfoView;
import org.lorvotec.mall.ui.widget.MultiImageView;
import org.lorvotec.mall.util.NumberUtil;

public class DreamCityDetailRvAdapter extends BaseQuickAdapter<DreamCityResponse.DreamCityBean, BaseViewHolder> {
    /**
     * Set by the constructor. A value of 4 gives every card the "查看" label and leaves its button
     * background and progress drawable untouched. Any other value picks blue or red styling by
     * ownership.
     */
    private int dreamCityType = 1;
    /**
     * Receives picture taps. It may stay null, and taps are then ignored.
     */
    private onPhotoClickListener mOnPhotoClickListener;
    private boolean self = false;
    public DreamCityDetailRvAdapter(int type, boolean self, List<DreamCityResponse.DreamCityBean> data) {
        super(R.layout.item_home_dream_city, data);
        this.self = self;
        this.dreamCityType = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, DreamCityResponse.DreamCityBean item) {
        ExpandableTextView tvContent = helper.getView(R.id.tv_dream_content);
        Button btnSupport = helper.getView(R.id.btn_support);
        ProgressBar progressBar = helper.getView(R.id.pb_dream_progress);
        ImageView imageView = helper.getView(R.id.riv_user_avatar);
        ImgLoader.displayImg(MallApplication.getApplication(), item.getIcon(), imageView);
        LRImageInfoView dianzan = helper.getView(R.id.lr_dianzan);
        LRImageInfoView cai = helper.getView(R.id.lr_cai);
        LRImageInfoView comment = helper.getView(R.id.lr_comment);
        LRImageInfoView share = helper.getView(R.id.lr_share);
        // like holds the viewer's vote. A value of 1 checks the like icon, 2 checks the dislike
        // icon, and any other value leaves both unchecked.
        dianzan.updateImage(item.getLike() == 1 ? R.mipmap.icon_dianzan_checked : R.mipmap.icon_dianzan);
        cai.updateImage(item.getLike() == 2 ? R.mipmap.icon_cai_checked : R.mipmap.icon_cai);
        dianzan.updateText(NumberUtil.toFix(item.getLikeTotal(), 0));
        cai.updateText(NumberUtil.toFix(item.getHateTotal(), 0));
        comment.updateText(NumberUtil.toFix(item.getCommentTotal(), 0));
        share.updateText(NumberUtil.toFix(item.getShareTotal(), 0));

        int curScore = item.getGetScore();
        int totalScore = item.getDreamScore();
        NumberUtil.toWan(curScore, 2);
        NumberUtil.toWan(totalScore, 2);
        // Share of the target reached, in percent. For example, 2500 of 10000 gives 25, so the bar
        // gets 25 and the label gets NumberUtil.toFix(25, 1). At 12000 of 10000 the label reads
        // "100" while the bar still receives 120. An exact 0 reads "0".
        double percent = 1d * curScore / totalScore * 100;
        String percentStr = percent >= 100 ? "100" : percent == 0 ? "0" : NumberUtil.toFix(1d * curScore / totalScore * 100, 1);
        int status = item.getStatus();
        String buttonContent;
        // Type 4 sets only the label. The recycled view therefore keeps whatever background and
        // progress drawable it last had.
        if (dreamCityType == 4) {
            buttonContent = "查看";
        } else {
            if (item.getIsBelongMyself() == 1) {
                btnSupport.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_blue_round));
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal_dream_blue));
                buttonContent = "终止";
            } else {
                btnSupport.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_red_round));
                progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_horizontal_dream_red));
                buttonContent = "支持";
            }
        }
        // The cast truncates, so 33.7 percent fills the bar to 33.
        progressBar.setProgress((int) percent);
        tvContent.setContentText(item.getContent());
        // Each id passed to addOnClickListener is reported through the base adapter's item-child
        // click listener, which the host sets. btn_support is registered here for every status.
        helper.setText(R.id.tv_dream_subject, item.getSubject())
                .setText(R.id.tv_name, item.getMemberNickname())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_hot, NumberUtil.toWan(item.getReadTotal(), 1) + "热度")
                .setText(R.id.tv_score_progress, percentStr + "%")
                .setText(R.id.btn_support, buttonContent)
                .addOnClickListener(R.id.lr_dianzan)
                .addOnClickListener(R.id.lr_cai)
                .addOnClickListener(R.id.lr_share)
                .addOnClickListener(R.id.btn_support)
                .addOnClickListener(R.id.tv_report);

        TextView tvNumber = helper.getView(R.id.tv_photo_number);
        MultiImageView multiImageView = helper.getView(R.id.multiImagView);
        final ArrayList<String> picList = item == null ? null : item.getPicList(9);

        if (picList.size() > 0) {
            // Copies the URLs into a new list for the grid. The tap listener still reports
            // picList, which has the same URLs in the same order, so grid positions index it
            // directly.
            ArrayList<String> imgUrls = new ArrayList<>(picList.size());
            for (String url : picList) {
                imgUrls.add(url);
            }
            multiImageView.setList(imgUrls, true);
            // The total-count label appears only above six pictures. For example, seven pictures
            // show "共7张", and six or fewer hide the label.
            if (imgUrls.size() > 6){
                tvNumber.setText("共" + imgUrls.size() + "张");
                tvNumber.setVisibility(View.VISIBLE);
            } else {
                tvNumber.setVisibility(View.GONE);
            }
            // Set again on every bind and capturing this item's picList, so a recycled grid
            // reports the pictures of the item it now shows.
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mOnPhotoClickListener != null){
                        mOnPhotoClickListener.onClickPhoto(picList, position, view);
                    }
                }
            });
            multiImageView.setVisibility(View.VISIBLE);
        } else {
            tvNumber.setVisibility(View.GONE);
            multiImageView.setVisibility(View.GONE);
        }

        if (status == 0) {
            helper.addOnClickListener(R.id.btn_support);
        }

    }

    public void setOnPhotoClickListener(onPhotoClickListener onPhotoClickListener){
        mOnPhotoClickListener = onPhotoClickListener;
    }

    /**
     * Gets the card's full URL list, the tapped index within it, and the tapped view.
     */
    public interface onPhotoClickListener{
        void onClickPhoto(ArrayList<String> url, int position, View v);
    }
}
