/*
 * Shows one order's details on the employer side. The order id arrives as the "id" intent extra,
 * and initData sets up two non-scrolling lists before calling getData. getData fetches the order
 * from the server and fills the text views, lists and header image from the parsed
 * OrderDetailBean, and the bean's status code picks the state text and which extra rows appear.
 * The parsed bean is kept in mDetailBean and shared with the click handler, which uses it to open
 * a chat or copy the order's url, and fetches again when it is still null.
 */
package com.ixvera.haitang.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.base.BaseActivity;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.ui.home.adapter.OrderExplainAdapter;
import com.ixvera.haitang.ui.home.adapter.OrderPhotoAdapter;
import com.ixvera.haitang.ui.message.activity.ChatActivity;
import com.ixvera.haitang.ui.mine.bean.OrderDetailBean;
import com.ixvera.haitang.utils.EaseMobHelper;
import com.ixvera.haitang.widget.CustomRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @describe 雇主端订单详情
 */
public class EmployerOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_surplus_time)
    TextView tvSurplusTime;
    @BindView(R.id.tv_surplus_title)
    TextView tvSurplusTitle;
    @BindView(R.id.tv_num_title)
    TextView tvNumTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_need_name)
    TextView tvNeedName;
    @BindView(R.id.tv_need_number)
    TextView tvNeedNumber;
    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_need_time)
    TextView tvNeedTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_copy_web)
    TextView tvCopyWeb;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.llyt_cancel_time)
    LinearLayout llytCancelTime;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.llyt_cancel_reason)
    LinearLayout llytCancelReason;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.llyt_start_time)
    LinearLayout llytStartTime;
    @BindView(R.id.tv_pay_for)
    TextView tvPayFor;
    @BindView(R.id.llyt_pay_for)
    LinearLayout llytPayFor;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.rlv_spec)
    CustomRecyclerView rlvSpec;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.llyt_submit_time)
    LinearLayout llytSubmitTime;
    @BindView(R.id.tv_audit_cycle)
    TextView tvAuditCycle;
    @BindView(R.id.llyt_audit_cycle)
    LinearLayout llytAuditCycle;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.llyt_complete_time)
    LinearLayout llytCompleteTime;

    /**
     * Adapter for the order's format list; created in initData and refilled from each successful
     * fetch.
     */
    private OrderExplainAdapter mSpecAdapter;
    /**
     * Adapter for the order's photos; it receives the comma-separated image urls after they are
     * split into a list.
     */
    private OrderPhotoAdapter mPhotoAdapter;
    /**
     * Order id sent as the id query parameter; it starts as an empty string and is replaced from
     * the intent in initData.
     */
    private String mId = "";
    /**
     * Last successfully parsed order; it stays null until a fetch parses, and both click actions
     * check it before use.
     */
    private OrderDetailBean mDetailBean;

    /**
     * Layout resource for this screen; every field bound above must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_employer_order_detail;
    }

    /**
     * Steps run in order: read the id, set the title, attach layout managers and adapters to both
     * lists, then fetch, so both adapters exist before onSuccess refreshes them.
     */
    @Override
    protected void initData() {
        // Reads the order id passed by the caller under the key "id"; getData depends on this
        // being set first.
        mId = getIntent().getStringExtra("id");
        initTitle("订单详情");
        // The overridden layout manager refuses vertical scrolling, so this list never scrolls on
        // its own.
        rlvSpec.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSpecAdapter = new OrderExplainAdapter(mContext);
        rlvSpec.setAdapter(mSpecAdapter);

        // Same non-scrolling setup, here for the photo list.
        rlvPhoto.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPhotoAdapter = new OrderPhotoAdapter(mContext);
        rlvPhoto.setAdapter(mPhotoAdapter);
        getData();
    }

    /**
     * Requests the employer order detail with a GET carrying the id parameter. The callback either
     * fills the screen or, on a server error or network failure, shows a message and closes the
     * activity. The click handler also calls this again when no order has been loaded yet.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ORDER_EMPLOYER_DETAIL)
                .addParam("id", mId + "").get().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The loading dialog is dismissed first on every callback path, so it
                        // closes whether or not parsing succeeds.
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Parses the response text into the bean; if this gives null, nothing
                        // below runs and the screen keeps its current contents.
                        mDetailBean = JSONUtils.jsonString2Bean(result, OrderDetailBean.class);
                        if (mDetailBean != null) {
                            tvOrderNum.setText(mDetailBean.getOrderNo() + "");
                            // Title and used name are joined with full-width brackets, so title
                            // "Poster" and used name "Print" show as "Poster（Print）".
                            tvNeedName.setText(mDetailBean.getTitle() + "（" + mDetailBean.getUsedName() + "）");
                            tvNeedNumber.setText(mDetailBean.getNumber() + "张");
                            tvOnePrice.setText("¥" + mDetailBean.getPrice());
                            tvNeedTime.setText(mDetailBean.getDay() + "天");
                            // Header image is loaded from the photo url built from the bean's
                            // path, with the default header image as the placeholder.
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getHeaderUrl()), ivHeader, mContext, R.mipmap.ic_default_header);
                            tvName.setText(mDetailBean.getNickName() + "");
                            tvCancelTime.setText(mDetailBean.getCancelDate() + "");
                            tvCancelReason.setText(mDetailBean.getCancelReason() + "");
                            tvSubmitTime.setText(mDetailBean.getCommitDate() + "");
                            tvAuditCycle.setText(mDetailBean.getReviewDay() + "天");
                            tvCompleteTime.setText(mDetailBean.getReviewDate() + "");
                            tvStartTime.setText(mDetailBean.getWorkTime() + "天");
                            tvExplain.setText(mDetailBean.getDemand() + "");
                            // The note asks for the finished work to be uploaded on the computer
                            // side for review, followed on a new line by the order's url.
                            tvCopyWeb.setText("注：任务完成后请上传至电脑端提交评审\n" + mDetailBean.getUrl());
                            // The format list is refreshed only when it has entries; with a null
                            // or empty list the adapter keeps what it already holds.
                            if (mDetailBean.getFormat() != null && mDetailBean.getFormat().size() > 0) {
                                mSpecAdapter.refreshList(mDetailBean.getFormat());
                            }
                            // The photo list is rebuilt on each fetch and always passed to the
                            // adapter, so an order with no image urls clears the photos.
                            List<String> list = new ArrayList<>();
                            // Splitting on commas turns "a.jpg,b.jpg" into two entries; an empty
                            // string adds none.
                            if (!StringUtils.isEmpty(mDetailBean.getImageUrls())) {
                                try {
                                    String[] strings = mDetailBean.getImageUrls().split(",");
                                    for (int i = 0; i < strings.length; i++) {
                                        list.add(strings[i]);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            mPhotoAdapter.refreshList(list);
                            // Status codes are compared as strings. Each branch sets the state
                            // text and reveals or hides the rows for that state, and a code
                            // outside "1" to "6" leaves the state text and rows as they are. "1"
                            // (awaiting acceptance) hides the header, name and chat button.
                            if ("1".equals(mDetailBean.getStatus())) {
                                tvState.setText("待接单");
                                ivHeader.setVisibility(View.INVISIBLE);
                                tvName.setVisibility(View.INVISIBLE);
                                tvChat.setVisibility(View.GONE);
                            } else if ("2".equals(mDetailBean.getStatus())) {
                                tvState.setText("制作中");
                                tvSurplusTitle.setVisibility(View.VISIBLE);
                                tvSurplusTime.setVisibility(View.VISIBLE);
                                tvSurplusTime.setText(mDetailBean.getTimeLeft() + "天");
                            } else if ("3".equals(mDetailBean.getStatus())) {
                                tvState.setText("评审中");
                                llytSubmitTime.setVisibility(View.VISIBLE);
                                llytAuditCycle.setVisibility(View.VISIBLE);
                            } else if ("4".equals(mDetailBean.getStatus())) {
                                tvState.setText("已完成");
                                llytSubmitTime.setVisibility(View.VISIBLE);
                                llytCompleteTime.setVisibility(View.VISIBLE);
                            } else if ("5".equals(mDetailBean.getStatus())) {
                                tvState.setText("已完成");
                                llytSubmitTime.setVisibility(View.VISIBLE);
                                llytCompleteTime.setVisibility(View.VISIBLE);
                            } else if ("6".equals(mDetailBean.getStatus())) {
                                tvState.setText("已取消");
                                tvChat.setVisibility(View.GONE);
                                llytCancelTime.setVisibility(View.VISIBLE);
                                llytCancelReason.setVisibility(View.VISIBLE);
                                llytStartTime.setVisibility(View.VISIBLE);
                                tvPayFor.setVisibility(View.VISIBLE);
                                ivHeader.setVisibility(View.INVISIBLE);
                                tvName.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    // Server-reported error: shows its message and closes the screen, since there
                    // is no order to display.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    // Network failure: shows the generic service error string and closes the
                    // screen.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                        finish();
                    }
                });
    }

    /**
     * Both buttons need a loaded order; without one they show a network-error toast and fetch
     * again instead of acting.
     */
    @OnClick({R.id.tv_copy, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chat:
                if (mDetailBean == null) {
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    getData();
                    return;
                }
                // Opens the chat screen using the order's nickname and hx id.
                EaseMobHelper.callChatIM(mContext, ChatActivity.class, mDetailBean.getNickName() + "", mDetailBean.getHxId() + "", true);
                break;
            case R.id.tv_copy:
                if (mDetailBean == null) {
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    getData();
                    return;
                }
                // Copies the order's url, the same one shown at the end of tvCopyWeb.
                copy(mDetailBean.getUrl());
                break;
        }
    }

    /**
     * Puts the value on the system clipboard as plain text under the label "Label", then confirms
     * with a toast.
     */
    private void copy(String value) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", value);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        toast("复制成功");
    }
}
