// Stand-in backend: the content servers of the app (h5 and hq hosts) - banners, articles, videos,
// messages, flash news, economic calendar, bank orders and statistics, payments and settings -
// served from stubs/data/content.json with the paging and filters each request asks for.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class Content {

    /** The parsed content.json. */
    public final JsonObject data;
    private final Backend backend;

    Content(Backend backend) {
        this.backend = backend;
        try (InputStream in = Content.class.getResourceAsStream("/content.json")) {
            if (in == null) {
                throw new IllegalStateException("content.json is not on the class path");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- helpers

    static String ago(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis() - ms);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean inCategories(JsonObject item, String catids) {
        if (catids == null || catids.isEmpty()) {
            return true;
        }
        List<String> wanted = Arrays.asList(catids.split(","));
        for (JsonElement c : item.getAsJsonArray("catids")) {
            if (wanted.contains(c.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String imageUrl(Request r, String path) {
        return "https://images." + Backend.domain(r) + path;
    }

    /** Days between today and a yyyy-MM-dd date (the app sends months and days unpadded too). */
    private static int dayOffset(String date) {
        long day = Feed.dayStart(Trading.day(date, System.currentTimeMillis()));
        long today = Feed.dayStart(System.currentTimeMillis());
        return (int) Math.round((day - today) / (double) Feed.DAY);
    }

    private static String dateOf(int dayOffset, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(System.currentTimeMillis() + dayOffset * Feed.DAY);
    }

    /** A time in ms from a ms number, or from yyyy-MM-dd[ HH:mm:ss]. */
    private static long when(String text, long fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        if (text.matches("\\d{9,}")) {
            return Long.parseLong(text);
        }
        return text.contains(" ") ? Trading.time(text, fallback) : Trading.day(text, fallback);
    }

    // ---- app config, settings, payments

    Object appConfig() {
        return data.get("appConfig");
    }

    Object payments() {
        return data.get("payments");
    }

    Object moneySettings() {
        return data.get("moneySettings");
    }

    Object withdrawConfig() {
        return data.get("withdrawConfig");
    }

    Object contact() {
        return data.get("contact");
    }

    Map<String, Object> serviceLink(Request r) {
        JsonObject link = data.getAsJsonObject("serviceLink");
        return Backend.obj("id", link.get("id").getAsInt(), "link", "https://h5." + Backend.domain(r) + str(link, "link"),
                "title", str(link, "title"), "content", str(link, "content"));
    }

    // ---- banners, articles, videos

    List<Map<String, Object>> banners(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject b : list(data, "banners")) {
            if (str(b, "catid").equals(r.param("catid"))) {
                out.add(Backend.obj("id", str(b, "id"), "name", str(b, "name"), "imgurl", imageUrl(r, str(b, "imgurl")),
                        "clickurl", "https://h5." + Backend.domain(r) + str(b, "clickurl")));
            }
        }
        return out;
    }

    private List<JsonObject> articles(String catids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list(data, "articles")) {
            if (inCategories(a, catids)) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingDouble(a -> a.get("hoursAgo").getAsDouble()));
        return out;
    }

    private static Map<String, Object> article(Request r, JsonObject a) {
        return Backend.obj("id", str(a, "id"), "title", str(a, "title"),
                "created", ago((long) (a.get("hoursAgo").getAsDouble() * Feed.HOUR)),
                "imgurl", imageUrl(r, str(a, "imgurl")), "tags", str(a, "tags"), "hits", str(a, "hits"),
                "description", str(a, "description"));
    }

    /** In the lists an article's tags are the codes of the symbols it names (comma-joined). */
    List<Map<String, Object>> articleList(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject a : page(articles(r.param("catid")), Backend.intParam(r, "page", 1), Backend.intParam(r, "num", 20))) {
            Map<String, Object> item = article(r, a);
            List<String> codes = new ArrayList<>();
            for (String tag : str(a, "tags").split(",")) {
                backend.feed.symbols().values().stream().filter(s -> s.name.equals(tag)).findFirst()
                        .ifPresent(s -> codes.add(s.code));
            }
            item.put("tags", String.join(",", codes));
            out.add(item);
        }
        return out;
    }

    private JsonObject findArticle(String id) {
        for (JsonObject a : list(data, "articles")) {
            if (str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    Map<String, Object> articleDetail(Request r) {
        JsonObject a = findArticle(r.param("id"));
        if (a == null) {
            throw new Backend.Fail("文章不存在");
        }
        return Backend.obj("title", str(a, "title"), "description", str(a, "description"));
    }

    Map<String, Object> analyzeLast(Request r) {
        List<String> catids = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("analyzeCatids")) {
            catids.add(c.getAsString());
        }
        List<JsonObject> all = articles(String.join(",", catids));
        if (all.isEmpty()) {
            throw new Backend.Fail("暂无策略");
        }
        return article(r, all.get(0));
    }

    /** /api/getchilrenid: the child categories of a category. */
    Object children(Request r) {
        JsonObject categories = data.getAsJsonObject("categories");
        String id = r.param("id");
        return id != null && categories.has(id) ? categories.get(id) : new JsonArray();
    }

    private static Map<String, Object> video(Request r, JsonObject v) {
        return Backend.obj("id", str(v, "id"), "title", str(v, "title"), "imgurl", imageUrl(r, str(v, "imgurl")),
                "introtext", "https://h5." + Backend.domain(r) + str(v, "video"),
                "menu_id", v.getAsJsonArray("catids").get(0).getAsString());
    }

    List<Map<String, Object>> videoList(Request r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : list(data, "videos")) {
            if (inCategories(v, r.param("catid"))) {
                all.add(v);
            }
        }
        all.sort(Comparator.comparingLong(v -> v.get("minutesAgo").getAsLong()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject v : page(all, Backend.intParam(r, "page", 1), Backend.intParam(r, "num", 100))) {
            out.add(video(r, v));
        }
        return out;
    }

    Map<String, Object> video(Request r) {
        for (JsonObject v : list(data, "videos")) {
            if (str(v, "id").equals(r.param("id"))) {
                return video(r, v);
            }
        }
        throw new Backend.Fail("视频不存在");
    }

    // ---- messages of the h5 host

    private static Map<String, Object> msg(JsonObject m) {
        return Backend.obj("id", m.get("id").getAsInt(), "msgId", "", "title", str(m, "title"),
                "description", str(m, "description"), "image", str(m, "image"),
                "created", ago(m.get("minutesAgo").getAsLong() * Feed.MINUTE), "type", str(m, "type"),
                "family", str(m, "family"), "ex_link", str(m, "ex_link"));
    }

    List<Map<String, Object>> msgs(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject m : list(data, "msgs")) {
            if (str(m, "msgTypeId").equals(r.param("msg_type_id"))) {
                out.add(msg(m));
            }
        }
        if (r.param("page") != null) {
            return page(out, Backend.intParam(r, "page", 1), Backend.intParam(r, "page_size", 20));
        }
        return out;
    }

    Map<String, Object> msgById(Request r) {
        for (JsonObject m : list(data, "msgs")) {
            if (str(m, "id").equals(r.param("id"))) {
                return msg(m);
            }
        }
        throw new Backend.Fail("消息不存在");
    }

    // ---- flash news and economic calendar (hq host)

    /** maxId 0 (or missing) gives the newest page, otherwise the page of items older than item maxId. */
    List<Map<String, Object>> flash(Request r) {
        List<JsonObject> all = list(data, "flash");
        all.sort(Comparator.comparingLong(f -> f.get("minutesAgo").getAsLong()));
        long maxId = Backend.intParam(r, "maxId", 0);
        boolean older = maxId == 0;
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject f : all) {
            if (out.size() >= data.get("flashPageSize").getAsInt()) {
                break;
            }
            if (!older) {
                older = Long.parseLong(str(f, "id")) == maxId;
            } else {
                out.add(Backend.obj("id", str(f, "id"), "type", f.get("type").getAsInt(), "title_content", str(f, "title_content"),
                        "content", str(f, "content"), "created_at", ago(f.get("minutesAgo").getAsLong() * Feed.MINUTE)));
            }
        }
        return out;
    }

    private List<JsonObject> onDay(String key, String date) {
        int offset = dayOffset(date);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(data, key)) {
            if (o.get("day").getAsInt() == offset) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing(o -> str(o, "time")));
        return out;
    }

    private static String publicTime(JsonObject c) {
        return dateOf(c.get("day").getAsInt(), "yyyy-MM-dd") + " " + str(c, "time") + ":00";
    }

    /** The actual value shows only once the publish time has passed. */
    private static String actual(JsonObject c) {
        boolean published = Trading.time(publicTime(c), 0) <= System.currentTimeMillis();
        return published ? str(c, "actual") : "";
    }

    List<Map<String, Object>> calendar(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : onDay("calendar", r.param("date"))) {
            String actual = actual(c);
            String status = "";
            if (!actual.isEmpty() && !str(c, "consensus").isEmpty()) {
                status = Double.parseDouble(actual) >= Double.parseDouble(str(c, "consensus")) ? "利多" : "利空";
            }
            out.add(Backend.obj("dataId", c.get("dataId").getAsInt(), "title", str(c, "title"), "unit", str(c, "unit"),
                    "actual", actual, "previous", str(c, "previous"), "consensus", str(c, "consensus"),
                    "status_name", status, "country", str(c, "country"), "publictime", publicTime(c),
                    "star", c.get("star").getAsInt()));
        }
        return out;
    }

    List<Map<String, Object>> events(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject e : onDay("events", r.param("date"))) {
            out.add(Backend.obj("eventcontent", str(e, "eventcontent"), "country", str(e, "country"),
                    "public_time", str(e, "time"), "star", e.get("star").getAsInt()));
        }
        return out;
    }

    List<Map<String, Object>> holidays(Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject h : onDay("holidays", r.param("date"))) {
            out.add(Backend.obj("holidayname", str(h, "holidayname"), "note", str(h, "note"), "country", str(h, "country")));
        }
        return out;
    }

    private JsonObject indicator(Request r) {
        for (JsonObject c : list(data, "calendar")) {
            if (str(c, "dataId").equals(r.param("id"))) {
                return c;
            }
        }
        throw new Backend.Fail("数据不存在");
    }

    Map<String, Object> indicatorDetail(Request r) {
        JsonObject c = indicator(r);
        JsonObject d = c.getAsJsonObject("detail");
        return Backend.obj("title", str(c, "title"), "public_time", publicTime(c).substring(0, 16),
                "institutions", str(d, "institutions"), "frequency", str(d, "frequency"), "method", str(d, "method"),
                "impact", str(d, "impact"), "paraphrase", str(d, "paraphrase"), "concern", str(d, "concern"));
    }

    /** Past releases of an indicator between start and end (inclusive), oldest first. */
    List<Map<String, Object>> releases(Request r) {
        JsonObject c = indicator(r);
        long from = when(r.param("start"), 0);
        long to = when(r.param("end"), Long.MAX_VALUE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject h : list(c, "history")) {
            int day = -h.get("daysAgo").getAsInt();
            long time = Feed.dayStart(System.currentTimeMillis() + day * Feed.DAY);
            if (time < Feed.dayStart(from) || time > to) {
                continue;
            }
            String d = dateOf(day, "yyyy-MM-dd");
            out.add(Backend.obj("id", c.get("dataId").getAsInt(), "actual", h.get("actual").getAsDouble(),
                    "previous", h.get("previous").getAsDouble(), "consensus", h.get("consensus").getAsDouble(),
                    "revised", h.get("revised").getAsDouble(), "d", d, "publictime", d + " " + str(c, "time") + ":00",
                    "xx", dateOf(day, "yy/MM")));
        }
        return out;
    }

    /** The indicator's release dates and its last value; the year asked is not used. */
    Map<String, Object> siteChart(Request r) {
        JsonObject c = indicator(r);
        List<String> dates = new ArrayList<>();
        Map<String, String> last = new LinkedHashMap<>();
        for (JsonObject h : list(c, "history")) {
            String d = dateOf(-h.get("daysAgo").getAsInt(), "yyyy-MM-dd");
            dates.add(d);
            last.clear();
            last.put(d, h.get("actual").getAsString());
        }
        return Backend.obj("subTitle", str(c, "title") + "公布前后行情", "timePoint", last, "updateTime", dates);
    }

    /** Hourly rows [time, high, open, low, close, volume] of a symbol from filterTime to searchTime. */
    List<List<Double>> historyData(Request r) {
        String code = r.param("code");
        if (code == null || backend.feed.symbol(code) == null) {
            throw new Backend.Fail("品种不存在");
        }
        long from = when(r.param("filterTime"), System.currentTimeMillis() - Feed.DAY);
        long to = when(r.param("searchTime"), System.currentTimeMillis());
        Feed.Symbol s = backend.feed.symbol(code);
        List<List<Double>> rows = new ArrayList<>();
        for (Feed.Bar b : backend.feed.bars(code, 60, 0, Math.max(from, 1))) {
            if (b.time < to) {
                rows.add(Arrays.asList((double) b.time, s.round(b.high), s.round(b.open), s.round(b.low), s.round(b.close),
                        (double) b.volume));
            }
        }
        return rows;
    }

    /** Long share per symbol: from the open positions of all accounts, else the data file's value. */
    Map<String, Object> sentiment() {
        Map<String, double[]> lots = new LinkedHashMap<>();
        for (Trading.Order o : backend.trading.allOpen()) {
            double[] l = lots.computeIfAbsent(o.symbol, k -> new double[2]);
            l[o.cmd == 0 ? 0 : 1] += o.lots();
        }
        Map<String, Object> pairs = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("sentiment").entrySet()) {
            pairs.put(e.getKey(), Backend.obj("average", e.getValue().getAsDouble()));
        }
        for (Map.Entry<String, double[]> e : lots.entrySet()) {
            double[] l = e.getValue();
            pairs.put(e.getKey(), Backend.obj("average", Trading.round2(l[0] / (l[0] + l[1]) * 100)));
        }
        return Backend.obj("data", Backend.obj("pairs", pairs));
    }

    // ---- bank orders (hq host)

    private double pip(String code) {
        Feed.Symbol s = backend.feed.symbol(code);
        return s.digits == 3 || s.digits == 5 ? s.point() * 10 : s.point();
    }

    Map<String, Object> bankOrders() {
        List<Map<String, Object>> out = new ArrayList<>();
        long today = Feed.dayStart(System.currentTimeMillis());
        for (JsonObject o : list(data, "bankOrders")) {
            String code = str(o, "currency_code");
            Feed.Symbol s = backend.feed.symbol(code);
            double pip = pip(code);
            double lastClose = backend.feed.closeBefore(code, today);
            double entry = s.round(lastClose + o.get("entryPoints").getAsDouble() * pip);
            double market = backend.feed.bid(code, "");
            int dir = str(o, "order_type").contains("买") ? 1 : -1;
            boolean open = str(o, "order_status").contains("开仓");
            List<String> history = new ArrayList<>();
            for (JsonElement h : o.getAsJsonArray("historyList")) {
                history.add(h.getAsString());
            }
            out.add(Backend.obj("currency_code", code, "bank_name", str(o, "bank_name"), "currency", str(o, "currency"),
                    "order_type", str(o, "order_type"), "order_term", str(o, "order_term"), "types", str(o, "types"),
                    "marketPrice", market, "lastClose", s.round(lastClose), "order_data", s.format(entry),
                    "target_data", s.format(entry + o.get("targetPoints").getAsDouble() * pip),
                    "stop", s.format(entry + o.get("stopPoints").getAsDouble() * pip), "rationale", str(o, "rationale"),
                    "historyList", history, "order_status", str(o, "order_status"),
                    "float", open ? (double) Math.round((market - entry) * dir / pip) : 0.0));
        }
        return Backend.obj("data", out, "time", Trading.format(System.currentTimeMillis()));
    }

    /** Closed bank trades whose close falls in [start_time, end_time + 1 day), newest first. */
    private List<Map<String, Object>> closedBankTrades(Request r) {
        long from = when(r.param("start_time"), 0);
        long to = when(r.param("end_time"), System.currentTimeMillis()) + Feed.DAY;
        long today = Feed.dayStart(System.currentTimeMillis());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject h : list(data, "bankHistory")) {
            String code = str(h, "code");
            Feed.Symbol s = backend.feed.symbol(code);
            long enter = today - h.get("daysAgo").getAsLong() * Feed.DAY + 9 * Feed.HOUR;
            long close = enter + h.get("holdHours").getAsLong() * Feed.HOUR;
            if (close < from || close >= to || close > System.currentTimeMillis()) {
                continue;
            }
            int dir = str(h, "order_type").contains("买") ? 1 : -1;
            int pips = h.get("pips").getAsInt();
            double start = s.round(backend.feed.closeBefore(code, enter));
            out.add(Backend.obj("bank_id", str(h, "bank_id"), "bank_name", str(h, "bank_name"), "currency", str(h, "currency"),
                    "start_price", start, "close_price", s.round(start + pips * pip(code) * dir), "enter_time", enter,
                    "close_time", close, "order_type", str(h, "order_type"), "term_type", str(h, "term_type"),
                    "earn_pips", pips, "types", str(h, "types")));
        }
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> (long) m.get("close_time")).reversed());
        return out;
    }

    List<Map<String, Object>> bankHistory(Request r) {
        List<Map<String, Object>> out = closedBankTrades(r);
        out.forEach(m -> m.remove("bank_name"));
        return out;
    }

    /** Per-bank statistics of the closed bank trades in the range. */
    List<Map<String, Object>> bankStatistics(Request r) {
        Map<String, List<Map<String, Object>>> byBank = new LinkedHashMap<>();
        for (Map<String, Object> t : closedBankTrades(r)) {
            byBank.computeIfAbsent((String) t.get("bank_name"), k -> new ArrayList<>()).add(t);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byBank.entrySet()) {
            List<Map<String, Object>> trades = e.getValue();
            int wins = 0, losses = 0, total = 0, maxWin = 0, maxLoss = 0, winStreak = 0, lossStreak = 0, run = 0;
            long hours = 0;
            Map<String, Integer> pairs = new LinkedHashMap<>();
            // oldest first for the streaks
            for (int i = trades.size() - 1; i >= 0; i--) {
                Map<String, Object> t = trades.get(i);
                int pips = (int) t.get("earn_pips");
                total += pips;
                hours += ((long) t.get("close_time") - (long) t.get("enter_time")) / Feed.HOUR;
                pairs.merge((String) t.get("currency"), 1, Integer::sum);
                if (pips >= 0) {
                    wins++;
                    maxWin = Math.max(maxWin, pips);
                    run = run > 0 ? run + 1 : 1;
                    winStreak = Math.max(winStreak, run);
                } else {
                    losses++;
                    maxLoss = Math.min(maxLoss, pips);
                    run = run < 0 ? run - 1 : -1;
                    lossStreak = Math.max(lossStreak, -run);
                }
            }
            Map<String, Object> currencyPair = Backend.obj("欧元/美元", pairs.getOrDefault("欧元/美元", 0),
                    "美元/日元", pairs.getOrDefault("美元/日元", 0));
            out.add(Backend.obj("bankName", e.getKey(), "tradeTotalTime", (int) hours,
                    "avgTradeLength", hours / trades.size() + "小时", "lastEarn", String.valueOf(trades.get(0).get("earn_pips")),
                    "maxLoseEarn", String.valueOf(maxLoss), "maxWinEarn", String.valueOf(maxWin),
                    "maxLoseStreak", String.valueOf(lossStreak), "maxWinStreak", String.valueOf(winStreak),
                    "currencyPairNum", String.valueOf(pairs.size()), "totalPips", String.valueOf(total),
                    "tradeNums", Backend.obj("winNum", wins, "num", trades.size(), "loseNum", losses),
                    "currencyPair", currencyPair, "tradeTotalTimeInfo", hours / 24 + "天" + hours % 24 + "小时"));
        }
        return out;
    }

    // ---- web pages and images

    private static final Pattern ARTICLE_PAGE =
            Pattern.compile("/(?:app/notice_details|app/clfx|app/analyze|new_detail|news)/(\\d+)(?:\\.html)?");

    /** The h5 page of an article (notice, strategy, news), or null for other paths. */
    String articlePage(String path) {
        Matcher m = ARTICLE_PAGE.matcher(path);
        JsonObject a = m.matches() ? findArticle(m.group(1)) : null;
        if (a == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body>"
                + "<div class=\"analysis-title\"><h2>" + str(a, "title") + "</h2></div>"
                + "<p>" + ago((long) (a.get("hoursAgo").getAsDouble() * Feed.HOUR)) + " " + str(a, "tags") + "</p>"
                + "<p>" + str(a, "body") + "</p></body></html>";
    }

    /** A plain PNG whose colour follows the path, for banner, article, logo and uploaded images. */
    static byte[] png(String path) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
