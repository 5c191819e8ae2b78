// Stand-in for indicator-fast-scroll's FastScrollerView: a column of the indicators that the recycler's items give;
// touching one calls the selected callbacks with the first item under it.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class FastScrollerView extends LinearLayout {

    public interface ItemIndicatorSelectedCallback {
        void onItemIndicatorSelected(FastScrollItemIndicator indicator, int indicatorCenterY, int itemPosition);
    }

    private final List<ItemIndicatorSelectedCallback> itemIndicatorSelectedCallbacks = new ArrayList<>();
    private final List<FastScrollItemIndicator> indicators = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();
    private FastScrollItemIndicator selected;

    public FastScrollerView(Context context) {
        this(context, null);
    }

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public List<ItemIndicatorSelectedCallback> getItemIndicatorSelectedCallbacks() {
        return itemIndicatorSelectedCallbacks;
    }

    public void setupWithRecyclerView(RecyclerView recyclerView, Function1<Integer, FastScrollItemIndicator> getItemIndicator) {
        Runnable update = () -> {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            int count = adapter == null ? 0 : adapter.getItemCount();
            Map<FastScrollItemIndicator, Integer> firsts = new LinkedHashMap<>();
            for (int position = 0; position < count; position++) {
                FastScrollItemIndicator indicator = getItemIndicator.invoke(position);
                if (indicator != null) firsts.putIfAbsent(indicator, position);
            }
            indicators.clear();
            positions.clear();
            removeAllViews();
            for (Map.Entry<FastScrollItemIndicator, Integer> entry : firsts.entrySet()) {
                indicators.add(entry.getKey());
                positions.add(entry.getValue());
                TextView label = new TextView(getContext());
                label.setText(((FastScrollItemIndicator.Text) entry.getKey()).getText());
                label.setGravity(Gravity.CENTER);
                addView(label);
            }
        };
        if (recyclerView.getAdapter() != null) {
            // Item range changes and moves don't rebuild the indicators here, while the library
            // rebuilds them on every kind of adapter change.
            recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    update.run();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    update.run();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    update.run();
                }
            });
        }
        update.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicators.isEmpty()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int index = event.getY() < 0 ? 0 : indicators.size() - 1;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) index = i;
            }
            FastScrollItemIndicator indicator = indicators.get(index);
            if (!indicator.equals(selected)) {
                selected = indicator;
                View child = getChildAt(index);
                int centerY = (child.getTop() + child.getBottom()) / 2;
                // Only the callbacks run, and the list is not scrolled, unlike the library, whose
                // default scroller moves the RecyclerView to the item.
                for (ItemIndicatorSelectedCallback callback : new ArrayList<>(itemIndicatorSelectedCallbacks)) {
                    callback.onItemIndicatorSelected(indicator, centerY, positions.get(index));
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = null;
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }
}
