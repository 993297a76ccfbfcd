/*
 * Declares the app's HTTP API as a Retrofit interface, from which Retrofit builds the calling
 * implementation out of the annotations. Each method names one endpoint path and returns an RxJava
 * Observable carrying a BaseRsp, parameterized with the expected payload model where the method
 * declares one. Most methods send a form-encoded POST whose keys come from @Field; two send
 * multipart image parts, one is a GET with @Query parameters, and several POST with no parameters
 * at all. The interface keeps no state of its own, and every relative path is joined to the base
 * URL of the Retrofit instance that creates it.
 */
package com.example.generalstore.common;

import com.example.generalstore.model.AddressModel;
import com.example.generalstore.model.AgainBuyModel;
import com.example.generalstore.model.ErWeiMaModel;
import com.example.generalstore.model.GoodsCategoryModel;
import com.example.generalstore.model.GoodsDetailsModel;
import com.example.generalstore.model.GoodsInfo;
import com.example.generalstore.model.GoodsInfoModel;
import com.example.generalstore.model.HomeModel;
import com.example.generalstore.model.LogisticsModel;
import com.example.generalstore.model.MyOrderModel;
import com.example.generalstore.model.OtherGoodsModel;
import com.example.generalstore.model.OtherModel2;
import com.example.generalstore.model.PayHistoryModel;
import com.example.generalstore.model.RspActivModel;
import com.example.generalstore.model.RspBusinessModel;
import com.example.generalstore.model.RspCommentModel;
import com.example.generalstore.model.RspGoodsDetails;
import com.example.generalstore.model.RspGoodsSpe;
import com.example.generalstore.model.RspLoginModel;
import com.example.generalstore.model.RspMoneyModel;
import com.example.generalstore.model.RspOrderModel;
import com.example.generalstore.model.RspSeckillModel;
import com.example.generalstore.model.RspSeckillTime;
import com.example.generalstore.model.RspShaiXuanModel;
import com.example.generalstore.model.RspSignModel;
import com.example.generalstore.model.RspStoreInfo;
import com.example.generalstore.model.RspSweeps;
import com.example.generalstore.model.RspVipModel;
import com.example.generalstore.model.ShoppingCarModel;
import com.example.generalstore.model.StoreModel;
import com.example.generalstore.model.SweepsTakeModel;
import com.example.generalstore.model.TJGoodsModel;
import com.example.generalstore.model.TeamCountModel;
import com.example.generalstore.model.TjTitleModel;
import com.example.generalstore.model.TuiJianModel;
import com.example.generalstore.model.VIPDetailsModel;
import com.example.generalstore.model.VIPModel;
import com.example.generalstore.model.WxPayReq;
import com.example.generalstore.model.YHQModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RemoteService {

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseRsp<RspLoginModel>> login(@Field("loginNo") String phone, @Field("passWord") String pass);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseRsp> register(@Field("invitation_code") String yqm,
                                 @Field("loginNo") String phone,
                                 @Field("login_name") String name,
                                 @Field("msgCode") String code,
                                 @Field("passWord") String pass);

    /**
     * 获取验证码
     *
     * @param phone 电话
     */
    @FormUrlEncoded
    @POST("api/getCode")
    Observable<BaseRsp> getCode(@Field("tel") String phone);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/upLoginPwd")
    Observable<BaseRsp> forgetPwd(@Field("loginNo") String phone,
                                  @Field("msgCode") String code,
                                  @Field("passWord") String pass,
                                  @Field("type") String type);


    /**
     * 单图片上传
     */
    @Multipart
    @POST("api/appuploadfile")
    Observable<BaseRsp<RspLoginModel>> uploadPic(@Part MultipartBody.Part part);

    /**
     * 多图片上传
     */
    @Multipart
    @POST("api/uploadfile")
    Observable<BaseRsp<List<String>>> uploadfile(@Part List<MultipartBody.Part> parts);


    @FormUrlEncoded
    @POST("api/saveRestOrder")
    Observable<BaseRsp<List<AgainBuyModel>>> saverestorder(@Field("orderId") String orderId);


    /*************设置页************/
    //修改昵称
    @FormUrlEncoded
    @POST("api/upUserName")
    Observable<BaseRsp> updateNickName(@Field("userName") String name);

    //修改登录密码
    @FormUrlEncoded
    @POST("api/upUserPwd")
    Observable<BaseRsp> updatePwd(@Field("passWord") String pass, @Field("type") String type);

    @POST("api/getUser")
    Observable<BaseRsp<RspLoginModel>> getuser();

    @GET("api/getExpress")
    Observable<BaseRsp<LogisticsModel>> getexpress(@Query("com") String com, @Query("dtype") String dtype, @Query("no") String no,@Query("receiverPhone") String receiverPhone,@Query("senderPhone") String senderPhone);

    /******************优惠券页**********************/
    //获取优惠券
    @FormUrlEncoded
    @POST("api/getUserCoupon")
    Observable<BaseRsp<List<YHQModel>>> getUserCoupon(@Field("pageNo") String no, @Field("pageSize") String size, @Field("type") String type);

    /*************首页****************/
    @POST("api/index")
    Observable<BaseRsp<HomeModel>> getHomeData();

    /**
     * Its path starts with a slash, unlike api/index above. Retrofit resolves a leading-slash path
     * against the host root, so with a base URL whose path is app/ this call goes to /api/addSign
     * while api/index goes to /app/api/index. When the base URL sits at the host root, both forms
     * reach the same place. The POST carries an empty body, and the response declares no payload
     * type.
     */
    @POST("/api/addSign")
    Observable<BaseRsp> addsign();

    /******************评论******************/
    //查询评论
    @FormUrlEncoded
    @POST("api/queryComment")
    Observable<BaseRsp<List<RspCommentModel>>> queryComment(@Field("goodsCommentType") String type, @Field("goodsId") String goodsId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    //新增评论/回复
    @FormUrlEncoded
    @POST("api/addComment")
    Observable<BaseRsp> addOrReply(@Field("goodsCommentDesc") String desc, @Field("goodsCommentParent") String parent,
                                   @Field("goodsCommentPicture") String goodsCommentPicture, @Field("goodsCommentType") String commentType,
                                   @Field("goodsId") String goodsId, @Field("orderId") String orderId);

    //查询评论回复
    @FormUrlEncoded
    @POST("api/queryChildrenComment")
    Observable<BaseRsp<List<RspCommentModel>>> queryHf(@Field("commentId") String commentId, @Field("pageNo") String no, @Field("pageSize") String size);


    /******************商铺********************/
    //建立商铺
    @FormUrlEncoded
    @POST("api/addStore")
    Observable<BaseRsp> addstore(@Field("store_head_photo") String pic, @Field("store_name") String name, @Field("store_type") String type);

    //查询商铺
    @POST("api/queryStore")
    Observable<BaseRsp<StoreModel>> queryStore();

    //查询历史商铺
    @POST("api/queryHistroyStore")
    Observable<BaseRsp<List<StoreModel>>> queryhistroystore();


    //查询行业类型
    @POST("api/getBusinessSchoo")
    Observable<BaseRsp<List<RspBusinessModel>>> getBusiness();


    /******积分********/


    //查询商品类型(全品类/皇牌匠人/进口超市)
    @POST("api/queryTjGoodsType")
    Observable<BaseRsp<List<TjTitleModel>>> queryTJ();

    //根据类型查询商品
    @FormUrlEncoded
    @POST("api/queryTjGoods")
    Observable<BaseRsp<List<TJGoodsModel>>> queryTJgoods(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("type") String type);

    /**
     * 查询多级分类
     *
     * @param parendid 父类id
     * @param source   模块id
     */
    @FormUrlEncoded
    @POST("/api/getCategory")
    Observable<BaseRsp<List<OtherModel2>>> getcategory(@Field("parendid") String parendid, @Field("source") String source);


    /**
     * 领取积分
     *
     * @param money 积分
     */
    @FormUrlEncoded
    @POST("api/acceptIntegral")
    Observable<BaseRsp> acceptintegral(@Field("price") String money);


    /****************个人页*****************/
    //查询积分记录
    @FormUrlEncoded
    @POST("api/queryConsumptionLog")
    Observable<BaseRsp<List<PayHistoryModel>>> queryPay(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("type") String type);


    /**************进口超市&&皇牌匠人&&全种类*************/

    //根据类型查询商品
    @FormUrlEncoded
    @POST("api/getByGoodsType")
    Observable<BaseRsp<List<GoodsInfoModel>>> otherData(@Field("goodsBrand") String goodsBrand, @Field("goodsChennel") String goodsChennel, @Field("goodsConsumType") String goodsConsumType,
                                                        @Field("goodsType") String goodsType, @Field("maxPrice") String maxPrice, @Field("minPrice") String minPrice, @Field("pageNo") String pageNo,
                                                        @Field("pageSize") String pageSize, @Field("sortType") String sortType, @Field("sortTypeDesc") String sortTypeDesc);

    //筛选框数据获取
    @FormUrlEncoded
    @POST("api/getSearch")
    Observable<BaseRsp<RspShaiXuanModel>> shaixuan(@Field("goodsConsumType") String goodsConsumType);

    //搜索商品
    @FormUrlEncoded
    @POST("api/getByGoodsName")
    Observable<BaseRsp<List<GoodsInfo>>> search(@Field("goodsBrand") String goodsBrand, @Field("goodsChennel") String goodsChennel, @Field("goodsConsumType") String goodsConsumType,
                                                @Field("goodsName") String name, @Field("maxPrice") String maxPrice, @Field("minPrice") String minPrice, @Field("pageNo") String pageNo,
                                                @Field("pageSize") String pageSize, @Field("sortType") String sortType, @Field("sortTypeDesc") String sortTypeDesc);

    //根据父级分类拿到子级数据
    @FormUrlEncoded
    @POST("api/getByGoodsParentType")
    Observable<BaseRsp<List<GoodsCategoryModel>>> getChirdByParent(@Field("parentType") String id, @Field("type") String type);

    //查询商品详情
    @FormUrlEncoded
    @POST("api/getByGoodsId")
    Observable<BaseRsp<List<GoodsDetailsModel>>> getByGoodsId(@Field("goodsConsumType") String goodsConsumType, @Field("goodsId") String goodsId);


    /**************购物车*************/
    //查询购物车商品
    @FormUrlEncoded
    @POST("api/getCarGoods")
    Observable<BaseRsp<List<ShoppingCarModel>>> shopingCar(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    //新增商品到购物车
    @FormUrlEncoded
    @POST("api/addCarGoods")
    Observable<BaseRsp<List<ShoppingCarModel>>> addCar(
            @Field("carCount") String count,
            @Field("goodsId") String goodsId,
            @Field("goodsName") String goodsName,
            @Field("goodsPicture") String goodsPic,
            @Field("goodsPrice") String goodsPrice,
            @Field("originalPrice") String originalPrice,
            @Field("parentSpecificationsId") String parentSpecificationsId,
            @Field("parentSpecificationsName") String parentSpecificationsName,
            @Field("specificationsId") String specificationsId,
            @Field("specificationsName") String specificationsName,
            @Field("type") String goodsType,
            @Field("cartype") String cartype);

    //增减商品数量
    @FormUrlEncoded
    @POST("api/addCarGoodsNum")
    Observable<BaseRsp> addCarNo(@Field("carId") String carId, @Field("num") String num);

    //删除购物车商品
    @FormUrlEncoded
    @POST("api/delCarGoods")
    Observable<BaseRsp> delCardGoods(@Field("carId") String carId);

    /**************地址*************/
    //查询地址列表
    @FormUrlEncoded
    @POST("api/queryAddres")
    Observable<BaseRsp<List<AddressModel>>> queryAddress(@Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    //删除地址
    @FormUrlEncoded
    @POST("api/delAddres")
    Observable<BaseRsp> delAddress(@Field("addresId") String addresId);

    //新建地址、更新地址
    @FormUrlEncoded
    @POST("api/addAddres")
    Observable<BaseRsp> addOrUpdateAddress(@Field("addres") String addres, @Field("addresId") String addresId, @Field("province") String province, @Field("city") String city,
                                           @Field("county") String county, @Field("is_default") String is_default, @Field("person") String person, @Field("phone") String phone);

    /****************订单支付*****************/
    //保存订单
    @FormUrlEncoded
    @POST("api/saveOrder")
    Observable<BaseRsp> saveorder(@Field("addressId") String addressID, @Field("cartId") String cardId, @Field("consumptionType") String type,
                                  @Field("couponId") String couponId, @Field("note") String note, @Field("orderChennel") String orderChennel);

    //获取微信订单
    @FormUrlEncoded
    @POST("api/pay")
    Observable<BaseRsp<WxPayReq>> wxPay(@Field("outTradeNo") String outTradeNo);

    //微信支付结果查询
    @FormUrlEncoded
    @POST("api/querypay")
    Observable<BaseRsp> querywxpay(@Field("outTradeNo") String outTradeNo);

    //获取支付宝订单的信息
    @FormUrlEncoded
    @POST("api/release/aliPay/getAliPayOrder")
    Observable<BaseRsp> getalipayorder(@Field("outTradeNo") String outTradeNo, @Field("tradeNo") String tradeNo);

    //获取阿里订单
    @FormUrlEncoded
    @POST("api/release/aliPay/getAliPayUrl")
    Observable<BaseRsp> aliPay(@Field("outTradeNo") String outTradeNo);

    //积分支付
    @FormUrlEncoded
    @POST("api/integralOrder")
    Observable<BaseRsp> integralorder(@Field("addressId") String addressId, @Field("goodId") String goodId, @Field("note") String note,
                                      @Field("num") String num, @Field("orderChennel") String orderChennel,
                                      @Field("parentSpecificationsId") String parentSpecificationsId, @Field("specificationsId") String specificationsId);

    //绑定邀请码
    @FormUrlEncoded
    @POST("api/bulidInvitationCode")
    Observable<BaseRsp> bind(@Field("invitationCode") String code);

    //账户余额支付
    @FormUrlEncoded
    @POST("api/release/aliPay/yuEpay")
    Observable<BaseRsp> balancepay(@Field("outTradeNo") String outTradeNo);


    /*************合伙人*************/
    //获取用户合伙数统计
    @POST("api/getTeamCount")
    Observable<BaseRsp<List<TeamCountModel>>> getteamcount();


    /****************我得订单******************/
    //查询订单列表
    @FormUrlEncoded
    @POST("api/getMyOrder")
    Observable<BaseRsp<List<MyOrderModel>>> getMyOrder(@Field("order_id") String orderid, @Field("order_state") String type, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    //确认收货
    @FormUrlEncoded
    @POST("api/confirmOrder")
    Observable<BaseRsp> confirmorder(@Field("orderId") String orderId);

    //退货
    @FormUrlEncoded
    @POST("api/returnGoods")
    Observable<BaseRsp> returngoods(@Field("logistic_code") String logistic_code, @Field("orderId") String orderId, @Field("return_picture") String return_picture, @Field("return_reason") String return_reason);

    //删除订单
    @FormUrlEncoded
    @POST("api/deleteMyOrder")
    Observable<BaseRsp> deletemyorder(@Field("order_id") String order_id);


    /**************推荐商品*************/

    @FormUrlEncoded
    @POST("api/getActivityByType")
    Observable<BaseRsp<List<TuiJianModel>>> getactivitybytype(@Field("position") String position);


    /**************领取优惠券*************/
    @FormUrlEncoded
    @POST("api/getCoupon")
    Observable<BaseRsp> getcoupon(@Field("couponId") String couponId);

    /**************会员******************/
    //会员介绍页面
    @FormUrlEncoded
    @POST("api/queryVipIntroduce")
    Observable<BaseRsp<List<VIPModel>>> queryvipintroduce(@Field("type") String type);

    //获取会员价格
    @POST("api/getVipPrice")
    Observable<BaseRsp> getvipprice();

    //会员详情页接口
    @FormUrlEncoded
    @POST("api/queryIntroduceDescribe")
    Observable<BaseRsp<VIPDetailsModel>> queryIntroduceDescribe(@Field("introduceId") String introduceId);

    //生成会员订单
    @POST("api/saveVipOrder")
    Observable<BaseRsp> saveviporder();


    /*******************推荐页*********************/
    //获取有好货
    @FormUrlEncoded
    @POST("api/getThreeList")
    Observable<BaseRsp<List<OtherGoodsModel>>> getthreelist(@Field("category_id") String category_id, @Field("is_free_shipping") String is_free_shipping, @Field("pageNo") String pageNo,
                                                            @Field("pageSize") String pageSize, @Field("range_type") String range_type, @Field("search_words") String search_words, @Field("source") String source);

    //获取有好货详情
    @FormUrlEncoded
    @POST("api/getThreeListInfo")
    Observable<BaseRsp<GoodsDetailsModel>> getthreelistinfo(@Field("thirdId") String thirdId);

    //获取好券精选
    @FormUrlEncoded
    @POST("/api/getOrtherGoods")
    Observable<BaseRsp<List<GoodsInfoModel>>> getorthergoods(@Field("category_id") String category_id, @Field("goodsName") String name, @Field("maxPrice") Integer maxPrice,
                                                             @Field("minPrice") Integer minPrice, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field("type") Integer type);

    //查询券详情
    @FormUrlEncoded
    @POST("api/getGoodsCoupon")
    Observable<BaseRsp<List<YHQModel>>> getgoodscoupon(@Field("goodsId") String goodsId);

    /**
     * 消息页接口
     */

    @POST("/api/querySingHowDay")
    Observable<BaseRsp> querysinghowday();

    /**
     * Sends its paging and price filters as Integer fields, and Retrofit turns each into its
     * decimal text. For example, pageNo 2 and pageSize 10 post pageNo=2&pageSize=10, and a null
     * Integer, like a null String, is left out of the form. The method takes the same arguments as
     * getorthergoods minus category_id and returns the same list of GoodsInfoModel, but it calls
     * its own endpoint. That path also starts with a slash, so it resolves against the host root.
     * Form values are URL-encoded, so a goodsName with spaces or non-ASCII characters is escaped
     * in the body.
     */
    @FormUrlEncoded
    @POST("/api/queryThressGoods")
    Observable<BaseRsp<List<GoodsInfoModel>>> queryThressGoods(@Field("goodsName") String name, @Field("maxPrice") Integer maxPrice,
                                                               @Field("minPrice") Integer minPrice, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field("type") Integer type);


    /********************消息页未读信息********************/
    //获取新增未读签到数
    @POST("/api/querySignThisWeekend")
    Observable<BaseRsp<List<RspSignModel>>> querysignthisweekend();


    //更新未读信息
    @POST("/api/updateMessageAboutNewVipOreder")
    Observable<BaseRsp> updatemessageaboutnewviporeder();

    //查询我的新订单信息
    @FormUrlEncoded
    @POST("/api/messageAboutNewOrder")
    Observable<BaseRsp<RspOrderModel>> messageaboutneworder(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    //更新我的新订单信息
    @POST("/api/updateMessageAboutNewOrder")
    Observable<BaseRsp> updatemessageaboutneworder();

    //查询我得新会员信息
    @FormUrlEncoded
    @POST("/api/messageAboutNewVip")
    Observable<BaseRsp<RspVipModel>> messageaboutnewvip(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    //更新我得新会员信息
    @POST("/api/updateMessageAboutNewVip")
    Observable<BaseRsp> updatemessageaboutnewvip();

    //查询新收益
    @FormUrlEncoded
    @POST("/api/messageAboutNewgetMoney")
    Observable<BaseRsp<RspMoneyModel>> messageaboutnewgetmoney(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    //活动信息
    @FormUrlEncoded
    @POST("/api/messageAboutActive")
    Observable<BaseRsp<RspActivModel>> messageaboutactive(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    //更新活动时间
    @POST("/api/updateMessageAboutActive")
    Observable<BaseRsp> updatemessageaboutactive();


    /**
     * 个人页信息
     */
    //根据商铺id查询商铺信息
    @FormUrlEncoded
    @POST("/api/queryStoreById")
    Observable<BaseRsp<List<RspStoreInfo>>> querystorebyid(@Field("storeId") Integer storeId);

    //实名认证
    @FormUrlEncoded
    @POST("api/upUserReal")
    Observable<BaseRsp> userReal(@Field("addres") String addres, @Field("cardId") String cardId,
                                 @Field("msgCode") String msgCode);


    //退出登陆
    @POST("api/loginOut")
    Observable<BaseRsp> loginoOut();

    //设置支付密码
    @FormUrlEncoded
    @POST("api/payPassWord")
    Observable<BaseRsp> paypassword(@Field("passWord") String passWord);

    //提现
    @FormUrlEncoded
    @POST("/api/getmoney")
    Observable<BaseRsp> wxtixian(@Field("money") Integer money, @Field("type") String type,
                                 @Field("zfbnumber") String zfbnumber);

    //支付宝提现
    @FormUrlEncoded
    @POST("api/release/aliPay/TXFildMoney")
    Observable<BaseRsp> txfildmoney(@Field("price") Integer price, @Field("userId") String userId,
                                    @Field("zfbNo") String zfbNo);

    //商品参数查询
    @FormUrlEncoded
    @POST("/api/queryGoodsBySpecsListGoodsid")
    Observable<BaseRsp<List<RspGoodsSpe>>> querygoodsbyspecslistgoodsid(@Field("goodsId") String goodsId);

    //根据商品id查询商品详情
    @FormUrlEncoded
    @POST("/api/queryGoodsByGoodsid")
    Observable<BaseRsp<RspGoodsDetails>> querygoodsbygoodsid(@Field("goodsId") String goodsId);

    //根据商铺id查商品
    @FormUrlEncoded
    @POST("/api/queryGoodsBystoreId")
    Observable<BaseRsp<List<GoodsDetailsModel>>> querygoodsbystoreid(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field("storeId") Integer storeId);

    //根据商品名找商铺
    @FormUrlEncoded
    @POST("/api/queryGoodsByName")
    Observable<BaseRsp<List<GoodsDetailsModel>>> querygoodsbyname(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field("storeId") Integer storeId, @Field("goodsName") String name);

    //根据状态查询秒杀数据
    @FormUrlEncoded
    @POST("/api/querySeckillBystatus")
    Observable<BaseRsp<List<RspSeckillModel>>> queryseckillbystatus(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

    //二维码信息
    @POST("api/geterweima")
    Observable<BaseRsp<ErWeiMaModel>> geterweima();

    //抽奖接口
    @FormUrlEncoded
    @POST("api/getLuckDraw")
    Observable<BaseRsp<RspSweeps>> getluckdraw(@Field("activityId") String activityId);

    //奖品信息
    @POST("api/getDraw")
    Observable<BaseRsp<SweepsTakeModel>> getdraw();

    //获取秒杀时间
    @POST("/api/queryTimeBySeckill")
    Observable<BaseRsp<RspSeckillTime>> queryTimeBySeckill();


}
