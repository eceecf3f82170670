/*
 * Stand-in for the game's backend server (the one that commands the claw machines), which is not
 * part of this project: its REST answers on the app's Retrofit bases, the H5 pages of the web view
 * and the file downloads. One HTTP server on 127.0.0.1 only, port 18080 (-Dstandin.port=...), a path
 * prefix per Retrofit base: /api/ (App.retrofit), /charge/, /mall/, /php/, /v6/, /dispatch/, /log/,
 * /dyweb/ answer JSON; /h5/ and /files/ serve stubs/server/h5 (x or x.html) and stubs/server/files;
 * /upload/ stands for the cloud storage of uploads (avatars): it answers {"key": the form's key}
 * and serves the file from then on at /files/<key>.
 * A JSON request (query, form or JSON body) is answered, in this order:
 * - from what the app sent and stored here:
 *   - the account built at login (user/login/*; the sessionId header picks it among those signed
 *     in since the start; a new login, other than the silent sysToken one, kicks its former session
 *     off the IM stand-in; a session timed out by expireSession answers 302 outside user/login/*),
 *     changed by user/user/update, ended by user/login/outLogin,
 *     user/user/logout or user/user/indefiniteLogout, whose fields also fill the same-named fields
 *     of other user/user/* answers; its switches (user/user/control) with discount pay on until
 *     the account has a paid order;
 *   - pay orders (PayService: created unpaid, paid only through setPaid, their checks counted; an
 *     order's payUrl is the HTML of its H5 pay page, as the app loads it: a form that goes to the
 *     page of the data file's payUrl with the order's number) and
 *     the charge coupons usable for the money asked (charge/coupon/baoDianPayCoupon, by minMoney);
 *   - the rooms of data/api/show/room/list.json (paged; entering one gives its room and the user's
 *     coins and game on the IM stand-in; game/game/* read and end those games); the room put aside
 *     for the user (a gift's room, or show/room/idleRoom: the first room without a game), which
 *     game/anchor/enterRoom without an anchorId enters;
 *   - the live anchors and planned shows of a store (show/anchor/liveList, by the shopId of each in
 *     its data file; the shows only while none of its anchors is live), reserved by
 *     game/anchor/reserve;
 *   - the register gift on an account's first login and the welcome-back gift when it signs in
 *     again, each not offered again once taken or closed (show/popUp/*); the Douyin gift of a
 *     store, given once (activity/thirdDrainage/dyGet); tomorrow's welfare, counting down to
 *     midnight (charge/userCharge/tomorrowInfo);
 *   - mall orders, loaded from data/mall/order/orders.json (order/list by status and page,
 *     order/orderInfo, order/confirmGoods) and those a checkout creates (a productType 5 pay order
 *     with the goods of the last goodsOrder/confirmOrder - num of the product skuId - paid by
 *     setPaid, or with moneyType 1 from the user's coins, the balance, if they cover it); the home
 *     product list paged, of the type asked (home/getProductList);
 *   - addresses, from data/api/user/address/list.json; stores (show/shop/list) by distance from the
 *     location sent, show/shop/selectShop the one chosen; merchants (mall shop/getShopList) with
 *     the collect state of shop/punchOrCollect; join-shop applications (shop/joinShopApply, read
 *     back by joinApplications()); chat reports and machine queue requests (game/anchor/reportUser,
 *     game/game/subscribe, read back by kept(route)); a new account's welcome on the IM stand-in;
 *   - the fanshang lottery of each doll (show/room/lotteryPool, order/lottery/open and /record, from
 *     the same-named data files: a draw spends one of lotteryNum and takes the prize with the most
 *     stock left, recorded for the signed-in user);
 * - from stubs/server/data/<prefix>/<path>.json, the data of a {code: 200, msg, data} envelope
 *   (<path>.body.json: the whole body); "${base}" in a data file stands for this server's address;
 * - otherwise code 200 with data null, logged.
 * Files are read relative to the working directory (the project root under Maven).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final String ROOT = "stubs/server/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer http;
    private static int port = Integer.getInteger("standin.port", 18080);
    /** Accounts by the login key the app sent; the signed-in one. */
    private static final Map<String, JsonObject> accounts = new HashMap<>();
    private static JsonObject account;
    private static final Map<String, JsonObject> payOrders = new LinkedHashMap<>();
    private static JsonArray addresses, mallOrders;
    /** Users who took or turned down their register / welcome-back gift. */
    private static final java.util.Set<String> giftsTaken = new java.util.HashSet<>();
    /** The last order confirmed by goodsOrder/confirmOrder, whose goods checkout then orders. */
    private static JsonElement confirmed;
    /** Merchants (data/mall/shop/getShopList.json) with the collect state the app set. */
    private static JsonArray shops;
    private static final java.util.List<Map<String, String>> joinApplications = new java.util.ArrayList<>();
    /** Chat reports (game/anchor/reportUser) and machine queue requests (game/game/subscribe), with their route. */
    private static final java.util.List<Map<String, String>> kept = new java.util.ArrayList<>();
    private static int seq;
    /** Fanshang pools and draw records by dollId. */
    private static final Map<String, JsonObject> lotteryPools = new HashMap<>();
    private static final Map<String, JsonArray> lotteryRecords = new HashMap<>();
    /** Requests for each file under /files/, by its path there. */
    private static final Map<String, Integer> fileHits = new java.util.concurrent.ConcurrentHashMap<>();
    private static JsonObject loginRefusal;
    /** Users who took or turned down their welcome-back gift; who had a store's Douyin gift (uid/shopId). */
    private static final java.util.Set<String> backGiftsTaken = new java.util.HashSet<>(), douyinGiven = new java.util.HashSet<>();
    /** The room put aside for each user (a gift's room, the free room, the room entered last). */
    private static final Map<String, String> setAside = new HashMap<>();
    /** Files stored through /upload/, by key. */
    private static final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    /** Sessions timed out by expireSession. */
    private static final java.util.Set<String> expired = new java.util.HashSet<>();

    private StandInServer() {
    }

    /** Starts the server once; a port already taken is left to the server that holds it. */
    public static synchronized void start() {
        if (http != null) return;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (BindException e) {
            log("port " + port + " is taken, the stand-in there is used");
            return;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", StandInServer::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("listening on " + base());
        IMStandIn.start();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static String base() {
        return "http://127.0.0.1:" + port;
    }

    /**
     * Marks a pay order paid (for tests): its checkOrder answers code 200 from then on, and the
     * coins of its product are added to the balance of the user who ordered it.
     */
    public static synchronized void setPaid(String orderId) {
        JsonObject order = payOrders.get(orderId);
        if (order == null) throw new IllegalArgumentException("no pay order " + orderId);
        order.addProperty("paid", true);
        if (order.has("userId")) IMStandIn.addCoins(order.get("userId").getAsString(), productCoins(order.get("productId")));
        JsonElement mall = find(mallOrders(), "orderNo", orderId);
        if (!mall.isJsonNull()) mall.getAsJsonObject().addProperty("status", 2); // 待发货
    }

    /**
     * Makes user/login/login answer code with msg and no account (for tests: 307 a phone must be
     * bound first, 1400 account banned, 1401 device banned) until called with code 0.
     */
    public static synchronized void refuseLogins(int code, String msg) {
        loginRefusal = code == 0 ? null : fail(code, msg);
    }

    /** Times out the signed-in account's session (for runs and tests); its login token still logs in. */
    public static synchronized void expireSession() {
        if (account != null) expired.add(account.get("sessionId").getAsString());
    }

    /** The pay orders the app created, by orderId, as it sent them. */
    public static synchronized Map<String, JsonObject> payOrders() {
        return new LinkedHashMap<>(payOrders);
    }

    /** How many times the app asked for the file at /files/<name>. */
    public static int fileHits(String name) {
        return fileHits.getOrDefault(name, 0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.substring(1).split("/", 2);
            String rest = parts.length > 1 ? parts[1] : "";
            if (path.contains("..")) {
                send(ex, 404, "text/plain", new byte[0]);
            } else if (parts[0].equals("h5") || parts[0].equals("files")) {
                File f = new File(ROOT + parts[0] + "/" + (rest.isEmpty() || rest.endsWith("/") ? rest + "index.html" : rest));
                if (!f.isFile()) f = new File(f.getPath() + ".html"); // pages named without .html
                if (parts[0].equals("files")) fileHits.merge(rest, 1, Integer::sum);
                byte[] uploaded = parts[0].equals("files") ? uploads.get(rest) : null;
                log(ex.getRequestMethod() + " " + path + (f.isFile() || uploaded != null ? "" : " -> 404"));
                if (f.isFile()) send(ex, 200, type(f.getName()), Files.readAllBytes(f.toPath()));
                else if (uploaded != null) send(ex, 200, type(rest), uploaded);
                else send(ex, 404, "text/plain", new byte[0]);
            } else if (parts[0].equals("upload")) {
                String form = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
                int at = form.indexOf("name=\"key\"");
                int from = at < 0 ? -1 : form.indexOf("\r\n\r\n", at) + 4;
                JsonObject stored = new JsonObject();
                stored.addProperty("key", from < 4 ? null : form.substring(from, form.indexOf("\r\n", from)));
                int file = form.indexOf("name=\"file\""), body = file < 0 ? -1 : form.indexOf("\r\n\r\n", file) + 4;
                String end = "\r\n--" + String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).replaceAll(".*boundary=", "");
                if (from >= 4 && body >= 4) uploads.put(stored.get("key").getAsString(), form.substring(body, form.indexOf(end, body)).getBytes(StandardCharsets.ISO_8859_1));
                log(ex.getRequestMethod() + " " + path + " -> " + stored);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(stored).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> p = params(ex);
                String body = answer(parts[0] + "/" + rest, p, ex.getRequestHeaders().getFirst("sessionId"),
                        ex.getRequestMethod() + " " + path + " " + p);
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static synchronized String answer(String route, Map<String, String> p, String session, String request) {
        for (JsonObject a : accounts.values()) {
            if (session != null && session.equals(a.get("sessionId").getAsString())) account = a;
        }
        if (expired.contains(session) && !route.startsWith("api/user/login/")) {
            log(request + " -> 302, session timed out");
            return GSON.toJson(fail(302, "登录已过期"));
        }
        JsonObject stored = stored(route, p);
        if (stored != null) {
            log(request + " -> stored state");
            return GSON.toJson(stored);
        }
        String body = read("data/" + route + ".body.json");
        if (body != null) {
            log(request + " -> " + route + ".body.json");
            return body;
        }
        JsonElement data = data(route);
        if (data == null) {
            log(request + " -> no data file: code 200, data null");
            return GSON.toJson(ok(null));
        }
        if (route.startsWith("api/user/user/") && account != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : account.entrySet()) {
                if (data.getAsJsonObject().has(e.getKey())) data.getAsJsonObject().add(e.getKey(), e.getValue());
            }
        }
        if (account != null && (route.equals("api/user/user/baoDianCenter") || route.equals("api/charge/userCharge/myAmount"))) {
            // The balance is the user's coins: those the IM stand-in's games spend and paid orders add to.
            String coins = IMStandIn.coinsOf(account.get("userId").getAsString());
            data.getAsJsonObject().addProperty("coin", coins);
            if (data.getAsJsonObject().has("nativeCoin")) data.getAsJsonObject().addProperty("nativeCoin", Integer.parseInt(coins));
        }
        log(request + " -> " + route + ".json");
        return GSON.toJson(ok(data));
    }

    /** The answer from stored state, or null when the route keeps none. */
    private static JsonObject stored(String route, Map<String, String> p) {
        switch (route) {
            case "api/user/login/login":
                if (loginRefusal != null) return loginRefusal;
                if ("sysToken".equals(p.get("loginType"))) return reLogin(p.get("loginToken"));
                return ok(login(p));
            case "api/user/login/phoneLogin":
            case "api/user/login/thirdLogin":
                return ok(login(p));
            case "api/user/user/bindingPhone":
                if (account == null) return fail(303, "登录失效,请重新登录");
                account.addProperty("phone", p.get("phone"));
                return ok(null);
            case "api/user/login/outLogin":
            case "api/user/user/logout":
            case "api/user/user/indefiniteLogout":
                account = null;
                return ok(null);
            case "api/user/user/update":
                if (account != null && p.get("type") != null) {
                    String type = p.get("type");
                    String alias = "user" + Character.toUpperCase(type.charAt(0)) + type.substring(1);
                    account.addProperty(type, p.get("value"));
                    if (account.has(alias)) account.addProperty(alias, p.get("value"));
                }
                return ok(new JsonPrimitive(String.valueOf(p.get("value"))));
            case "api/user/address/getAddress":
                JsonElement chosen = addresses().size() > 0 ? addresses().get(0) : JsonNull.INSTANCE;
                for (JsonElement a : addresses()) {
                    JsonElement d = a.getAsJsonObject().get("defaultSelection");
                    if (d != null && (d.getAsString().equals("true") || d.getAsString().equals("1"))) chosen = a;
                }
                return ok(chosen);
            case "api/user/address/addressInfo":
                return ok(find(addresses(), "addressId", p.get("addressId")));
            case "api/show/shop/list":
                return stores(p);
            case "api/show/shop/selectShop": {
                JsonElement list = data("api/show/shop/list");
                JsonElement shop = list == null ? JsonNull.INSTANCE : find(list.getAsJsonObject().getAsJsonArray("stores"), "shopId", p.get("shopId"));
                if (shop.isJsonNull()) return fail(1404, "门店不存在");
                if (account != null) account.addProperty("storeId", p.get("shopId"));
                return ok(shop);
            }
            case "mall/shop/joinShopApply":
                joinApplications.add(new LinkedHashMap<>(p));
                return ok(null);
            case "mall/shop/getShopList": {
                JsonObject data = new JsonObject();
                data.add("list", shops());
                return ok(data);
            }
            case "mall/shop/punchOrCollect": {
                JsonElement shop = find(shops(), "shopId", p.get("shopId"));
                if (shop.isJsonNull()) return fail(1404, "商家不存在");
                if ("1".equals(p.get("type"))) shop.getAsJsonObject().addProperty("collect", "1".equals(p.get("cancel")) ? 0 : 1);
                return ok(null);
            }
            case "api/goodsOrder/confirmOrder":
                confirmed = confirmOrder(p);
                return confirmed == null ? fail(1404, "商品不存在") : ok(confirmed);
            case "charge/charge/userCharge/createOrder":
            case "charge/charge/userCharge/createOrderV2":
                boolean fromBalance = "1".equals(p.get("moneyType"));
                if (fromBalance && (account == null || balance() < Math.ceil(decimal(p.get("rmb"))))) return fail(1402, "余额不足");
                JsonObject created = createOrder(route, p);
                if ("5".equals(p.get("productType"))) mallOrder(created.getAsJsonObject("data").get("orderId").getAsString(), p);
                if (fromBalance) payFromBalance(created.getAsJsonObject("data").get("orderId").getAsString(), p.get("rmb"));
                return created;
            case "charge/charge/userCharge/checkOrder":
            case "charge/charge/userCharge/checkOrderV2":
                return checkOrder(route, p.get("orderId"));
            case "api/charge/coupon/baoDianPayCoupon":
                return coupons(p.get("money"));
            case "mall/order/list":
                return orderList(p);
            case "mall/home/getProductList":
                return productPage(p);
            case "api/show/popUp/registerAward":
                return gift();
            case "api/show/popUp/closeRegisterAward":
                if (account != null) giftsTaken.add(account.get("userId").getAsString());
                return ok(null);
            case "api/show/popUp/regressionAward":
            case "api/show/popUp/closeRegressionAward":
                if (account != null) backGiftsTaken.add(account.get("userId").getAsString());
                return ok(null);
            case "mall/order/orderInfo": {
                JsonElement order = find(mallOrders(), "orderNo", p.get("orderNo"));
                if (order.isJsonNull()) return fail(1404, "订单不存在");
                JsonObject data = new JsonObject();
                data.add("orderInfo", order);
                return ok(data);
            }
            case "mall/order/confirmGoods": {
                JsonElement order = find(mallOrders(), "orderNo", p.get("orderNo"));
                if (order.isJsonNull()) return fail(1404, "订单不存在");
                order.getAsJsonObject().addProperty("status", 4); // 已完成 (OrderDetailInfo.getStatusString)
                return ok(null);
            }
            case "api/show/room/lotteryPool":
                return ok(lotteryPool(p.get("dollId")));
            case "api/order/lottery/open":
                return openLottery(p.get("dollId"));
            case "api/order/lottery/record": {
                JsonObject data = new JsonObject();
                data.add("list", lotteryRecords(p.get("dollId")));
                data.addProperty("more", false);
                return ok(data);
            }
            case "api/user/user/control":
                return account == null ? null : ok(switches(account.get("userId").getAsString()));
            case "api/show/anchor/liveList":
                return live(p.get("shopId"));
            case "api/game/anchor/reserve":
                return reserve(p.get("anchorId"), p.get("previewId"));
            case "api/game/anchor/reportUser":
            case "api/game/game/subscribe":
                kept.add(new LinkedHashMap<>(p));
                kept.get(kept.size() - 1).put("route", route);
                return ok(null);
            case "api/activity/thirdDrainage/dyGet":
                // The store's Douyin cards are handed over once.
                return account == null || douyinGiven.add(account.get("userId").getAsString() + "/" + p.get("storeId")) ? null : ok(null);
            case "api/charge/userCharge/tomorrowInfo":
                return tomorrow();
            default:
                return game(route, p);
        }
    }

    /** Rooms and games: the answers that read the rooms list and the IM stand-in's games. */
    private static JsonObject game(String route, Map<String, String> p) {
        String uid = account == null ? "" : account.get("userId").getAsString();
        switch (route) {
            case "api/show/room/list": {
                JsonElement list = data(route);
                if (list == null || !list.isJsonObject()) return null;
                JsonArray rooms = list.getAsJsonObject().getAsJsonArray("rooms"), page = new JsonArray();
                int size = Math.max(1, number(p.get("pageSize"), 20));
                int from = p.containsKey("pageNo") ? (Math.max(1, number(p.get("pageNo"), 1)) - 1) * size : number(p.get("start"), 0);
                for (int i = from; i < Math.min(rooms.size(), from + size); i++) page.add(rooms.get(i));
                list.getAsJsonObject().add("rooms", page);
                list.getAsJsonObject().addProperty("more", rooms.size() > from + size);
                return ok(list);
            }
            case "api/game/anchor/enterRoom": {
                JsonElement rooms = data("api/show/room/list").getAsJsonObject().get("rooms");
                // Without an anchor: the room put aside for the user.
                JsonElement room = p.get("anchorId") == null ? find(rooms.getAsJsonArray(), "roomId", setAside.get(uid))
                        : find(rooms.getAsJsonArray(), "anchorId", p.get("anchorId"));
                if (room.isJsonNull() && p.get("anchorId") == null) return fail(1404, "房间不存在");
                if (room.isJsonNull()) return null;
                JsonObject r = room.getAsJsonObject();
                JsonObject a = new JsonObject();
                for (String k : new String[]{"anchorId", "anchorNick", "roomId", "dollId"}) a.add(k, r.get(k));
                a.addProperty("coin", IMStandIn.coinsOf(uid));
                return ok(a);
            }
            case "api/show/room/enter": {
                JsonObject room = IMStandIn.room(p.get("roomId"));
                if (room.size() == 0) return fail(1317, "房间不存在");
                JsonObject enter = data(route).getAsJsonObject(), info = enter.getAsJsonObject("roomInfo");
                for (String k : new String[]{"roomId", "anchorId", "anchorNick", "machineId", "dollId"}) info.add(k, room.get(k));
                info.add("price", room.get("coin"));
                info.add("name", room.get("dollName"));
                info.add("icon", room.get("dollImage"));
                info.add("dollCover", room.get("dollImage"));
                IMStandIn.userIn(uid, p.get("roomId"), enter.getAsJsonObject("user"));
                setAside.put(uid, p.get("roomId")); // entering again without an anchor comes back here
                return ok(enter);
            }
            case "api/game/game/getGameResult": {
                JsonObject r = IMStandIn.result(p.get("flow"));
                return r == null ? fail(1404, "没有这局游戏") : ok(r);
            }
            case "api/game/game/gameState":
                return ok(IMStandIn.gameState(uid));
            case "api/game/game/giveUp":
                IMStandIn.giveUp(uid, p.get("machineId"));
                return null;
            case "api/show/room/idleRoom": {
                // The free room: the first without a player, put aside for the user.
                for (JsonElement e : data("api/show/room/list").getAsJsonObject().getAsJsonArray("rooms")) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.has("gameUser") || IMStandIn.inPlay(r.get("roomId").getAsString())) continue;
                    setAside.put(uid, r.get("roomId").getAsString());
                    JsonObject free = new JsonObject();
                    free.add("roomId", r.get("roomId"));
                    free.add("dollId", r.get("dollId"));
                    return ok(free);
                }
                return ok(null);
            }
            default:
                return null;
        }
    }

    /** The pool of dollId with its totals, made from data/api/show/room/lotteryPool.json. */
    private static JsonObject lotteryPool(String dollId) {
        JsonObject pool = lotteryPools.get(dollId);
        if (pool == null) {
            JsonElement template = data("api/show/room/lotteryPool");
            pool = template != null && template.isJsonObject() ? template.getAsJsonObject() : new JsonObject();
            if (!pool.has("list")) pool.add("list", new JsonArray());
            lotteryPools.put(dollId, pool);
        }
        int stock = 0, size = 0;
        for (JsonElement e : pool.getAsJsonArray("list")) {
            stock += e.getAsJsonObject().get("stock").getAsInt();
            size += e.getAsJsonObject().get("totalStock").getAsInt();
        }
        pool.addProperty("poolStock", stock);
        pool.addProperty("poolSize", size);
        return pool;
    }

    private static JsonArray lotteryRecords(String dollId) {
        return lotteryRecords.computeIfAbsent(dollId, id -> {
            JsonElement e = data("api/order/lottery/record");
            JsonElement list = e != null && e.isJsonObject() ? e.getAsJsonObject().get("list") : null;
            return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
        });
    }

    /** A draw: 1423 without draws left (or stock); else the prize with the most stock left. */
    private static JsonObject openLottery(String dollId) {
        JsonObject pool = lotteryPool(dollId);
        int left = pool.has("lotteryNum") ? pool.get("lotteryNum").getAsInt() : 0;
        JsonObject prize = null;
        for (JsonElement e : pool.getAsJsonArray("list")) {
            int stock = e.getAsJsonObject().get("stock").getAsInt();
            if (stock > 0 && (prize == null || stock > prize.get("stock").getAsInt())) prize = e.getAsJsonObject();
        }
        if (left <= 0 || prize == null) return fail(1423, "没有抽赏次数");
        pool.addProperty("lotteryNum", left - 1);
        prize.addProperty("stock", prize.get("stock").getAsInt() - 1);
        JsonObject record = new JsonObject();
        record.addProperty("nick", account != null ? account.get("nick").getAsString() : "");
        record.addProperty("avatar", account != null ? account.get("avatar").getAsString() : "");
        record.addProperty("dollName", prize.get("dollName").getAsString());
        record.addProperty("rewardType", prize.get("rewardType").getAsInt());
        JsonArray records = new JsonArray();
        records.add(record);
        records.addAll(lotteryRecords(dollId));
        lotteryRecords.put(dollId, records);
        JsonObject result = new JsonObject();
        result.addProperty("dollName", prize.get("dollName").getAsString());
        result.addProperty("rewardType", prize.get("rewardType").getAsInt());
        result.addProperty("dollImg", prize.get("dollImg").getAsString());
        result.addProperty("gameRecordId", "GR" + (100000 + ++seq));
        result.addProperty("dollId", dollId);
        return ok(result);
    }

    /**
     * The account of the login key the app sent (loginToken, openId or phone), made on its first
     * login from data/api/user/login/account.json, with the name, avatar and channel the app sent,
     * a new session and the switches of user/user/control.
     */
    private static JsonObject login(Map<String, String> p) {
        String key = p.get("loginToken") != null ? p.get("loginToken") : p.get("openId") != null ? p.get("openId") : p.get("phone");
        JsonObject a = accounts.get(key);
        boolean first = a == null;
        String former = first ? null : a.get("sessionId").getAsString();
        if (first) {
            JsonElement template = data("api/user/login/account");
            a = template != null && template.isJsonObject() ? template.getAsJsonObject() : new JsonObject();
            a.addProperty("userId", String.valueOf(100000 + accounts.size() + 1));
            accounts.put(key, a);
            IMStandIn.welcome(a.get("userId").getAsString());
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        a.addProperty("firstLogin", first);
        a.addProperty("sessionId", session);
        a.addProperty("token", session);
        copy(p, "nickName", a, "nick", "userNick");
        copy(p, "avatar", a, "avatar", "userAvatar");
        copy(p, "downFrom", a, "downFrom");
        if (p.get("phoneType") == null) copy(p, "phone", a, "phone");
        a.add("switchData", switches(a.get("userId").getAsString()));
        account = a;
        if (former != null && !"sysToken".equals(p.get("loginType"))) IMStandIn.kick(a.get("userId").getAsString(), former);
        return a;
    }

    /** A silent re-login (login type sysToken) with the token of a session: that account, anew. */
    private static JsonObject reLogin(String token) {
        for (Map.Entry<String, JsonObject> e : accounts.entrySet()) {
            JsonElement t = e.getValue().get("token");
            if (token != null && t != null && token.equals(t.getAsString())) {
                Map<String, String> p = new HashMap<>();
                p.put("loginToken", e.getKey());
                p.put("loginType", "sysToken");
                return ok(login(p));
            }
        }
        return fail(303, "登录失效,请重新登录");
    }

    /** The switches of data/api/user/user/control.json; discount pay is on until the user has paid an order. */
    private static JsonObject switches(String uid) {
        JsonElement control = data("api/user/user/control");
        JsonObject c = control != null && control.isJsonObject() ? control.getAsJsonObject() : new JsonObject();
        boolean paid = false;
        for (JsonObject o : payOrders.values()) paid |= o.get("paid").getAsBoolean() && uid.equals(text(o.get("userId")));
        c.addProperty("discountsPay", !paid);
        return c;
    }

    /**
     * The register gift (data/api/show/popUp/registerAward.json) on an account's first login, the
     * welcome-back gift (comebackAward.json) when it signs in again; none once taken or closed.
     * The gift's room is put aside for the user.
     */
    private static JsonObject gift() {
        if (account == null) return ok(null);
        String uid = account.get("userId").getAsString();
        boolean first = account.get("firstLogin").getAsBoolean();
        if ((first ? giftsTaken : backGiftsTaken).contains(uid)) return ok(null);
        JsonElement gift = data(first ? "api/show/popUp/registerAward" : "api/show/popUp/comebackAward");
        if (gift == null || !gift.isJsonObject()) return ok(null);
        setAside.put(uid, text(gift.getAsJsonObject().get("roomId")));
        return ok(gift);
    }

    /**
     * The live anchors of a store (all stores without one) from data/api/show/anchor/liveList.json;
     * while none is live, its planned shows.
     */
    private static JsonObject live(String shopId) {
        JsonElement data = data("api/show/anchor/liveList");
        if (data == null || !data.isJsonObject()) return null;
        JsonArray lives = new JsonArray(), shows = new JsonArray();
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("liveList")) {
            if (shopId == null || shopId.equals(text(e.getAsJsonObject().get("shopId")))) lives.add(e);
        }
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("previewList")) {
            if (lives.size() == 0 && shopId != null && shopId.equals(text(e.getAsJsonObject().get("shopId")))) shows.add(e);
        }
        JsonObject live = new JsonObject();
        live.add("liveList", lives);
        live.add("previewList", shows);
        return ok(live);
    }

    /** A reservation: ok for a planned show of the data file. */
    private static JsonObject reserve(String anchorId, String previewId) {
        JsonElement shows = data("api/show/anchor/liveList").getAsJsonObject().get("previewList");
        JsonElement show = find(shows.getAsJsonArray(), "previewId", previewId);
        if (show.isJsonNull() || !text(show.getAsJsonObject().get("anchorId")).equals(anchorId)) return fail(1404, "直播预告不存在");
        JsonObject r = new JsonObject();
        r.addProperty("anchorId", anchorId);
        r.addProperty("previewId", previewId);
        return ok(r);
    }

    /** data/api/charge/userCharge/tomorrowInfo.json, the welfare centre (type 4) counting down to midnight. */
    private static JsonObject tomorrow() {
        JsonElement data = data("api/charge/userCharge/tomorrowInfo");
        if (data == null || !data.isJsonObject()) return null;
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        long left = java.time.Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay()).getSeconds();
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("type").getAsInt() == 4) e.getAsJsonObject().addProperty("leftTime", left);
        }
        return ok(data);
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject createOrder(String route, Map<String, String> p) {
        String orderId = "SO" + (100000 + ++seq);
        JsonObject order = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) order.addProperty(e.getKey(), e.getValue());
        order.addProperty("orderId", orderId);
        order.addProperty("paid", false);
        if (account != null) order.add("userId", account.get("userId"));
        payOrders.put(orderId, order);
        JsonElement data = data(route);
        JsonObject prepay = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        prepay.addProperty("orderId", orderId);
        if (prepay.has("payUrl")) {
            prepay.addProperty("payUrl", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head>"
                    + "<body onload=\"document.forms[0].submit()\"><form method=\"get\" action=\""
                    + prepay.get("payUrl").getAsString() + "\"><input type=\"hidden\" name=\"orderId\" value=\""
                    + orderId + "\"><button type=\"submit\">" + orderId + "</button></form></body></html>");
        }
        return ok(prepay);
    }

    /** Counts the order's checks ("checks"); a paid order answers with the amount it was made for. */
    private static JsonObject checkOrder(String route, String orderId) {
        JsonObject order = orderId == null ? null : payOrders.get(orderId);
        if (order == null) return fail(1404, "订单不存在");
        order.addProperty("checks", order.has("checks") ? order.get("checks").getAsInt() + 1 : 1);
        if (!order.get("paid").getAsBoolean()) return fail(1403, "订单未支付");
        JsonElement data = data(route);
        JsonObject result = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        result.addProperty("orderId", orderId);
        if (order.has("rmb")) result.add("amount", order.get("rmb"));
        if (order.has("userId")) result.addProperty("coin", IMStandIn.coinsOf(order.get("userId").getAsString()));
        return ok(result);
    }

    /**
     * The coins of the product a charge order bought: a package of charge/purchaseItem/baodianItem
     * (id, coinnumber), of fastPurchaseItem (productId, totalAmount) or the limited-time offer of
     * show/home/homeTimeOutIcon (productId, productAmount); 0 for others (mall orders).
     */
    private static int productCoins(JsonElement productId) {
        String id = productId == null ? null : productId.getAsString();
        String[][] sources = {{"api/charge/purchaseItem/baodianItem", "itemList", "id", "coinnumber"},
                {"api/charge/purchaseItem/fastPurchaseItem", "list", "productId", "totalAmount"},
                {"api/show/home/homeTimeOutIcon", null, "productId", "productAmount"}};
        for (String[] s : sources) {
            JsonElement e = data(s[0]);
            if (e == null || !e.isJsonObject()) continue;
            JsonArray items = new JsonArray();
            if (s[1] == null) items.add(e);
            else if (e.getAsJsonObject().has(s[1])) items = e.getAsJsonObject().getAsJsonArray(s[1]);
            JsonElement item = find(items, s[2], id);
            if (item.isJsonObject()) return item.getAsJsonObject().get(s[3]).getAsInt();
        }
        return 0;
    }

    /** The charge coupons of data/api/charge/coupon/baoDianPayCoupon.json usable for money (minMoney). */
    private static JsonObject coupons(String money) {
        JsonElement data = data("api/charge/coupon/baoDianPayCoupon");
        if (data == null || !data.isJsonObject()) return ok(null);
        double amount = money == null ? 0 : Double.parseDouble(money);
        JsonArray usable = new JsonArray();
        for (JsonElement c : data.getAsJsonObject().getAsJsonArray("chargeCoupon")) {
            JsonElement min = c.getAsJsonObject().get("minMoney");
            if (min == null || min.getAsDouble() <= amount) usable.add(c);
        }
        data.getAsJsonObject().add("chargeCoupon", usable);
        return ok(data);
    }

    /**
     * The stores of data/api/show/shop/list.json; with a location (not 0,0), each with its distance
     * in metres from there, nearest first.
     */
    private static JsonObject stores(Map<String, String> p) {
        JsonElement data = data("api/show/shop/list");
        if (data == null) return null;
        double lat = decimal(p.get("latitude")), lng = decimal(p.get("longitude"));
        if (lat == 0 && lng == 0) return ok(data);
        java.util.List<JsonObject> stores = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            double dLat = Math.toRadians(store.get("latitude").getAsDouble() - lat);
            double dLng = Math.toRadians(store.get("longitude").getAsDouble() - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(store.get("latitude").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
            store.addProperty("distance", String.valueOf(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)))));
            stores.add(store);
        }
        stores.sort(java.util.Comparator.comparingDouble(s -> Double.parseDouble(s.get("distance").getAsString())));
        JsonArray sorted = new JsonArray();
        stores.forEach(sorted::add);
        data.getAsJsonObject().add("stores", sorted);
        return ok(data);
    }

    private static double decimal(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Keeps the mall order of a checkout (productType 5), unpaid (status 1) until setPaid: the goods
     * of the last confirmOrder, the chosen address, numbered as its pay order.
     */
    private static void mallOrder(String orderNo, Map<String, String> p) {
        JsonObject vo = confirmed != null && confirmed.isJsonObject() ? confirmed.getAsJsonObject() : new JsonObject();
        JsonElement address = find(addresses(), "addressId", p.get("addressId"));
        JsonObject a = address.isJsonObject() ? address.getAsJsonObject() : new JsonObject();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("status", 1);
        order.addProperty("createTime", System.currentTimeMillis() / 1000);
        order.add("toName", a.get("toname"));
        order.add("phone", a.get("phone"));
        order.add("addr", a.get("fullAddress"));
        for (String empty : new String[]{"province", "city", "area", "town", "sendName", "sendCode", "sendId"}) {
            order.addProperty(empty, "");
        }
        order.addProperty("moneyType", number(p.get("moneyType"), 0));
        order.addProperty("sendRmb", "0");
        order.add("goodsSumRmb", vo.get("totalPrice"));
        order.add("sumRmb", vo.get("totalPrice"));
        order.add("count", vo.get("totalNum"));
        order.add("goodsList", vo.has("goodList") ? vo.get("goodList") : new JsonArray());
        JsonArray orders = new JsonArray();
        orders.add(order);
        orders.addAll(mallOrders());
        mallOrders = orders;
    }

    /** One page (pageNo from 1, pageSize) of the stored mall orders of a status (0: all). */
    private static JsonObject orderList(Map<String, String> p) {
        int status = number(p.get("status"), 0), pageNo = Math.max(1, number(p.get("pageNo"), 1));
        int pageSize = number(p.get("pageSize"), 20);
        JsonArray all = new JsonArray(), page = new JsonArray();
        for (JsonElement o : mallOrders()) {
            if (status == 0 || o.getAsJsonObject().get("status").getAsInt() == status) all.add(o);
        }
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("orderList", page);
        data.addProperty("more", all.size() > pageNo * pageSize);
        return ok(data);
    }

    /**
     * One page (pageNo from 1, pageSize) of data/mall/home/getProductList.json's productList: with
     * productTypeId 0 the hot goods (most sold first), -30 the new ones (newest first), another id
     * the goods of that type (typeId), none all.
     */
    private static JsonObject productPage(Map<String, String> p) {
        JsonElement file = data("mall/home/getProductList");
        if (file == null || !file.isJsonObject() || !file.getAsJsonObject().has("productList")) return null;
        JsonObject data = file.getAsJsonObject();
        JsonArray all = goodsOfType(data.getAsJsonArray("productList"), p.get("productTypeId")), page = new JsonArray();
        int pageNo = Math.max(1, number(p.get("pageNo"), 1)), pageSize = number(p.get("pageSize"), 20);
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) page.add(all.get(i));
        data.add("productList", page);
        data.addProperty("more", all.size() > pageNo * pageSize);
        return ok(data);
    }

    private static JsonArray goodsOfType(JsonArray goods, String type) {
        if (type == null) return goods;
        java.util.List<JsonObject> chosen = new java.util.ArrayList<>();
        for (JsonElement g : goods) {
            JsonElement t = g.getAsJsonObject().get("typeId");
            if (type.equals("0") || type.equals("-30") || t != null && type.equals(t.getAsString())) chosen.add(g.getAsJsonObject());
        }
        if (type.equals("0")) chosen.sort(java.util.Comparator.comparingInt(g -> -g.get("sales").getAsInt()));
        if (type.equals("-30")) chosen.sort(java.util.Comparator.comparingInt(g -> -g.get("id").getAsInt()));
        JsonArray result = new JsonArray();
        chosen.forEach(result::add);
        return result;
    }

    /** The order of num of the goods skuId (a product of the product list), or null without it. */
    private static JsonObject confirmOrder(Map<String, String> p) {
        JsonElement file = data("mall/home/getProductList");
        JsonElement goods = file == null ? JsonNull.INSTANCE : find(file.getAsJsonObject().getAsJsonArray("productList"), "id", p.get("skuId"));
        if (goods.isJsonNull()) return null;
        JsonObject product = goods.getAsJsonObject(), row = new JsonObject(), order = new JsonObject();
        int num = Math.max(1, number(p.get("num"), 1));
        String sum = new java.math.BigDecimal(product.get("price").getAsString()).multiply(java.math.BigDecimal.valueOf(num))
                .stripTrailingZeros().toPlainString();
        row.addProperty("skuId", product.get("id").getAsInt());
        row.add("name", product.get("name"));
        row.add("image", product.get("images"));
        row.add("price", product.get("price"));
        row.addProperty("score", p.getOrDefault("score", "0"));
        row.addProperty("count", num);
        row.addProperty("countRmb", sum);
        row.addProperty("skuStr", "默认");
        JsonArray rows = new JsonArray();
        rows.add(row);
        order.add("goodList", rows);
        order.addProperty("totalNum", num);
        order.addProperty("totalPrice", sum);
        order.addProperty("moneyType", number(p.get("moneyType"), 0));
        return order;
    }

    /** The signed-in user's balance: their coins, as user/user/baoDianCenter answers them. */
    private static int balance() {
        return Integer.parseInt(IMStandIn.coinsOf(account.get("userId").getAsString()));
    }

    /** A balance pay (moneyType 1): the balance pays the order at once, its rmb in whole coins. */
    private static void payFromBalance(String orderId, String rmb) {
        IMStandIn.addCoins(account.get("userId").getAsString(), -(int) Math.ceil(decimal(rmb)));
        setPaid(orderId);
    }

    /** The reports and queue requests of route (game/anchor/reportUser, game/game/subscribe) so far. */
    public static synchronized java.util.List<Map<String, String>> kept(String route) {
        java.util.List<Map<String, String>> r = new java.util.ArrayList<>();
        for (Map<String, String> k : kept) if (k.get("route").equals("api/" + route)) r.add(k);
        return r;
    }

    /** The join-shop applications the app sent (shop/joinShopApply), as it sent them. */
    public static synchronized java.util.List<Map<String, String>> joinApplications() {
        return new java.util.ArrayList<>(joinApplications);
    }

    private static JsonArray shops() {
        if (shops == null) {
            JsonElement e = data("mall/shop/getShopList");
            shops = e != null && e.isJsonObject() ? e.getAsJsonObject().getAsJsonArray("list") : new JsonArray();
        }
        return shops;
    }

    private static JsonArray addresses() {
        if (addresses == null) addresses = array("api/user/address/list");
        return addresses;
    }

    private static JsonArray mallOrders() {
        if (mallOrders == null) mallOrders = array("mall/order/orders");
        return mallOrders;
    }

    private static JsonArray array(String route) {
        JsonElement e = data(route);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonElement find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e;
        }
        return JsonNull.INSTANCE;
    }

    private static void copy(Map<String, String> from, String key, JsonObject to, String... names) {
        if (from.get(key) == null) return;
        for (String n : names) to.addProperty(n, from.get(key));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "success", data);
    }

    private static JsonObject fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** A fresh copy of data/<route>.json, or null without the file. */
    static JsonElement data(String route) {
        String text = read("data/" + route + ".json");
        return text == null ? null : GSON.fromJson(text, JsonElement.class);
    }

    private static String read(String name) {
        File f = new File(ROOT + name);
        if (!f.isFile()) return null;
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${base}", base()).replace("${im}", IMStandIn.address());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Query parameters, then the form or JSON-object body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(body, JsonObject.class).entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            decode(body, p);
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static void decode(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            if (!k.isEmpty()) into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String type(String name) {
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void log(String s) {
        System.out.println("[stand-in server] " + s);
    }
}
