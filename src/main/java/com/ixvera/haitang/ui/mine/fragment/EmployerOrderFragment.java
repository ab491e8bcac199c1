/*
 * Shows one tab of a paged order list fetched from ORDER_PUBLIC_LIST, with the request type
 * derived from the "type" argument. The first page is fetched in onResume, not in initData, so the
 * list is reloaded from page 1 every time the fragment resumes. initData only installs the refresh
 * and load-more listeners. Those listeners, onResume and the callbacks all share mPage, while each
 * request keeps its own page number for judging the answer. Tapping a row opens the detail screen
 * with the order's id.
 */
package com.ixvera.haitang.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haitang.MyApplication;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.base.LazyBaseFragments;
import com.ixvera.haitang.config.Constants;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.ui.mine.activity.EmployerOrderDetailActivity;
import com.ixvera.haitang.ui.mine.adapter.EmployerOrderAdapter;
import com.ixvera.haitang.ui.mine.bean.EmployerOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class EmployerOrderFragment extends LazyBaseFragments {
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_order)
    RecyclerView rlvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. onResume and refresh set it to 1, load-more raises it, and a failed
     * later page sets it back.
     */
    private int mPage = 1;
    /**
     * Value sent as the type parameter, derived in initView from the tab's argument.
     */
    private int mIndex = 0;

    private EmployerOrderAdapter mOrderAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_employer_order, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Positions 0 to 3 each go up by one and 4 becomes 6, so position 2 requests type 3 and
        // position 4 requests type 6. Any other value is sent unchanged.
        mIndex = getArguments().getInt("type", 0);
        if (mIndex == 0) {
            mIndex = 1;
        } else if (mIndex == 1) {
            mIndex = 2;
        } else if (mIndex == 2) {
            mIndex = 3;
        } else if (mIndex == 3) {
            mIndex = 4;
        } else if (mIndex == 4) {
            mIndex = 6;
        }
        rlvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        // getData's callbacks fill this adapter, replacing its items on page 1 and appending on
        // later pages.
        mOrderAdapter = new EmployerOrderAdapter(mContext);
        rlvOrder.setAdapter(mOrderAdapter);

        mOrderAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<EmployerOrderBean>() {
            @Override
            public void onItemClick(View view, int position, EmployerOrderBean orderBean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderBean.getId() + "");
                MyApplication.openActivity(mContext, EmployerOrderDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, EmployerOrderBean orderBean) {

            }
        });
    }

    @Override
    public void initData() {
        // There is no fetch here, because onResume does every first-page load.
        initRefreshLayout();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always starts over from page 1, so the answer goes through refreshList and not
        // appendToList.
        mPage = 1;
        getData();
    }

    private void getData() {
        // The answer is read by the page it was asked for, as a resume may reset mPage meanwhile.
        final int page = mPage;
        // Each request shows a loading dialog, and each of the three callbacks dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_PUBLIC_LIST)
                .addParam("pageNo", mPage + "")
                .addParam("type", mIndex + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Items come from the response's "records" array. A null list and an empty
                        // list are both treated as no items.
                        List<EmployerOrderBean> list = JSONUtils.parserArray(data, "records", EmployerOrderBean.class);
                        // Page 1 replaces the adapter contents, while later pages are appended. An
                        // empty first page clears the adapter, shows the empty view and turns off
                        // further load-more.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            if (null != list && list.size() > 0) {
                                mOrderAdapter.refreshList(list);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mOrderAdapter.clear();
                            }
                        } else {
                            // An empty later page means the end has been reached, so load-more is
                            // turned off and nothing is appended.
                            if (null != list && list.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mOrderAdapter.appendToList(list);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // If page 1 fails, the list is cleared and the empty view shown. If a
                        // later page fails, the load-more indicator stops, the loaded items stay
                        // and the next load-more asks for that page again.
                        if (page == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mOrderAdapter.clear();
                        } else {
                            mPage = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // This is handled like onError, but for a request that ended with an
                        // IOException instead of an error code.
                        if (page == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mOrderAdapter.clear();
                        } else {
                            mPage = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }

    private void initRefreshLayout() {
        // The refresh indicator is left running here. The page-1 branch of whichever callback
        // answers stops it with finishRefresh.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // For example, with pages 1 and 2 shown this asks for pageNo 3. The callback later
            // stops the indicator with finishLoadMore or finishLoadMoreWithNoMoreData.
            mPage++;
            getData();
        });
    }
}
