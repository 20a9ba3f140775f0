/*
 * Tests the search list end to end and SearchAdapter's snippets: the bold span around the searched
 * word and the fallbacks when the word cannot be shown. The last two tests build the adapter
 * directly from Gson-parsed products and bind one holder to each position in turn, so they need no
 * server answer.
 */
package com.welnotra.zia_e_raza;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welnotra.zia_e_raza.Activites.SearchActivity;
import com.welnotra.zia_e_raza.Adapters.SearchAdapter;
import com.welnotra.zia_e_raza.GlobalCalls.Constants;
import com.welnotra.zia_e_raza.Models.SearchModels.SearchProductModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class SearchTest extends AppTestBase {
    @Test
    public void showsProductsHoldingTheWordInBoldAndOpensOne() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("word", "نماز");
        RecyclerView list = Robolectric.buildActivity(SearchActivity.class, intent).setup().get().findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first row's bold span must cover exactly the searched word.
        assertEquals("نماز", bold((TextView) list.getChildAt(0)));
        list.getChildAt(0).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Constants.BASE_URL + "read/fatawa-razawiyya", view.getDataString());
    }

    @Test
    public void snippetIsTheNameForShortDescriptionsAndTheFirstTwentyCharactersForRomanWords() {
        // As expected here, a desc too short for a snippet, "abc", gives the name between dots.
        // For a Roman-letter word the snippet is the first 20 characters of the text without
        // markup: "The five daily praye".
        SearchProductModel[] products = new Gson().fromJson("[{\"name\": \"Short\", \"desc\": \"<b>abc</b>\"},"
                + "{\"name\": \"Long\", \"desc\": \"<p>The five daily prayers and their times.</p>\"}]", SearchProductModel[].class);
        SearchAdapter adapter = new SearchAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(products), "prayers");
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        SearchAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("...Short...", ((TextView) holder.itemView).getText().toString());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("...The five daily praye...", ((TextView) holder.itemView).getText().toString());
    }

    @Test
    public void urduWordIsBoldAtTheStartOrTenCharactersInAndInMarkupOnlyTheNameShows() {
        // Row a starts with the word, which is bolded. In row b the word occurs only inside a
        // tag's title attribute, so the name is shown. In row c the word starts ten characters in
        // and is still bolded.
        SearchProductModel[] products = new Gson().fromJson("[{\"name\": \"a\", \"desc\": \"وقت نماز\"},"
                + "{\"name\": \"b\", \"desc\": \"<a title='نماز'>وقت</a>\"},"
                + "{\"name\": \"c\", \"desc\": \"فجر، ظہر، نماز اور روزہ\"}]", SearchProductModel[].class);
        SearchAdapter adapter = new SearchAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(products), "نماز");
        SearchAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("نماز", bold((TextView) holder.itemView));
        adapter.onBindViewHolder(holder, 1);
        assertEquals("...b...", ((TextView) holder.itemView).getText().toString());
        adapter.onBindViewHolder(holder, 2);
        assertEquals("نماز", bold((TextView) holder.itemView));
    }

    /**
     * Checks that the first StyleSpan is bold and returns the text it covers, so each call checks
     * one highlighted word.
     */
    private static String bold(TextView view) {
        Spanned snippet = (Spanned) view.getText();
        StyleSpan[] bold = snippet.getSpans(0, snippet.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        return snippet.subSequence(snippet.getSpanStart(bold[0]), snippet.getSpanEnd(bold[0])).toString();
    }
}
