/*
 * Backend stand-in (not part of the app): the VIP and payment paths. Orders are kept in memory,
 * per user of the token, and are never paid: no payment reaches the stand-in (the billing
 * stand-ins answer unpaid), so no user is made VIP and no course is bought here.
 * - purchase/member/get_commodity_list: the plans, from its data file;
 * - purchase/member/wx_unified_order, zfb_unified_order (mc_id): an order of the plan (a plan of
 *   get_commodity_list.json; money = its discount_price, or its price when that is 0), kept
 *   unpaid; answers the data file's pay request (WXPayBean / ZFBPayBean) carrying the order
 *   number (prepayid / out_trade_no in the order_string's biz_content);
 * - purchase/course/wx_unified_order, zfb_unified_order (cid): the same for a course of
 *   data/source/get_curriculum_info (money = its price in cents / 100, its vip_price for a VIP);
 * - purchase/member/get_history_list (page): the user's VIP orders, newest first, 10 a page
 *   {list: [{subject, money, out_trade_no, purchase_date, expires_date, transaction_type
 *   (1 WeChat, 2 Alipay), transaction_status (0 unpaid), is_right}]}; purchase and expiry dates
 *   stay empty as nothing is paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Purchase {

    private static final int PAGE_SIZE = 10;
    private static final int WECHAT = 1;
    private static final int ALIPAY = 2;

    /** one order a user has made */
    static class Order {
        int uid;
        boolean member;
        String subject;
        String money;
        String out_trade_no;
        int transaction_type;
        int transaction_status;
    }

    private static int nextNo = 1;
    private static final List<Order> ORDERS = new ArrayList<>();

    static void register(Map<String, Handler> routes) {
        routes.put("/purchase/member/wx_unified_order/", c -> memberOrder(c, WECHAT));
        routes.put("/purchase/member/zfb_unified_order/", c -> memberOrder(c, ALIPAY));
        routes.put("/purchase/course/wx_unified_order/", c -> courseOrder(c, WECHAT));
        routes.put("/purchase/course/zfb_unified_order/", c -> courseOrder(c, ALIPAY));
        routes.put("/purchase/member/get_history_list/", Purchase::history);
    }

    // 会员下单：所选会员商品，未支付
    static Reply memberOrder(Call c, int type) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonObject plan = null;
        JsonElement plans = Backend.dataFile(new Call("POST", c.host, "/purchase/member/get_commodity_list/", new HashMap<>(), new JsonObject()));
        for (JsonElement e : plans.getAsJsonObject().getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.str("mc_id"))) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            return Reply.fail("商品不存在");
        }
        double discount = plan.get("discount_price").getAsDouble();
        double money = discount == 0 ? plan.get("price").getAsDouble() : discount;
        Order o = keep(u, true, "VIP会员" + plan.get("name").getAsString(), money, type);
        return payRequest(c, o);
    }

    // 精品课下单：课程价格（分），会员用会员价，未支付
    static Reply courseOrder(Call c, int type) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        JsonObject params = new JsonObject();
        params.addProperty("cid", c.str("cid"));
        JsonElement course = Backend.dataFile(new Call("POST", c.host, "/source/get_curriculum_info/", new HashMap<>(), params));
        if (course == null || !course.getAsJsonObject().get("id").getAsString().equals(c.str("cid"))) {
            return Reply.fail("没有该课程");
        }
        JsonObject info = course.getAsJsonObject();
        int cents = info.get(u.rank == 1 ? "vip_price" : "price").getAsInt();
        Order o = keep(u, false, info.get("name").getAsString(), cents / 100.0, type);
        return payRequest(c, o);
    }

    private static synchronized Order keep(Store.User u, boolean member, String subject, double money, int type) {
        Order o = new Order();
        o.uid = u.id;
        o.member = member;
        o.subject = subject;
        o.money = String.valueOf(money);
        o.out_trade_no = (member ? "M" : "C") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", nextNo++);
        o.transaction_type = type;
        o.transaction_status = 0;
        ORDERS.add(o);
        return o;
    }

    /** the pay request of the path's data file with the order's number */
    private static Reply payRequest(Call c, Order o) throws Exception {
        JsonObject req = c.dataFile().getAsJsonObject().deepCopy();
        if (o.transaction_type == WECHAT) {
            req.addProperty("prepayid", "wx" + o.out_trade_no);
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.out_trade_no);
            biz.addProperty("subject", o.subject);
            biz.addProperty("total_amount", o.money);
            String order = req.get("order_string").getAsString().replaceFirst("biz_content=[^&]*",
                    "biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8"));
            req.addProperty("order_string", order);
        }
        return Reply.ok(req);
    }

    // 会员开通记录：用户的会员订单，新的在前
    static Reply history(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.badToken();
        }
        int page = Math.max(1, c.intParam("page", 1));
        List<Order> mine = new ArrayList<>();
        synchronized (Purchase.class) {
            for (Order o : ORDERS) {
                if (o.uid == u.id && o.member) {
                    mine.add(0, o);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            Order o = mine.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("subject", o.subject);
            r.addProperty("money", o.money);
            r.addProperty("out_trade_no", o.out_trade_no);
            r.addProperty("purchase_date", "");
            r.addProperty("expires_date", "");
            r.addProperty("transaction_type", o.transaction_type);
            r.addProperty("transaction_status", o.transaction_status);
            r.addProperty("is_right", false);
            list.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }
}
