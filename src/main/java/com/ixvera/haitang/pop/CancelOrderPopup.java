/*
 * Shows a full-screen popup in which the user picks an order-cancellation reason from a server
 * list and confirms it through OnCancelCallback. The list is loaded lazily: the first tap on
 * tv_select or tv_reason calls cancelReason(), which fetches the list behind a loading dialog. It
 * stores the beans in mCancelReason and their titles in mShowList in the same order, then opens
 * the picker. Later taps reuse that cache. Picking an item writes its title into tvReason and its
 * value into mReasonId, which tv_submit hands to the callback. tv_cancel and an ACTION_UP above or
 * below llyt_pop dismiss the popup.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haitang.R;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.ui.mine.bean.ClassifyBean;
import com.ixvera.haitang.utils.ShowListUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description: 取消订单原因
 */

public class CancelOrderPopup extends PopupWindow {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    private Activity mContext;
    private OnCancelCallback mCancelCallback;
    private View view;
    /**
     * Set only by cancelReason() and null until a fetch succeeds; its order matches mShowList, so
     * one picker position indexes both lists.
     */
    private List<ClassifyBean> mCancelReason;
    /**
     * Titles shown in the picker; while it is empty, each tap on tv_select or tv_reason starts a
     * new fetch instead of opening the picker.
     */
    private List<String> mShowList = new ArrayList<>();
    /**
     * Empty until the user picks a reason; submit will not call back while it is empty.
     */
    private String mReasonId = "";
    /**
     * init() runs inside the constructor, so all listeners and sizes are in place before the
     * caller can show the popup.
     */
    public CancelOrderPopup(Activity context, OnCancelCallback mCancelCallback) {
        super(context);
        this.mContext = context;
        this.mCancelCallback = mCancelCallback;
        init();
    }

    private void init() {
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_cancel_order, null);
        // The view fields stay null until this bind assigns them, so it must run before any
        // listener below is attached.
        ButterKnife.bind(this, view);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reason picked only a toast appears; with one, the callback receives it,
                // but this listener does not dismiss the popup.
                if (StringUtils.isEmpty(mReasonId)){
                    ToastUtils.show(mContext, "请选择取消原因");
                }else {
                    if (null!=mCancelCallback){
                        mCancelCallback.onCancel(mReasonId);
                    }
                }
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero-size list means no fetch has produced titles yet, so fetching and showing
                // the picker happen in one step; otherwise the cached titles are reused.
                if (mShowList.size() == 0){
                    cancelReason();
                }else {
                    ShowListUtils.show(mContext, "请选择取消原因", mShowList, new ShowListUtils.OnSelectItem() {
                        @Override
                        public void onCallback(String value, int position) {
                            tvReason.setText(value + "");
                            // position indexes mCancelReason directly: choosing the third title
                            // (position 2) shows that title in tvReason and stores
                            // mCancelReason.get(2).getValue().
                            mReasonId = mCancelReason.get(position).getValue();
                        }
                    });
                }
            }
        });
        // Tapping the reason text behaves exactly like tv_select, with the same lazy fetch and the
        // same picker.
        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowList.size() == 0){
                    cancelReason();
                }else {
                    ShowListUtils.show(mContext, "请选择取消原因", mShowList, new ShowListUtils.OnSelectItem() {
                        @Override
                        public void onCallback(String value, int position) {
                            tvReason.setText(value + "");
                            mReasonId = mCancelReason.get(position).getValue();
                        }
                    });
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
        // With clipping off the window may extend past the screen, which the height below relies
        // on: it adds the status bar and navigation bar heights to the screen height, so the
        // transparent layer covers the whole display.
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
                    // Only the vertical position is tested: an ACTION_UP above llyt_pop's top or
                    // below its bottom dismisses, while a touch beside it horizontally does not. y
                    // is relative to the root v, and getTop/getBottom are relative to llyt_pop's
                    // parent.
                    if (y < top || y > bottom) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, ACTION_DOWN included, which
                // Android needs before it sends the later ACTION_UP to this listener.
                return true;
            }
        });
    }
    /**
     * 取消原因列表
     */
    private void cancelReason() {
        // The loading dialog opened here is closed in each of the three outcomes below.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_CLASSIFY_LIST)
                .addParam("code", "cancel_reason")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String responseData, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A null or empty parse result leaves mShowList empty, so no picker opens
                        // and the next tap fetches again.
                        mCancelReason = JSONUtils.jsonString2Beans(responseData, ClassifyBean.class);
                        if (null != mCancelReason && mCancelReason.size() > 0) {
                            for (int i = 0; i < mCancelReason.size(); i++) {
                                // Titles are appended in list order, so index i in mShowList
                                // always names the bean at index i in mCancelReason.
                                mShowList.add(mCancelReason.get(i).getTitle());
                            }
                            ShowListUtils.show(mContext, "请选择取消原因", mShowList, new ShowListUtils.OnSelectItem() {
                                @Override
                                public void onCallback(String value, int position) {
                                    tvReason.setText(value + "");
                                    mReasonId = mCancelReason.get(position).getValue();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // An error here only closes the loading dialog, so mShowList stays empty
                        // and the next tap retries.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });

    }
    /**
     * reason receives the selected ClassifyBean's value, never its title.
     */
    public interface OnCancelCallback {
        /**
         * Called only from tv_submit, and only after a reason has been picked.
         */
        void onCancel(String reason);
    }
}
