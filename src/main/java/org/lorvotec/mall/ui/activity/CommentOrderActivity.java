/*
 * Hosts the comment form for one order inside a photo-picking base activity. It is started with
 * either an order list entry or an order detail; it reads both extras before the views are built
 * and hands whichever one is present to a CommentOrderFragment that serves as the page content.
 * The fragment asks for photos through choosePic, which remembers the slot, offers camera or
 * album, and gets the processed file back in onPhotoProcessFinish. The "发布" title action makes the
 * fragment upload the comment.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.CommentOrderFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.DialogUtils;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.StatusBarUtil;

public class CommentOrderActivity extends BaseChoosePhotoActivity {
    public static final String KEY_COMMENT_ORDER = "key_comment_order";
    public static final String KEY_COMMENT = "key_comment";
    private OrderListPage.OrderReturnDto orderReturnDto;
    private OrderDetail orderDetail;
    private CommentOrderFragment commentOrderFragment;
    /**
     * The two start overloads use different keys, so each launch sets only one of the extras.
     */
    public static void start(Activity activity, OrderListPage.OrderReturnDto data) {
        Intent intent = new Intent(activity, CommentOrderActivity.class);
        intent.putExtra(KEY_COMMENT_ORDER, data);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, OrderDetail data) {
        Intent intent = new Intent(activity, CommentOrderActivity.class);
        intent.putExtra(KEY_COMMENT, data);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected String getPageTitle() {
        return "发表评价";
    }

    @Override
    protected boolean beforeViewInit() {
        Intent intent = getIntent();
        orderReturnDto = (OrderListPage.OrderReturnDto)intent.getSerializableExtra(KEY_COMMENT_ORDER);
        orderDetail = (OrderDetail)intent.getSerializableExtra(KEY_COMMENT);
        return super.beforeViewInit();
    }

    @Override
    protected BaseFragment getContentFragment() {
        // The list entry wins if both extras are present; otherwise the detail is used, and it is
        // null when neither extra was passed.
        if(orderReturnDto!=null) {
            commentOrderFragment = CommentOrderFragment.newInstance(orderReturnDto);
        } else {
            commentOrderFragment = CommentOrderFragment.newInstance(orderDetail);
        }
        return commentOrderFragment;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        getBaseTitleBar().updateTitleText(CommonTitleBar.RIGHT_TEXT, "发布")
                .updateTitleColor(CommonTitleBar.RIGHT_TEXT, ResourceUtil.getColor(R.color.white));
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    public boolean enablePhotoCrop() {
        return false;
    }

    /**
     * A value of -1 means no slot is pending; choosePic sets these fields and each finished photo
     * resets them.
     */
    private int curPosInList = -1;
    private int curPosInPics = -1;
    public void choosePic(int posInList, int posInPics) {
        this.curPosInList = posInList;
        this.curPosInPics = posInPics;
        DialogUtils.showChoosePicDialog(this, "拍摄", "从相册选择", "取消", new DialogUtils.OnClickChooseListener(){
            @Override
            public void onClickFirst() {
                choosePhotoFromCamera();
            }
            @Override
            public void onClickSecond() {
                choosePhotoFromAlbum();
            }
            // The cancel option does nothing, so the stored slot stays until the next choosePic
            // overwrites it.
            @Override
            public void onClickThird(){}
        });
    }

    @Override
    public void onPhotoProcessFinish(String filePath) {
        if(commentOrderFragment != null) {
            commentOrderFragment.onPhotoProcessFinish(curPosInList, curPosInPics, filePath);
        }
        // Reset after delivery, so a later result that does not follow choosePic reaches the
        // fragment as -1, -1.
        curPosInList = -1;
        curPosInPics = -1;
    }

    @Override
    public void onClickTitle(int titleId, View view) {
        super.onClickTitle(titleId, view);
        // Title element RIGHT_TEXT, labelled "发布" in initView, submits the comment through the
        // fragment.
        if(titleId==CommonTitleBar.RIGHT_TEXT) {
            if(commentOrderFragment!=null) {
                commentOrderFragment.uploadComment();
            }


        }
    }


}
