package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in APIs of goods comments: reviews of received orders (type 1 good, 2 middle, 3 bad, with their
 * pictures' URLs) and replies to them (a parent comment's id).
 */
final class CommentApi {

    /** A comment as the app's RspCommentModel; the writer's name and picture are filled when it is sent. */
    static final class Comment {
        int id;
        String goods_id;
        String goods_comment_desc;
        int goods_comment_type;
        int goods_comment_parent;
        String goods_comment_user;
        String goods_comment_user_name;
        String login_picture;
        String goods_comment_picture;
        String goods_comment_date = Store.now();
        transient Store.User user;
    }

    private CommentApi() {
    }

    private static List<Comment> answer(List<Comment> list, Backend.Call call) {
        List<Comment> page = EngageApi.page(list, call);
        for (Comment c : page) {
            c.goods_comment_user_name = c.user.login_name;
            c.login_picture = c.user.login_picture;
        }
        return page;
    }

    static void register(Backend b) {
        List<Comment> comments = new ArrayList<>();
        b.route("api/queryComment", call -> {
            int type = call.intParam("goodsCommentType", 0);
            List<Comment> list = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment c = comments.get(i);
                if (c.goods_comment_parent == 0 && c.goods_id.equals(call.param("goodsId").trim())
                        && (type == 0 || c.goods_comment_type == type)) {
                    list.add(c);
                }
            }
            return answer(list, call);
        });
        b.route("api/queryChildrenComment", call -> {
            List<Comment> list = new ArrayList<>();
            for (Comment c : comments) {
                if (c.goods_comment_parent != 0 && c.goods_comment_parent == call.intParam("commentId", -1)) {
                    list.add(c);
                }
            }
            return answer(list, call);
        });
        b.route("api/addComment", call -> {
            Store.User u = call.user();
            Comment c = new Comment();
            c.goods_comment_desc = call.param("goodsCommentDesc").trim();
            if (c.goods_comment_desc.isEmpty()) {
                throw new Backend.Fail("请输入评价内容");
            }
            c.goods_comment_parent = call.intParam("goodsCommentParent", 0);
            Store.Order order = null;
            if (c.goods_comment_parent != 0) {
                for (Comment p : comments) {
                    c.goods_id = p.id == c.goods_comment_parent ? p.goods_id : c.goods_id;
                }
                if (c.goods_id == null) {
                    throw new Backend.Fail("评论不存在");
                }
            } else {
                for (Store.Order o : b.store.orders) {
                    order = o.order_id.equals(call.param("orderId")) && u.userId.equals(o.userId) ? o : order;
                }
                if (order == null || !Integer.valueOf(3).equals(order.order_state)) {
                    throw new Backend.Fail("该订单不能评价");
                }
                for (Store.OrderGoods g : order.goods) {
                    c.goods_id = String.valueOf(g.goods_id).equals(call.param("goodsId").trim()) ? call.param("goodsId").trim() : c.goods_id;
                }
                if (c.goods_id == null) {
                    throw new Backend.Fail("订单里没有这件商品");
                }
                c.goods_comment_type = call.intParam("goodsCommentType", 0);
                if (c.goods_comment_type < 1 || c.goods_comment_type > 3) {
                    throw new Backend.Fail("请选择一种评价类型");
                }
                c.goods_comment_picture = call.param("goodsCommentPicture");
            }
            c.id = b.store.nextId();
            c.user = u;
            c.goods_comment_user = String.valueOf(u.userId);
            comments.add(c);
            if (order != null) {
                order.order_state = 4;
                order.finish_time = c.goods_comment_date;
            }
            return null;
        });
    }
}
