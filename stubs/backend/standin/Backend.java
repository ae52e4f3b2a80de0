// Stand-in for the app's servers (its broker's REST hosts, the quote broker, the app-config host,
// the OCR and map hosts): one HTTPS server on port 443 and an MQTT broker on port 11883 of the loopback
// address in system property standin.address (127.0.0.1, where stubs/hosts points the app's hosts) in this
// JVM, answering from in-memory state and the request.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.PermitAllAuthorizatorPolicy;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** A failed call: the app gets {"success":0,"message":...,"errCode":...}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(String message) {
            this(message, 0);
        }

        Fail(String message, int code) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the Result envelope. */
    private static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A successful answer with its own message (the app shows it) and an optional value. */
    static final class Said {
        final String message;
        final Object value;

        Said(String message, Object value) {
            this.message = message;
            this.value = value;
        }
    }

    static Said said(String message) {
        return new Said(message, null);
    }

    static final String MQTT_USER = "subscriber";
    static final String MQTT_PASSWORD = "YOUR_MQTT_PASSWORD";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PROFILE = Pattern.compile("/apps/profiles/(.+)\\.json");
    private static Backend instance;

    public final Content content;
    public final Feed feed;
    public final Users users;
    public final Trading trading;
    public final Funds funds;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final List<Request> recorded = Collections.synchronizedList(new ArrayList<>());
    private HttpsServer https;
    private ExecutorService executor;
    private Server mqtt;

    /** The loopback address the servers listen on; the hosts file given to the JVM points there. */
    static final String ADDRESS = System.getProperty("standin.address", "127.0.0.1");

    private Backend() {
        content = new Content(this);
        users = new Users(this);
        trading = new Trading(this);
        funds = new Funds(this);
        feed = new Feed(this, content.data);
        routes();
    }

    /**
     * Starts the servers once per JVM and returns them; later calls return the running instance.
     */
    public static synchronized Backend start() {
        if (instance != null) {
            return instance;
        }
        Object other = System.getProperties().get("standin.backend");
        if (other != null) {
            throw new IllegalStateException("the stand-in already runs in this JVM under another class loader;"
                    + " keep the package standin (and io.moquette, io.netty) out of the Robolectric sandbox");
        }
        Backend b = new Backend();
        try {
            b.startHttps(443);
            b.startMqtt(11883);
        } catch (IOException | GeneralSecurityException e) {
            b.stop();
            throw new IllegalStateException("cannot start the stand-in: " + e, e);
        }
        b.feed.start();
        System.getProperties().put("standin.backend", b);
        instance = b;
        return b;
    }

    /** The running stand-in, or null before start(). */
    public static Backend get() {
        return instance;
    }

    public synchronized void stop() {
        feed.stop();
        if (https != null) {
            https.stop(0);
            executor.shutdownNow();
        }
        if (mqtt != null) {
            mqtt.stopServer();
        }
        System.getProperties().remove("standin.backend");
        synchronized (Backend.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Forgets users, accounts, funds and recorded requests; the feed keeps running. */
    public void reset() {
        users.reset();
        trading.reset();
        funds.reset();
        recorded.clear();
    }

    /** The requests the app sent to this path (any host), oldest first. */
    public List<Request> requests(String path) {
        List<Request> list = new ArrayList<>();
        synchronized (recorded) {
            for (Request r : recorded) {
                if (r.path.equals(path)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    /** The last request to this path, or null. */
    public Request last(String path) {
        List<Request> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    // ---- servers

    private void startHttps(int port) throws IOException, GeneralSecurityException {
        String path = System.getProperty("standin.keystore", "target/standin/server.p12");
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            store.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(ADDRESS, port), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-https");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(executor);
        https.createContext("/", this::handle);
        https.start();
    }

    private void startMqtt(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", ADDRESS);
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        mqtt = new Server();
        mqtt.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, user, pw) -> MQTT_USER.equals(user) && pw != null
                        && MQTT_PASSWORD.equals(new String(pw, StandardCharsets.UTF_8)),
                new PermitAllAuthorizatorPolicy());
    }

    /** Publishes JSON at QoS 0 to the broker's subscribers. */
    void publish(String topic, Object payload) {
        Server server = mqtt;
        if (server == null) {
            return;
        }
        byte[] bytes = GSON.toJson(payload).getBytes(StandardCharsets.UTF_8);
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_MOST_ONCE).payload(Unpooled.wrappedBuffer(bytes)).build(), "standin");
    }

    // ---- helpers for the state classes

    /** A JSON object from key, value pairs, in that order. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static int intParam(Request r, String name, int fallback) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + name);
        }
    }

    static double doubleParam(Request r, String name, double fallback) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + name);
        }
    }

    /** The domain under which the request's host lies, e.g. broker.example for h5.broker.example. */
    static String domain(Request r) {
        int dot = r.host.indexOf('.');
        return dot < 0 ? r.host : r.host.substring(dot + 1);
    }

    // ---- routing

    private void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    private void routes() {
        // user host: accounts and sign-in (AccountHttpService)
        route("/tw/sms/captcha/code", users::sendCode);
        route("/tw/user/register", users::register);
        route("/tw/user/login", users::login);
        route("/tw/user/free-login", users::freeLogin);
        route("/tw/user/jpush/login", r -> {
            throw new Fail("一键登录暂不可用，请使用验证码登录");
        });
        route("/tw/user/resetPassword", users::resetPassword);
        route("/tw/user/setPassword", users::changePassword);
        route("/tw/user/mt4-password/reset", users::resetMt4);
        route("/tw/user/mobile/reset", users::changePhone);
        route("/tw/user/jpush/registrationId", r -> users.jpush(r, true));
        route("/tw/user/jpush/registrationId/del", r -> users.jpush(r, false));
        route("/device/register", users::registerDevice);
        // user host: profile, images, messages, funds (UserHttpService)
        route("/tw/user/findUserDetail", r -> Users.info(users.need(r)));
        route("/tw/user/addExtraAttend", users::extraAttend);
        route("/tw/user/update-nickname", users::nickname);
        route("/tw/user/email/update", users::email);
        route("/tw/user/encrypt", users::encrypt);
        route("/tw/user/avatar/upload-full", r -> users.upload(r, "avatar"));
        route("/tw/user/upload-img/idcard-front/upload-full", r -> users.upload(r, "idcard_front"));
        route("/tw/user/upload-img/idcard-behind/upload-full", r -> users.upload(r, "idcard_behind"));
        route("/tw/user/upload-img/idcard-hand/upload-full", r -> users.upload(r, "idcard_hand"));
        route("/tw/user/upload-img/bankcard-front/upload-full", r -> users.upload(r, "bankcard_front"));
        route("/tw/user/v2/realname", r -> users.realName(r, "idNum", "image"));
        route("/tw/user/updateBankInfo", r -> users.bankInfo(r, "accountNo", null));
        route("/tw/user/findMessages", users::findMessages);
        route("/tw/user/findMessages2", users::findMessagesPage);
        route("/tw/user/findMessage", users::findMessage);
        route("/tw/user/updateHit", users::hit);
        route("/tw/user/contact-us", r -> content.contact());
        route("/tw/api/getPayMoneySetting", r -> content.moneySettings());
        route("/funds/deposit/get-payments", r -> content.payments());
        route("/funds/withdraw/get-config", r -> content.withdrawConfig());
        route("/funds/deposit/apply", r -> funds.depositApply(users.need(r), r));
        route("/funds/withdraw/apply", r -> funds.withdrawApply(users.need(r), trading.account(r), r));
        route("/funds/withdraw/cancel", r -> funds.withdrawCancel(users.need(r), r));
        route("/api/getCustomerServiceLink", content::serviceLink);
        // ucd and h5app hosts: uploads, recognition, real name, bank card
        route("/fileuploader/upload-id-img", r -> users.upload(r, null));
        route("/uc/api/getIDCardInfo", r -> users.recognize(r, false));
        route("/uc/api/getBankCardInfo", r -> users.recognize(r, true));
        route("/uc/api/real-name", r -> users.realName(r, "idNumber", "idHandImg"));
        route("/uc/api/updateBankInfo", r -> users.bankInfo(r, "bankCardNumber", r.param("bankName")));
        // user host: trading (TradeHttpService)
        route("/trades/v2/queryTradingAccount", r -> trading.summary(trading.account(r)));
        route("/trades/v2/order", r -> trading.order(trading.account(r), r));
        route("/trades/v2/modify", r -> trading.modify(trading.account(r), r));
        route("/trades/v2/cancel", r -> trading.cancel(trading.account(r), r));
        route("/trades/v2/close", r -> trading.close(trading.account(r), r));
        route("/trades/v2/queryOpenOrder", r -> trading.openOrders(trading.account(r), r));
        route("/trades/v2/queryLimitOrder", r -> trading.limitOrders(trading.account(r), r));
        route("/trades/v2/queryHistoryOrder", r -> trading.historyOrders(trading.account(r), r));
        route("/trades/queryAccountDiagnosis", r -> trading.diagnosis(trading.account(r), r));
        route("/funds/history", r -> trading.fundsHistory(users.need(r), r));
        route("/tw/account/offset/cashflow", r -> funds.cashFlow(users.need(r), r));
        // hq host: quotes (QuotationHttpService)
        route("/query/marketInfo", r -> feed.categories());
        route("/query/quotation-group", this::quotations);
        route("/query/kline", this::kline);
        route("/query/timeline", this::timeline);
        // hq host: economic data (HomeHttpService)
        route("/economic/getEconomics", content::calendar);
        route("/economic/getFinancialEvents", content::events);
        route("/economic/getHolidayInfo", content::holidays);
        route("/economic/jiedu/getInterpretationEconomic", content::indicatorDetail);
        route("/economic/jiedu/getPubPrediction", content::releases);
        route("/economic/jiedu/getSiteChartInfoByDataId", content::siteChart);
        route("/economic/jiedu/getHistoryData", content::historyData);
        route("/economic/dc/getSecondData", r -> content.sentiment());
        route("/economic/getFlash", content::flash);
        route("/economic/getEfxNews", r -> content.bankOrders());
        route("/economic/getBanksHistory", content::bankHistory);
        route("/economic/getBankerCount", content::bankStatistics);
        // h5 host: content (HomeHttpService, BannerHttpService, NewsHttpService, MsgHttpService)
        route("/api/getapptopbanner", content::banners);
        route("/api/articlelist", content::articleList);
        route("/api/articledetail", content::articleDetail);
        route("/api/getAnalyzeLast", content::analyzeLast);
        route("/api/getchilrenid", content::children);
        route("/api/videolist", content::videoList);
        route("/api/videokey", content::videoList);
        route("/api/video", content::video);
        route("/api/getMsgById", content::msgById);
        route("/api/getMsgListByType", content::msgs);
        route("/api/getMsgListByType2", content::msgs);
    }

    /** /query/quotation-group: snapshots of the codes asked (all when empty) for the group's spread. */
    private Object quotations(Request r) {
        String codes = r.param("code");
        List<Object> out = new ArrayList<>();
        List<String> wanted = codes == null || codes.isEmpty() ? new ArrayList<>(feed.symbols().keySet())
                : List.of(codes.split(","));
        for (String code : wanted) {
            if (feed.symbol(code.trim()) != null) {
                out.add(feed.quotationInfo(code.trim(), r.param("group")));
            }
        }
        return out;
    }

    private static int minutes(String level) {
        switch (level == null ? "" : level) {
            case "week":
                return 7 * 1440;
            case "day":
                return 1440;
            default:
                try {
                    return Math.max(1, Integer.parseInt(level));
                } catch (NumberFormatException e) {
                    throw new Fail("K线周期错误");
                }
        }
    }

    private Object kline(Request r) {
        String code = r.param("code");
        if (code == null || feed.symbol(code) == null) {
            throw new Fail("品种不存在");
        }
        int count = Math.min(1000, intParam(r, "maxrecords", 1000));
        long begin = (long) doubleParam(r, "begin", 0);
        List<Object> out = new ArrayList<>();
        Feed.Symbol s = feed.symbol(code);
        for (Feed.Bar b : feed.bars(code, minutes(r.param("level")), count, begin)) {
            out.add(obj("open", s.round(b.open), "close", s.round(b.close), "high", s.round(b.high),
                    "low", s.round(b.low), "time", b.time));
        }
        return out;
    }

    /** /query/timeline: one entry per day asked (period), newest first, minute by minute from midnight. */
    private Object timeline(Request r) {
        String code = r.param("code");
        if (code == null || feed.symbol(code) == null) {
            throw new Fail("品种不存在");
        }
        Feed.Symbol s = feed.symbol(code);
        int days = Math.max(1, Math.min(5, intParam(r, "period", 1)));
        long today = Feed.dayStart(System.currentTimeMillis());
        List<Object> out = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            long open = today - d * Feed.DAY;
            List<Object> items = new ArrayList<>();
            double sum = 0;
            int n = 0;
            for (Feed.Bar b : feed.minuteBars(code, open, open + Feed.DAY)) {
                sum += b.close;
                n++;
                items.add(obj("time", b.time, "current", s.round(b.close), "avgPrice", (int) Math.round(sum / n), "volume", b.volume));
            }
            out.add(obj("lastclose", s.format(feed.closeBefore(code, open)), "openTime", open, "duration", "PT24H",
                    "timeLineItemList", items));
        }
        return out;
    }

    private Object dispatch(Request r) {
        switch (r.host) {
            case "appconfig.example":
                if (r.path.endsWith(".json")) {
                    return content.appConfig();
                }
                throw new Fail("配置不存在");
            case "aip.baidubce.com":
                if (r.path.startsWith("/rest/2.0/ocr/v1/")) {
                    return new Raw("application/json", json(users.cloudOcr(r, r.path.endsWith("bankcard"))));
                }
                return new Raw("application/json", json(obj("error_code", 3, "error_msg", "Unsupported openapi method")));
            // Every path on the map host gets the same branch list, whatever service the path
            // names, while the public Baidu Map API answers each of its services with its own
            // result shape.
            case "api.map.baidu.com":
                return new Raw("application/json", json(users.branches(r)));
            default:
                break;
        }
        if (r.host.startsWith("images.")) {
            Matcher m = Pattern.compile("/upload/(\\w+)\\.png").matcher(r.path);
            Users.Upload upload = m.matches() ? users.upload(m.group(1)) : null;
            return new Raw("image/png", upload != null ? upload.data : Content.png(r.path));
        }
        Function<Request, Object> handler = routes.get(r.path);
        if (handler != null) {
            return handler.apply(r);
        }
        Matcher profile = PROFILE.matcher(r.path);
        if (profile.matches()) {
            return obj("version", profile.group(1));
        }
        if (r.path.startsWith("/pay/")) {
            return new Raw("text/html; charset=utf-8", funds.pay(r.path.substring(5)).getBytes(StandardCharsets.UTF_8));
        }
        String page = content.articlePage(r.path);
        if (page != null) {
            return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        if (r.header("timeOut") != null) {
            // SplashHttpService.getContent probes whether a host answers.
            return obj("host", r.host, "path", r.path);
        }
        throw new Fail("接口不存在: " + r.path, 404);
    }

    private static byte[] json(Object value) {
        return GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String host = headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
            Request r = new Request(host, ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), headers, ex.getRequestBody().readAllBytes());
            recorded.add(r);
            byte[] body;
            String type = "application/json; charset=utf-8";
            try {
                Object value = dispatch(r);
                if (value instanceof Raw) {
                    type = ((Raw) value).type;
                    body = ((Raw) value).body;
                } else {
                    String message = value instanceof Said ? ((Said) value).message : "成功";
                    value = value instanceof Said ? ((Said) value).value : value;
                    body = json(obj("success", 1, "message", message, "errCode", 0, "value", value));
                    Users.User u = users.user(r);
                    if (u == null && value instanceof Map && ((Map<?, ?>) value).get("userToken") instanceof String) {
                        u = users.byToken((String) ((Map<?, ?>) value).get("userToken"));
                    }
                    if (u != null && u.authToken != null) {
                        ex.getResponseHeaders().set("x-auth-token", u.authToken);
                    }
                }
            } catch (Fail f) {
                body = json(obj("success", 0, "message", f.getMessage(), "errCode", f.code));
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }
}
