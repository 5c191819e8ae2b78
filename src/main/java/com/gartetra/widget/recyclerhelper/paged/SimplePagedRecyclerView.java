package com.gartetra.widget.recyclerhelper.paged;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A vertical list that asks for the next page when it is scrolled near its end: nextPageCalled
 * runs once the last visible row is within VISIBLE_THRESHOLD rows of the end, while more pages
 * can be searched and no page is loading.
 */
public class SimplePagedRecyclerView extends RecyclerView {

    private static final int VISIBLE_THRESHOLD = 3;

    @Nullable
    private Function0<Unit> nextPageCalled;

    private boolean canSearch = true;

    private boolean loading = false;

    public SimplePagedRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SimplePagedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePagedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkNextPage();
            }
        });
    }

    private void checkNextPage() {
        if (nextPageCalled == null || !canSearch || loading || getAdapter() == null) {
            return;
        }
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        int count = getAdapter().getItemCount();
        if (count > 0 && lastVisible >= count - VISIBLE_THRESHOLD) {
            nextPageCalled.invoke();
        }
    }

    @Nullable
    public Function0<Unit> getNextPageCalled() {
        return nextPageCalled;
    }

    public void setNextPageCalled(@Nullable Function0<Unit> nextPageCalled) {
        this.nextPageCalled = nextPageCalled;
    }

    public boolean getCanSearch() {
        return canSearch;
    }

    public void setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading, boolean showBottomLoading) {
        this.loading = loading;
    }

    public void showLoading(boolean loading, boolean showBottomLoading) {
        setLoading(loading, showBottomLoading);
    }
}
