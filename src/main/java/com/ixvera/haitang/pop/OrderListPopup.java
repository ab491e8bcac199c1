/*
 * Shows a full-screen popup that lists OrderListPopupBean items in a vertical RecyclerView through
 * OrderListPopupAdapter. The caller's item listener is handed to that adapter, and nothing in this
 * class dismisses the popup when an item is tapped. The list given to the constructor is passed to
 * the adapter once, in init(). iv_cancel and an ACTION_UP above or below llyt_pop dismiss the
 * popup.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.pop.adapter.OrderListPopupAdapter;
import com.ixvera.haitang.pop.bean.OrderListPopupBean;

import java.util.List;

/**
 * @Description: 选择订单
 */

public class OrderListPopup extends PopupWindow {
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rlv_order)
    RecyclerView rlvOrder;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;

    private Activity mContext;
    private AFinalRecyclerViewAdapter.OnItemClickListener<OrderListPopupBean> mOnItemClickListener;
    private View view;
    private OrderListPopupAdapter mOrderAdapter;
    /**
     * Kept only so init() can pass it to the adapter; no other method here reads it.
     */
    private List<OrderListPopupBean> mOrderBeans;
    public OrderListPopup(Activity context, List<OrderListPopupBean> orderListPopupBean, AFinalRecyclerViewAdapter.OnItemClickListener<OrderListPopupBean> mOnItemClickListener) {
        super(context);
        this.mContext = context;
        this.mOnItemClickListener = mOnItemClickListener;
        this.mOrderBeans = orderListPopupBean;
        init();
    }
    private void init() {
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_order_list, null);
        ButterKnife.bind(this, view);
        // The RecyclerView needs a layout manager before it can lay out any rows; a
        // LinearLayoutManager built from the context alone lists them vertically.
        rlvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderAdapter = new OrderListPopupAdapter(mContext);
        rlvOrder.setAdapter(mOrderAdapter);
        // The constructor's list is handed over after the adapter is attached to rlvOrder.
        mOrderAdapter.refreshList(mOrderBeans);
        // Item taps go straight to the caller's listener with the tapped OrderListPopupBean type.
        mOrderAdapter.setOnItemClickListener(mOnItemClickListener);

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
        // Clipping is off so that the window, whose height below adds status bar and navigation
        // bar to the screen height, may reach past the screen.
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
                    // Only the vertical position is compared: an ACTION_UP above or below llyt_pop
                    // dismisses, a touch beside it does not.
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                // Every event is consumed, ACTION_DOWN included, so the ACTION_UP reaches this
                // listener.
                return true;
            }
        });
    }
}
