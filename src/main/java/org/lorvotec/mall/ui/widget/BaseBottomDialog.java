/*
 * Shows a bottom sheet that lists the given strings as rows, with a cancel button. onCreateView
 * turns the strings into BeanBaseDialog items and binds them to a RecyclerView. A row click passes
 * its position to the registered OnItemClickL, and setUiBeforShow makes cancel dismiss the dialog.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.BeanBaseDialog;

public class BaseBottomDialog extends BottomBaseDialog<BaseBottomDialog> {
    private OnItemClickL mOnItemClickL;
    /**
     * Must be non-null. Each entry becomes one row in the same order, so a clicked position is
     * also the index into this array.
     */
    private final String[] stringItems;
    private final List<BeanBaseDialog> list = new ArrayList<BeanBaseDialog>();
    private BaseQuickAdapter<BeanBaseDialog, BaseViewHolder> adapter;
    private TextView mTv_cancel;

    public BaseBottomDialog(Context context, String[] stringItems) {
        super(context);
        this.stringItems = stringItems;
    }

    @Override
    public View onCreateView() {
        // Cleared first so that building the view again does not add a second copy of the rows.
        list.clear();
        // On dismissal the sheet slides out downward.
        dismissAnim(new SlideBottomExit());
        for (int i = 0; i < stringItems.length; i++) {
            // A null entry throws here.
            String curr = stringItems[i].toString();
            BeanBaseDialog temp = new BeanBaseDialog();
            temp.setName(curr);

            list.add(temp);
        }

        View inflate = View.inflate(mContext, R.layout.dialog_base_bottom, null);
        mTv_cancel = inflate.findViewById(R.id.tv_cancel);
        RecyclerView rv_dialog = inflate.findViewById(R.id.rv_dialog);
        rv_dialog.setLayoutManager(new LinearLayoutManager(mContext));
        rv_dialog.setAdapter(adapter = new BaseQuickAdapter<BeanBaseDialog, BaseViewHolder>(R.layout.item_base_bottom_dialog){

            @Override
            protected void convert(BaseViewHolder helper, BeanBaseDialog item) {
                helper.setText(R.id.tv_name,item.getName());
            }
        });
        rv_dialog.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks that happen before a listener is set are ignored.
                if (null != mOnItemClickL){
                    mOnItemClickL.onItemClicks(position);
                }
            }
        });
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Depends on onCreateView having run, since mTv_cancel is assigned there.
        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * May be set at any time, because the click handler reads the field only when a row is
     * clicked.
     */
    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    //设置监听接口
    public interface OnItemClickL {
        /**
         * position is the zero-based row index, matching the index in the strings passed to the
         * constructor.
         */
        void onItemClicks(int position);
    }

}
