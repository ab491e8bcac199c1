/*
 * Holds the server addresses as static strings and turns stored image paths into full links. The
 * API root and the image root come from system properties, with built-in defaults. Nearly every
 * endpoint is the API root plus a relative path, joined once when the class loads. createPhotoUrl
 * adds the image root to any path that is not already a full link.
 */
package com.ixvera.haitang.api;

import com.ixvera.commoncore.utils.StringUtils;

public class NetUrlUtils {

    /**
     * Read once at class load, so the property must be set before this class is first used. Each
     * endpoint below copies this value when it is initialized, so reassigning BASEURL later leaves
     * them on the old root. The trailing slash is why the endpoint paths start without one.
     */
    public static String BASEURL = System.getProperty("haitang.baseurl", "https://admin.sample-host.example/app/api/v1/");

    //图片地址，读取方式同 BASEURL
    public static String PHOTOURL = System.getProperty("haitang.photourl", "https://cdn.sample-host.example/");

    //版本更新
    public static String GET_VERSION=BASEURL+"app/version/queryLastVersion";

    //规则说明
    public static String RULE_INFO = BASEURL+"instruction/queryRule";

    //生成图片地址
    public static String createPhotoUrl(String photoUrl){
        // Empty input gives an empty string rather than the bare image root.
        if (StringUtils.isEmpty(photoUrl)){
            return "";
        }
        if (photoUrl.startsWith("http")){
            return photoUrl;
        }
        return PHOTOURL+photoUrl;
    }
    //协议
    public static String AGREE_REGISTER= "https://admin.sample-host.example/app/view/xy.html";

    //测试入口
    public static String SEND_MESSAGE = BASEURL+"sms/testSend";
    /**
     * The endpoints from here on follow the same pattern. They are not final, so code may
     * overwrite any single one at runtime.
     */
    public static String UPLOAD_PHOTO = BASEURL +"uploadImages/images";
    //登录
    public static String LOGIN_CODE = BASEURL+"user/mobileLogin";
    public static String LOGIN_PWD = BASEURL +"user/login";
    public static String LOGIN_REGISTER = BASEURL+"user/userRegister";
    public static String LOGIN_FORGET = BASEURL +"user/forgetPwd";

    //首页
    public static String HOME_CLASSIFY_LIST = BASEURL +"dict/queryListByCode";//获取分类
    public static String HOME_ORDER_LIST = BASEURL +"home/orderList";//工匠抢单列表
    public static String HOME_ORDER_DETAIL = BASEURL +"home/orderDetail";//抢单详情
    public static String HOME_EMPLOYER_ALL_ORDER = BASEURL +"home/employerOrder";//雇主全部订单
    public static String HOME_EMPLOYER_ORDER_DETAIL = BASEURL +"home/employerOrderDetail";//雇主订单详情
    public static String HOME_ARTISAN_RECEIVER_ORDER = BASEURL +"home/checkOrder";//工匠领取订单
    public static String HOME_SYSTEM_MESSAGE = BASEURL +"home/systemNotice";//消息列表
    public static String HOME_SYSTEM_READ_MESSAGE = BASEURL +"home/readSystemNotice";//消息已读
    public static String HOME_DELETE_MESSAGE = BASEURL +"home/deleteSystemNotice";//消息删除
    public static String HOME_NEED_NUMBER = BASEURL +"home/count";//首页数量统计
    public static String HOME_SEARCH_LIST = BASEURL +"home/search";//搜索订单列表
    //工匠
    public static String ARTISAN_LIST = BASEURL +"artisan/artisanList";//工匠列表
    public static String ARTISAN_EVALUATE_LIST = BASEURL +"artisan/artisanCommentlist";//工匠评论列表
    public static String ARTISAN_SEARCH = BASEURL +"artisan/searchArtisanList";//搜索工匠
    public static String ARTISAN_DETAIL = BASEURL +"artisan/artisanDetail";//工匠详情

    //雇主发布订单
    public static String ORDER_PUBLIC = BASEURL +"public/public";
    public static String ORDER_PAY = BASEURL +"public/pay";//支付
    //雇主订单列表
    public static String ORDER_PUBLIC_LIST = BASEURL +"person/employerOrder";
    public static String ORDER_EMPLOYER_CANCEL = BASEURL +"person/employerCancleOrder";//订单取消
    public static String ORDER_EMPLOYER_UPDATE = BASEURL +"person/employerComplieOrder";//修改订单
    //雇主评价
    public static String ORDER_EVALUATE = BASEURL +"person/employerPass";
    public static String ORDER_EMPLOYER_DETAIL = BASEURL +"person/employerOrderDetail";//雇主订单详情
    public static String ORDER_ARTISAN_LIST = BASEURL +"person/artisanOrder";//接单页面
    public static String ORDER_ARTISAN_DETAIL = BASEURL +"person/artisanOrderDetail";//接单详情

    //个人中心
    public static String MINE_PERSON_DATA = BASEURL +"user/userInfo";//个人信息
    public static String MINE_UPDATE_DATA = BASEURL +"user/profile";//更新信息
    public static String MINE_UPDATE_PHONE = BASEURL +"user/changeMobile";//更换手机号
    public static String MINE_ACCOUNT_MANAGER = BASEURL +"user/accountManager";
    public static String MINE_FEEDBACK = BASEURL +"person/feedback";//意见反馈

    public static String MINE_ABOUT = BASEURL +"user/queryAboutUs";//关于我们
    public static String MINE_WALLET_DETAIL_LIST = BASEURL +"person/transactionDetails";//流水记录
    public static String MINE_APPLY_WITHDRAW = BASEURL +"person/withdraw";//申请提现
    public static String MINE_ARTISAN_AUTHEN = BASEURL +"user/realNameAuthentication";//实名认证
    public static String MESSAGE_IM_USER_INFO = BASEURL +"friend/friend";//获取聊天用户信息
    public static String MINE_SETTING_PAY_PWD = BASEURL +"user/setPayPassword";//设置支付密码
    public static String MINE_IS_SETTING_PAY_PWD = BASEURL +"user/isPayPassword";//判断是否设置支付密码
    public static String MINE_CHECK_PAY_PWD = BASEURL +"user/checkPayPassword";//验证支付密码
    /**
     * All these strings are built from BASEURL and never from PHOTOURL, so changing the image root
     * affects only createPhotoUrl.
     */
    public static String MINE_ORDER_NUMBER = BASEURL +"person/getOrderNumber";//获取个人中心数量



}
