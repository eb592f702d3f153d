/*
 * setDataList copies the items into dataList and refreshes the adapter, which asks the ViewFactory
 * for each page view. start() posts nextPage on the main-thread handler; nextPage advances the
 * pager and reposts itself. The adapter and the runnable both read the shared dataList, and
 * detaching from the window removes pending callbacks, which ends the loop. setViewFactory has to
 * be called before items are set, since instantiateItem calls the factory.
 */
package com.studio.comicenglish.components.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one page per item, built by the ViewFactory. start() turns to the next page
 * every 3 seconds and wraps from the last page to the first.
 */
@SuppressWarnings("unchecked")
public class BannerView extends FrameLayout {
    private static final long DELAY = 3000;

    public interface ViewFactory<T> {
        View create(T item, int position, ViewGroup container);
    }

    private ViewPager viewPager;
    private ViewFactory viewFactory;
    private List dataList = new ArrayList();
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (dataList.size() > 0) {
                // With 4 items on page 3, (3 + 1) % 4 = 0, so the pager wraps back to the first
                // page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % dataList.size());
            }
            // The runnable reposts even when the list is empty, so the cycle keeps running and
            // starts turning pages once data arrives.
            handler.postDelayed(this, DELAY);
        }
    };

    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // dataList is a raw List, so the item is handed to the factory unchecked as its T.
            View view = viewFactory.create(dataList.get(position), position, container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // Rebuilds every page after setDataList.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
    }

    public <T> void setViewFactory(ViewFactory<T> viewFactory) {
        this.viewFactory = viewFactory;
    }

    public <T> void setDataList(List<T> list) {
        // The items are copied, not kept by reference, so later changes to the caller's list reach
        // the pager only through another setDataList call.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void start() {
        // Removing first stops repeated start() calls from stacking several runnables, which would
        // turn pages faster.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the handler would keep reposting nextPage and holding the view after it
        // leaves the window.
        handler.removeCallbacks(nextPage);
    }
}
