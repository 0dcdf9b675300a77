/*
 * Draws a vertical timeline beside delivery-tracking rows in a RecyclerView. getItemOffsets
 * reserves a left column and a top gap for every item. onDraw then paints inside that reserved
 * space: an axis line, a status icon for each row, and a date above and a time below each icon.
 * Sizes are fixed once in the constructor and shared by both callbacks, while the tracking data
 * passed in the constructor or through updateData is read afresh at every draw.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ExpressInfoBean;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.ScreenUtil;

public class TimeLineItemDecoration extends RecyclerView.ItemDecoration {
    // Paint & 基本参数
    private final Paint mPaint;
    private final Paint mPaintTimeNormal;
    private final Paint mPaintTimeChecked;
    private final Paint mPaintDate;
    /**
     * Text sizes in pixels, plus the width of the text column left of the axis, which is sized
     * from sample strings.
     */
    private final int timeTextSize, dateTextSize, textRegionWidth;
    private int circle_radius;//圆点半径
    private int lrPadding;//圆心距离时间节点日期区域的间隔

    private int itemView_leftinterval, itemView_topintervarl;

    private final Bitmap mIconFinish;
    private final Bitmap mIconNormal;

    private ExpressInfoBean data = null;

    public TimeLineItemDecoration(Context context, ExpressInfoBean data) {
        super();
        this.data = data;
        int line_color = ResourceUtil.getColor(R.color.express_gray);
        int common_color = ResourceUtil.getColor(R.color.text_main);
        int finish_color = ResourceUtil.getColor(R.color.express_checked);
        timeTextSize = ResourceUtil.getDp2px(R.dimen.text_size_normal);
        dateTextSize = ResourceUtil.getDp2px(R.dimen.text_size_small);
        mPaint = new Paint();
        mPaint.setColor(line_color);

        mPaintTimeNormal = new Paint();
        mPaintTimeNormal.setColor(common_color);
        mPaintTimeNormal.setTextSize(timeTextSize);

        mPaintTimeChecked = new Paint();
        mPaintTimeChecked.setColor(finish_color);
        mPaintTimeChecked.setTextSize(timeTextSize);

        mPaintDate = new Paint();
        mPaintDate.setColor(line_color);
        mPaintDate.setTextSize(dateTextSize);

        // 实现效果：用decoration左侧区域先画轴线
        circle_radius = ResourceUtil.getDp2px(R.dimen.image_icon_size_xxsmall);
        lrPadding = ScreenUtil.dp2px(MallApplication.getApplication(), 8);//垂直线距离文字左右间隔
        // The column width comes from these sample date and time strings, not from the real
        // entries, so a longer real string may spill past the column.
        Rect dateSampleRect = ResourceUtil.getTextRect("2020.03.19", dateTextSize, false);
        Rect timeSampleRect = ResourceUtil.getTextRect("13:13:33", timeTextSize, false);
        int heightMax = Math.max(dateSampleRect.height(), timeSampleRect.height());
        int widthMax = Math.max(dateSampleRect.width(), timeSampleRect.width());
        textRegionWidth = widthMax + 2 * lrPadding;
        // Worked example: with widthMax 80, lrPadding 10 and radius 8, textRegionWidth is 100 and
        // this offset is 126, so the icon spans 100 to 116 and the text column spans 0 to 100.
        itemView_leftinterval = textRegionWidth + 2 * circle_radius + lrPadding;//上下itemView左侧的实际左间隔
        // A raw pixel value, not converted from dp like the other sizes.
        itemView_topintervarl =  50;//上下itemView之间的垂直间隔

        //载入图片
        mIconFinish = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_express_finish);
        mIconNormal = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_express_normal);
    }

    /**
     * Only swaps the reference; nothing here triggers a redraw, so the new data appears on the
     * next onDraw.
     */
    public void updateData(ExpressInfoBean data){
        this.data = data;
    }

    /**
     * Every item gets the same left and top offset and none on the right or bottom, so the
     * decoration space sits left of and above each row.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //outRect表示当前itemView四边的偏移
        outRect.set(itemView_leftinterval, itemView_topintervarl, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only attached children are visited, so "first" and "last" below mean the first and last
        // visible rows, not adapter positions 0 and the end.
        int count = parent.getChildCount();
        for (int index = 0; index < count; index++) {
            //index从0开始，而外侧decoraion的画笔却要从第二个itemView开始画上半部分
            View view = parent.getChildAt(index);

            // Continuing the example: a child at left 126 gives axisX 126 - 8 - 10 = 108, the icon
            // centre.
            int axisX = view.getLeft() - circle_radius - lrPadding;//轴线left值
            int circleY = view.getTop() + view.getHeight() / 2;//圆心Y
            boolean isChecked = (data != null && data.getIscheck().equals("1")) ? true : false;//快递是否签收状态
            float lineTopStartX = axisX, lineTopStartY = view.getTop() - itemView_topintervarl, lineBottomStartX = axisX, lineBottomStartY = 0f,
                    lineBottomEndY = 0f, lineTopEndY = 0f;
            //下半部分
            lineBottomStartY = circleY + circle_radius;
            // The lower segment runs from the icon's bottom edge to the row's bottom. The next
            // row's upper segment starts at its top minus the gap, which is this bottom, so the
            // axis reads as one line broken only by the icons.
            lineBottomEndY = view.getBottom();
            //上半部分x
            lineTopStartX = axisX;
            lineTopStartY = view.getTop() - itemView_topintervarl;
            // This is the end Y of the upper segment: it stops at the top edge of
            // the circle, so the line never crosses the icon.
            lineTopEndY = circleY - circle_radius;

            //第一个上半部分不画
            if (index != 0)
                c.drawLine(lineTopStartX, lineTopStartY, lineTopStartX, lineTopEndY, mPaint);
            //最后一个下面部分不画
            if (index != count - 1)
                c.drawLine(lineBottomStartX, lineBottomStartY, lineBottomStartX, lineBottomEndY, mPaint);

            //!画日期文字、时间文字、纵向的图标
            int adapterPos = parent.getChildAdapterPosition(view);
            // Centre of the text column: 108 - 8 - 50 = 50 in the example, midway across 0 to 100.
            int textLeft = axisX - circle_radius - textRegionWidth / 2;//日期、时间文字居中点X值
            //绘制ICON
            Rect targetRect = new Rect(
                    axisX - circle_radius,
                    circleY - circle_radius,
                    axisX + circle_radius,
                    circleY + circle_radius
            );
            // Only the row at adapter position 0 can show the finished icon, and only when the
            // shipment is marked as signed for.
            Bitmap bitmap = adapterPos == 0 && isChecked ? mIconFinish : mIconNormal;
            c.drawBitmap(bitmap, null, targetRect, mPaint);

            //绘制日期、时间两行文本（在同个文字区域内）
            List<ExpressInfoBean.DataBean> dataBeans = data == null ? null : data.getData();
            if (dataBeans != null && !dataBeans.isEmpty()) {
                // Entries are read by adapter position, so the list must match the adapter's items
                // one to one and in the same order.
                String time = dataBeans.get(adapterPos).getTime();
                time = time.trim();
                // The time must hold a date and a clock time separated by a space; with fewer than
                // two parts, no text is drawn for the row.
                String[] words = time.split(" ");//word[0]是日期，word[1]是时间
                if (words.length >= 2) {
                    String date = words[0].trim();
                    String timeString = words[1].trim();

                    //画日期-水平居中显示日期 | 圆心上方10处
                    Rect dateRect = ResourceUtil.getTextRect(date, dateTextSize, false);
                    // The date baseline sits 10 px above the icon centre, centred horizontally on
                    // textLeft.
                    c.drawText(date, textLeft - dateRect.width() / 2, circleY - 10, mPaintDate);

                    //画时间-水平居中 | 圆心下方
                    Rect timeRect = ResourceUtil.getTextRect(timeString, timeTextSize, false);
                    //左-时间文字的水平居中 | 底-圆心下方文字高度加10处
                    c.drawText(timeString, textLeft - timeRect.width() / 2, circleY + timeRect.height() + 10,
                            //首条且已签收时使用选中颜色
                            (adapterPos == 0 && isChecked) ? mPaintTimeChecked : mPaintTimeNormal);

                }
            }
        }
    }

}
