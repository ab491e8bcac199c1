/*
 * Shows one artisan order fetched by id: initData reads the "id" extra, sets up two non-scrolling
 * lists for specs and reference photos, then calls getData. The success callback of getData stores
 * the parsed OrderDetailBean in mDetailBean and fills the text views, and the order's status
 * string decides the header label and which optional rows become visible. The chat and copy
 * buttons both read mDetailBean, so a tap before a successful load shows a toast and sends the
 * request again instead of acting. On an error code or a network failure the screen shows a
 * message and closes itself.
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

public class ArtisanOrderDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.llyt_cancel_time)
    LinearLayout llytCancelTime;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.llyt_cancel_reason)
    LinearLayout llytCancelReason;

    /**
     * Order id from the launching intent's "id" extra, sent as the only query parameter of the
     * detail request.
     */
    private String mId = "";
    private OrderExplainAdapter mSpecAdapter;
    private OrderPhotoAdapter mPhotoAdapter;
    /**
     * Last successfully parsed order; it stays null until getData succeeds, and both click
     * handlers treat null as "not loaded yet".
     */
    private OrderDetailBean mDetailBean;

    @Override
    protected int getLayoutId() {
        // Layout whose view ids must match the ids looked up in
        // ArtisanOrderDetailActivity_ViewBinding, or binding fails when the screen opens.
        return R.layout.activity_artisan_order_detail;
    }

    @Override
    protected void initData() {
        // Read before getData runs so the request carries this order's id.
        mId = getIntent().getStringExtra("id");
        initTitle("订单详情");
        //规格
        rlvSpec.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSpecAdapter = new OrderExplainAdapter(mContext);
        rlvSpec.setAdapter(mSpecAdapter);
        //需求
        rlvPhoto.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPhotoAdapter = new OrderPhotoAdapter(mContext);
        rlvPhoto.setAdapter(mPhotoAdapter);

        // Both adapters must exist before the request starts, because the success callback
        // refreshes them.
        getData();
    }

    /**
     * Requests the order with a GET to the artisan detail URL and fills the screen in the
     * callback; it runs from initData and again from the click handlers whenever no order is
     * loaded.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_ARTISAN_DETAIL)
                .addParam("id", mId + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        // Dismissed first in every callback, before parsing, so the dialog closes
                        // even when the body cannot be turned into a bean.
                        StyledDialogUtils.getInstance().dismissLoading();
                        // If parsing yields null, nothing below runs and the screen keeps the
                        // layout's default text.
                        mDetailBean = JSONUtils.jsonString2Bean(json, OrderDetailBean.class);
                        if (mDetailBean != null) {
                            //订单号
                            tvOrderNum.setText(mDetailBean.getOrderNo() + "");
                            //作品集
                            tvNeedName.setText(mDetailBean.getTitle() + "（" + mDetailBean.getUsedName() + "）");
                            //数量
                            tvNeedNumber.setText(mDetailBean.getNumber() + "张");
                            //单价
                            tvOnePrice.setText("¥" + mDetailBean.getPrice());
                            //要求天数
                            tvNeedTime.setText(mDetailBean.getDay() + "天");
                            //头像
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getHeaderUrl()), ivHeader, mContext, R.mipmap.ic_default_header);
                            //作者昵称
                            tvName.setText(mDetailBean.getNickName() + "");
                            //取消时间
                            tvCancelTime.setText(mDetailBean.getCancelDate() + "");
                            //取消原因
                            tvCancelReason.setText(mDetailBean.getCancelReason() + "");
                            //提交时间
                            tvSubmitTime.setText(mDetailBean.getCommitDate() + "");
                            //评审周期
                            tvAuditCycle.setText(mDetailBean.getReviewDay() + "天");
                            //完成时间
                            tvCompleteTime.setText(mDetailBean.getReviewDate() + "");
                            //开始时间
                            tvStartTime.setText(mDetailBean.getWorkTime() + "天");
                            //特殊说明
                            tvExplain.setText(mDetailBean.getDemand() + "");
                            //复制链接
                            tvCopyWeb.setText("注：任务完成后请上传至电脑端提交评审\n" + mDetailBean.getUrl());
                            //规格
                            if (mDetailBean.getFormat() != null) {
                                // A null or empty format list leaves the spec adapter untouched,
                                // so it keeps whatever rows it already had.
                                if (mDetailBean.getFormat().size() > 0) {
                                    mSpecAdapter.refreshList(mDetailBean.getFormat());
                                }
                            }
                            //参考图片
                            List<String> pics = new ArrayList<>();
                            // imageUrls is a single comma-separated string; for example
                            // "a.jpg,b.jpg" gives two entries, while an empty or null value gives
                            // an empty list.
                            if (!StringUtils.isEmpty(mDetailBean.getImageUrls())) {
                                try {
                                    // String.split drops trailing empty pieces, so "a.jpg,b.jpg,"
                                    // still gives two entries, but "a.jpg,,b.jpg" gives three with
                                    // an empty one in the middle.
                                    String[] urls = mDetailBean.getImageUrls().split(",");
                                    for (int i = 0; i < urls.length; i++) {
                                        pics.add(urls[i]);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Called even when pics is empty, so the photo adapter is refreshed on
                            // every successful load.
                            mPhotoAdapter.refreshList(pics);
                            //状态
                            if ("1".equals(mDetailBean.getStatus())) {
                                // Status is compared with the constant first, so a null or unknown
                                // status matches no branch and leaves the label and optional rows
                                // as the layout set them.
                                tvState.setText("待接单");
                            } else if ("2".equals(mDetailBean.getStatus())) {
                                tvState.setText("制作中");
                                //剩余时间
                                tvSurplusTitle.setVisibility(View.VISIBLE);
                                // The remaining-time title and value are made visible only for
                                // status 2, the in-production state.
                                tvSurplusTime.setVisibility(View.VISIBLE);
                                tvSurplusTime.setText(mDetailBean.getTimeLeft() + "天");
                            } else if ("3".equals(mDetailBean.getStatus())) {
                                tvState.setText("评审中");
                                // Only these branches change row visibility, and none of them
                                // hides a row again, so rows shown after one load stay shown after
                                // a later load.
                                llytSubmitTime.setVisibility(View.VISIBLE);
                                llytAuditCycle.setVisibility(View.VISIBLE);
                            } else if ("4".equals(mDetailBean.getStatus())) {
                                tvState.setText("已完成");
                                // Statuses 4 and 5 produce the same label and show the same two
                                // rows.
                                llytSubmitTime.setVisibility(View.VISIBLE);
                                llytCompleteTime.setVisibility(View.VISIBLE);
                            } else if ("5".equals(mDetailBean.getStatus())) {
                                tvState.setText("已完成");
                                llytSubmitTime.setVisibility(View.VISIBLE);
                                llytCompleteTime.setVisibility(View.VISIBLE);
                            } else if ("6".equals(mDetailBean.getStatus())) {
                                tvState.setText("已取消");
                                // Status 6, the cancelled state, shows the cancel time, cancel
                                // reason and start-time rows, and makes the pay text view itself
                                // visible.
                                llytCancelTime.setVisibility(View.VISIBLE);
                                llytCancelReason.setVisibility(View.VISIBLE);
                                llytStartTime.setVisibility(View.VISIBLE);
                                tvPayFor.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Any error code shows the server message and closes the screen, so a
                        // half-filled page is never left open.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network or IO failure shows a generic string resource and also closes
                        // the screen.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_chat, R.id.tv_copy})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and each case checks mDetailBean first because the data
        // arrives asynchronously.
        switch (view.getId()) {
            case R.id.tv_chat://发起聊天
                // A tap before the first successful load sends another request rather than acting
                // on missing data.
                if (mDetailBean == null) {
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    getData();
                    return;
                }
                // Nickname and hxId are concatenated onto an empty string, so null values reach
                // the chat helper as the text "null" rather than as null.
                EaseMobHelper.callChatIM(mContext, ChatActivity.class, "" + mDetailBean.getNickName(), "" + mDetailBean.getHxId(), true);
                break;
            case R.id.tv_copy://复制链接
                if (mDetailBean == null) {
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    getData();
                    return;
                }
                // Copies the raw url only, without the note text that tvCopyWeb shows in front of
                // it.
                copy(mDetailBean.getUrl());
                break;
        }
    }

    /**
     * Puts the given text on the system clipboard as a plain-text clip with a fixed label, then
     * confirms with a toast.
     */
    private void copy(String data) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板
        ClipData clip = ClipData.newPlainText("Label", data);
        cm.setPrimaryClip(clip);
        toast("复制成功");
    }
}
