package com.gartetra.widget.recyclerhelper.paged;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetra.widget.recyclerhelper.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list that grows page by page: the items shown so far and the last page loaded
 * (0 is the first). Each item is drawn by the factory whose item type is the item's class, and
 * the position of that factory in getItemFactories() is its view type.
 */
public abstract class PagedAdapter extends RecyclerView.Adapter<BindingViewHolder<?, ?>> {

    private List<Object> items = new ArrayList<>();

    private int currentPage = 0;

    public abstract List<? extends BindingViewHolder.ItemFactory<?, ?, ?>> getItemFactories();

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = new ArrayList<>(items);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPage(int page) {
        setCurrentPage(page);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @NonNull
    @Override
    public BindingViewHolder<?, ?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getItemFactories().get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<?, ?> holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull BindingViewHolder<?, ?> holder) {
        holder.onRecycled();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        List<? extends BindingViewHolder.ItemFactory<?, ?, ?>> factories = getItemFactories();
        for (int i = 0; i < factories.size(); i++) {
            if (factories.get(i).getItemType() == item.getClass()) {
                return i;
            }
        }
        return -1;
    }
}
