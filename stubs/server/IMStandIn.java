/*
 * Stand-in for the game's IM server and the claw machines behind it, which are not part of this
 * project: a TCP server on 127.0.0.1 (port 18993, -Dstandin.im.port=...) speaking the app's
 * newline-delimited XML (IMClient / IMReceiverHandler), whose address the dispatch answer gives.
 * - <stream sid uid/> opens the stream of that user (answered <stream/>); when the account logs in
 *   again (StandInServer), the connections of its former session get the kick: a signal IQ, code 0;
 * - groupchat <message>s go to every other connection; every line received is kept (received());
 * - a gameStart IQ (StartNew) starts a game on the machine of its "to": the room's price is taken
 *   from the user's coins, the answer is the same IQ with type result, a new flow and the coins
 *   left (type error, code 506, when the coins don't reach the price), and a startNotice goes to all;
 * - operatDoll IQs steer it; Catch (or the end of the play time) brings, after resultDelayMs, the
 *   gameResult IQ to the player (unless the result is for REST only), and when the time to
 *   continue is over without a new start, a gameStatus IQ (machine free) to all.
 * - nextDollChange (a run's call) changes a machine's doll: the room takes the new doll and every
 *   connection gets the nextDollChange IQ (NextDollChangeIq) with its req;
 * - a new account's welcome (data/im/welcome.json: system messages and recharge coupons) waits for
 *   its stream; each system message is sent on every stream until its receipt comes back.
 * The coins, times and the result (ret: caught; overIm: false sends it only to REST polling) come
 * from data/im/game.json, whose settings a test may override (set, reset); a run may set the next
 * catch's result (nextCatch), as the machine would decide it;
 * the REST side (StandInServer) reads the games through gameState, result, userIn and giveUp.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IMStandIn {
    private static final int PORT = Integer.getInteger("standin.im.port", 18993);
    private static ServerSocket server;
    private static final List<Conn> conns = new CopyOnWriteArrayList<>();
    private static final List<String> received = new CopyOnWriteArrayList<>();
    /** Games by machine id; coins by user id. */
    private static final Map<String, Game> games = new HashMap<>();
    private static final Map<String, Integer> coins = new HashMap<>();
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stand-in-im-timer"));
    /** Settings that override data/im/game.json (tests). */
    private static final JsonObject overrides = new JsonObject();
    private static int seq, resultQueries;
    /** Dolls put in by nextDollChange, by roomId; what waits for each user's stream, by user id. */
    private static final Map<String, JsonObject> dolls = new java.util.concurrent.ConcurrentHashMap<>();
    private static final Map<String, List<String>> waiting = new HashMap<>();
    /** The result of the next catch (nextCatch), null for the setting "ret". */
    private static Boolean nextCatch;

    private IMStandIn() {
    }

    private enum State {PLAY, CATCHING, RESULT, OVER}

    private static final class Game {
        String uid, machine, roomId, dollId, flow;
        State state;
        boolean ret, resulted;
        long until;
        ScheduledFuture<?> next;
    }

    private static final class Conn {
        final Socket socket;
        String uid, sid;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(String line) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                log("-> " + uid + ": " + line);
            } catch (IOException e) {
                log("send to " + uid + " failed: " + e);
            }
        }
    }

    public static synchronized void start() {
        if (server != null) return;
        try {
            server = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
        } catch (BindException e) {
            log("port " + PORT + " is taken, the stand-in there is used");
            return;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        daemon(IMStandIn::accept, "stand-in-im").start();
        log("listening on " + address());
    }

    /** host:port of this server, as the dispatch server hands it out. */
    public static String address() {
        return "127.0.0.1:" + PORT;
    }

    /** Every line the app sent, in order. */
    public static List<String> received() {
        return new ArrayList<>(received);
    }

    /** Overrides a setting of data/im/game.json (coins, playSeconds, resultDelayMs, continueSeconds, ret, overIm). */
    public static synchronized void set(String key, Object value) {
        overrides.addProperty(key, String.valueOf(value));
    }

    /** Back to the data file's settings; the games and coins so far are forgotten. */
    public static synchronized void reset() {
        for (String k : new ArrayList<>(overrides.keySet())) overrides.remove(k);
        for (Game g : games.values()) {
            if (g.next != null) g.next.cancel(false);
        }
        games.clear();
        coins.clear();
        dolls.clear();
        received.clear();
        resultQueries = 0;
        nextCatch = null;
    }

    /** The next catch on any machine wins (true) or misses (false); later ones follow "ret" again. */
    public static synchronized void nextCatch(boolean caught) {
        nextCatch = caught;
    }

    /** How many times game/game/getGameResult was asked since the start (or reset). */
    public static synchronized int resultQueries() {
        return resultQueries;
    }

    private static void accept() {
        while (true) {
            try {
                Conn c = new Conn(server.accept());
                conns.add(c);
                daemon(() -> read(c), "stand-in-im-conn").start();
            } catch (IOException e) {
                log("accept: " + e);
                return;
            }
        }
    }

    private static void read(Conn c) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.equals("<ping/>")) continue;
                received.add(line);
                log("<- " + c.uid + ": " + line);
                handle(c, line);
            }
        } catch (IOException e) {
            log("connection of " + c.uid + ": " + e);
        } finally {
            conns.remove(c);
        }
    }

    private static synchronized void handle(Conn c, String line) {
        if (line.startsWith("<stream")) {
            c.uid = attr(line, "uid");
            c.sid = attr(line, "sid");
            c.send("<stream id=\"" + c.uid + "\"/>");
            List<String> welcome = waiting.getOrDefault(c.uid, new ArrayList<>());
            for (String w : welcome) c.send(w);
            welcome.removeIf(w -> !w.startsWith("<message")); // system messages stay until their receipt
        } else if (line.startsWith("<message") && "result".equals(attr(line, "type"))) { // a system message's receipt
            waiting.getOrDefault(c.uid, new ArrayList<>()).removeIf(w -> w.contains(" id=\"" + attr(line, "id") + "\""));
        } else if (line.startsWith("<message") && "groupchat".equals(attr(line, "type"))) {
            for (Conn other : conns) {
                if (other != c && other.uid != null) other.send(line);
            }
        } else if (line.startsWith("<iq")) {
            String ns = attr(line.substring(Math.max(0, line.indexOf("<query"))), "xmlns");
            if ("jabber:iq:doll:gameStart".equals(ns)) startGame(c, line);
            else if ("jabber:iq:doll:operatDoll".equals(ns)) operate(c, line);
        }
    }

    private static void startGame(Conn c, String iq) {
        String machine = user(attr(iq, "to")), roomId = attr(iq, "roomid"), dollId = attr(iq, "dollId");
        Game g = games.get(machine);
        String head = "<iq id=\"" + attr(iq, "id") + "\" from=\"" + machine + "@doll\" to=\"" + c.uid + "@mk\" roomid=\""
                + roomId + "\" dollId=\"" + dollId + "\"";
        if (g != null && g.uid.equals(c.uid) && g.state == State.PLAY) { // a resent start
            c.send(head + " type=\"result\">" + startQuery(g, c.uid) + "</iq>");
            return;
        }
        if (g != null && g.state != State.OVER && !g.uid.equals(c.uid)) {
            c.send(head + " type=\"error\"><query xmlns=\"jabber:iq:doll:gameStart\"/><error code=\"1313\"><msg>机器正在被使用</msg></error></iq>");
            return;
        }
        int price = number(room(roomId).get("coin"), 0), left = coins(c.uid);
        if (left < price) {
            c.send(head + " type=\"error\"><query xmlns=\"jabber:iq:doll:gameStart\"/><error code=\"506\"><msg>游戏币不足</msg></error></iq>");
            return;
        }
        coins.put(c.uid, left - price);
        if (g != null && g.next != null) g.next.cancel(false);
        g = new Game();
        g.uid = c.uid;
        g.machine = machine;
        g.roomId = roomId;
        g.dollId = dollId;
        g.flow = String.valueOf(System.currentTimeMillis() / 1000) + (++seq);
        g.state = State.PLAY;
        int play = setting("playSeconds", 30);
        g.until = System.currentTimeMillis() + play * 1000L;
        games.put(machine, g);
        Game game = g;
        g.next = timer.schedule(() -> catchNow(game), play + 2L, TimeUnit.SECONDS);
        c.send(head + " type=\"result\">" + startQuery(g, c.uid) + "</iq>");
        broadcast("<iq type=\"set\" from=\"" + machine + "@doll\" roomid=\"" + roomId + "\"><query xmlns=\"jabber:iq:doll:startNotice\"><gamingUser userid=\""
                + c.uid + "\"/></query></iq>");
    }

    private static String startQuery(Game g, String uid) {
        return "<query xmlns=\"jabber:iq:doll:gameStart\"><flow>" + g.flow + "</flow><amount>" + coins(uid) + "</amount></query>";
    }

    private static void operate(Conn c, String iq) {
        Game g = games.get(user(attr(iq, "to")));
        if (g == null || !g.uid.equals(c.uid) || g.state != State.PLAY || !g.flow.equals(element(iq, "flow"))) return;
        if ("Catch".equals(element(iq, "req"))) catchNow(g);
    }

    private static synchronized void catchNow(Game g) {
        if (g.state != State.PLAY) return;
        g.state = State.CATCHING;
        if (g.next != null) g.next.cancel(false);
        g.next = timer.schedule(() -> result(g), setting("resultDelayMs", 1000), TimeUnit.MILLISECONDS);
    }

    private static synchronized void result(Game g) {
        if (g.state != State.CATCHING) return;
        g.ret = nextCatch != null ? nextCatch : Boolean.parseBoolean(text(setting("ret")));
        nextCatch = null;
        g.state = State.RESULT;
        g.resulted = true;
        int cont = setting("continueSeconds", 10);
        g.until = System.currentTimeMillis() + cont * 1000L;
        if (!"false".equals(text(setting("overIm")))) {
            JsonObject room = room(g.roomId);
            send(g.uid, "<iq type=\"set\" from=\"" + g.machine + "@doll\" to=\"" + g.uid + "@mk\"><query xmlns=\"jabber:iq:doll:gameResult\"><flow>"
                    + g.flow + "</flow><hit roomid=\"" + g.roomId + "\" userid=\"" + g.uid + "\" dollId=\"" + g.dollId + "\" ret=\"" + g.ret
                    + "\" catchType=\"" + (g.ret ? 1 : 0) + "\" closeCode=\"200\" dollname=\"" + text(room.get("dollName"))
                    + "\" dollicon=\"" + text(room.get("dollImage")) + "\"/></query></iq>");
        }
        g.next = timer.schedule(() -> over(g), cont, TimeUnit.SECONDS);
    }

    /** The machine is free again: its game is over and a gameStatus goes to all. */
    private static synchronized void over(Game g) {
        if (g.state == State.OVER) return;
        if (g.next != null) g.next.cancel(false);
        g.state = State.OVER;
        broadcast("<iq type=\"set\" from=\"" + g.machine + "@doll\" roomid=\"" + g.roomId + "\"><query xmlns=\"jabber:iq:doll:gameStatus\"/></iq>");
    }

    /**
     * The machine's doll changes to dollId (its name and price in coins): the room takes it and every
     * connection gets nextDollChange with req (NextUserIq: 0 your turn, 2 the reserved room changed
     * to this doll, 3 the reserved doll is gone, 4 this doll comes next, 5 stock short).
     */
    public static synchronized void nextDollChange(String machine, int req, String dollId, String dollName, int price) {
        String roomId = "";
        for (JsonElement r : StandInServer.data("api/show/room/list").getAsJsonObject().getAsJsonArray("rooms")) {
            if (machine.equals(text(r.getAsJsonObject().get("machineId")))) roomId = text(r.getAsJsonObject().get("roomId"));
        }
        String former = text(room(roomId).get("dollId"));
        JsonObject doll = new JsonObject();
        doll.addProperty("dollId", dollId);
        doll.addProperty("dollName", dollName);
        doll.addProperty("coin", String.valueOf(price));
        dolls.put(roomId, doll);
        for (Conn c : conns) {
            if (c.uid != null) c.send("<iq type=\"set\" from=\"" + machine + "@doll\" to=\"" + c.uid + "@mk\" dollId=\"" + former
                    + "\"><query xmlns=\"jabber:iq:doll:nextDollChange\"><req>" + req + "</req><roomId>" + roomId + "</roomId><machineId>"
                    + machine + "</machineId><changeDollId>" + dollId + "</changeDollId><dollName>" + dollName + "</dollName><dollPrice>"
                    + price + "</dollPrice></query></iq>");
        }
    }

    /** A new account: its welcome (data/im/welcome.json) waits for its stream. */
    static synchronized void welcome(String uid) {
        JsonElement data = StandInServer.data("im/welcome");
        if (data == null) return;
        List<String> lines = waiting.computeIfAbsent(uid, u -> new ArrayList<>());
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("system")) {
            StringBuilder m = new StringBuilder("<message id=\"sys" + (++seq) + "\" type=\"system\" from=\"system@mk\" to=\"" + uid
                    + "@mk\" at=\"" + now + "\" systemMessageType=\"" + text(e.getAsJsonObject().get("systemMessageType")) + "\">");
            for (String k : new String[]{"subject", "body", "button", "url"}) {
                if (e.getAsJsonObject().has(k)) m.append('<').append(k).append('>').append(escape(text(e.getAsJsonObject().get(k)))).append("</").append(k).append('>');
            }
            lines.add(m + "</message>");
        }
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            lines.add("<iq type=\"set\" to=\"" + uid + "@mk\"><query xmlns=\"jabber:iq:user:coupon\"><coupon_name>" + escape(text(c.get("coupon_name")))
                    + "</coupon_name><coupon_condition>" + text(c.get("coupon_condition")) + "</coupon_condition><coupon_extra>"
                    + text(c.get("coupon_extra")) + "</coupon_extra><coupon_end>" + (now + number(c.get("days"), 7) * 86400L) + "</coupon_end></query></iq>");
        }
    }

    // ---------------------------------------------------------------- REST side

    /** game/game/giveUp: the user leaves the machine; a game not yet caught ends without result. */
    static synchronized void giveUp(String uid, String machine) {
        Game g = games.get(machine);
        if (g != null && g.uid.equals(uid) && g.state != State.CATCHING) over(g);
    }

    /** game/game/getGameResult: ResultInfo of a flow, result -1 while the claw is still out; null for an unknown flow. */
    static synchronized JsonObject result(String flow) {
        resultQueries++;
        for (Game g : games.values()) {
            if (!g.flow.equals(flow)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("result", g.resulted ? (g.ret ? 1 : 0) : -1);
            r.addProperty("catchType", g.resulted && g.ret ? "1" : "0");
            r.addProperty("closeCode", 200);
            r.addProperty("dollIcon", text(room(g.roomId).get("dollImage")));
            r.addProperty("leftTime", Math.max(0, (g.until - System.currentTimeMillis()) / 1000));
            return r;
        }
        return null;
    }

    /** game/game/gameState: the user's unfinished game (status 3 playing, 4 catching, 5 result), status 0 when none. */
    static synchronized JsonObject gameState(String uid) {
        JsonObject s = new JsonObject();
        s.addProperty("status", 0);
        for (Game g : games.values()) {
            if (!g.uid.equals(uid) || g.state == State.OVER) continue;
            JsonObject room = room(g.roomId);
            s.addProperty("status", g.state == State.PLAY ? 3 : g.state == State.CATCHING ? 4 : 5);
            s.addProperty("flow", g.flow);
            s.addProperty("machineId", g.machine);
            s.addProperty("roomId", g.roomId);
            s.addProperty("dollId", g.dollId);
            s.addProperty("anchorId", text(room.get("anchorId")));
            s.addProperty("dollName", text(room.get("dollName")));
            s.addProperty("leftTime", Math.max(0, (g.until - System.currentTimeMillis()) / 1000));
        }
        return s;
    }

    /** The user's coins and game in a room, as show/room/enter's user part (status, flow, leftTime, amount). */
    static synchronized void userIn(String uid, String roomId, JsonObject user) {
        user.addProperty("amount", coinsOf(uid));
        JsonObject s = gameState(uid);
        if (roomId != null && roomId.equals(text(s.get("roomId")))) {
            user.add("status", s.get("status"));
            user.add("flow", s.get("flow"));
            user.add("leftTime", s.get("leftTime"));
        }
    }

    /** Whether a game is on in the room (show/room/idleRoom hands out another). */
    static synchronized boolean inPlay(String roomId) {
        for (Game g : games.values()) if (g.roomId.equals(roomId) && g.state != State.OVER) return true;
        return false;
    }

    /** The account of uid logged in again: its connections with the former session sid are kicked. */
    static synchronized void kick(String uid, String sid) {
        for (Conn c : conns) {
            if (uid.equals(c.uid) && sid.equals(c.sid)) {
                c.send("<iq type=\"set\" to=\"" + uid + "@mk\"><query xmlns=\"jabber:iq:user:signal\"><code>0</code></query></iq>");
            }
        }
    }

    /** The user's coins, as the REST answers carry them. */
    static synchronized String coinsOf(String uid) {
        return String.valueOf(coins(uid));
    }

    /** A paid charge: n coins more for the user. */
    static synchronized void addCoins(String uid, int n) {
        coins.put(uid, coins(uid) + n);
    }

    // ---------------------------------------------------------------- helpers

    private static int coins(String uid) {
        return coins.computeIfAbsent(uid, u -> setting("coins", 0));
    }

    private static void send(String uid, String line) {
        for (Conn c : conns) {
            if (uid.equals(c.uid)) c.send(line);
        }
    }

    private static void broadcast(String line) {
        for (Conn c : conns) {
            if (c.uid != null) c.send(line);
        }
    }

    private static JsonElement setting(String key) {
        if (overrides.has(key)) return overrides.get(key);
        JsonElement e = StandInServer.data("im/game");
        return e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
    }

    private static int setting(String key, int otherwise) {
        return number(setting(key), otherwise);
    }

    /** The room of data/api/show/room/list.json with that roomId (empty when none). */
    static JsonObject room(String roomId) {
        JsonElement list = StandInServer.data("api/show/room/list");
        if (list != null && list.isJsonObject() && list.getAsJsonObject().has("rooms")) {
            for (JsonElement r : list.getAsJsonObject().getAsJsonArray("rooms")) {
                if (!text(r.getAsJsonObject().get("roomId")).equals(roomId)) continue;
                if (dolls.containsKey(roomId)) for (Map.Entry<String, JsonElement> d : dolls.get(roomId).entrySet()) r.getAsJsonObject().add(d.getKey(), d.getValue());
                return r.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static String attr(String xml, String name) {
        Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">\\s*([^<]*?)\\s*</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String user(String jid) {
        return jid == null ? "" : jid.replaceAll("@.*", "");
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonElement e, int otherwise) {
        try {
            return e == null || e.isJsonNull() ? otherwise : Integer.parseInt(e.getAsString());
        } catch (NumberFormatException x) {
            return otherwise;
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private static void log(String s) {
        System.out.println("[stand-in im] " + s);
    }
}
