/*
 * Shows a full-screen popup that displays one OrderDetailBean: title with its used value,
 * quantity, price, days, demand, nickname and header image. All text is filled once in init() from
 * the bean given to the constructor, so showing a different order needs a new popup. The caller's
 * click listener goes on tv_submit, so what that button does is decided outside this class.
 * iv_cancel and an ACTION_UP above or below llyt_pop dismiss the popup.
 */
package com.ixvera.haitang.pop;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.ui.mine.bean.OrderDetailBean;

/**
 * @Description: 订单内容
 */

public class OrderContentPopup extends PopupWindow {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_need_title)
    TextView tvNeedTitle;
    @BindView(R.id.tv_need_number)
    TextView tvNeedNumber;
    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_need_time)
    TextView tvNeedTime;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.tv_submit)
    TextView tvNext;
    @BindView(R.id.view_bottom)
    View viewBottom;

    private Activity mContext;
    private View view;
    private OrderDetailBean mDetailBean;

    /**
     * Attached unchanged to tv_submit; nothing in this class dismisses the popup on that click.
     */
    private View.OnClickListener mOnClickListener;
    public OrderContentPopup(Activity context, OrderDetailBean mOrderBean, View.OnClickListener mOnClickListener) {
        super(context);
        this.mContext = context;
        this.mDetailBean = mOrderBean;
        this.mOnClickListener = mOnClickListener;
        init();
    }
    private void init() {
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_order_content, null);
        ButterKnife.bind(this, view);

        // Because the caller's listener is attached as is, the View it receives on click is
        // tvNext.
        tvNext.setOnClickListener(mOnClickListener);

        // With a null bean every text keeps its layout default and no image is requested, but the
        // popup still opens.
        if (mDetailBean != null){
            // For a title A and a used value 3 this shows A（3）; the full-width parentheses are
            // part of the literal.
            tvNeedTitle.setText(mDetailBean.getTitle() + "（" + mDetailBean.getUsed() + "）");
            tvNeedNumber.setText(mDetailBean.getNumber()+"张");
            tvOnePrice.setText("¥" + mDetailBean.getPrice());
            tvNeedTime.setText(mDetailBean.getDay()+"天");
            // Concatenating with the empty string turns a null demand into the four-letter text
            // null.
            tvExplain.setText(mDetailBean.getDemand()+"");
            // The stored header path is first turned into a full URL by
            // NetUrlUtils.createPhotoUrl; ic_default_header is passed along with it.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getHeaderUrl()), ivHeader, mContext,R.mipmap.ic_default_header);
            tvName.setText(mDetailBean.getNickName()+"");

        }

        // view_bottom takes the navigation bar height, the same amount added to the window height
        // below.
        viewBottom.getLayoutParams().height = ScreenUtils.getNavigationBarHeight(mContext);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
        // Clipping is off because the height below is screen height plus status bar plus
        // navigation bar, so the window is allowed to reach past the screen.
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.AppTheme);
        //设置弹出窗体的宽
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusHeight(mContext)+ScreenUtils.getNavigationBarHeight(mContext));
        //设置弹出窗体可获取焦点
        this.setFocusable(true);

        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                int top = v.findViewById(R.id.llyt_pop).getTop();
                int y = (int) event.getY();
                int bottom = v.findViewById(R.id.llyt_pop).getBottom();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only the vertical band of llyt_pop counts: an ACTION_UP above its top or
                    // below its bottom dismisses, a touch beside it does not.
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                // Consuming every event, ACTION_DOWN included, is what lets the ACTION_UP arrive
                // here.
                return true;
            }
        });
    }
}
