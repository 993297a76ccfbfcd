/*
 * Implements the cart, address, order and payment routes as lambdas over the shared in-memory
 * Store, each registered with Backend.route and run by Backend.handle while it holds the store
 * lock. The private helpers (cart, carts, address, order, unpaid) throw Backend.Fail when a lookup
 * misses or belongs to another user, and Backend.handle turns that into a success=false answer.
 * Cart entries feed saveOrder, which removes them from the cart and takes the stock. The points
 * and balance debits are written through Store.log. VIP orders from VipStoreApi share the Alipay
 * routes with shop orders.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart, address, order and payment calls of the backend stand-in. Orders go 1 待付款 → (balance payment) 2 待收货
 * → (Store.ship, then confirmOrder) 3 待评价; 3 → returnGoods 5 退货中 → Store.settleReturn 6 / 7; cancelling an
 * unpaid order makes it 8 (无效订单). WeChat and Alipay are billing services: their calls hand out requests and
 * order strings but never mark an order paid, so their result queries answer "unpaid" until it is paid otherwise.
 */
final class CartOrderApi {

    private CartOrderApi() {
    }

    static void register(Backend b) {
        Store store = b.store;
        b.route("api/getCarGoods", call -> {
            Store.User u = call.user();
            List<Store.Cart> list = new ArrayList<>();
            for (Store.Cart c : store.carts) {
                if (c.userId.equals(u.userId) && c.listed) {
                    list.add(0, c);
                }
            }
            return GoodsApi.page(call, list);
        });
        // cartype 1 puts the goods into the cart; 0 ("buy now") makes an entry that goes straight to checkout.
        b.route("api/addCarGoods", call -> {
            Store.User u = call.user();
            JsonObject g = store.goods(call.intParam("goodsId", -1));
            if (g == null) {
                throw new Backend.Fail("商品不存在");
            }
            if (g.get("goods_consum_type").getAsInt() == 1) {
                throw new Backend.Fail("积分商品请直接兑换");
            }
            int parentId = call.intParam("parentSpecificationsId", -1);
            int sizeId = call.intParam("specificationsId", -1);
            JsonObject size = Store.size(g, parentId, sizeId);
            if (size == null) {
                throw new Backend.Fail("请选择商品规格");
            }
            int count = call.intParam("carCount", 0);
            if (count < 1) {
                throw new Backend.Fail("数量有误");
            }
            boolean listed = !call.param("cartype").equals("0");
            Store.Cart c = null;
            for (Store.Cart old : store.carts) {
                if (listed && old.listed && old.userId.equals(u.userId) && old.specifications_id == sizeId
                        && old.goods_id == g.get("id").getAsInt()) {
                    c = old;
                }
            }
            int total = count + (c == null ? 0 : c.car_count);
            if (total > g.get("goods_stock").getAsInt()) {
                throw new Backend.Fail("库存不足");
            }
            if (c == null) {
                c = newCart(store, u, g, parentId, size, total, listed);
            }
            c.car_count = total;
            List<Store.Cart> list = new ArrayList<>();
            list.add(c);
            return list;
        });
        b.route("api/addCarGoodsNum", call -> {
            Store.Cart c = cart(store, call.user(), call.param("carId"));
            int num = call.intParam("num", 0);
            if (num < 1) {
                throw new Backend.Fail("不能再少了");
            }
            if (num > store.goods(c.goods_id).get("goods_stock").getAsInt()) {
                throw new Backend.Fail("库存不足");
            }
            c.car_count = num;
            return null;
        });
        b.route("api/delCarGoods", call -> {
            List<Store.Cart> list = carts(store, call.user(), call.param("carId"));
            store.carts.removeAll(list);
            return null;
        });

        b.route("api/queryAddres", call -> {
            Store.User u = call.user();
            List<Store.Address> list = new ArrayList<>();
            for (Store.Address a : store.addresses) {
                if (a.userId.equals(u.userId)) {
                    list.add(a);
                }
            }
            return GoodsApi.page(call, list);
        });
        // A new address when addresId is empty, else an update; the first address of a user is the default.
        b.route("api/addAddres", call -> {
            Store.User u = call.user();
            String[][] fields = {{"person", "姓名不能为空"}, {"phone", "电话不能为空"}, {"province", "省不能为空"},
                    {"city", "市不能为空"}, {"county", "区不能为空"}, {"addres", "详情地址不能为空"}};
            for (String[] f : fields) {
                if (call.param(f[0]).trim().isEmpty()) {
                    throw new Backend.Fail(f[1]);
                }
            }
            if (!call.param("phone").trim().matches("1\\d{10}")) {
                throw new Backend.Fail("电话号码有误");
            }
            Store.Address a;
            if (call.param("addresId").trim().isEmpty()) {
                a = new Store.Address();
                a.id = store.nextId();
                a.userId = u.userId;
                a.is_default = address(store, u, null) == null ? 1 : 0;
                store.addresses.add(a);
            } else {
                a = address(store, u, call.param("addresId"));
            }
            a.person = call.param("person").trim();
            a.phone = call.param("phone").trim();
            a.province = call.param("province").trim();
            a.city = call.param("city").trim();
            a.county = call.param("county").trim();
            a.addres = call.param("addres").trim();
            if (call.param("is_default").equals("1")) {
                for (Store.Address other : store.addresses) {
                    if (other.userId.equals(u.userId)) {
                        other.is_default = 0;
                    }
                }
                a.is_default = 1;
            } else if (call.param("is_default").equals("0")) {
                a.is_default = 0;
            }
            return null;
        });
        b.route("api/delAddres", call -> {
            Store.User u = call.user();
            Store.Address a = address(store, u, call.param("addresId"));
            store.addresses.remove(a);
            Store.Address first = address(store, u, null);
            if (a.is_default == 1 && first != null) {
                first.is_default = 1;
            }
            return null;
        });

        // Orders the cart entries (cartId "1,2,"), applying a coupon and, for consumptionType 1, points (1 point = 1 cent).
        b.route("api/saveOrder", call -> {
            Store.User u = call.user();
            Store.Address a = address(store, u, call.param("addressId"));
            List<Store.Cart> items = carts(store, u, call.param("cartId"));
            Map<Integer, Integer> counts = new HashMap<>();
            int total = 0;
            for (Store.Cart c : items) {
                counts.merge(c.goods_id, c.car_count, Integer::sum);
                if (counts.get(c.goods_id) > store.goods(c.goods_id).get("goods_stock").getAsInt()) {
                    throw new Backend.Fail(c.goods_name + "库存不足");
                }
                total += c.goods_price * c.car_count;
            }
            String couponId = call.param("couponId").trim();
            int coupon = 0;
            if (!couponId.isEmpty() && !couponId.equals("0") && !couponId.equals("null")) {
                coupon = Math.min(total, CouponApi.use(store, u, couponId, total, counts.keySet()));
            }
            int points = call.param("consumptionType").equals("1") ? Math.min(u.integral, total - coupon) : 0;
            u.integral -= points;
            if (points > 0) {
                store.log(u, 1, 3, String.valueOf(points));
            }
            Store.Order o = newOrder(store, u, a, call.param("note"), 2, 1);
            o.actual_price = total - coupon - points;
            o.usedIntegral = points;
            for (Store.Cart c : items) {
                JsonObject g = store.goods(c.goods_id);
                store.takeStock(g, c.car_count);
                o.goods.add(orderGoods(g, c.specifications_parent_id, c.specifications_parent_name,
                        Store.size(g, c.specifications_parent_id, c.specifications_id), c.car_count));
                store.carts.remove(c);
            }
            return o.order_id;
        });
        b.route("api/getMyOrder", call -> {
            Store.User u = call.user();
            List<Store.Order> list = new ArrayList<>();
            for (Store.Order o : store.orders) {
                if (o.userId.equals(u.userId) && o.order_type <= 2
                        && (call.param("order_id").isEmpty() || o.order_id.equals(call.param("order_id")))
                        && (call.param("order_state").isEmpty() || String.valueOf(o.order_state).equals(call.param("order_state")))) {
                    list.add(0, o);
                }
            }
            return GoodsApi.page(call, list);
        });
        b.route("api/confirmOrder", call -> {
            Store.Order o = order(store, call.user(), call.param("orderId"));
            if (o.order_state != 2) {
                throw new Backend.Fail("订单不是待收货状态");
            }
            if (o.other_order_id == null) {
                throw new Backend.Fail("商家尚未发货");
            }
            o.order_state = 3;
            o.finish_time = Store.now();
            store.trace(o, "已签收，感谢使用顺丰速运");
            return null;
        });
        // Cancels an unpaid order (stock and points go back) or deletes a finished one.
        b.route("api/deleteMyOrder", call -> {
            Store.User u = call.user();
            Store.Order o = order(store, u, call.param("order_id"));
            if (o.order_state == 1) {
                o.order_state = 8;
                if (o.usedIntegral > 0) {
                    u.integral += o.usedIntegral;
                    store.log(u, 1, 10, String.valueOf(o.usedIntegral));
                }
                for (Store.OrderGoods row : o.goods) {
                    store.takeStock(store.goods(row.goods_id), -row.goods_num);
                }
            } else if (o.order_state == 2 || o.order_state == 5) {
                throw new Backend.Fail("该订单不能删除");
            } else {
                store.orders.remove(o);
            }
            return null;
        });
        // Buy again: new "buy now" entries for the order's goods at today's prices.
        b.route("api/saveRestOrder", call -> {
            Store.User u = call.user();
            if (call.param("orderId").isEmpty()) {
                throw new Backend.Fail("订单号是空");
            }
            Store.Order o = order(store, u, call.param("orderId"));
            if (o.order_type != 2) {
                throw new Backend.Fail("积分订单不能再次购买");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.OrderGoods row : o.goods) {
                JsonObject g = store.goods(row.goods_id);
                Store.Cart c = newCart(store, u, g, row.parentSpecId, Store.size(g, row.parentSpecId, row.specId), row.goods_num, false);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goods_id", c.goods_id);
                m.put("goods_name", c.goods_name);
                m.put("goods_price", c.goods_price);
                m.put("original_price", c.original_price);
                m.put("goods_type", c.goods_type);
                m.put("goods_head_picture", c.goods_head_picture);
                m.put("goods_describe", c.goods_describe);
                m.put("goods_logistics", Integer.valueOf(c.goods_logistics));
                m.put("car_count", c.car_count);
                m.put("id", c.id);
                m.put("parent_specifications_id", c.specifications_parent_id);
                m.put("parent_specifications_name", c.specifications_parent_name);
                m.put("specifications_id", c.specifications_id);
                m.put("specifications_name", c.specifications_name);
                list.add(m);
            }
            return list;
        });
        b.route("api/returnGoods", call -> {
            Store.Order o = order(store, call.user(), call.param("orderId"));
            if (o.order_state != 3 && o.order_state != 7) {
                throw new Backend.Fail("该订单不能退货");
            }
            if (call.param("return_reason").trim().isEmpty()) {
                throw new Backend.Fail("请填写退货原因");
            }
            o.order_state = 5;
            o.return_reason = call.param("return_reason").trim();
            o.return_time = Store.now();
            o.return_finish_time = null;
            o.returnPicture = call.param("return_picture");
            return null;
        });
        // The courier trace of a shipped order, by courier code (com) and tracking number (no).
        b.route("api/getExpress", call -> {
            for (Store.Order o : store.orders) {
                if (call.param("no").equals(o.other_order_id) && call.param("com").equals(o.other_order_code)) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("list", o.trace);
                    return data;
                }
            }
            throw new Backend.Fail("暂无物流信息");
        });

        // WeChat: the pay request for the order; WeChat itself is not here, so the order stays unpaid.
        b.route("api/pay", call -> {
            Store.Order o = unpaid(store, call.user(), call.param("outTradeNo"));
            Map<String, String> req = new LinkedHashMap<>();
            req.put("appid", "YOUR_WX_APP_ID");
            req.put("noncestr", Long.toHexString(store.random.nextLong()));
            req.put("package", "Sign=WXPay");
            req.put("partnerid", "YOUR_WX_MCH_ID");
            req.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId());
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) {
                signed.append(signed.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
            // The sign is an uppercase MD5 of the fields joined in key order with no merchant API
            // key appended, whereas WeChat Pay's APP signature hashes the string with "&key=" and
            // the merchant key added. Together with the fixed placeholder app and merchant ids
            // above, this request differs from one a WeChat-backed server would hand out.
            req.put("sign", md5(signed.toString()));
            req.put("out_trade_no", o.order_id);
            return req;
        });
        b.route("api/querypay", call -> paidCheck(store, call));
        b.route("api/release/aliPay/getAliPayOrder", call -> {
            VipStoreApi.VipOrder vip = vipOrder(store, call.user(), call.param("outTradeNo"));
            if (vip != null && !vip.paid) {
                throw new Backend.Fail("订单未支付");
            }
            return vip != null ? null : paidCheck(store, call);
        });
        // Alipay: the order string the Alipay app is started with, for a shop order or a VIP order.
        b.route("api/release/aliPay/getAliPayUrl", call -> {
            VipStoreApi.VipOrder vip = vipOrder(store, call.user(), call.param("outTradeNo"));
            if (vip != null && vip.paid) {
                throw new Backend.Fail("订单已支付或已关闭");
            }
            Store.Order o = vip != null ? null : unpaid(store, call.user(), call.param("outTradeNo"));
            String biz = "{\"out_trade_no\":\"" + (vip != null ? vip.out_trade_no : o.order_id) + "\",\"total_amount\":\""
                    + String.format("%.2f", (vip != null ? vip.price : o.actual_price) / 100.0)
                    + "\",\"subject\":\"" + (vip != null ? "VIP会员" : o.goods.get(0).goods_name) + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // The order string has a sign_type but no sign parameter, unlike Alipay app-pay order
            // strings, which carry the merchant's RSA2 signature. The app id is a fixed
            // placeholder.
            return "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + encode(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + encode(Store.now()) + "&version=1.0";
        });
        // Balance payment, after a right pay password check (api/payPassWord) in this session.
        b.route("api/release/aliPay/yuEpay", call -> {
            Store.User u = call.user();
            Store.Order o = unpaid(store, u, call.param("outTradeNo"));
            if (u.payPassword == null) {
                throw new Backend.Fail("请先设置支付密码");
            }
            if (!u.payChecked) {
                throw new Backend.Fail("请先输入支付密码");
            }
            u.payChecked = false;
            if (u.balance < o.actual_price) {
                throw new Backend.Fail("余额不足");
            }
            u.balance -= o.actual_price;
            store.log(u, 2, 3, String.valueOf(o.actual_price));
            o.order_state = 2;
            return null;
        });
        // Exchanges points goods: the points are spent at once and the order waits for delivery.
        b.route("api/integralOrder", call -> {
            Store.User u = call.user();
            Store.Address a = address(store, u, call.param("addressId"));
            JsonObject g = store.goods(call.intParam("goodId", -1));
            if (g == null || g.get("goods_consum_type").getAsInt() != 1) {
                throw new Backend.Fail("该商品不能用积分兑换");
            }
            int parentId = call.intParam("parentSpecificationsId", -1);
            JsonObject size = Store.size(g, parentId, call.intParam("specificationsId", -1));
            if (size == null) {
                throw new Backend.Fail("请选择商品规格");
            }
            int num = call.intParam("num", 0);
            if (num < 1) {
                throw new Backend.Fail("数量有误");
            }
            int cost = size.get("goods_price").getAsInt() * num;
            if (u.integral < cost) {
                throw new Backend.Fail("积分不足");
            }
            store.takeStock(g, num);
            u.integral -= cost;
            store.log(u, 1, 3, String.valueOf(cost));
            Store.Order o = newOrder(store, u, a, call.param("note"), 1, 2);
            o.actual_price = cost;
            o.usedIntegral = cost;
            o.goods.add(orderGoods(g, parentId, type(g, parentId).get("goods_specifications_name").getAsString(), size, num));
            return o.order_id;
        });
        // The most points (as cents) that can pay for an order of this price.
        b.route("api/acceptIntegral", call -> Math.max(0, Math.min(call.user().integral, call.intParam("price", 0))));
    }

    private static Store.Cart newCart(Store store, Store.User u, JsonObject g, int parentId, JsonObject size, int count, boolean listed) {
        Store.Cart c = new Store.Cart();
        c.id = store.nextId();
        c.userId = u.userId;
        c.listed = listed;
        c.goods_id = g.get("id").getAsInt();
        c.goods_name = g.get("goods_name").getAsString();
        c.goods_price = size.get("goods_price").getAsInt();
        c.original_price = size.get("original_price").getAsInt();
        c.goods_type = g.get("goods_type").getAsInt();
        c.goods_head_picture = g.get("goods_head_picture").getAsString();
        c.goods_describe = g.get("goods_describe").getAsString();
        c.goods_logistics = g.get("goods_logistics").getAsString();
        c.car_count = count;
        c.specifications_parent_id = parentId;
        c.specifications_parent_name = type(g, parentId).get("goods_specifications_name").getAsString();
        c.specifications_id = size.get("id").getAsInt();
        c.specifications_name = size.get("goods_specifications_name").getAsString();
        c.specifications_price = c.goods_price;
        store.carts.add(c);
        return c;
    }

    private static JsonObject type(JsonObject g, int parentId) {
        for (JsonElement t : g.getAsJsonArray("goodsSpecsList")) {
            if (t.getAsJsonObject().get("id").getAsInt() == parentId) {
                return t.getAsJsonObject();
            }
        }
        throw new Backend.Fail("请选择商品规格");
    }

    private static Store.OrderGoods orderGoods(JsonObject g, int parentId, String parentName, JsonObject size, int count) {
        Store.OrderGoods row = new Store.OrderGoods();
        row.goods_id = g.get("id").getAsInt();
        row.goods_name = g.get("goods_name").getAsString();
        row.goods_head_picture = g.get("goods_head_picture").getAsString();
        row.goods_num = count;
        row.goods_price = size.get("goods_price").getAsInt();
        row.original_price = size.get("original_price").getAsInt();
        row.goods_type = g.get("goods_type").getAsInt();
        row.parentSpecId = parentId;
        row.parentSpecName = parentName;
        row.specId = size.get("id").getAsInt();
        row.specName = size.get("goods_specifications_name").getAsString();
        return row;
    }

    private static Store.Order newOrder(Store store, Store.User u, Store.Address a, String note, int type, int state) {
        Store.Order o = new Store.Order();
        o.order_id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId();
        o.userId = u.userId;
        o.order_type = type;
        o.order_state = state;
        o.create_time = Store.now();
        o.contacts_name = a.person;
        o.contacts_phone = a.phone;
        o.send_addres = a.province + a.city + a.county + a.addres;
        o.note = note.trim();
        store.orders.add(o);
        return o;
    }

    /** The user's cart entry with this id. */
    private static Store.Cart cart(Store store, Store.User u, String id) {
        for (Store.Cart c : store.carts) {
            if (c.userId.equals(u.userId) && String.valueOf(c.id).equals(id.trim())) {
                return c;
            }
        }
        throw new Backend.Fail("购物车商品不存在");
    }

    /** The user's cart entries for the ids "1,2," (at least one). */
    private static List<Store.Cart> carts(Store store, Store.User u, String ids) {
        List<Store.Cart> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(cart(store, u, id));
            }
        }
        if (list.isEmpty()) {
            throw new Backend.Fail("请选择商品");
        }
        return list;
    }

    /** The user's address with this id, or with a null id the default (else first) one or null. */
    private static Store.Address address(Store store, Store.User u, String id) {
        Store.Address found = null;
        for (Store.Address a : store.addresses) {
            if (a.userId.equals(u.userId) && (id == null ? found == null || a.is_default == 1 : String.valueOf(a.id).equals(id.trim()))) {
                found = a;
            }
        }
        if (found == null && id != null) {
            throw new Backend.Fail("请选择地址");
        }
        return found;
    }

    private static Store.Order order(Store store, Store.User u, String orderId) {
        Store.Order o = store.order(orderId.trim());
        if (o == null || !o.userId.equals(u.userId)) {
            throw new Backend.Fail("订单不存在");
        }
        return o;
    }

    private static Store.Order unpaid(Store store, Store.User u, String orderId) {
        Store.Order o = order(store, u, orderId);
        if (o.order_state != 1) {
            throw new Backend.Fail("订单已支付或已关闭");
        }
        return o;
    }

    /** The user's VIP order (api/saveVipOrder) with this number, or null. */
    private static VipStoreApi.VipOrder vipOrder(Store store, Store.User u, String outTradeNo) {
        VipStoreApi.VipOrder o = VipStoreApi.vipOrder(store, outTradeNo.trim());
        return o != null && u.vipOrders.contains(o) ? o : null;
    }

    /** Whether the order has been paid; nothing here pays through WeChat or Alipay. */
    private static Object paidCheck(Store store, Backend.Call call) {
        Store.Order o = order(store, call.user(), call.param("outTradeNo"));
        if (o.order_state == 1) {
            throw new Backend.Fail("订单未支付");
        }
        if (o.order_state == 8) {
            throw new Backend.Fail("订单已关闭");
        }
        return null;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
