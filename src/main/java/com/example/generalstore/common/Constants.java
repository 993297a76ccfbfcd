/*
 * Collects, as static final fields, the backend root and the relative API paths joined to it for
 * addresses, cart, orders, payment, sign-in, comments and messages. It also holds a network
 * timeout, a cache directory name, a thread count and a payment intent filter string. Nothing here
 * holds state.
 */
package com.example.generalstore.common;

/**
 * Every field is a compile-time constant, so Java inlines its value into each class that reads it;
 * after changing one, rebuild every dependent class rather than replacing this class alone.
 */
public class Constants {

    /**
     * Root joined with the paths below; it ends with a slash, so a path without a leading slash
     * attaches directly after it.
     */
    public static final String BASE_URL = "https://shop-backend.example:8080/";

    //后台接口域名一览
    public static final String QUERYRECEIVEADDRESS = "api/queryAddres";    //获取地址

    /**
     * Has no description; the string is the only contract with the server, so renaming the field
     * is harmless but editing its value is not.
     */
    public static final String GETERWEIMA = "api/geterweima";

    public static final String DELADDRESS = "api/delAddres";    //删除收获地址

    public static final String QUERYWXPAY = "api/querypay";

    public static final String ADDADDRESS = "api/addAddres";    //添加收获地址

    public static final String UPLOADPIC = "api/appuploadfile";    //App上传图片

    public static final String UPLOADFILE = "api/uploadfile";    //App上传头像

    public static final String UPDATENICKNAME = "api/upUserName";    //更新昵称

    public static final String BIND = "api/bulidInvitationCode";	//绑定邀请码

    public static final String USERREAL= "api/upUserReal";    //实名制


    public static final String GETTEAMCOUNT= "api/getTeamCount";    //队长数据

    public static final String GETCOUPON= "api/getCoupon";    //获取优惠券

    public static final String ACCEPTINTEGRAL= "api/acceptIntegral";    //领取积分

    public static final String LOGIN = "api/user/login";    //登录

    public static final String PAYPASSWORD = "api/payPassWord";    //支付密码

    public static final String FORGETPWD = "api/upLoginPwd";    //忘记密码

    public static final String GETDRAW = "api/getDraw";    //调查问卷

    public static final String SHOPPINGCAR = "api/getCarGoods";    //获取购物车数据

    public static final String ADDCAR = "api/addCarGoods";    //添加购物车购物车

    public static final String ADDCARNO = "api/addCarGoodsNum";    //添加购物车购物车数量

    public static final String DELCARGOODS = "api/delCarGoods";    //删除购物车商品

    public static final String GETVIPPRICE = "api/getVipPrice";    //vip价格

    public static final String INTEGRALORDER = "api/integralOrder";    //积分兑换商品

    public static final String SAVEORDER = "api/saveOrder";    //提交订单

    public static final String CONFIRMORDER = "api/confirmOrder";    //确认收货

    /**
     * Unlike the balance and Alipay paths, which sit under api/release/aliPay/, the WeChat pay
     * path is the flat api/pay.
     */
    public static final String WXPAY = "api/pay";    //微信支付

    public static final String SAVERESTORDER = "api/saveRestOrder";    //余额支付提交

    public static final String SAVEVIPORDER = "api/saveVipOrder";   //会员订单保存

    /**
     * Not a path: this field holds the app id string for WeChat pay.
     */
    public static final String WXPAY_APPID = "YOUR_WX_APP_ID";

    public static final String REGISTER= "api/register";    //用户注册

    public static final String QUERYSTORE= "api/queryStore";    //查询周围的店

    /**
     * Despite its name, QUERYPAY holds the consumption log path; the api/querypay path is held by
     * QUERYWXPAY.
     */
    public static final String QUERYPAY= "api/queryConsumptionLog";    //查询支付记录

    public static final String QUERYTEJIAGOODS= "api/queryTjGoods";    //查询积分兑换商品

    public static final String QUERYTEJIA= "api/queryTjGoodsType";    //查询推荐特价商品

    /**
     * This path and the five that follow begin with a slash, unlike most earlier ones.
     */
    public static final String QUERYGOODSBYSTOREID= "/api/queryGoodsBystoreId";    //查询店铺商品

    public static final String QUERYGOODSBYGOODSID= "/api/queryGoodsByGoodsid";    //查询指定商品

    public static final String QUERYSTOREBYID= "/api/queryStoreById";    //获取店铺信息

    public static final String QUERYSIGNTHISWEEKEND= "/api/querySignThisWeekend";   //查询这周签到情况

    public static final String ADDSIGN= "/api/addSign";   //添加签到

    public static final String QUERYSINGHOWDAY= "/api/querySingHowDay";   //查询连续签到天数

    public static final String GETCODE= "api/getCode";    // 验证码

    public static final String OTHERfRAGMENTDATA= "api/getByGoodsType";    // 获取商品类型

    public static final String HOMEDATE= "api/index";    // 首页数据

    /**
     * This, ALIPAY, GETALIPAYORDER and TXFILDMONEY share the api/release/aliPay/ prefix, so a
     * change to that server route touches all four.
     */
    public static final String BALANCEPAY= "api/release/aliPay/yuEpay";    //余额支付

    public static final String ALIPAY= "api/release/aliPay/getAliPayUrl";   //支付宝支付

    public static final String GETGOODSCOUPON= "api/getGoodsCoupon";    //查询商品可使用的优惠券

    public static final String QUERYSHAIXUAN= "api/getSearch";    //筛选

    public static final String QUERYCOMMENT= "api/queryComment";    //评论

    public static final String AADORREPLY= "api/addComment";    //增加或者回复评论

    public static final String QUERYHF= "api/queryChildrenComment";    //查询回复评论

    public static final String GETCHIRDBYPARENT= "api/getByGoodsParentType";    //按照商品的父类型筛选所有子类型的商品

    public static final String SEARCH= "api/getByGoodsName";    //模糊查询goods表中的全部商品

    public static final String QUERYHISTROYSTORE= "api/queryHistroyStore";    //历史店铺

    public static final String GETBYGOODSID= "api/getByGoodsId";    //获取商品信息

    public static final String GETLUCKDRAW= "api/getLuckDraw";    //获取普通抽奖信息

    public static final String GETBUSINESS= "api/getBusinessSchoo";    //获取商户信息

    public static final String ADDSTORE= "api/addStore";    //提交商户信息

    public static final String GETACTIVITYBYTYPE= "api/getActivityByType";    //推荐信息

    public static final String MYORDER= "api/getMyOrder";    //获取我的订单

    public static final String DELETEMYORDER= "api/deleteMyOrder";    //删除我的订单

    public static final String RETURNGOODS= "api/returnGoods";    //退货

    public static final String GETALIPAYORDER= "api/release/aliPay/getAliPayOrder";    //获取支付宝支付所需订单信息

    public static final String QUERYVIPINTRODUCE= "api/queryVipIntroduce";    //获取VIP介绍

    public static final String TXFILDMONEY= "api/release/aliPay/TXFildMoney";

    public static final String QUERYINTRODUCEDESCRIBE= "api/queryIntroduceDescribe";    //查询文章介绍

    public static final String GETTHREELIST= "api/getThreeList";    //获取跨界购列表

    /**
     * Paired with GETTHREELIST: the same path plus an Info suffix, with no description of its own.
     */
    public static final String GETTHREELISTINFO= "api/getThreeListInfo";

    /**
     * From here through WXTIXIAN every path begins with a slash.
     */
    public static final String QUERYTHRESSGOODS= "/api/queryThressGoods";    //查询积分商品

    public static final String QUERYTIMEBYSECKILL= "/api/queryTimeBySeckill";    //查询秒杀时间

    public static final String QUERYSECKILLBYSTATUS= "/api/querySeckillBystatus";    //查询秒杀商品

    public static final String GETCATEGORY= "/api/getCategory";    //查询分类

    public static final String QUERYGOODSBYSPECSLISTGOODSID= "/api/queryGoodsBySpecsListGoodsid";    //单一商品

    public static final String QUERYGOODSBYNAME= "/api/queryGoodsByName";    //搜索商品

    public static final String GETORTHERGOODS= "/api/getOrtherGoods";    //筛选商品

    /**
     * Read-state paths come in check and update pairs for active, new order and new VIP messages;
     * the VIP order one has only an update path and the withdrawal one only a check path.
     */
    public static final String MESSAGEABOUTACTIVE= "/api/messageAboutActive";  //活动信息有没读取

    public static final String UPDATEMESSAGEABOUTACTIVE= "/api/updateMessageAboutActive";  //更新活动

    public static final String MESSAGEABOUTNEWORDER= "/api/messageAboutNewOrder";  //新订单有没读取

    public static final String UPDATEMESSAGEABOUTNEWORDER= "/api/updateMessageAboutNewOrder";  //更新新订单

    public static final String MESSAGEABOUTNEWVIP= "/api/messageAboutNewVip";  //新vip信息有没读取

    public static final String UPDATEMESSAGEABOUTNEWVIP= "/api/updateMessageAboutNewVip";  //更新vip信息有没读取

    public static final String UPDATEMESSAGEABOUTNEWVIPOREDER= "/api/updateMessageAboutNewVipOreder";  //更新订单信息有没读取

    public static final String MESSAGEABOUTNEWGETMONEY= "/api/messageAboutNewgetMoney";  //提现信息是否处理

    public static final String WXTIXIAN= "/api/getmoney";  //提现





    /**
     * Login uses the nested api/user/login path while logout is the flat api/loginOut.
     */
    public static final String LOGINOUT= "api/loginOut";    //退出登录



    public static final String GETUSER = "api/getUser";    //获取实名信息

    public static final String UPDATEPWD = "api/upUserPwd";    //修改密码

    public static final String GETEXPRESS = "api/getExpress";   //退货物流信息

    public static final String GETUSERCOUPON = "api/getUserCoupon";   //优惠券


    //请求网络的超时时长
    public static final long  NET_CONNECTION_TIME_OUT = 60;

    /**
     * A directory name, not a path; the parent it is placed under decides its full location.
     */
    public static final String CACHE_DIR = "SecurityCheck";

    /**
     * Fixed count of 20; as a compile-time constant it cannot be tuned at runtime.
     */
    public static final int THREAD_TASK_USER_CACHE_COUNT = 20;


    //微信定义的常量 常量后面是我们自定义的


    public static final String WX_PAY_INTENTFILTER = "wx_intent_filter";
}
