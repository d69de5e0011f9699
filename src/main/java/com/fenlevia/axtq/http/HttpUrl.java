/*
 * Collects the server endpoint URLs as static strings, each made by appending a fixed path to HOST
 * while the class is initialized. HOST and HOST_WEB come from the JVM system properties axtq.host
 * and axtq.web, and each falls back to a built-in default when its property is unset. The joining
 * runs once, in textual order, during static initialization. Changing HOST afterwards leaves every
 * derived URL on the old base, so the property must be set before the class is first used. AD_URI
 * is the only endpoint field that ignores both properties. Several fields share one identical
 * path, so two differently named fields can still hit the same endpoint.
 */
package com.fenlevia.axtq.http;

public class HttpUrl {
    /**
     * Read once through System.getProperty when the class initializes, so the override must be
     * present before first use. The field is not final and can be reassigned later, but that only
     * changes HOST itself: the endpoint strings below were already joined with the earlier value
     * and keep it.
     */
    public static String HOST = System.getProperty("axtq.host", "http://mobile.app-host.example/api");
    /**
     * Uses its own property key, so it can be pointed somewhere other than HOST. None of the
     * endpoint strings in this class are built from it.
     */
    public static String HOST_WEB = System.getProperty("axtq.web", "http://download.app-host.example");

    /**
     * A complete URL written out in full and declared final, so neither system property nor any
     * later assignment can change it.
     */
    public static final String AD_URI = "https://api.ad-host.example/index/advandroid";

    /**
     * Static fields initialize top to bottom, so HOST must stay declared above every field that
     * concatenates it. If HOST were moved below, these fields would read it while it is still
     * null, and each URL would start with the text null followed by the path.
     */
    public static final String policy = HOST + "/app/policy";
    public static final String captchaImage = HOST + "/common/captchaImage";
    /**
     * Example of the derivation: started with -Daxtq.host set to some base B, this field becomes B
     * followed by /user/login/account. With the property absent it uses the default base from HOST
     * instead. The field is not final, so code can replace it at run time without affecting any
     * other field.
     */
    public static String LOGIN_USER = HOST + "/user/login/account";
    public static String REGISTER_USER = HOST + "/user/register/account";
    public static String GET_AD_CONFIG = HOST + "/ad/config/list";
    //微信登录提现配置
    public static String oauthConfig = HOST + "/user/withdraw/oauthConfig";
    //获取地区编码
    public static String GET_CITY_CODE = HOST + "/city/code";


    /**
     * Final like policy and captchaImage, so unlike most fields here it cannot be reassigned after
     * initialization.
     */
    public static final String TEST_URL = HOST + "/index/decrypt";
    public static String GET_APP_INFO = HOST + "/modules/appConfigure/queryAppConfigurelist";//获取app配置信息
    public static String GET_LOGIN_CODE = HOST + "/app/LoginVerCode";
    public static String GET_REGISTER_CODE = HOST + "/app/registerVerCode";
    public static String GET_FORGET_CODE = HOST + "/app/ForgetVerCode";
    public static String EDIT_PWD = HOST + "/app/editPassword";
    public static String GET_USER_INFO = HOST + "/user/getInfo";
    public static String APP_ACTIVITY = HOST + "/user/app/activity";  //配置接口
    public static String GET_BTN_STAUTS = HOST + "/app/buttonStatus";  //计费点开关
    public static String GET_AD_WATCH = HOST + "/ad/watch";  //上报观看接口
    /**
     * Built from exactly the same path as GET_AD_WATCH, so both fields hold equal strings.
     * Anything that treats the two differently has to do so through how the request is sent, not
     * through the URL.
     */
    public static String DEL_AD_WATCH = HOST + "/ad/watch";  //上报观看接口
    public static String GET_AD_RECEIVE = HOST + "/ad/receive";  //领取奖励接口
    /**
     * The failure report is a separate path nested under the reward path of GET_AD_RECEIVE.
     * Changing the /ad/receive prefix on one of them does not update the other.
     */
    public static String GET_AD_RECEIVE_FAIL = HOST + "/ad/receive/fail";  //上报广告失败接口
    //通用
    public static String GET_ALMANAC = HOST + "/calendar/almanac";

    /**
     * Rank data and the leaderboard list sit on different paths (rankList and appList) under the
     * same module prefix, so they are separate endpoints despite their similar comments.
     */
    public static String GET_USER_RANK = HOST + "/modules/appUser/rankList";  //排行
    public static String GET_USER_LIST = HOST + "/modules/appUser/appList";  //排行榜
    public static String TAKE_MONEY_RECORD = HOST + "/modules/appWithdrawalRecord/queryMyAappWithdrawalRecordList";//提现记录
    public static String GET_EXCHANGE_GOLDE = HOST + "/modules/appUser/exchangeById";//兑换金币
    public static String GET_AWARD_LIST = HOST + "/modules/appGetAward/queryAppAwardlist";  //获取红包数据
    public static String GET_AWARD_INFO = HOST + "/modules/appGetAward/queryByUserId";  //获取红包
    public static String GET_AWARD_MONEY = HOST + "/modules/appGetAward/getAward";  //领取奖励
    public static String GET_QUSTION = HOST + "/modules/appProblem/userGetOneRandomly";  //随机获取问题
    public static String ASK_QUSTION = HOST + "/modules/appProblem/userAnswer";  //回答问题
    public static String TAKE_MONEY = HOST + "/modules/appWithdrawalRecord/appWithdrawalRecordAdd";  //提现
    public static String FACE_BACKE = HOST + "/modules/appFeedback/appFeedbackAdd";  //意见反馈
    public static String GET_PAY_CODE = HOST + "/pay/vipPay";  //二维码地址
    public static String GET_PAY_STATUS = HOST + "/modules/appPay/userlist";  //会员支付查询
    public static String GET_INDEX_IMG = HOST + "/modules/appIndexImg/queryIndexImg";  //签到获取图片
    public static String GET_APP_VERSION = HOST + "/modules/appVersion/queryNewVersion";  //获得最新版本信息
    public static String GET_APP_VIDEO = HOST + "/modules/appVideo/queryNewVideo";  //获取最新视频信息
    public static String GET_ENERGY_RECORD = HOST + "/modules/addEnergyRecord/userEnergyRecordPage";  //获取能量记录信息
    public static String GET_WEIXIN_LOGIN = HOST + "/app/weChatLogin";  //微信登录
    /**
     * A second WeChat login endpoint under /user/login, next to the /app path in GET_WEIXIN_LOGIN.
     * The two are distinct URLs, so the choice of field decides which server route receives the
     * login.
     */
    public static String GET_WEIXIN_LOGIN_NEW = HOST + "/user/login/wechat";  //微信登录
    public static String GET_BAND_WX = HOST + "/modules/appUser/bandWx";  //绑定微信
    public static String GET_WX_TAKE_MONEY = HOST + "/wxPay/businessToUserWallet";  //提现到微信
    public static String TEST_AWARD = HOST + "/modules/appRewardNotice/rewardNotice";  //奖励通知
    public static String FORGET_PWD = HOST + "/app/forgetPassword";

    public static String GET_USER_VIP = HOST + "/modules/MyInfo//MyIsVip";  //vip是否开通
    public static String QUERY_HOBBY_LIST = HOST + "/appHobbyEntity/appQueryHobbyList";  //通配，查询大分类列表
    /**
     * Holds the same path as MALL_CATE_LIST and HOBBY_CATE_LIST, so all three fields resolve to
     * one endpoint. Changing the path in only one of them splits them apart.
     */
    public static String QUERY_HOBBY_LIST2 = HOST + "/appHobbyEntity/appQueryHobbyImgList";  //通配，查询大分类列表
    /**
     * Identical to USER_INFO_EDIT further down, since both append /appUserEntitey/userEditMyInfo.
     * Adding a hobby and editing the profile therefore post to the same URL.
     */
    public static String ADD_XINGQU = HOST + "/appUserEntitey/userEditMyInfo";  //添加爱好
    public static String UPLOAD_FILE = HOST + "/sys/oss/file/app/upload";  //上传文件
    public static String USER_QUIT = HOST + "/user/logout";  //退出

    //提现相关接口
    public static String WITHDRAW_PREVIEW =HOST + "/user/withdraw/preview";//钱包信息
    /**
     * The withdrawal endpoints in this group all start with /user/withdraw, while WITHDRAW_DETAIL
     * and INVITE_WITH_DRAW further down use the /client/invite prefix. Which route a withdrawal
     * takes depends on the field a caller picks.
     */
    public static String WITHDRAW_INVITE =HOST + "/user/withdraw/invite";//邀请赚金币 提现
    public static String INVITE_CODE =HOST + "/user/invite/code";//生成分享链接
    public static String AD_WITHDRAW_INVITE =HOST + "/user/withdraw/ad";//广告赚金币 提现
    public static String INVITE_LIST =HOST + "/user/invite/list";//好友列表
    public static String INVITE_CONFIG =HOST + "/app/invite/config";//获取邀请配置
    public static String AD_LOOK_LIST =HOST + "/user/coin/page";//金币记录

    /**
     * Its path nests under /user/invite rather than /user/withdraw, unlike the other withdrawal
     * fields in this group.
     */
    public static String RANDOMLIST =HOST + "/user/invite/withdraw/randomList";//提现滚动接口

    /**
     * By the paths, this field targets /user/unregister, while USER_QUIT above targets
     * /user/logout. Account cancellation and signing out are therefore different endpoints,
     * whatever the field names suggest.
     */
    public static String USER_LOGOUT = HOST + "/user/unregister";  //注销
    public static String USER_INFO_EDIT = HOST + "/appUserEntitey/userEditMyInfo";  //修改个人信息

    public static String ADD_VIDEO = HOST + "/appVideoEntity/appVideoAdd";  //添加视频
    public static String EDIT_VIDEO = HOST + "/appVideoEntity/appVideoEdit";  //编辑视频
    public static String QUERY_SIGNATURE = HOST + "/appSignatureEntity/queryAppMySignature";  //查询所有签名
    public static String SIGNATURE_ADD = HOST + "/appSignatureEntity/appSignatureAdd";  //添加签名

    public static String GET_VIP_LIST = HOST + "/appVipEntity/queryAllList";  //会员vip等级
    public static String TO_BE_VIP = HOST + "/appUserEntitey/userHandleVip";  //购买VIP
    /**
     * Queries trade status under /ali/pay. GET_PAY_STATUS queries membership payment under
     * /modules/appPay. The two status checks go to separate routes.
     */
    public static String ZHIFU_STATUS = HOST + "/ali/pay/queryTrade";  //查询支付状态

    public static String REGISTER_SELLER = HOST + "/appStoreEntity/appAddEdit";  //注册卖家
    public static String QUERY_MY_STORE = HOST + "/appStoreEntity/queryMyStore";  //查询我的店铺信息
    public static String QUERY_BANNE_LIST = HOST + "/appBanneEntity/appQueryBannelist";  //商城轮播图
    public static String QUERY_MALL_BANNE_LIST = HOST + "/appStoreBanneEntity/appQueryStoreBannelist";  //商城个人店铺轮播图


    public static String QUERY_DYNAMIC_LIST = HOST + "/appDynamicEntity/queryDynamicList";  //查询动态
    public static String DYNAMIC_LIKE = HOST + "/appDynamicEntity/appDynamicLike";  //动态点赞
    public static String DYNAMIC_COLLECTIONS = HOST + "/appDynamicEntity/appDynamicCollections";  //动态收藏
    public static String ADD_DYNAMIC = HOST + "/appDynamicEntity/appAddDynamic";  //添加动态
    public static String GET_DYNAMIC_COMMENT = HOST + "/appDynamicEntity/appQueryDynamicCommentList";  //动态评论
    public static String GET_DYNAMIC_DETAIL = HOST + "/appDynamicEntity/queryDynamicById";  //动态详情
    public static String ADD_DYNAMIC_COMMENT = HOST + "/appDynamicEntity/appDynamicComment";  //点评动态
    public static String DEL_DYNAMIC_COMMENT = HOST + "/appDynamicEntity/getDynamicIdDeleteBatch";  //删除点评


    public static String QUERY_MESSAGE_LIST = HOST + "/appMessageEntity/queryMyMessagePageList";  //查询消息列表
    public static String QUERY_MESSAGE_UNREAD = HOST + "/appMessageEntity/queryMyMessageUnRead";  //消息未读数量

    public static String ADDRESS_ENTITY_EDIT = HOST + "/appAddressEntity/appAddressEntityAddEdit";  //地址管理
    public static String GET_ADDRESS_LIST = HOST + "/appAddressEntity/queryMyAppAddressEntitylist";  //获取地址列表
    public static String DEL_ADDRESS = HOST + "/appAddressEntity/appAddressEntityDeleteById";  //删除地址

    public static String ADD_ACTION = HOST + "/client/appActivity/add";  //发布赛事
    public static String GET_ACTION_CATEGORY = HOST + "/client/appActivity/categoryList";  //赛事分类列表
    /**
     * Same string as HOME_ACTIVITY, so the event list page and the home page activity list call
     * one endpoint.
     */
    public static String GET_SAISHI_LIST = HOST + "/client/appActivity/recordList";  //赛事列表
    public static String GET_SAISHI_CATE_LIST = HOST + "/client/appActivity/getChildCategory";  //赛事分类
    public static String GET_SAISHI_DETAIL = HOST + "/client/appActivity/detail";  //赛事详情
    public static String GET_SAISHI_ACTION = HOST + "/client/appActivity/addUserLink";  //查询赛事链接
    public static String USER_JOIN_SAISHI = HOST + "/client/appActivity/addAttender";  //参与赛事
    public static String GET_SAISHI_USER_LIST = HOST + "/client/appActivity/getAttenderByPage";  //赛事参与用户
    public static String SAISHI_SEARCH_USER = HOST + "/client/appActivity/searchAttender";  //搜索赛事用户
    public static String SAISHI_USER_TUOPIAO = HOST + "/client/appActivity/addVoteAttender";  //给队员投票
    public static String SAISHI_MY_JOIN = HOST + "/client/appActivity/myAcvivity";  //我参与的赛事

    public static String IS_FOLLOWED = HOST + "/appFanEntity/queryMyIsFollowed";  //当前用户是否关注此用户
    public static String ADD_FOLLOWED = HOST + "/appFanEntity/appFanEntityAdd";  //关注此用户
    public static String DEL_FOLLOWED = HOST + "/appFanEntity/appFanEntityDelete";  //取消关注此用户
    public static String GET_FAN_LIST = HOST + "/appFanEntity/queryAppFanEntitylist";  //关注或者粉丝

    /**
     * Equal to HOME_NEWS. Both append /modules/appInformationEntity/app/list, so any change to the
     * news list path has to be made in both fields to keep them in step.
     */
    public static String GET_NEWS_LIST = HOST + "/modules/appInformationEntity/app/list";  //查询新闻
    public static String ADD_NEWS_NUM = HOST + "/modules/appInformationEntity/app/add";  //增加新闻数量
    public static String GET_NEWS_DETAIL = HOST + "/modules/appInformationEntity/app/query";  //查询新闻详情

    /**
     * Equal to HOME_GUESS, because both end in /modules/appItemEntity/queryItemList. The category
     * query and the home page product list share one endpoint.
     */
    public static String GET_GOODS_CATE_LIST = HOST + "/modules/appItemEntity/queryItemList";  //查询商品分类表
    public static String GET_GOODS_BRAND = HOST + "/modules/appItemEntity/queryItemBrandList";  //查询商品品牌列表
    public static String MALL_CATE_LIST = HOST + "/appHobbyEntity/appQueryHobbyImgList";  //查询商品分类
    public static String MALL_SUB_CATE_LIST = HOST + "/appHobbyEntity/appQueryHobbyIdAndChildList";  //查询商品子分类
    public static String MALL_LIST = HOST + "/modules/appItemEntity/queryStoreList";  //商城商品列表
    public static String MALL_SUBSPRITION_LIST = HOST + "/appStoreSubscriptionEntity/querySubscriptionStoreList";  //商城已关注列表
    public static String MALL_GOOD_DETAIL = HOST + "/modules/appItemEntity/itemDetail";  //商城商品详情
    public static String ADD_GOOD_COMMENT = HOST + "/modules/appItemCommentEntity/app/add";  //添加商品评论
    public static String DEL_GOOD_COMMENT = HOST + "/modules/appItemCommentEntity/app/delete";  //删除商品评论
    public static String GET_TASK_LIST = HOST + "/client/task/list";  //查询任务列表
    public static String ADD_ITEM_ORDER = HOST + "/modules/appItemEntity/itemOrder";  //商品提交订单
    public static String ADD_CARD = HOST + "/modules/appCartEntiry/add/cart";  //购物车
    public static String GET_CARD_LIST = HOST + "/modules/appCartEntiry/queryMyCarList";  //查询购物车
    public static String GET_ORDER_LIST = HOST + "/modules/appItemEntity/orderQuery";  //查询订单列表
    public static String DEL_CARD_GOODS = HOST + "/modules/appCartEntiry/clear/cart";  //清除购物车
    public static String GOOD_TAKE_ORDER = HOST + "/modules/appItemEntity/itemNoPayOrder";  //订单提交支付
    public static String GOOD_DEL_ORDER = HOST + "/modules/appItemOrder/idDelete";  //删除订单
    public static String SUBSCRIPTION_ADD_DELETE = HOST + "/appStoreSubscriptionEntity/subscriptionAddDelete";  //店铺收藏
    public static String GET_STORE_ENTITY = HOST + "/appStoreEntity/queryStoreEntity";  //根据id查看店铺信息
    public static String GET_SHOP_HOME_LIST = HOST + "/modules/appItemEntity/queryStoretFrontPageItemList";  //查询商城首页商品
    public static String GET_SHOP_ALL_GOODS = HOST + "/modules/appItemEntity/queryStoretAllItemList";  //查询商城所有商品
    public static String GET_SHOP_CATES = HOST + "/modules/appItemClassify/appItemClassifyImgList";  //查询商城商品分类
    public static String ITEM_ORDER_DETAILS = HOST + "/modules/appItemEntity/queryIdItemOrderDetails";  //根据id查询订单详情
    public static String CONFIRM_RECEIPT = HOST + "/modules/appItemOrder/confirmReceipt";  //确认收货
    public static String CANBACK_ORDER = HOST + "/modules/appItemOrder/alipayTradeRefund";  //退款
    public static String GET_GOODS_COMMENT = HOST + "/modules/appItemCommentEntity/queryItemCommentItemIdList";  //商品评论
    public static String MY_COMMENT_GOOD = HOST + "/modules/appItemCommentEntity/queryMyItemCommentItemId";  //我评论的商品
    public static String MY_COMMENT_LIST = HOST + "/modules/appItemCommentEntity/queryMyItemCommentList";  //我评论的商品列表

    public static String HOBBY_CATE_LIST = HOST + "/appHobbyEntity/appQueryHobbyImgList";  //查询大分类表
    /**
     * Four fields build this identical URL: this one, GET_OTHER_VIDEO_LIST, VIDEO_CATE_LIST and
     * HOME_VIDEO. Any difference between teaching videos, another user's videos, a category and
     * the home feed can only come from what the caller sends with the request.
     */
    public static String GET_TEACH_LIST = HOST + "/appVideoEntity/queryVideoList";  //查询教学视频
    public static String GET_MY_VIDEO_LIST = HOST + "/appVideoEntity/queryMyVideoList";  //查询我的视频记录
    public static String GET_OTHER_VIDEO_LIST = HOST + "/appVideoEntity/queryVideoList";  //查询他人视频记录
    public static String VIDEO_VIEW_ADD = HOST + "/appVideoEntity/appVideoViewAdd";  //视频增加浏览量
    public static String VIDEO_SHARE_ADD = HOST + "/appVideoEntity/appVideoForwardAdd";  //视频增加分享量
    public static String VIDEO_DETAIL = HOST + "/appVideoEntity/appGetByIdVideoEntity";  //视频详情
    public static String VIDEO_ADD_LIKE = HOST + "/appVideoEntity/appVideoLike";  //视频增加点赞量
    public static String VIDEO_ADD_UNLIKE = HOST + "/appVideoEntity/appVideoNoLike";  //视频取消点赞量
    public static String VIDEO_ADD_COLLECTIONS = HOST + "/appVideoEntity/appVideoCollections";  //视频收藏
    /**
     * Same path as GET_GOOD_BY_IDS, so fetching products for a video and fetching products by an
     * id list hit one endpoint.
     */
    public static String VIDEO_GET_GOODS = HOST + "/modules/appItemEntity/queryGetByIdsItemList";  //根据id查询商品列表
    public static String VIDEO_GET_COMMENT = HOST + "/appVideoEntity/appQueryVideoCommentList";  //查询视频评论
    public static String VIDEO_ADD_COMMENT = HOST + "/appVideoEntity/appVideoComment";  //根据id创建视频评论
    public static String VIDEO_CATE_LIST = HOST + "/appVideoEntity/queryVideoList";  //视频分类列表

    public static String GET_USER_INCOME = HOST + "/modules/appMoneyRecord/queryMyRecord";  //查询我的收益

    public static String HOME_NOICE = HOST + "/modules/appAnnouncement/queryAnnouncementList";  //首页公告列表
    public static String HOME_ACTIVITY = HOST + "/client/appActivity/recordList";  //首页活动列表
    public static String HOME_VIDEO = HOST + "/appVideoEntity/queryVideoList";  //首页短视频列表
    public static String HOME_GUESS = HOST + "/modules/appItemEntity/queryItemList";  //首页商品列表
    public static String HOME_NEWS = HOST + "/modules/appInformationEntity/app/list";  //首页新闻列表
    public static String USER_COLLECTION = HOST + "/modules/MyInfo/MyCollectionsList";  //查询我的收藏列表
    public static String NEWS_GUIDE_LIST = HOST + "/modules/appGuide/querGuidelist";  //查询指南列表
    public static String NEWS_GUIDE_DETAIL = HOST + "/modules/appGuide/querByIdGuide";  //根据指南id查询
    public static String USER_REPORT = HOST + "/modules/appReport/appReportAdd";  //举报
    /**
     * Duplicates FACE_BACKE, since both append /modules/appFeedback/appFeedbackAdd.
     */
    public static String USER_FACE_BACK = HOST + "/modules/appFeedback/appFeedbackAdd";  //意见反馈

    public static String USER_GIFT_LIST = HOST + "/client/gift/give/mygift";  //查询我的礼物列表
    public static String USER_GIFT_CENTRE = HOST + "/client/gift/list/onsale";  //礼物中心礼物列表
    public static String USER_BUY_GIFT = HOST + "/client/gift/buy";  //购买礼物
    public static String USER_GIFT_SEND_GET = HOST + "/client/gift/mygiftStatement";  //送礼、收礼记录
    public static String USER_SEND_GIFT = HOST + "/client/gift/give/gift";  //赠送礼物
    public static String GET_GIFT_CHANGES = HOST + "/client/gift/withdrawRate";  //获取礼物兑换比例
    public static String REPPLY_GIFT_CAHE = HOST + "/client/gift/apply/withdraw";  //申请提现
    public static String GET_RANK_LIST = HOST + "/client/invite/invite/rank";  //查询排行榜列表
    public static String GET_TUIGUANG_DETAIL_LIST = HOST + "/client/invite/my/profit/list";  //查询所有推广详情
    public static String GET_TUIGUANG_URl = HOST + "/client/invite/create/invite/url";  //创建邀请地址
    public static String INVITE_INDEX = HOST + "/client/invite/my/invite/page";  //我的邀请首页
    public static String INVITE_LIMIT_TIPS = HOST + "/client/invite/invite/withdraw/limit";  //提现要求提示
    /**
     * Withdrawal records are reachable through three different paths: this invite route,
     * WITHDRAW_DETAIL2 under /modules/MyInfo, and TAKE_MONEY_RECORD under
     * /modules/appWithdrawalRecord. Each returns whatever its own route serves.
     */
    public static String WITHDRAW_DETAIL = HOST + "/client/invite/record/withdraw";  //提现记录
    public static String WITHDRAW_DETAIL2 = HOST + "/modules/MyInfo/queryWithdrawalPagelist";  //提现记录
    public static String INVITE_WITH_DRAW = HOST + "/client/invite/apply/withdraw";  //邀请成员提现
    public static String INVITE_TEAM_SUBUSER = HOST + "/client/invite/invite/subuser";  //团队成员

    public static String USER_HOME_PAGE = HOST + "/modules/MyInfo/MyData";  //用户中心首页
    public static String USER_HOME_INFO = HOST + "/modules/MyInfo/MyInfo";  //个人信息
    public static String MY_WALLET = HOST + "/modules/MyInfo/MyWallet";  //我的钱包

    /**
     * This field and rechargeArtCoin carry the same Chinese comment but append different paths. By
     * its path, this one belongs with the ...ToArtCoinNum and ...ToMoneNum calculation routes, and
     * rechargeArtCoin is a separate endpoint.
     */
    public static String rechargeMoneToArtCoinNum = HOST + "/modules/MyInfo/rechargeMoneToArtCoinNum";  //球币充值
    public static String rechargeArtCoin = HOST + "/modules/MyInfo/rechargeArtCoin";  //球币充值
    public static String queryWalletRecordPagelist = HOST + "/modules/MyInfo/queryWalletRecordPagelist";  //查询记录
    public static String withdrawal = HOST + "/modules/MyInfo/withdrawal";  //提现
    public static String withdrawalArtCoinToMoneNum = HOST + "/modules/MyInfo/withdrawalArtCoinToMoneNum";  //球币提现金额计算
    public static String QUERY_DICTITEM = HOST + "/sysDict/queryDictItem";  //查询字典
    public static String APP_BUSINESS_COOPERATION = HOST + "/modules/appBusinessCooperation/appBusinessCooperationAddEdit";  //录入认证信息
    public static String DEL_GAOJIAN = HOST + "/appVideoEntity/appVideoDeleteBatch";  //批量删除稿件
    public static String GET_GOOD_BY_IDS = HOST + "/modules/appItemEntity/queryGetByIdsItemList";  //根据商品id列表
    public static String GET_USER_INFO_BY_ID = HOST + "/appUserEntitey/queryByIdUserInfo";  //根据id查询用户信息
    public static String GET_USER_NUMS_BY_ID = HOST + "/modules/MyInfo/queryByUserIdInfo";  //根据id查询用户信息总数
    //广告刮刮卡
    public static String GET_AD_CHA_WATCH = HOST + "/ad/popup/watch";  //上报观看接口
    /**
     * Follows the pairing of GET_AD_CHA_WATCH, with watch and receive nested under /ad/popup. It
     * parallels GET_AD_WATCH and GET_AD_RECEIVE under /ad, so popup reports stay on their own
     * routes.
     */
    public static String GET_AD_RECEIVE_POPU = HOST + "/ad/popup/receive";  //领取奖励接口

}
