/*
 * Checks the strategy page (观点): the categories of a type, the newest article of the selected
 * category shown in a WebView, and that category's live quote. Choosing a category or a type
 * changes the catid asked for, the article loaded and the quote code requested. A pushed quote
 * changes the price only when its code matches the shown category.
 */
package com.pelberen.app.news;

import static com.pelberen.app.news.NewsSteps.asked;
import static com.pelberen.app.news.NewsSteps.openNews;
import static com.pelberen.app.news.NewsSteps.page;
import static com.pelberen.app.news.NewsSteps.push;
import static com.pelberen.app.news.NewsSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.news.fragment.StrategyFragment;
import com.pelberen.manager.QuotationManager;

import org.junit.Test;

/** Strategy (观点): a type's categories, the newest article of the category and the category's quote. */
public class StrategyTest extends AppTest {

    @Test
    public void aCategoryShowsItsNewestStrategyAndItsSymbolsLiveQuote() {
        MainActivity main = openNews();
        View strategy = page(main, "观点", StrategyFragment.class).getView();
        // The default type asks for its categories with id 88, and for one category's newest
        // article with catid 11001, num 1 and page 1.
        asked("/api/getchilrenid", "id", "88");
        waitFor("the categories", () -> shown(strategy, "英镑美元") != null);
        WebView web = strategy.findViewById(R.id.wv);
        TextView price = strategy.findViewById(R.id.tv_price);
        asked("/api/articlelist", "catid", "11001", "num", "1", "page", "1");
        // String.valueOf turns a not-yet-loaded null URL into text, so endsWith can run while
        // waiting.
        waitFor("the newest strategy", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/app/analyze/1050"));
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("X-IDENTIFY-TOKEN"));
        asked("/query/quotation-group", "code", "EURUSD");
        waitFor("the quote", () -> price.getText().length() > 0);
        assertTrue(((TextView) strategy.findViewById(R.id.tv_increase_percent)).getText().toString().endsWith("%"));

        ((RecyclerView) strategy.findViewById(R.id.rv_category)).getChildAt(1).performClick();
        asked("/api/articlelist", "catid", "11002", "num", "1");
        waitFor("the category's strategy", () -> shadowOf(web).getLastLoadedUrl().endsWith("/app/analyze/1052"));
        asked("/query/quotation-group", "code", "GBPUSD");
        assertEquals("英镑美元", ((TextView) strategy.findViewById(R.id.tv_name)).getText().toString());
        waitFor("the pound quote", () -> price.getText().toString().startsWith("1.2"));
        // A push for the shown symbol sets the price with five decimals, so 1.3 gives 1.30000.
        push("GBPUSD", 1.3f);
        assertEquals("1.30000", price.getText().toString());
        // A push for another code leaves the price as it was.
        push("EURUSD", 1f);
        assertEquals("1.30000", price.getText().toString());

        // tv_2 selects another type, whose categories come from id 110 and whose article request
        // uses catid 8803.
        strategy.findViewById(R.id.tv_2).performClick();
        asked("/api/getchilrenid", "id", "110");
        waitFor("the type's categories", () -> shown(strategy, "美国原油") != null);
        asked("/api/articlelist", "catid", "8803", "num", "1");
        assertEquals("EURUSD", QuotationManager.getCodeByName("欧元美元"));

        // Tapping tv_long starts LoginActivity.
        strategy.findViewById(R.id.tv_long).performClick();
        nextStarted(LoginActivity.class);
    }
}
