package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** The backend stand-in's state, kept in memory; catalogue data comes from seed.json. */
public class Store {

    /** A user, serialised as the app's RspLoginModel (password fields are not sent). */
    public static class User {
        public Integer userId;
        public String login_no;
        public String login_name;
        public String login_picture;
        public Integer integral = 0;
        public Integer balance = 0;
        public Integer share_balance = 0;
        public Integer couponCount = 0;
        public String is_pay_password = "0";
        public Integer is_vip = 0;
        public Integer is_merchant = 0;
        public Integer is_realname = 0;
        public String invitation_code = "";
        public String my_invitation_code;
        public String login_grade = "Lv.1";
        public String level = "1";
        public Integer pay_method = 3;
        transient String password;
        transient String payPassword;
        /** Set by a right pay password check (api/payPassWord); one balance payment uses it up. */
        transient boolean payChecked;
        // State of the coupon, pay history, sign-in, store application, VIP order, withdrawal and message APIs
        transient final List<CouponApi.Claim> coupons = new ArrayList<>();
        transient final List<EngageApi.LogEntry> consumptionLog = new ArrayList<>();
        transient final java.util.Set<String> signDays = new java.util.HashSet<>();
        transient final List<VipStoreApi.StoreApp> storeApps = new ArrayList<>();
        transient final List<VipStoreApi.VipOrder> vipOrders = new ArrayList<>();
        transient final List<MessageApi.Withdrawal> withdrawals = new ArrayList<>();
        transient final java.util.Set<String> readMessages = new java.util.HashSet<>();
        transient String vipSince;
    }

    /** An order, serialised as the app's MyOrderModel. */
    public static class Order {
        public String order_id;
        public Integer order_state;
        public Integer order_type;
        public Integer actual_price;
        public String create_time;
        public String finish_time;
        public String contacts_name;
        public String contacts_phone;
        public String send_addres;
        public String note;
        public String express;
        public String order_code_name;
        public String other_order_code;
        public String other_order_id;
        public String return_reason;
        public String return_time;
        public String return_finish_time;
        public List<OrderGoods> goods = new ArrayList<>();
        public transient Integer userId;
        /** Points spent on this order (given back when it is cancelled). */
        transient int usedIntegral;
        public transient String returnPicture;
        /** The courier's trace rows {time, context}, oldest first. */
        transient final List<Map<String, String>> trace = new ArrayList<>();
    }

    /** One row of an order's goods (MyOrderModel.GoodsBean). */
    public static class OrderGoods {
        public Integer goods_id;
        public String goods_name;
        public String goods_head_picture;
        public Integer goods_num;
        public Integer goods_price;
        public Integer original_price;
        transient Integer goods_type;
        transient Integer parentSpecId;
        transient String parentSpecName;
        transient Integer specId;
        transient String specName;
    }

    /** A cart entry, serialised as the app's ShoppingCarModel. */
    public static class Cart {
        public Integer id;
        public Integer goods_id;
        public String goods_name;
        public Integer goods_price;
        public Integer original_price;
        public Integer goods_type;
        public String goods_head_picture;
        public String goods_describe;
        public String goods_logistics;
        public Integer car_count;
        public Integer specifications_parent_id;
        public String specifications_parent_name;
        public Integer specifications_id;
        public String specifications_name;
        public Integer specifications_price;
        transient Integer userId;
        /** False for a "buy now" entry, which goes straight to checkout and is not listed in the cart. */
        transient boolean listed;
    }

    /** A shipping address, serialised as the app's AddressModel. */
    public static class Address {
        public Integer id;
        public String person;
        public String phone;
        public String province;
        public String city;
        public String county;
        public String addres;
        public Integer is_default = 0;
        transient Integer userId;
    }

    final Backend backend;
    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    /** The last verification code "sent" to each phone; the code is also printed, as an SMS stand-in. */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by their path "files/N.ext". */
    final Map<String, byte[]> files = new HashMap<>();
    /** Every order of every user. */
    public final List<Order> orders = new ArrayList<>();
    public final List<Cart> carts = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    final Random random = new Random();
    private int ids = 1000;

    Store(Backend backend) {
        this.backend = backend;
        this.seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        resolvePictures(seed);
    }

    /** Turns the seed's picture paths "img/x.png" (also comma-separated lists of them) into this server's URLs. */
    private void resolvePictures(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isPicture(a.get(i))) {
                    a.set(i, new JsonPrimitive(backend.url(a.get(i).getAsString())));
                } else {
                    resolvePictures(a.get(i));
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (isPicture(en.getValue())) {
                    StringBuilder urls = new StringBuilder();
                    for (String p : en.getValue().getAsString().split(",")) {
                        urls.append(urls.length() > 0 ? "," : "").append(backend.url(p));
                    }
                    en.setValue(new JsonPrimitive(urls.toString()));
                } else {
                    resolvePictures(en.getValue());
                }
            }
        }
    }

    private static boolean isPicture(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/");
    }

    /** The seed goods with this id, or null. Its stock and sales change as orders are made. */
    public JsonObject goods(int id) {
        for (JsonElement g : seed.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsInt() == id) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** The size (child spec) with this id under the type (parent spec) with that id, or null. */
    static JsonObject size(JsonObject goods, int parentId, int sizeId) {
        for (JsonElement t : goods.getAsJsonArray("goodsSpecsList")) {
            if (t.getAsJsonObject().get("id").getAsInt() == parentId) {
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("goodsSpecsSonList")) {
                    if (s.getAsJsonObject().get("id").getAsInt() == sizeId) {
                        return s.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Takes count pieces out of the goods' stock, counting them as sold. */
    void takeStock(JsonObject goods, int count) {
        int stock = goods.get("goods_stock").getAsInt();
        if (count > stock) {
            throw new Backend.Fail(goods.get("goods_name").getAsString() + "库存不足");
        }
        goods.addProperty("goods_stock", stock - count);
        goods.addProperty("salle_out_count", goods.get("salle_out_count").getAsInt() + count);
    }

    public Order order(String orderId) {
        for (Order o : orders) {
            if (o.order_id.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** Staff ships a paid order (state 2 "待收货"): it gets a courier, a tracking number and a first trace. */
    public synchronized String ship(String orderId) {
        Order o = order(orderId);
        if (o == null || o.order_state != 2 || o.other_order_id != null) {
            throw new Backend.Fail("没有待发货的订单 " + orderId);
        }
        o.express = "顺丰速运";
        o.order_code_name = "顺丰速运";
        o.other_order_code = "SF";
        o.other_order_id = "SF" + (1000000000L + random.nextInt(900000000));
        trace(o, "商家已发货，快递单号 " + o.other_order_id);
        trace(o, "顺丰速运 已收取快件");
        return o.other_order_id;
    }

    /** Staff settles a return (state 5 "退货中"): accepted gives the money and points back (6), refused is 7. */
    public synchronized void settleReturn(String orderId, boolean accepted) {
        Order o = order(orderId);
        if (o == null || o.order_state != 5) {
            throw new Backend.Fail("没有退货中的订单 " + orderId);
        }
        o.order_state = accepted ? 6 : 7;
        o.return_finish_time = now();
        if (accepted) {
            User u = userById(o.userId);
            if (o.order_type == 1) {
                u.integral += o.actual_price;
            } else {
                u.balance += o.actual_price;
                if (o.usedIntegral > 0) {
                    u.integral += o.usedIntegral;
                    log(u, 1, 10, String.valueOf(o.usedIntegral));
                }
            }
            log(u, o.order_type == 1 ? 1 : 2, 10, String.valueOf(o.actual_price));
        }
    }

    /** Staff reviews the user's last store application: passed (is_examine 1) or refused (-1). */
    public synchronized void examineStore(User user, boolean passed) {
        VipStoreApi.StoreApp app = user.storeApps.isEmpty() ? null : user.storeApps.get(user.storeApps.size() - 1);
        if (app == null || app.is_examine != 0) {
            throw new Backend.Fail("没有待审核的开店申请");
        }
        app.is_examine = passed ? 1 : -1;
        app.examine_time = now();
    }

    /** Staff gives the user a coupon of the seed (coupon_id). */
    public synchronized void giveCoupon(User user, int couponId) {
        CouponApi.grant(this, user, CouponApi.coupon(couponId));
    }

    void trace(Order o, String context) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("time", now());
        row.put("context", context);
        o.trace.add(row);
    }

    public User userById(Integer id) {
        for (User u : users) {
            if (u.userId.equals(id)) {
                return u;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized int nextId() {
        return ++ids;
    }

    /** Records a change of points (kind 1) or balance (kind 2, cents) in the user's pay history; type as PayHistoryModel. */
    public void log(User user, int kind, int type, String price) {
        user.consumptionLog.add(new EngageApi.LogEntry(kind, type, price));
    }

    public User userByPhone(String phone) {
        for (User u : users) {
            if (u.login_no.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** Stores an uploaded file and returns its URL. */
    String saveFile(byte[] data, String ext) {
        String path = "files/" + nextId() + ext;
        files.put(path, data);
        return backend.url(path);
    }
}
