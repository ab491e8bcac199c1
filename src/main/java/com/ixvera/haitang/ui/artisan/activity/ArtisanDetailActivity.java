/*
 * Shows one artisan's profile: a banner of photos, header details, a star rating and a paged list
 * of reviews, with a button that opens the order form for that artisan. initData sizes the banner
 * and the status bar spacer, sets up the banner, list and refresh layout, then starts the detail
 * and review requests together. Both requests use the id passed in the intent. mPage is shared by
 * pull-to-refresh, load-more and the review response handler, which uses it to choose between
 * replacing and appending rows. A failed detail request closes the screen; a failed review request
 * does not.
 */
package com.ixvera.haitang.ui.artisan.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.MyApplication;
import com.ixvera.haitang.R;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.base.BaseActivity;
import com.ixvera.haitang.config.Constants;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.ui.addorder.activity.PublicOrderActivity;
import com.ixvera.haitang.ui.artisan.adapter.EvaluateAdapter;
import com.ixvera.haitang.ui.artisan.bean.ArtisanDetailBean;
import com.ixvera.haitang.ui.artisan.bean.EvaluateBean;
import com.ixvera.haitang.widget.CustomRatingBar;
import com.ixvera.haitang.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 匠人详情
 */
public class ArtisanDetailActivity extends BaseActivity {


    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rlyt_banner)
    RelativeLayout rlytBanner;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.ratingbar)
    CustomRatingBar ratingbar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_evaluate_number)
    TextView tvEvaluateNumber;
    @BindView(R.id.rlv_evaluate)
    CustomRecyclerView rlvEvaluate;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Status bar height in pixels, copied onto the spacer view at the top.
     */
    private int mStatusBarHeight;
    private EvaluateAdapter mEvaluateAdapter;
    /**
     * Banner image paths, refilled from the comma-separated list in each detail response.
     */
    private List<String> mBannerList = new ArrayList<>();
    /**
     * Artisan id read from the intent; it is sent as userId in both requests and passed on to the
     * order form.
     */
    private String mId = "";
    /**
     * Review page to request next, starting at 1; load-more raises it before the request and a
     * failed later page lowers it again.
     */
    private int mPage = 1;

    /**
     * Latest parsed detail, or null when parsing gave nothing.
     */
    private ArtisanDetailBean mDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artisan_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        // Read before any request, since both requests and the submit button use it.
        mId = getIntent().getStringExtra("id");
        ViewGroup.LayoutParams layoutParams = rlytBanner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The banner's height is 0.6 times MyApplication.getWidth(), cut to an int: a width of
        // 1080 gives 648, a width of 720 gives 432.
        layoutParams.height = (int) (MyApplication.getWidth() * 0.6);
        rlytBanner.setLayoutParams(layoutParams);

        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // Pushes the content below the status bar, which is transparent on this screen.
        statusBarView.getLayoutParams().height = mStatusBarHeight;
        // The rating is for display only, so taps must not change the stars.
        ratingbar.setClickable(false);

        initBanner();
        // Vertical scrolling is switched off in the review list, so the list does not scroll on
        // its own inside the page.
        rlvEvaluate.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlvEvaluate.setFocusable(false);
        mEvaluateAdapter = new EvaluateAdapter(mContext);
        rlvEvaluate.setAdapter(mEvaluateAdapter);

        initRefreshLayout();
        // Both requests start at once; each opens the loading dialog and dismisses it in every one
        // of its callbacks.
        getDetail();
        getEvaluate();
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Fetches the artisan's profile by id and fills the header, rating, banner and submit
        // button; any server error or network failure shows a message and finishes the activity.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ARTISAN_DETAIL)
                .addParam("userId", "" + mId)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mDetailBean = JSONUtils.jsonString2Bean(data, ArtisanDetailBean.class);
                        // When parsing gives null, nothing on screen changes and the submit button
                        // keeps the visibility it has in the layout.
                        if (null != mDetailBean) {
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getHeaderUrl()), ivHeader, mContext, R.mipmap.ic_default_header);
                            tvName.setText("" + mDetailBean.getNickName());
                            tvExplain.setText("" + mDetailBean.getIntroduce());
                            tvOrderNumber.setText("" + mDetailBean.getOrders());
                            ratingbar.setStar(mDetailBean.getStars());
                            tvStartTime.setText("" + mDetailBean.getJoinTime());
                            //轮播
                            mBannerList.clear();
                            // With no image paths the banner is neither updated nor started,
                            // though the list was just emptied. A value such as a.jpg,b.jpg yields
                            // two entries shown in that order.
                            if (!StringUtils.isEmpty(mDetailBean.getImageUrls())) {
                                try {
                                    String[] mUrls = mDetailBean.getImageUrls().split(",");
                                    for (int i = 0; i < mUrls.length; i++) {
                                        mBannerList.add(mUrls[i]);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The submit button, set up next, is hidden when MyApplication's
                                // stored hx name equals the artisan's user id, and shown
                                // otherwise.
                                banner.setImages(mBannerList);
                                banner.start();
                            }


                            //设置按钮
                            if (MyApplication.mPreferenceProvider.getHxName().equals(mDetailBean.getUserId())) {
                                //自己的不展示
                                tvSubmit.setVisibility(View.GONE);
                            } else {
                                //显示
                                tvSubmit.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                        // The server's message is shown before the activity finishes.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Network failures show a fixed service error text instead of a server
                        // message.
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                        finish();
                    }
                });
    }

    /**
     * 获取评价列表
     */
    private void getEvaluate() {
        // Loads page mPage of the artisan's reviews, Constants.page_size per page, and updates the
        // count label, the list and the refresh layout's state.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ARTISAN_EVALUATE_LIST)
                .addParam("pageNo", "" + mPage)
                .addParam("userId", "" + mId)
                .addParam("pageSize", "" + Constants.page_size)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The count is shown as returned: a count of 12 reads 全部评价（12）.
                        String number = JSONUtils.getNoteJson(data, "count");
                        tvEvaluateNumber.setText("全部评价（" + number + "）");
                        String content = JSONUtils.getNoteJson(data, "content");
                        if (!StringUtils.isEmpty(content)) {
                            // Rows come from the records array inside the content object.
                            List<EvaluateBean> mList = JSONUtils.parserArray(content, "records", EvaluateBean.class);
                            // A first page replaces the list; an empty first page clears it and
                            // also marks the refresh layout as having no more data.
                            if (mPage == 1) {
                                refreshLayout.finishRefresh();
                                if (mList != null && mList.size() > 0) {
                                    mEvaluateAdapter.refreshList(mList);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    mEvaluateAdapter.clear();
                                }
                            } else {
                                // A later page appends its rows; an empty one marks the end of the
                                // data, with mPage left on that empty page.
                                if (mList != null && mList.size() > 0) {
                                    refreshLayout.finishLoadMore();
                                    mEvaluateAdapter.appendToList(mList);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            // Without a content object, a first page clears the list and a later
                            // page just ends the load, and mPage is not rolled back.
                            if (mPage == 1) {
                                refreshLayout.finishRefresh();
                                mEvaluateAdapter.clear();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Errors show no message. A failed later page goes back a page, so the
                        // next load-more asks for it again.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mEvaluateAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Handled the same way as onError.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mEvaluateAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Back behaves like the system back key; submit opens PublicOrderActivity with the artisan id
     * under userId.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                Bundle mBundle = new Bundle();
                mBundle.putString("userId", "" + mId);
                MyApplication.openActivity(mContext, PublicOrderActivity.class, mBundle);
                break;
        }
    }

    /**
     * Banner paths are turned into photo URLs when shown and loaded with a wide placeholder, while
     * the paths themselves arrive later from getDetail.
     */
    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl((String) path), imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        banner.setBannerStyle(0);
        //设置轮播时间
        banner.setDelayTime(3000);
        // Banner clicks are received but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * 设置刷新
     */
    private void initRefreshLayout() {
        // Pull-to-refresh reloads only the reviews from page 1; the profile is not fetched again.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            //下拉
            mPage = 1;
            getEvaluate();
        });
        // Load-more raises the page before the request; a failed request lowers it back.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPage++;
            getEvaluate();
        });
    }
}
