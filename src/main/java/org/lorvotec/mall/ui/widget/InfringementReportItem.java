/*
 * A RelativeLayout that inflates the view_infringement_report layout into itself and keeps the
 * question and answer text views found in it.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;

public class InfringementReportItem extends RelativeLayout implements ISkipAutoBindClickListener {

    private RelativeLayout mView;
    private TextView mTvQuestion;
    private TextView mTvAnswer;

    public InfringementReportItem(Context context) {
        this(context, null);
    }

    public InfringementReportItem(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 applies no default style attribute.
        this(context, attrs, 0);
    }

    public InfringementReportItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Because this is passed as the root, the inflated layout is attached here, and the
        // returned view is this layout itself.
        mView = (RelativeLayout) inflate(context, R.layout.view_infringement_report,this);
        mTvQuestion = findViewById(R.id.tv_question);
        mTvAnswer = findViewById(R.id.tv_answer);
    }
}
