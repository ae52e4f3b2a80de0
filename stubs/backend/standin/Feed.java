// Stand-in backend: the quote feed of the app's quote servers. Moves the prices of the symbols in
// content.json a little every 500 ms, keeps their bar history and publishes Quotation JSON.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Symbols and per-group spread factors are read once from the content JSON, and each symbol gets a
 * seeded random-walk day history at construction, while its minute and hour histories are
 * generated only when first requested. Every 500 ms a daemon timer runs tick, which, under the
 * object lock, moves each symbol's mid with probability 0.6, pulling it slightly toward its base
 * price, and folds the new mid into every series that exists. After releasing the lock, tick
 * publishes one quotation per moved symbol per group and notifies trading. Bid and ask are the mid
 * minus and plus half of a group-scaled spread that is never below one point.
 */
public final class Feed {

    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    private static final double TICK_VOLATILITY = 0.00001;
    private static final int MINUTE_BARS = 7 * 24 * 60;
    private static final int HOUR_BARS = 60 * 24;
    private static final int DAY_BARS = 2900;

    public static final class Symbol {
        public final String code, name, excode, exname;
        public final int digits;
        public final int contractUnit;
        /** Spread in points at the standard group. */
        public final double spreadPoints;
        /** Margin per lot, in USD. */
        public final double margin;
        /** Price distance the app keeps between a stop and the price. */
        public final double slippage;
        public final boolean forex;
        final double base;

        Symbol(JsonObject exchange, JsonObject o) {
            code = o.get("code").getAsString();
            name = o.get("name").getAsString();
            excode = exchange.get("excode").getAsString();
            exname = exchange.get("exname").getAsString();
            forex = exchange.has("forex") && exchange.get("forex").getAsBoolean();
            digits = o.get("digits").getAsInt();
            contractUnit = o.get("contractUnit").getAsInt();
            spreadPoints = o.get("spread").getAsDouble();
            margin = o.get("margin").getAsDouble();
            slippage = o.get("slippagePoints").getAsDouble() * point();
            base = o.get("price").getAsDouble();
        }

        public double point() {
            return Math.pow(10, -digits);
        }

        public double round(double price) {
            double scale = Math.pow(10, digits);
            return Math.round(price * scale) / scale;
        }

        public String format(double price) {
            return String.format(Locale.US, "%." + digits + "f", price);
        }
    }

    public static final class Bar {
        public final long time;
        public double open, high, low, close;
        public int volume;

        Bar(long time, double open, double high, double low, double close, int volume) {
            this.time = time;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
        }
    }

    private static final class Series {
        final long step;
        final int max;
        final ArrayList<Bar> bars = new ArrayList<>();

        Series(long step, int max) {
            this.step = step;
            this.max = max;
        }
    }

    private final Map<String, Symbol> symbols = new LinkedHashMap<>();
    private final Map<String, Double> groups = new LinkedHashMap<>();
    private final Map<String, Double> mid = new LinkedHashMap<>();
    private final Map<String, Series[]> history = new LinkedHashMap<>();
    private final Random random = new Random();
    private ScheduledExecutorService timer;
    private final Backend backend;

    Feed(Backend backend, JsonObject content) {
        this.backend = backend;
        for (JsonElement e : content.getAsJsonArray("exchanges")) {
            JsonObject exchange = e.getAsJsonObject();
            for (JsonElement s : exchange.getAsJsonArray("symbols")) {
                Symbol symbol = new Symbol(exchange, s.getAsJsonObject());
                symbols.put(symbol.code, symbol);
                mid.put(symbol.code, symbol.base);
            }
        }
        for (Map.Entry<String, JsonElement> g : content.getAsJsonObject("groups").entrySet()) {
            groups.put(g.getKey(), g.getValue().getAsDouble());
        }
        long now = System.currentTimeMillis();
        for (Symbol symbol : symbols.values()) {
            Series days = new Series(DAY, DAY_BARS);
            generate(symbol, days, now);
            history.put(symbol.code, new Series[]{null, null, days});
        }
    }

    void start() {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "standin-feed");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleAtFixedRate(() -> {
            try {
                tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 500, 500, TimeUnit.MILLISECONDS);
    }

    void stop() {
        if (timer != null) {
            timer.shutdownNow();
        }
    }

    public Map<String, Symbol> symbols() {
        return Collections.unmodifiableMap(symbols);
    }

    public Symbol symbol(String code) {
        return symbols.get(code);
    }

    /** The quote group of an account level's group name; "" is the group of guests. */
    public static String topicGroup(String group) {
        return group == null || group.isEmpty() ? "default" : group;
    }

    public synchronized double mid(String code) {
        return mid.get(code);
    }

    public synchronized double bid(String code, String group) {
        Symbol s = symbols.get(code);
        return s.round(mid.get(code) - halfSpread(s, group));
    }

    public synchronized double ask(String code, String group) {
        Symbol s = symbols.get(code);
        return s.round(mid.get(code) + halfSpread(s, group));
    }

    private double halfSpread(Symbol s, String group) {
        double factor = groups.getOrDefault(topicGroup(group), 1.0);
        return Math.max(1, Math.round(s.spreadPoints * factor)) * s.point() / 2;
    }

    /** Today's open, high, low (from the day bar) and the previous day's close. */
    private synchronized double[] dayStats(String code) {
        List<Bar> days = history.get(code)[2].bars;
        Bar today = days.get(days.size() - 1);
        double lastClose = days.size() > 1 ? days.get(days.size() - 2).close : today.open;
        return new double[]{today.open, today.high, today.low, lastClose, today.volume};
    }

    /** The MQTT push of one symbol (entity tradebean.Quotation): numbers, buy = bid, sell = ask. */
    public Map<String, Object> quotation(String code, String group) {
        Symbol s = symbols.get(code);
        double[] day = dayStats(code);
        double bid = bid(code, group), ask = ask(code, group);
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("code", code);
        q.put("name", s.name);
        q.put("excode", s.excode);
        q.put("buy", bid);
        q.put("sell", ask);
        q.put("last", bid);
        q.put("open", s.round(day[0]));
        q.put("high", s.round(Math.max(day[1], bid)));
        q.put("low", s.round(Math.min(day[2], bid)));
        q.put("lastClose", s.round(day[3]));
        q.put("spread", s.round(ask - bid));
        q.put("quoteTime", System.currentTimeMillis() / 1000);
        q.put("status", 1);
        return q;
    }

    /** The HTTP snapshot of one symbol (entity QuotationInfo): every field a string. */
    public Map<String, Object> quotationInfo(String code, String group) {
        Symbol s = symbols.get(code);
        double[] day = dayStats(code);
        double bid = bid(code, group), ask = ask(code, group);
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("code", code);
        q.put("name", s.name);
        q.put("shortName", code);
        q.put("status", "1");
        q.put("from", s.excode);
        q.put("excode", s.excode);
        q.put("exname", s.exname);
        q.put("last", s.format(bid));
        q.put("spread", s.format(ask - bid));
        q.put("volume", String.valueOf((int) day[4]));
        q.put("quoteTime", String.valueOf(System.currentTimeMillis() / 1000));
        q.put("lastclose", s.format(day[3]));
        q.put("open", s.format(day[0]));
        q.put("low", s.format(Math.min(day[2], bid)));
        q.put("high", s.format(Math.max(day[1], bid)));
        q.put("buy", s.format(bid));
        q.put("sell", s.format(ask));
        return q;
    }

    /**
     * Bars of a period (in minutes; 10080 for a week). Without begin: the newest count bars, newest
     * first. With begin (ms): the bars from begin on, oldest first, as the chart's refresh expects.
     */
    public synchronized List<Bar> bars(String code, int minutes, int count, long begin) {
        int resolution = minutes >= 1440 ? 2 : minutes >= 60 ? 1 : 0;
        Series series = series(code, resolution);
        long period = minutes * MINUTE;
        List<Bar> out = new ArrayList<>();
        Bar current = null;
        for (Bar b : series.bars) {
            long start = bucket(b.time, period);
            if (current == null || current.time != start) {
                current = new Bar(start, b.open, b.high, b.low, b.close, b.volume);
                out.add(current);
            } else {
                current.high = Math.max(current.high, b.high);
                current.low = Math.min(current.low, b.low);
                current.close = b.close;
                current.volume += b.volume;
            }
        }
        if (begin > 0) {
            out.removeIf(b -> b.time < bucket(begin, period));
            return out;
        }
        List<Bar> last = new ArrayList<>(out.subList(Math.max(0, out.size() - count), out.size()));
        Collections.reverse(last);
        return last;
    }

    /** One-minute bars between from (inclusive) and to (exclusive), oldest first. */
    public synchronized List<Bar> minuteBars(String code, long from, long to) {
        List<Bar> out = new ArrayList<>();
        for (Bar b : series(code, 0).bars) {
            if (b.time >= from && b.time < to) {
                out.add(b);
            }
        }
        return out;
    }

    /** Close of the day bar that starts before time, or the current mid. */
    public synchronized double closeBefore(String code, long time) {
        double close = mid.get(code);
        for (Bar b : history.get(code)[2].bars) {
            if (b.time >= time) {
                break;
            }
            close = b.close;
        }
        return close;
    }

    /** Start (ms) of the local day that holds time. */
    public static long dayStart(long time) {
        return bucket(time, DAY);
    }

    private static long bucket(long time, long period) {
        long offset = period >= DAY ? TimeZone.getDefault().getOffset(time) : 0;
        // Weeks start on Monday; day 4 after the epoch was one.
        long anchor = period > DAY ? 4 * DAY : 0;
        return Math.floorDiv(time + offset - anchor, period) * period + anchor - offset;
    }

    private Series series(String code, int resolution) {
        Series[] all = history.get(code);
        if (all[resolution] == null) {
            Series s = resolution == 0 ? new Series(MINUTE, MINUTE_BARS) : new Series(HOUR, HOUR_BARS);
            generate(symbols.get(code), s, System.currentTimeMillis());
            all[resolution] = s;
        }
        return all[resolution];
    }

    /** Fills a series backwards from the current mid with a random walk seeded by the symbol. */
    private void generate(Symbol s, Series series, long now) {
        Random r = new Random(s.code.hashCode() * 31L + series.step);
        double sd = TICK_VOLATILITY * Math.sqrt(series.step / 500.0);
        double close = mid.get(s.code);
        long time = bucket(now, series.step);
        Bar[] bars = new Bar[series.max];
        for (int i = series.max - 1; i >= 0; i--) {
            double open = close * (1 + r.nextGaussian() * sd + (s.base - close) / s.base * 0.01);
            double high = Math.max(open, close) * (1 + Math.abs(r.nextGaussian()) * sd / 3);
            double low = Math.min(open, close) * (1 - Math.abs(r.nextGaussian()) * sd / 3);
            bars[i] = new Bar(time, open, high, low, close, 50 + r.nextInt(400));
            close = open;
            time = bucket(time - 1, series.step);
        }
        Collections.addAll(series.bars, bars);
    }

    void tick() {
        List<String> moved = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (this) {
            for (Symbol s : symbols.values()) {
                if (random.nextDouble() < 0.4) {
                    continue;
                }
                double m = mid.get(s.code);
                m = m * (1 + random.nextGaussian() * TICK_VOLATILITY + (s.base - m) / s.base * 0.0005);
                mid.put(s.code, m);
                for (Series series : history.get(s.code)) {
                    if (series != null) {
                        update(series, now, m);
                    }
                }
                moved.add(s.code);
            }
        }
        for (String code : moved) {
            for (String group : groups.keySet()) {
                backend.publish("/quotation/" + group, quotation(code, group));
            }
        }
        backend.trading.onPrices();
    }

    private static void update(Series series, long now, double price) {
        Bar last = series.bars.get(series.bars.size() - 1);
        long start = bucket(now, series.step);
        if (start > last.time) {
            series.bars.add(new Bar(start, last.close, Math.max(last.close, price), Math.min(last.close, price), price, 1));
            if (series.bars.size() > series.max) {
                series.bars.remove(0);
            }
        } else {
            last.close = price;
            last.high = Math.max(last.high, price);
            last.low = Math.min(last.low, price);
            last.volume++;
        }
    }

    /** Symbol lists for /query/marketInfo: one entry per exchange, every field a string. */
    public List<Map<String, Object>> categories() {
        Map<String, Map<String, Object>> byExchange = new LinkedHashMap<>();
        for (Symbol s : symbols.values()) {
            Map<String, Object> exchange = byExchange.computeIfAbsent(s.excode, k -> {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("excode", s.excode);
                e.put("exname", s.exname);
                e.put("tradeInfoList", new ArrayList<Map<String, Object>>());
                return e;
            });
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("code", s.code);
            info.put("name", s.name);
            info.put("unit", s.format(s.point()));
            info.put("excode", s.excode);
            info.put("contractUnit", String.valueOf(s.contractUnit));
            info.put("decimalCount", String.valueOf(s.digits));
            info.put("slippage", s.format(s.slippage));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) exchange.get("tradeInfoList");
            list.add(info);
        }
        return new ArrayList<>(byExchange.values());
    }
}
