package com.pelberen.app.trade;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelberen.app.AppTest;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The valuation rules the held list, the position detail and the stop screen rest on: live profit by
 * kind of product, the predicted profit at a price, the margin a volume takes and the total profit.
 */
public class ProfitRulesTest extends AppTest {

    private static OrderDataBean position(String symbol, int cmd, int volume, double openPrice) {
        OrderData data = new OrderData();
        data.symbol = symbol;
        data.cmd = cmd;
        data.volume = volume;
        data.openPrice = openPrice;
        return new OrderDataBean(data);
    }

    private static double pushed(OrderDataBean position, float buy, float sell) {
        Quotation q = new Quotation();
        q.code = position.symbol;
        q.buy = buy;
        q.sell = sell;
        QuotationManager.changeOrder(q, position);
        return position.profit;
    }

    @Test
    public void profitsPredictionsAndMarginsFollowTheKindOfProduct() {
        Gson gson = new Gson();
        // the product list and the quotes as the app loads them from the quote server
        List<CategoryInfos> categories = gson.fromJson(gson.toJson(backend.feed.categories()),
                new TypeToken<List<CategoryInfos>>() { }.getType());
        QuotationManager.setCategoryInfo(categories);
        List<QuotationInfo> kept = new ArrayList<>(QuotationManager.getAllQuotes());
        List<QuotationInfo> quotes = new ArrayList<>();
        for (String code : backend.feed.symbols().keySet()) {
            quotes.add(gson.fromJson(gson.toJson(backend.feed.quotationInfo(code, "PM-STD")), QuotationInfo.class));
        }
        QuotationManager.setAllQuotes(quotes);
        try {
            double eurUsd = Double.parseDouble(backend.feed.quotationInfo("EURUSD", "PM-STD").get("buy").toString());

            // a buy is valued at the bid, a sell at the ask with the sign turned
            assertEquals(500.0, pushed(position("EURUSD", 0, 100, 1.08), 1.085f, 1.0852f), 0.01);
            assertEquals(-520.0, pushed(position("EURUSD", 1, 100, 1.08), 1.085f, 1.0852f), 0.01);
            // USD first: the quote currency turned into dollars at the close price
            assertEquals(1 * 100 * 1000 / 151.0, pushed(position("USDJPY", 0, 100, 150), 151f, 151.02f), 0.01);
            // a cross: through the base currency's dollar rate
            assertEquals(1 * 100 * 1000 * eurUsd / 161.0, pushed(position("EURJPY", 0, 100, 160), 161f, 161.03f), 0.01);
            // metals by their contract size (gold 100 oz), indices by their point value (DJ30: 5)
            assertEquals(500.0, pushed(position("XAUUSD", 0, 50, 2350), 2360f, 2360.4f), 0.01);
            assertEquals(50.0, pushed(position("DJ30", 0, 100, 39000), 39010f, 39014f), 0.01);

            // the stop screen's prediction at a price: the buy's profit, turned by the screen for a sell
            assertEquals(500.0, QuotationManager.calProfit("XAUUSD", 0, 2360, 2350, 50), 0.001);
            assertEquals(-500.0, QuotationManager.calProfit("XAUUSD", 1, 2340, 2350, 50), 0.001);
            assertEquals(1 * 100 * 1000 / 151.0, QuotationManager.calProfit("USDJPY", 0, 151, 150, 100), 0.01);

            assertEquals("200.00", QuotationManager.calculateUsedPromiseMoney("EURUSD", 0.5));
            assertEquals("1,000.00", QuotationManager.calculateUsedPromiseMoney("XAUUSD", 1));
            assertEquals("600.00", QuotationManager.calculateUsedPromiseMoney("EURJPY", 1));
            assertEquals("3,000.00", QuotationManager.calculateUsedPromiseMoney("GER30", 2));
            assertEquals("", QuotationManager.calculateUsedPromiseMoney(null, 1));

            List<OrderData> held = new ArrayList<>();
            for (double[] p : new double[][]{{12.5, -1}, {-3, -0.5}}) {
                OrderData o = new OrderData();
                o.profit = p[0];
                o.swaps = p[1];
                held.add(o);
            }
            assertEquals(8.0, QuotationManager.calculateAllProfit(held), 1e-9);
        } finally {
            QuotationManager.setAllQuotes(kept);
        }
    }
}
