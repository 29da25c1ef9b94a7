/*
 * Follows the news tab. It waits for three category tabs, then checks that the first category's
 * list loads five articles and one more on load-more, after which no further load starts. Finally
 * it opens the first article in the web screen at that article's address.
 */
package com.sq.juzibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sq.juzibao.ui.MainActivity;
import com.sq.juzibao.ui.WebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsTest extends AppTest {

    @Test
    public void newsListsCategoriesPagesArticlesAndOpensOne() {
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(1));
        SlidingTabLayout tabs = main.findViewById(R.id.tabLayout);
        // Categories come from the server, so the tab titles are read only once all three exist.
        waitFor(() -> tabs.getTabCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(tabs.getTitleView(i).getText().toString());
        assertEquals(Arrays.asList("社保政策", "公积金", "热点"), titles);

        View page = ((ViewPager) main.findViewById(R.id.viewPaper)).getChildAt(0);
        RecyclerView list = page.findViewById(R.id.recyview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        SmartRefreshLayout refresh = page.findViewById(R.id.smartLayout);
        // The first page holds 5 items and load-more adds 1, making 6. A second autoLoadMore must
        // then return false, meaning no further load starts.
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        settle();
        assertFalse(refresh.autoLoadMore());

        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("社保断缴有什么影响", text(first, R.id.tv_title));
        // The article's tags are the texts inside lin_yout, checked in order.
        assertEquals(Arrays.asList("社保", "断缴"), texts(first.findViewById(R.id.lin_yout)));
        click(first);
        Activity web = follow(main);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("http://wxtest.news-host.example/newpages?id=11", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
