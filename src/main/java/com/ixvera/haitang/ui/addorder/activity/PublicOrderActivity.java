/*
 * Screen where an employer fills in a request (name, count, unit price, days, category, use, spec
 * rows, description and reference photos) and publishes it. Started with the "update" extra, it
 * instead edits an existing order whose details are loaded into the form first. Category and use
 * options are fetched from the same list endpoint on first tap and cached in fields. Publishing
 * runs submit(), which validates the form, hands off to uploadImg() to build the comma-joined
 * image paths in mPhotos, and re-enters submit() to post the order. A successful reply may open
 * PayPopup; the chosen pay type then goes through a pay-password check or straight to orderPay(),
 * which shows success at once, starts Alipay on a worker thread, or sends a WeChat request whose
 * result comes back through the listener registered in initData().
 */
package com.ixvera.haitang.ui.addorder.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haitang.MyApplication;
import com.ixvera.haitang.R;
import com.ixvera.haitang.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.base.BaseActivity;
import com.ixvera.haitang.http.BaseCallBack;
import com.ixvera.haitang.http.BaseOkHttpClient;
import com.ixvera.haitang.pop.PayPopup;
import com.ixvera.haitang.pop.PaySuccessPopup;
import com.ixvera.haitang.pop.PwdPopup;
import com.ixvera.haitang.ui.addorder.adapter.PublicSpecAdapter;
import com.ixvera.haitang.ui.addorder.bean.PublicContentBean;
import com.ixvera.haitang.ui.addorder.bean.PublicSpecBean;
import com.ixvera.haitang.ui.addorder.bean.WxPayBean;
import com.ixvera.haitang.ui.mine.activity.AccountManagerActivity;
import com.ixvera.haitang.ui.mine.adapter.GridImageAdapter;
import com.ixvera.haitang.ui.mine.bean.ClassifyBean;
import com.ixvera.haitang.ui.mine.bean.OrderDetailBean;
import com.ixvera.haitang.utils.ArithUtils;
import com.ixvera.haitang.utils.PayListenerUtils;
import com.ixvera.haitang.utils.PayResultListener;
import com.ixvera.haitang.utils.PhotoSelectSingleUtile;
import com.ixvera.haitang.utils.ShowListUtils;
import com.ixvera.haitang.widget.CustomRecyclerView;
import com.ixvera.haitang.widget.FullyGridLayoutManager;
import com.ixvera.haitang.widget.PayPasswordView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 雇主需求发布
 */

public class PublicOrderActivity extends BaseActivity implements PayPasswordView.PasswordFullListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.edt_time)
    EditText edtTime;
    @BindView(R.id.rlv_spec)
    CustomRecyclerView rlvSpec;
    @BindView(R.id.edt_explain)
    EditText edtExplain;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    /**
     * Besides adding spec rows, this view is the anchor for the pay-password popup.
     */
    @BindView(R.id.tv_add_spec)
    TextView tvAddSpec;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_use)
    TextView tvUse;
    /**
     * Besides starting the publish, this view is the anchor for PayPopup and for every success
     * popup.
     */
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;

    private PublicSpecAdapter mSpecAdapter;
    /**
     * Backing list for the spec rows. submit() requires every row to have both a title and a
     * content, and the row click handler will not remove the last remaining row.
     */
    private List<PublicSpecBean> mSpecBeans = new ArrayList<>();
    /**
     * Created after a successful publish or edit reply; orderPay() dismisses it once the server
     * accepts the pay request.
     */
    private PayPopup mPayPopup;

    /**
     * Cached option lists, null until the first tap on the category or use field fetches them.
     * Their titles are copied into mShowList, which both choosers share.
     */
    private List<ClassifyBean> mClassifyBeans, mUseBeans;
    /**
     * Ids sent as orderCategory and use. An empty value means nothing has been chosen, and
     * submit() rejects that.
     */
    private String mClassifyId = "";
    private String mUseId = "";
    /**
     * Sent as artisanId with the order; initData() resets it to an empty string when the userId
     * extra is missing or empty.
     */
    private String mArtisanId = "";

    /**
     * Comma-joined relative image paths sent as imageUrls. Each publish tap clears it, so submit()
     * first goes through uploadImg().
     */
    private String mPhotos = "";
    private List<String> mShowList = new ArrayList<>();
    private GridImageAdapter mPhotoAdapter;
    /**
     * Current picker selection. onActivityResult replaces it as a whole, while getDetail() appends
     * the order's existing images to it.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * True when editing an existing order. It changes the endpoint, adds the id parameter, and
     * changes how the publish reply is handled.
     */
    private boolean isUpdate = false;
    /**
     * mOrderId is the order being edited. mOrderNum is the order id that orderPay() sends; it is
     * set when a pay type is chosen in PayPopup.
     */
    private String mOrderId = "", mOrderNum = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_order;
    }

    /**
     * Reads the intent extras, starts loading the order when editing, then sets up the spec list,
     * the photo grid and the WeChat result listener. getDetail() is started before the adapters
     * below are created, and its reply fills those adapters.
     */
    @Override
    protected void initData() {
        // When present, the userId extra is sent with the order as artisanId.
        mArtisanId = getIntent().getStringExtra("userId");
        isUpdate = getIntent().getBooleanExtra("update", false);
        // The orderId extra names the order whose details getDetail() loads into the form.
        if (isUpdate) {
            mOrderId = getIntent().getStringExtra("orderId");
            getDetail();
        }
        initTitle("需求发布");
        if (StringUtils.isEmpty(mArtisanId)) {
            mArtisanId = "";
        }
        // Vertical scrolling is turned off for this list, and for the photo grid below, so their
        // rows do not scroll on their own.
        rlvSpec.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 规格
        mSpecAdapter = new PublicSpecAdapter(mContext);
        rlvSpec.setAdapter(mSpecAdapter);
        // A click on a spec row removes that row. The size check keeps at least one row, and a
        // toast explains why the last row stays.
        mSpecAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<PublicSpecBean>() {
            @Override
            public void onItemClick(View itemView, int position, PublicSpecBean item) {
                if (mSpecBeans.size() == 1) {
                    ToastUtils.show(mContext, "至少一个规格");
                    return;
                }
                // Removes by position and redraws the whole list, so adapter positions stay in
                // step with mSpecBeans.
                mSpecBeans.remove(position);
                mSpecAdapter.refreshList(mSpecBeans);
            }

            @Override
            public void onItemLongClick(View itemView, int position, PublicSpecBean item) {

            }
        });
        // The form starts with one empty row, which submit() rejects until both its title and
        // content are filled.
        PublicSpecBean bean = new PublicSpecBean();
        mSpecBeans.add(bean);
        mSpecAdapter.refreshList(mSpecBeans);

        // 图片
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 3, FullyGridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Three columns. The adapter gets the add-picture listener and the same limit of 3 that
        // selectPhoto() is given.
        rlvPhoto.setLayoutManager(gridLayoutManager);
        mPhotoAdapter = new GridImageAdapter(mContext, onAddPicClickListener, 3);
        // The adapter is given this list. getDetail() adds to it and notifies; onActivityResult
        // replaces the reference and calls setList again.
        mPhotoAdapter.setList(mSelectList);
        rlvPhoto.setAdapter(mPhotoAdapter);
        // The WeChat result does not come back through orderPay(). Success here shows the same
        // popup as the other pay types, and closing that popup finishes the activity. The listener
        // is removed in onDestroy, so a closed screen hears no later result.
        mPayResultListener = new PayResultListener() {
            @Override
            public void onPaySuccess() {
                toast("支付成功");
                mPaySuccessPopup = new PaySuccessPopup(mContext);
                // The success popup is anchored at the bottom of the publish view. Its dismiss
                // listener is what ends the screen after a WeChat payment.
                mPaySuccessPopup.showAtLocation(tvPublic, Gravity.BOTTOM, 0, 0);
                mPaySuccessPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }

            @Override
            public void onPayError() {
                toast("支付失败");
            }

            @Override
            public void onPayCancel() {
                toast("取消支付");
            }
        };
        PayListenerUtils.getInstance(this).addListener(mPayResultListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(mPayResultListener);
    }

    /**
     * Click handler for the four form actions: add a spec row, choose a category, choose a use,
     * and publish.
     */
    @OnClick({R.id.tv_add_spec, R.id.tv_classify, R.id.tv_public, R.id.tv_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_spec://添加规格
                PublicSpecBean bean = new PublicSpecBean();
                mSpecBeans.add(bean);
                mSpecAdapter.refreshList(mSpecBeans);
                break;
            case R.id.tv_classify://分类
                // mShowList is shared by both choosers, so it is cleared before refilling. If the
                // options are not loaded yet, getClassify() fetches them, fills mShowList in its
                // callback and opens the chooser there.
                mShowList.clear();
                if (mClassifyBeans == null || mClassifyBeans.size() == 0) {
                    getClassify();
                } else {
                    for (int i = 0; i < mClassifyBeans.size(); i++) {
                        mShowList.add(mClassifyBeans.get(i).getTitle());
                    }
                    ShowListUtils.show(mContext, "选择分类", mShowList, new ShowListUtils.OnSelectItem() {
                        @Override
                        public void onCallback(String s, int index) {
                            tvClassify.setText("" + s);

                            // index is a position in mShowList, which was built from
                            // mClassifyBeans in the same order, so it maps back to the matching
                            // option value.
                            mClassifyId = mClassifyBeans.get(index).getValue();
                        }
                    });
                }
                break;
            case R.id.tv_use:
                mShowList.clear();
                // Same pattern as the category branch, using mUseBeans and getUse().
                if (mUseBeans == null || mUseBeans.size() == 0) {
                    getUse();
                } else {
                    for (int i = 0; i < mUseBeans.size(); i++) {
                        mShowList.add(mUseBeans.get(i).getTitle());
                    }
                    ShowListUtils.show(mContext, "需求用途", mShowList, new ShowListUtils.OnSelectItem() {
                        @Override
                        public void onCallback(String s, int index) {
                            tvUse.setText("" + s);

                            mUseId = mUseBeans.get(index).getValue();
                        }
                    });
                }
                break;
            case R.id.tv_public:
                // Clearing mPhotos makes submit() rebuild the image list from the current
                // selection on every publish, through uploadImg().
                mPhotos = "";
                submit();
                break;
        }
    }

    /**
     * Two-pass publish. The first call validates the form and, because mPhotos is empty and images
     * are selected, hands off to uploadImg(). uploadImg() fills mPhotos and calls submit() again,
     * which repeats the validation and posts the order. The fields are read again on each pass, so
     * the values present when the upload ends are what gets sent.
     */
    private void submit() {
        String title = edtName.getText().toString().trim();
        String page = edtNumber.getText().toString().trim();
        String price = edtPrice.getText().toString().trim();
        String time = edtTime.getText().toString().trim();
        String demand = edtExplain.getText().toString().trim();
        // Checks run in form order and stop at the first failure with a toast. Nothing is sent
        // until all of them pass.
        if (StringUtils.isEmpty(title)) {
            ToastUtils.show(mContext, "请输入需求名称");
            return;
        }
        if (StringUtils.isEmpty(page)) {
            ToastUtils.show(mContext, "请输入需求张数");
            return;
        }
        if (StringUtils.isEmpty(mClassifyId)) {
            ToastUtils.show(mContext, "请选择分类");
            return;
        }
        if (StringUtils.isEmpty(price)) {
            ToastUtils.show(mContext, "请输入单张价格");
            return;
        }
        if (StringUtils.isEmpty(time)) {
            ToastUtils.show(mContext, "请输入任务时间");
            return;
        }
        if (StringUtils.isEmpty(mUseId)) {
            ToastUtils.show(mContext, "请选择需求用途");
            return;
        }
        // Each spec row becomes an object with title and content, and the array is sent as JSON
        // text in the format parameter. For example, rows (a, b) and (c, d) give
        // [{"title":"a","content":"b"},{"title":"c","content":"d"}].
        JSONArray formatArray = new JSONArray();
        try {

            for (int i = 0; i < mSpecBeans.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                // An empty title or content in any row aborts the whole submit with the same
                // toast. Rows already added to formatArray are simply dropped.
                if (StringUtils.isEmpty(mSpecBeans.get(i).getTitle())) {
                    ToastUtils.show(mContext, "请完善需求规格");
                    return;
                }
                jsonObject.put("title", "" + mSpecBeans.get(i).getTitle());
                if (StringUtils.isEmpty(mSpecBeans.get(i).getContent())) {
                    ToastUtils.show(mContext, "请完善需求规格");
                    return;
                }
                jsonObject.put("content", "" + mSpecBeans.get(i).getContent());
                formatArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(demand)) {
            ToastUtils.show(mContext, "请输入需求说明");
            return;
        }
        // At least one reference image is required.
        if (mSelectList.size() == 0) {
            ToastUtils.show(mContext, "请选择参考示例");
            return;
        }
        // With images selected and mPhotos still empty, the post waits for uploadImg(), which
        // calls submit() again once mPhotos is filled.
        if (mSelectList.size() > 0 && StringUtils.isEmpty(mPhotos)) {
            uploadImg();
            return;
        }
        // Each of the three callbacks below closes this loading dialog.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Editing posts to the update endpoint and adds the order id; otherwise a new order is
        // created. The remaining parameters are the same in both cases.
        if (isUpdate) {
            builder.post().url(NetUrlUtils.ORDER_EMPLOYER_UPDATE);
            builder.addParam("id", "" + mOrderId);
        } else {
            builder.post().url(NetUrlUtils.ORDER_PUBLIC);
        }
        // "" + value turns each value into a string; formatArray is sent as its JSON text.
        builder.addParam("title", "" + title)
                .addParam("number", "" + page)
                .addParam("price", "" + price)
                .addParam("day", "" + time)
                .addParam("use", "" + mUseId)
                .addParam("demand", "" + demand)
                .addParam("orderCategory", "" + mClassifyId)
                .addParam("imageUrls", "" + mPhotos)
                .addParam("format", "" + formatArray)
                .addParam("artisanId", "" + mArtisanId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // After an edit, the reply's type decides what happens next. Any value
                        // other than "2" simply closes the screen. "2" opens the pay popup for the
                        // returned id, with the server's money value as the amount to pay.
                        if (isUpdate) {
                            String type = JSONUtils.getNoteJson(data, "type");
                            if (!"2".equals(type)) {
                                finish();
                                return;
                            }
                            String orderId = JSONUtils.getNoteJson(data, "id");
                            PublicContentBean mContentBean = new PublicContentBean();
                            mContentBean.setOrderNum(orderId);
                            mContentBean.setDay(time);
                            mContentBean.setPage(page);
                            mContentBean.setPrice(price);
                            mContentBean.setTitle(title);
                            mContentBean.setRealPrice(JSONUtils.getNoteJson(data, "money"));
                            // The total shown is the product, from ArithUtils.mul, of the entered
                            // count and unit price, kept as strings.
                            mContentBean.setTotalPrice(ArithUtils.mul(page, price));
                            mPayPopup = new PayPopup(mContext, new PayPopup.PayCallback() {
                                @Override
                                public void setOnPayCallback(int pay_type) {
                                    mOrderNum = orderId;
                                    mPayType = pay_type;
                                    if (pay_type == 1) {
                                        // If the stored flag reports that no pay password is set,
                                        // the user is offered the account screen instead of the
                                        // password popup, and no payment starts.
                                        if ("0".equals(MyApplication.mPreferenceProvider.getIsPayPwd())) {
                                            MessageDialog.show((AppCompatActivity) mContext, "确认设置支付密码？", "您尚未设置支付密码，是否前往设置", "确定", "取消")
                                                    .setOnOkButtonClickListener((baseDialog, v) -> {
                                                        MyApplication.openActivity(mContext, AccountManagerActivity.class);
                                                        return false;
                                                    }).show();
                                            return;
                                        }
                                        // Type 1 needs the password first. The popup collects it,
                                        // checkPwd() verifies it with the server, and only then
                                        // does orderPay() run.
                                        openPayPasswordDialog("" + mContentBean.getRealPrice());
                                    } else {
                                        // All other types skip the password and go straight to
                                        // orderPay().
                                        orderPay();
                                    }
                                }
                            }, mContentBean);
                            mPayPopup.showAtLocation(tvPublic, Gravity.BOTTOM, 0, 0);

                            return;
                        }
                        // New order: the reply must carry a non-null orderId. Without one, nothing
                        // more happens after the toast. Here both the total and the amount to pay
                        // are the local product of count and unit price.
                        JSONObject object = null;
                        try {
                            object = new JSONObject(data);
                            if (object.has("orderId") && !object.isNull("orderId")) {
                                String finalOrderNum = object.getString("orderId");
                                PublicContentBean mContentBean = new PublicContentBean();
                                mContentBean.setOrderNum(finalOrderNum);
                                mContentBean.setDay(time);
                                mContentBean.setPage(page);
                                mContentBean.setPrice(price);
                                mContentBean.setTitle(title);
                                mContentBean.setTotalPrice(ArithUtils.mul(page, price));
                                mContentBean.setRealPrice(ArithUtils.mul(page, price));
                                mPayPopup = new PayPopup(mContext, new PayPopup.PayCallback() {
                                    @Override
                                    public void setOnPayCallback(int pay_type) {
                                        mOrderNum = finalOrderNum;
                                        mPayType = pay_type;
                                        if (pay_type == 1) {
                                            if ("0".equals(MyApplication.mPreferenceProvider.getIsPayPwd())) {
                                                MessageDialog.show((AppCompatActivity) mContext, "确认设置支付密码？", "您尚未设置支付密码，是否前往设置", "确定", "取消")
                                                        .setOnOkButtonClickListener((baseDialog, v) -> {
                                                            MyApplication.openActivity(mContext, AccountManagerActivity.class);
                                                            return false;
                                                        }).show();
                                                return;
                                            }
                                            openPayPasswordDialog("" + mContentBean.getRealPrice());
                                        } else {
                                            orderPay();
                                        }
                                    }
                                }, mContentBean);
                                mPayPopup.showAtLocation(tvPublic, Gravity.BOTTOM, 0, 0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Server errors and network failures both close the loading dialog and show a
                    // toast. The form stays filled, so another publish tap clears mPhotos and
                    // uploads again.
                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });
    }

    private PayPasswordView mPayPasswordView;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Shows PwdPopup with the amount to pay. Once the password is complete, the popup closes
     * itself and the password goes to checkPwd().
     */
    private void openPayPasswordDialog(String price) {
        mPwdPopup = new PwdPopup(mContext, new PayPasswordView.PasswordFullListener() {
            @Override
            public void passwordFull(String psw) {
                if (mPwdPopup != null) {
                    mPwdPopup.dismiss();
                }
                checkPwd(psw);
            }
        }, price);
        // Anchored at the bottom of the add-spec view.
        mPwdPopup.showAtLocation(tvAddSpec, Gravity.BOTTOM, 0, 0);
    }

    private PwdPopup mPwdPopup;

    @Override
    public void passwordFull(String psw) {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
        checkPwd(psw);
    }

    /**
     * Verifies the pay password with the server. Only a success reply continues to orderPay(),
     * which uses the order id and type stored when the pay type was chosen. On an error, the pay
     * popup stays open so another type or attempt can be picked.
     */
    private void checkPwd(String pwd) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_CHECK_PAY_PWD)
                .addParam("payPassword", "" + pwd)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        orderPay();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });

    }

    /**
     * Used by all three success paths: direct payment, Alipay and the WeChat listener. Dismissing
     * it finishes the activity.
     */
    private PaySuccessPopup mPaySuccessPopup;
    private PayResultListener mPayResultListener;

    /**
     * Created anew for each WeChat payment in wxPay().
     */
    IWXAPI api;
    /**
     * The type reported by PayPopup, 1, 2 or 3, and 0 until one is chosen. orderPay() sends it and
     * branches on it after the reply.
     */
    private int mPayType = 0;

    /**
     * 雇主订单支付
     */
    private void orderPay() {
        // Asks the server to pay mOrderNum with mPayType. For type 1, success is shown at once.
        // For 2 and 3, the reply carries aliMsg or wechatMsg, which is handed to the matching
        // client SDK.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ORDER_PAY)
                .addParam("type", "" + mPayType)
                .addParam("orderId", "" + mOrderNum)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // The pay popup is closed for every type once the server accepts the
                        // request, before any SDK flow starts.
                        if (mPayPopup != null) {
                            mPayPopup.dismiss();
                        }
                        if (mPayType == 1) {
                            mPaySuccessPopup = new PaySuccessPopup(mContext);
                            mPaySuccessPopup.showAtLocation(tvPublic, Gravity.BOTTOM, 0, 0);
                            mPaySuccessPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    finish();
                                }
                            });
                        } else if (mPayType == 2) {//支付宝
                            alipay(JSONUtils.getNoteJson(data, "aliMsg"));
                        } else if (mPayType == 3) {//wx
                            // wechatMsg is itself a JSON string. It is parsed into WxPayBean,
                            // whose fields fill the PayReq in wxPay().
                            WxPayBean wxPayBean = JSONUtils.jsonString2Bean(JSONUtils.getNoteJson(data, "wechatMsg"), WxPayBean.class);
                            wxPay(wxPayBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });

    }

    /**
     * Builds a WeChat PayReq from the fields the server returned, including its sign, and sends
     * it. sendReq only hands the request to WeChat. The outcome arrives later through the
     * PayResultListener registered in initData().
     */
    private void wxPay(WxPayBean wxPayBean) {
        LogUtils.e("TAG", "WxPayBean=" + JSONUtils.toJsonString(wxPayBean));
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        // Sign=WXPay is the fixed package value the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        api.sendReq(request);
    }

    /**
     * 支付宝
     *
     * @param orderInfo
     */
    private void alipay(String orderInfo) {
        // payV2 blocks until the user leaves the Alipay flow. Its result map is posted back with
        // runOnUiThread, because the popup and toasts must be shown on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Runnable showResult = new Runnable() {
                    @Override
                    public void run() {
                        // Only resultStatus "9000" counts as success and leads to the same
                        // finishing popup as the other types. Every other status, failures
                        // included, is reported with the cancel toast.
                        if (result.get("resultStatus").equals("9000")) {
                            toast("支付成功！");
                            mPaySuccessPopup = new PaySuccessPopup(mContext);
                            mPaySuccessPopup.showAtLocation(tvPublic, Gravity.BOTTOM, 0, 0);
                            mPaySuccessPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    finish();
                                }
                            });
                        } else {
                            toast("支付取消！");
                        }
                    }
                };
                runOnUiThread(showResult);
            }

        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }

    /**
     * Loads the category options (code home_all_category). On success it caches them, fills
     * mShowList and opens the chooser at once, so the first tap still ends in a choice. An empty
     * or failed reply only closes the loading dialog, and mClassifyBeans stays null or empty, so
     * the next tap fetches again.
     */
    private void getClassify() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_CLASSIFY_LIST)
                .addParam("code", "home_all_category")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mClassifyBeans = JSONUtils.jsonString2Beans(data, ClassifyBean.class);
                        if (mClassifyBeans != null && mClassifyBeans.size() > 0) {
                            for (int i = 0; i < mClassifyBeans.size(); i++) {
                                mShowList.add(mClassifyBeans.get(i).getTitle());
                            }
                            ShowListUtils.show(mContext, "选择分类", mShowList, new ShowListUtils.OnSelectItem() {
                                @Override
                                public void onCallback(String s, int index) {
                                    tvClassify.setText("" + s);

                                    mClassifyId = mClassifyBeans.get(index).getValue();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * Same flow as getClassify(), with code order_use, filling mUseBeans and setting mUseId from
     * the choice.
     */
    private void getUse() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_CLASSIFY_LIST)
                .addParam("code", "order_use")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mUseBeans = JSONUtils.jsonString2Beans(data, ClassifyBean.class);
                        if (mUseBeans != null && mUseBeans.size() > 0) {
                            for (int i = 0; i < mUseBeans.size(); i++) {
                                mShowList.add(mUseBeans.get(i).getTitle());
                            }
                            ShowListUtils.show(mContext, "需求用途", mShowList, new ShowListUtils.OnSelectItem() {
                                @Override
                                public void onCallback(String s, int index) {
                                    tvUse.setText("" + s);

                                    mUseId = mUseBeans.get(index).getValue();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }


    /**
     * The grid's add tile opens the picker with the current selection and a limit of 3. The
     * picker's answer is handled in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 3);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker leaves the current selection
        // as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker result is the whole selection: the photos chosen before, including
                    // entries loaded from the order detail, then the new ones. It is set on the
                    // adapter again because the reference has changed.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    // Logging only; the selection is not changed here.
                    for (LocalMedia l : mSelectList) {
                        Log.e("TAG", "压缩---->" + l.getCompressPath());
                        Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    mPhotoAdapter.setList(mSelectList);
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Builds mPhotos from the selection. An entry whose path contains NetUrlUtils.PHOTOURL
     * contributes that path with the prefix removed. The compressed file of every other entry goes
     * into one multipart request. If nothing needs uploading, submit() is called at once;
     * otherwise the upload reply is appended to mPhotos and submit() runs again.
     */
    private void uploadImg() {
        if (mSelectList.size() > 0) {
            StyledDialogUtils.getInstance().loading(this);
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
            boolean haveFile = false;
            for (int i = 0; i < mSelectList.size(); i++) {
                // already uploaded photos only need their relative path
                if (mSelectList.get(i).getPath().indexOf(NetUrlUtils.PHOTOURL) != -1) {
                    // Builds the comma list. For example, paths PHOTOURL + "a.jpg" and PHOTOURL +
                    // "b.jpg" give "a.jpg,b.jpg".
                    if (StringUtils.isEmpty(mPhotos)) {
                        mPhotos = (mSelectList.get(i).getPath()).replace(NetUrlUtils.PHOTOURL,"");
                    } else {
                        mPhotos = mPhotos + "," + (mSelectList.get(i).getPath()).replace(NetUrlUtils.PHOTOURL,"");
                    }
                } else {
                    // New picks are sent from getCompressPath(), and all files share the part name
                    // file.
                    builder.addFile("file", "" + new File(mSelectList.get(i).getCompressPath()).getName(), new File(mSelectList.get(i).getCompressPath()));
                    LogUtils.e("TAG", "getName=" + new File(mSelectList.get(i).getCompressPath()).getName());
                    haveFile = true;
                }
            }
            // With only existing images, mPhotos already holds their relative paths, so submit()
            // goes on to post the order.
            if (!haveFile) {
                submit();
                return;
            }
            builder.post().build().enqueue(this, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    // The reply is appended as-is after any existing paths. For example, mPhotos
                    // "a.jpg" and reply "c.jpg" give "a.jpg,c.jpg".
                    if (StringUtils.isEmpty(mPhotos)) {
                        mPhotos = data;
                    } else {
                        mPhotos = mPhotos + "," + data;
                    }
                    submit();
                }

                // A failed upload stops the publish. mPhotos may already hold the existing paths,
                // but the next publish tap clears it again.
                @Override
                public void onError(int code, String msg) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    toast(msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    ToastUtils.show(mContext, getString(R.string.toast_service_error));
                }
            });
        }
    }

    /**
     * Loads the order being edited and copies it into the form: the text fields, category and use
     * names with their ids, the spec rows and the images. Both error paths show a toast and close
     * the screen.
     */
    private void getDetail() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ORDER_EMPLOYER_DETAIL)
                .addParam("id", "" + mOrderId)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        OrderDetailBean mDetailBean = JSONUtils.jsonString2Bean(data, OrderDetailBean.class);
                        if (mDetailBean != null) {
                            edtName.setText("" + mDetailBean.getTitle());
                            edtNumber.setText("" + mDetailBean.getNumber());
                            edtPrice.setText("" + mDetailBean.getPrice());
                            edtTime.setText("" + mDetailBean.getDay());
                            edtExplain.setText("" + mDetailBean.getDemand());
                            tvClassify.setText("" + mDetailBean.getOrderCategoryName());
                            // Setting the ids here lets submit() pass its category and use checks
                            // without the user choosing again.
                            mClassifyId = mDetailBean.getOrderCategory();
                            tvUse.setText("" + mDetailBean.getUsedName());
                            mUseId = mDetailBean.getUsed();
                            // 规格
                            mSpecBeans.clear();
                            // The rows are replaced by the order's format entries, kept in the
                            // same order.
                            if (mDetailBean.getFormat() != null && mDetailBean.getFormat().size() > 0) {
                                for (int i = 0; i < mDetailBean.getFormat().size(); i++) {
                                    PublicSpecBean specBean = new PublicSpecBean();
                                    specBean.setTitle("" + mDetailBean.getFormat().get(i).getTitle());
                                    specBean.setContent("" + mDetailBean.getFormat().get(i).getContent());
                                    mSpecBeans.add(specBean);
                                }
                                mSpecAdapter.refreshList(mSpecBeans);
                            }
                            if (!StringUtils.isEmpty(mDetailBean.getImageUrls())) {
                                try {
                                    // imageUrls is a comma list. Each part becomes a LocalMedia
                                    // whose path and compressed path are both set from
                                    // createPhotoUrl and which is marked compressed. uploadImg()
                                    // later treats entries whose path contains
                                    // NetUrlUtils.PHOTOURL as already uploaded.
                                    String[] photos = mDetailBean.getImageUrls().split(",");
                                    for (int i = 0; i < photos.length; i++) {
                                        LocalMedia localMedia = new LocalMedia();
                                        localMedia.setCompressPath(NetUrlUtils.createPhotoUrl(photos[i]));
                                        localMedia.setPath(NetUrlUtils.createPhotoUrl(photos[i]));
                                        localMedia.setLocal(true);
                                        localMedia.setChecked(false);
                                        localMedia.setCompressed(true);
                                        localMedia.setMimeType(1);
                                        localMedia.setNum(1);
                                        localMedia.setPictureType("image/jpeg");
                                        mSelectList.add(localMedia);
                                    }
                                    // The entries were added to the list passed to the adapter
                                    // with setList, so a notify is enough to redraw the grid.
                                    mPhotoAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Without the order there is nothing to edit, so this error path and the
                        // network failure below both close the screen.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                        finish();
                    }
                });
    }
}
