/*
 * Groups RecyclerView items into tabs keyed by each item's name, keeping the tabs in
 * first-insertion order. The flat item list is rebuilt on demand by joining the groups, and
 * helpers convert between flat item positions, tab indices and tab titles. refreshData merges new
 * items into the groups and sends RecyclerView a DiffUtil result computed between the flat lists
 * taken before and after the merge. Subclasses supply getItemId, which is the identity used for
 * lookups and diffing, and getItemName, which picks the tab.
 */
package com.tencent.tavcam.ui.common.view.tablayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TabRVAdapter<V extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<V> {

    public OnTabItemListener<T> mTabItemListener;

    /**
     * Maps a tab title to that tab's items; being a LinkedHashMap, its iteration order, and so
     * each tab's index, follows the order in which each name first appeared.
     */
    public Map<String, List<T>> dataMap = new LinkedHashMap<>();

    /**
     * Searches the flattened list by id rather than by equality and returns the first flat index
     * whose id matches, or -1; the flat list is rebuilt on every call.
     */
    public int getPosition(T item) {
        int id = getItemId(item);
        List<T> list = obtainDataList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            T data = list.get(i);
            if (getItemId(data) == id) {
                return i;
            }
        }
        return -1;
    }

    public abstract int getItemId(T item);

    @NonNull
    public abstract String getItemName(T item);

    public OnTabItemListener<T> getTabItemListener() {
        return mTabItemListener;
    }

    /**
     * Walks the keys in insertion order until it reaches the requested index; negative or
     * too-large positions fall through to an empty string.
     */
    public String getTitle(int position) {
        int index = -1;
        for (String key : dataMap.keySet()) {
            index++;
            if (index == position) {
                return key;
            }
        }
        return "";
    }

    public int obtainCount() {
        return dataMap.size();
    }

    /**
     * Builds a new list on each call by joining the groups in tab order, e.g. {A:[a1,a2], B:[b1]}
     * gives [a1,a2,b1].
     */
    public List<T> obtainDataList() {
        List<T> tList = new ArrayList<>();
        for (Map.Entry<String, List<T>> entry : dataMap.entrySet()) {
            tList.addAll(entry.getValue());
        }
        return tList;
    }

    /**
     * Flat index of a tab's first item, found by summing the sizes of all earlier tabs. With the
     * map above, tab 0 gives 0 and tab 1 gives 2, and any index past the last tab gives the total
     * item count, 3.
     */
    public int obtainDataPosition(int tabIndex) {
        int total = 0;
        int dataSize = dataMap.size();
        for (int i = 0; i < tabIndex && i < dataSize; i++) {
            String key = this.elementAt(dataMap.keySet(), i);
            List<T> list = dataMap.get(key);
            if (list != null) {
                total += list.size();
            }
        }
        return total;
    }

    /**
     * Maps a flat position back to a tab index by looking up the item's name among the keys;
     * positions outside the list give tab 0.
     */
    public final int obtainTitlePosition(int position) {
        List<T> list = obtainDataList();
        if (list.size() > position && position >= 0) {
            T card = list.get(position);
            return indexOfElement(dataMap.keySet(), getItemName(card));
        }
        return 0;
    }

    /**
     * Appends each item to the group for its name and creates the group the first time that name
     * is seen. An item already in its group (by equals) is skipped, so repeated refreshes do not
     * duplicate it, and items are never removed here.
     */
    private void addDataList(@Nullable List<T> mDataList) {
        if (mDataList == null) {
            return;
        }
        for (T data : mDataList) {
            String name = getItemName(data);
            List<T> dataList = dataMap.get(name);
            if (dataList == null) {
                dataList = new ArrayList<>();
                dataMap.put(name, dataList);
            }
            if (!dataList.contains(data)) {
                dataList.add(data);
            }
        }
    }

    public void refreshData(@Nullable List<T> mDataList) {
        if (mDataList == null) {
            return;
        }
        // The merge must happen between the two snapshots, so the diff shows exactly what
        // addDataList inserted.
        List<T> oldList = obtainDataList();
        addDataList(mDataList);
        List<T> newList = obtainDataList();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Compares by reference, so a new instance counts as changed content even when it
                // is equal.
                return oldList.get(oldItemPosition) == newList.get(newItemPosition);
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Items match when their ids match, which is why getItemId must stay stable for a
                // given item.
                int oldId = getItemId(oldList.get(oldItemPosition));
                int newId = getItemId(newList.get(newItemPosition));
                return oldId == newId;
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public int getOldListSize() {
                return oldList.size();
            }
        });
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Key at an insertion-order index, or null when the set is empty or the index is out of range.
     */
    private String elementAt(@NonNull Set<String> set, int index) {
        int size = set.size();
        if (size == 0) {
            return null;
        }
        if (index < 0 || index >= size) {
            return null;
        }
        int i = 0;
        for (String name : set) {
            if (i == index) {
                return name;
            }
            i++;
        }
        return null;
    }

    /**
     * Index of ele in iteration order, matched first by reference and then by equals; -1 when it
     * is absent or the set is empty.
     */
    private <A> int indexOfElement(@NonNull Set<A> set, A ele) {
        int size = set.size();
        if (size == 0) {
            return -1;
        }
        int i = 0;
        for (A a : set) {
            if (a == ele) {
                return i;
            } else if (a != null && a.equals(ele)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public interface OnTabItemListener<T> {

        void onItemClicked(int position, T item);
    }
}
