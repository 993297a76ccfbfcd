package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Catalogue calls of the backend stand-in: home page, categories, goods lists with filters and pages, details,
 * flash sales, specials, recommendations and stores, all read from seed.json (stock and sales change with orders).
 * Goods of channel 1 are the shop's own; channel 2 are the JD/Taobao/Tmall goods, whose goods_parent_type is 2/6/7.
 */
final class GoodsApi {

    private GoodsApi() {
    }

    static void register(Backend b) {
        Store store = b.store;
        JsonObject seed = store.seed;
        b.route("api/index", call -> {
            JsonObject home = seed.getAsJsonObject("home");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bannerHeadList", home.get("bannerHeadList"));
            data.put("goodsTypeHeadList", categories(seed, home.getAsJsonArray("goodsTypeHeadList")));
            data.put("goodsTypeCenterList", categories(seed, home.getAsJsonArray("goodsTypeCenterList")));
            data.put("headlineList", home.get("headlineList"));
            data.put("specialGoodsList", rows(store, g -> g.get("is_special_offer").getAsInt() > 0));
            data.put("bottomList", categories(seed, home.getAsJsonArray("bottomList")));
            return data;
        });
        b.route("api/getByGoodsParentType", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : seed.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("parent_id").getAsString().equals(call.param("parentType"))) {
                    list.add(c.getAsJsonObject());
                }
            }
            return list;
        });
        b.route("api/getCategory", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("otherCategories")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("parent_id").getAsString().equals(call.param("parendid"))
                        && c.get("source").getAsString().equals(call.param("source"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", c.get("id").getAsInt());
                    m.put("title", c.get("title").getAsString());
                    list.add(m);
                }
            }
            return list;
        });
        b.route("api/getByGoodsType", call -> {
            String type = call.param("goodsType");
            return sortedPage(call, filtered(store, call, "",
                    g -> type.isEmpty() || has(g, "goods_type", type) || has(g, "goods_parent_type", type)));
        });
        b.route("api/getByGoodsName", call -> {
            String name = call.param("goodsName").trim();
            return sortedPage(call, filtered(store, call, name, g -> true));
        });
        b.route("api/getSearch", call -> {
            Set<String> brands = new LinkedHashSet<>();
            Set<String> channels = new LinkedHashSet<>();
            for (JsonObject g : rows(store, g -> consumMatches(g, call.param("goodsConsumType")))) {
                brands.add(g.get("goods_brand").getAsString());
                channels.add(g.get("goods_chennel").getAsString());
            }
            List<Map<String, Object>> brandList = new ArrayList<>();
            for (String brand : brands) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goodsBrandName", brand);
                brandList.add(m);
            }
            List<JsonObject> chennelList = new ArrayList<>();
            for (JsonElement c : seed.getAsJsonArray("channels")) {
                if (channels.contains(c.getAsJsonObject().get("id").getAsString())) {
                    chennelList.add(c.getAsJsonObject());
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("brandList", brandList);
            data.put("goodsChennelList", chennelList);
            return data;
        });
        b.route("api/getByGoodsId", call -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject g = store.goods(call.intParam("goodsId", -1));
            if (g != null) {
                JsonObject details = g.deepCopy();
                details.add("goodsCommentList", new JsonArray());
                list.add(details);
            }
            return list;
        });
        // JD (2), Taobao (6) and Tmall (7) goods, by name and price; getOrtherGoods also by their category
        // (0, the root that getCategory's top level hangs from, or -1: any).
        b.route("api/queryThressGoods", call -> page(call, filtered(store, call, call.param("goodsName"), third(call))));
        b.route("api/getOrtherGoods", call -> {
            String category = call.param("category_id");
            Predicate<JsonObject> inCategory = g -> category.isEmpty() || category.equals("-1") || category.equals("0")
                    || has(g, "goods_type", category) || String.valueOf(g.get("goods_type").getAsInt() / 10 * 10).equals(category);
            return page(call, filtered(store, call, call.param("goodsName"), third(call).and(inCategory)));
        });
        b.route("api/querySeckillBystatus", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : seed.getAsJsonArray("seckill")) {
                list.add(row(store.goods(id.getAsInt())));
            }
            return page(call, list);
        });
        // The flash sale runs in two-hour rounds starting at even hours.
        b.route("api/queryTimeBySeckill", call -> {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) / 2 * 2);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Map<String, String> data = new LinkedHashMap<>();
            data.put("start_time", f.format(c.getTime()));
            c.add(Calendar.HOUR_OF_DAY, 2);
            data.put("end_time", f.format(c.getTime()));
            return data;
        });
        b.route("api/queryTjGoodsType", call -> seed.get("specialTypes"));
        b.route("api/queryTjGoods", call -> {
            String type = call.param("type");
            return page(call, rows(store, g -> g.get("is_special_offer").getAsInt() > 0
                    && (type.isEmpty() || has(g, "is_special_offer", type))));
        });
        b.route("api/getActivityByType", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("recommend")) {
                JsonObject r = e.getAsJsonObject();
                if (call.param("position").isEmpty() || has(r, "position", call.param("position"))) {
                    JsonObject g = store.goods(r.get("goods_id").getAsInt());
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("goods_id", g.get("id").getAsInt());
                    m.put("goods_name", g.get("goods_name").getAsString());
                    m.put("goods_head_picture", g.get("goods_head_picture").getAsString());
                    m.put("goods_price", g.get("goods_price").getAsInt());
                    m.put("goods_consum_type", g.get("goods_consum_type").getAsInt());
                    list.add(m);
                }
            }
            return list;
        });
        b.route("api/queryStoreById", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement s : seed.getAsJsonArray("stores")) {
                if (s.getAsJsonObject().get("id").getAsString().equals(call.param("storeId"))) {
                    list.add(s.getAsJsonObject());
                }
            }
            return list;
        });
        b.route("api/queryGoodsBystoreId", call ->
                page(call, rows(store, g -> has(g, "store_id", call.param("storeId")))));
        b.route("api/queryGoodsByName", call -> {
            String name = call.param("goodsName").trim();
            return page(call, rows(store, g -> has(g, "store_id", call.param("storeId"))
                    && g.get("goods_name").getAsString().contains(name)));
        });
    }

    /** A goods as the list models read it: the seed entry without its specs. */
    static JsonObject row(JsonObject g) {
        JsonObject r = g.deepCopy();
        r.remove("goodsSpecsList");
        return r;
    }

    static List<JsonObject> rows(Store store, Predicate<JsonObject> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("goods")) {
            if (p.test(e.getAsJsonObject())) {
                list.add(row(e.getAsJsonObject()));
            }
        }
        return list;
    }

    private static boolean has(JsonObject o, String key, String value) {
        return o.get(key).getAsString().equals(value.trim());
    }

    /** goodsConsumType 1 narrows to points goods; the app sends 2 everywhere, also for the points categories. */
    private static boolean consumMatches(JsonObject g, String consumType) {
        return !consumType.equals("1") || g.get("goods_consum_type").getAsInt() == 1;
    }

    private static Predicate<JsonObject> third(Backend.Call call) {
        return g -> g.get("goods_chennel").getAsInt() == 2 && has(g, "goods_parent_type", call.param("type"));
    }

    /** Goods matching p and the call's name, brand, channel, consume type and price range (in yuan). */
    private static List<JsonObject> filtered(Store store, Backend.Call call, String name, Predicate<JsonObject> p) {
        String brand = call.param("goodsBrand");
        String chennel = call.param("goodsChennel");
        long min = yuan(call.param("minPrice"), Long.MIN_VALUE);
        long max = yuan(call.param("maxPrice"), Long.MAX_VALUE);
        return rows(store, g -> p.test(g)
                && g.get("goods_name").getAsString().contains(name)
                && (brand.isEmpty() || has(g, "goods_brand", brand))
                && (chennel.isEmpty() || has(g, "goods_chennel", chennel))
                && consumMatches(g, call.param("goodsConsumType"))
                && g.get("goods_price").getAsInt() >= min && g.get("goods_price").getAsInt() <= max);
    }

    private static long yuan(String text, long def) {
        try {
            return text.trim().isEmpty() ? def : Math.round(Double.parseDouble(text.trim()) * 100);
        } catch (NumberFormatException e) {
            throw new Backend.Fail("价格有误");
        }
    }

    /** sortType 1 orders by price, 2 by sales; sortTypeDesc "desc" reverses. */
    private static List<JsonObject> sortedPage(Backend.Call call, List<JsonObject> list) {
        String key = call.param("sortType").equals("1") ? "goods_price" : call.param("sortType").equals("2") ? "salle_out_count" : null;
        if (key != null) {
            Comparator<JsonObject> c = Comparator.comparingInt(g -> g.get(key).getAsInt());
            list.sort(call.param("sortTypeDesc").equals("desc") ? c.reversed() : c);
        }
        return page(call, list);
    }

    /** Page pageNo (from 0) of pageSize items (10 when not given). */
    static <T> List<T> page(Backend.Call call, List<T> list) {
        int size = call.intParam("pageSize", 10);
        size = size > 0 ? size : 10;
        int from = Math.max(0, call.intParam("pageNo", 0)) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<JsonObject> categories(JsonObject seed, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonElement c : seed.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("id").equals(id)) {
                    list.add(c.getAsJsonObject());
                }
            }
        }
        return list;
    }
}
