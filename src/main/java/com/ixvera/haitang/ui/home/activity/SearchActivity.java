/*
 * A search screen that runs one of two paged searches, order records or artisan records, chosen
 * once by the "isHome" intent extra, and keeps up to ten distinct past terms as tappable labels. A
 * search starts from the keyboard search action, the search button or a history label: each sets
 * mSearch, saves it to history, resets mPage to 1 and calls getHomeResult or getArtisanResult.
 * Those hide the history views, show the refresh layout and fill the result adapter.
 * Pull-to-refresh and load-more call the same methods with mPage reset or raised, so every request
 * reads the shared mSearch, mPage and isHome. Back first leaves the results for the history view
 * and only then closes the screen.
 */
package com.ixvera.haitang.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haitang.MyApplication;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.base.BaseActivity;
import com.ixvera.haitang.config.Constants;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.ui.artisan.activity.ArtisanDetailActivity;
import com.ixvera.haitang.ui.artisan.adapter.ArtisanListAdapter;
import com.ixvera.haitang.ui.artisan.bean.ArtisanListBean;
import com.ixvera.haitang.ui.home.adapter.HomeOrderAdapter;
import com.ixvera.haitang.ui.home.adapter.SearchLabelAdapter;
import com.ixvera.haitang.ui.home.bean.HomeOrderBean;
import com.ixvera.haitang.ui.home.bean.SearchLabelBean;
import com.ixvera.haitang.utils.LoginCheckUtils;
import com.ixvera.haitang.utils.SpSaveListUtils;
import com.ixvera.haitang.widget.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.rlv_label)
    RecyclerView rlvLabel;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rlv_result)
    RecyclerView rlvResult;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Picks order search (true) or artisan search (false); initData overwrites it from the
     * "isHome" extra, and a missing extra gives false.
     */
    private boolean isHome = true;
    /**
     * True while results are shown; onBackPressed reads it to go back to the history view instead
     * of finishing.
     */
    private boolean isSearch = false;
    /**
     * The keyword every page request sends, including refresh and load-more, so paging always
     * continues the last submitted search.
     */
    private String mSearch = "";
    /**
     * One-based page number: set to 1 for a new search or a refresh, raised before a load-more,
     * and lowered again when a later page fails.
     */
    private int mPage = 1;
    /**
     * Only one of these two adapters is created in initData, matching isHome; the other stays null
     * and is never touched because isHome does not change after that.
     */
    private HomeOrderAdapter mHomeOrderAdapter;
    private ArtisanListAdapter mArtisanListAdapter;
    private SearchLabelAdapter mLabelAdapter;
    /**
     * Reused holder for the label beans; getHistorySearch clears and refills it.
     */
    private List<SearchLabelBean> mLabelBeans = new ArrayList<>();
    private SpSaveListUtils mSpUtils;
    /**
     * Key under which the history list is read, written and cleared.
     */
    private String mSpTag = "history";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        isHome = getIntent().getBooleanExtra("isHome", false);
        // Must exist before getHistorySearch runs further down.
        mSpUtils = new SpSaveListUtils(mContext, mSpTag);
        rlvResult.setLayoutManager(new LinearLayoutManager(mContext));

        // Labels are laid out by this layout manager instead of a plain list.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rlvLabel.setLayoutManager(flowLayoutManager);
        mLabelAdapter = new SearchLabelAdapter(mContext);
        rlvLabel.setAdapter(mLabelAdapter);
        // Tapping a history label searches for its text. saveSearchHistory returns early for a
        // term already stored, so the label keeps its place.
        mLabelAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchLabelBean>() {
            @Override
            public void onItemClick(View v, int pos, SearchLabelBean bean) {
                mSearch = bean.getSearch_name();
                saveSearchHistory(mSearch);
                SoftInputUtils.hideSoftInput(mContext);
                isSearch = true;
                mPage = 1;
                if (isHome) {
                    getHomeResult();
                } else {
                    getArtisanResult();
                }
            }

            @Override
            public void onItemLongClick(View v, int pos, SearchLabelBean bean) {

            }
        });
        // Shows the stored history as soon as the screen opens; the label adapter has to be
        // attached before this.
        getHistorySearch();

        if (isHome) {
            mHomeOrderAdapter = new HomeOrderAdapter(mContext);
            rlvResult.setAdapter(mHomeOrderAdapter);
            mHomeOrderAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HomeOrderBean>() {
                @Override
                public void onItemClick(View view, int position, HomeOrderBean itemData) {
                    // Opening a detail needs a logged-in user; when the check returns false the
                    // tap goes no further.
                    if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The id is passed as a string, built by string concatenation.
                    bundle.putString("id", itemData.getId() + "");
                    MyApplication.openActivity(mContext, HomeDetailActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, HomeOrderBean itemData) {
                }
            });
        } else {
            mArtisanListAdapter = new ArtisanListAdapter(mContext);
            rlvResult.setAdapter(mArtisanListAdapter);
            mArtisanListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ArtisanListBean>() {
                @Override
                public void onItemClick(View view, int position, ArtisanListBean itemData) {
                    if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", itemData.getUserId() + "");
                    MyApplication.openActivity(mContext, ArtisanDetailActivity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, ArtisanListBean itemData) {

                }
            });
        }
        initRefreshLayout();
        // Starts a search from the keyboard's search action.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and returns true, so the action
                    // is consumed and no request is sent.
                    if (TextUtils.isEmpty(v.getText().toString().trim())) {
                        Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // The trimmed text is both searched and stored, so "  nails " becomes "nails".
                    mSearch = v.getText().toString().trim();
                    saveSearchHistory(mSearch);
                    mPage = 1;
                    if (isHome) {
                        getHomeResult();
                    } else {
                        getArtisanResult();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 按关键字搜索首页订单列表
     */
    private void getHomeResult() {
        // Requests page mPage of order results for mSearch and shows them in place of the history.
        // The first page replaces the list, and later pages are appended.
        SoftInputUtils.hideSoftInput(mContext);
        isSearch = true;
        // Switches from the history view to the results view; onBackPressed switches back.
        refreshLayout.setVisibility(View.VISIBLE);
        rlytTitle.setVisibility(View.GONE);
        rlvLabel.setVisibility(View.GONE);
        // Every callback below dismisses this loading dialog before doing anything else.
        StyledDialogUtils.getInstance().loading(mContext);
        // GET with pageNo, keyWord and pageSize.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCH_LIST)
                .addParam("pageNo", mPage + "")
                .addParam("keyWord", mSearch + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Reads the "records" array of the result; a null or empty list counts as
                        // no results.
                        List<HomeOrderBean> homeOrderBeans = JSONUtils.parserArray(result, "records", HomeOrderBean.class);
                        // Page 1 comes from a new search or a refresh, so it ends the refresh and
                        // replaces the whole list.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (homeOrderBeans != null && homeOrderBeans.size() > 0) {
                                // a search after one that found nothing may page again
                                refreshLayout.setNoMoreData(false);
                                mHomeOrderAdapter.refreshList(homeOrderBeans);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                // An empty first page shows the no-data view and marks that
                                // nothing more can load, which stops load-more until a later
                                // search finds results.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mHomeOrderAdapter.clear();
                            }
                        } else {
                            // A later page that has items is appended. An empty later page marks
                            // the end and leaves mPage at that empty page.
                            if (homeOrderBeans != null && homeOrderBeans.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mHomeOrderAdapter.appendToList(homeOrderBeans);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failed first page empties the list and shows the no-data view. A
                        // failed later page stops the load-more spinner and goes back a page, so
                        // the next load-more asks for it again.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mHomeOrderAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure is handled the same way as an error reply. For
                        // example, a failed page 3 sets mPage back to 2, and the next load-more
                        // asks for page 3 again.
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mHomeOrderAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 按昵称搜索匠人列表
     */
    private void getArtisanResult() {
        // Same flow as getHomeResult, but against the artisan search URL, with mSearch sent as
        // searchNickName and the artisan adapter filled.
        SoftInputUtils.hideSoftInput(mContext);
        isSearch = true;
        refreshLayout.setVisibility(View.VISIBLE);
        rlytTitle.setVisibility(View.GONE);
        rlvLabel.setVisibility(View.GONE);
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ARTISAN_SEARCH)
                .addParam("pageNo", mPage + "")
                .addParam("searchNickName", mSearch + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<ArtisanListBean> artisanListBeans = JSONUtils.parserArray(result, "records", ArtisanListBean.class);
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (artisanListBeans != null && artisanListBeans.size() > 0) {
                                // Clears a no-more-data mark left by an earlier empty search, so
                                // this result can page again.
                                refreshLayout.setNoMoreData(false);
                                mArtisanListAdapter.refreshList(artisanListBeans);
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mArtisanListAdapter.clear();
                            }
                        } else {
                            if (artisanListBeans != null && artisanListBeans.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mArtisanListAdapter.appendToList(artisanListBeans);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failed first page empties the list. A failed later page goes back one
                        // page so the next load-more asks for it again.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mArtisanListAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Same handling as onError.
                        if (mPage == 1) {
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            mArtisanListAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_delete:
                // Erases the stored history and then reloads it, which finds nothing and empties
                // the label list.
                mSpUtils.clearList(mSpTag);
                getHistorySearch();
                break;
            case R.id.tv_search:
                // Same blank-input check as the keyboard action.
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                mSearch = edtSearch.getText().toString().trim();
                saveSearchHistory(mSearch);

                // A new search always starts again from page 1.
                mPage = 1;
                if (isHome) {
                    getHomeResult();
                } else {
                    getArtisanResult();
                }
                break;
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh reloads the current keyword from page 1.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mPage = 1;
            if (isHome) {
                getHomeResult();
            } else {
                getArtisanResult();
            }
        });

        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // Load-more raises the page before the request, for example from 1 to 2. The callbacks
            // undo this if the request fails.
            mPage++;
            if (isHome) {
                getHomeResult();
            } else {
                getArtisanResult();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isSearch) {
            isSearch = false;
            refreshLayout.setVisibility(View.GONE);
            rlytTitle.setVisibility(View.VISIBLE);
            rlvLabel.setVisibility(View.VISIBLE);
            // Reloads the labels so terms saved during this search show up.
            getHistorySearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Rebuilds the labels from the stored list in its stored order, which is newest first because
     * saveSearchHistory puts new terms at the front.
     */
    private void getHistorySearch() {
        List<String> history = mSpUtils.getDataList(mSpTag);
        if (history != null && history.size() > 0) {
            // Cleared before refilling so that calling this repeatedly never duplicates labels.
            mLabelBeans.clear();
            for (int i = 0; i < history.size(); i++) {
                SearchLabelBean bean = new SearchLabelBean();
                bean.setSearch_name(history.get(i));
                mLabelBeans.add(bean);
            }

            mLabelAdapter.refreshList(mLabelBeans);
        } else {
            // With no stored history, whether null or empty, the label list is emptied.
            mLabelAdapter.clear();
        }
    }

    /**
     * 保存搜索历史
     */
    private void saveSearchHistory(String search_name) {
        // Adds a term to the front of the stored history, keeping at most ten distinct entries.
        List<String> valueList = mSpUtils.getDataList(mSpTag);
        if (valueList == null) {
            valueList = new ArrayList<>();
        }

        // An exact, case-sensitive match ends the method without writing anything, so a repeated
        // term neither duplicates nor moves.
        for (int i = 0; i < valueList.size(); i++) {
            if (search_name.equals(valueList.get(i))) {
                return;
            }
        }

        //不重复
        if (valueList.size() >= 10) {//搜索记录只保留10条
            // With ten stored, the last and oldest entry is dropped, so adding the new term brings
            // the count back to ten.
            valueList.remove(valueList.size() - 1);
        }

        // The new term goes first, followed by the older entries in their old order.
        List<String> listData = new ArrayList<>();
        listData.add(search_name);
        listData.addAll(valueList);

        // Writes the whole new list back under mSpTag.
        mSpUtils.setDataList(mSpTag, listData);
    }
}
