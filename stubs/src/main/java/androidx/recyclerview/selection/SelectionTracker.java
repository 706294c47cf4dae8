// Stand-in for recyclerview-selection's SelectionTracker (androidx.recyclerview.selection): a long press selects an item, taps then toggle items; keeps the keys and tells observers.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {
    private static final String STATE_PREFIX = "androidx.recyclerview.selection:";

    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<? super K>> observers = new ArrayList<>();

    SelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                     ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
        this.selectionId = selectionId;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.storage = storage;
        GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                K key = keyUnder(detailsLookup, e);
                if (key != null && !selection.contains(key)) {
                    select(key);
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                K key = keyUnder(detailsLookup, e);
                if (key == null || !hasSelection()) {
                    return false;
                }
                if (selection.contains(key)) {
                    deselect(key);
                } else {
                    select(key);
                }
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private K keyUnder(ItemDetailsLookup<K> detailsLookup, MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    public void addObserver(SelectionObserver<? super K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    /**
     * In the library, select and deselect are public, so callers can change the selection
     * directly. In this stub they are private, so the selection changes only through touches and
     * restore.
     */
    private boolean select(K key) {
        if (!selection.keys.add(key)) {
            return false;
        }
        onChanged(key, true);
        return true;
    }

    private boolean deselect(K key) {
        if (!selection.keys.remove(key)) {
            return false;
        }
        onChanged(key, false);
        return true;
    }

    /** Returns whether anything was selected. */
    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        List<K> cleared = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : cleared) {
            notifyItem(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    public void onSaveInstanceState(Bundle state) {
        storage.write(state, STATE_PREFIX + selectionId, new ArrayList<>(selection.keys));
    }

    /** Brings back a selection saved under this tracker's id; a null bundle restores nothing. */
    public void onRestoreInstanceState(Bundle state) {
        if (state == null || !state.containsKey(STATE_PREFIX + selectionId)) {
            return;
        }
        List<K> restored = storage.read(state, STATE_PREFIX + selectionId);
        if (restored.isEmpty()) {
            return;
        }
        selection.keys.addAll(restored);
        for (K key : restored) {
            notifyItem(key, true);
        }
        // The library tells observers onSelectionRestored after a restore. This stub calls
        // onSelectionChanged instead.
        notifySelectionChanged();
    }

    private void onChanged(K key, boolean selected) {
        notifyItem(key, selected);
        notifySelectionChanged();
    }

    private void notifyItem(K key, boolean selected) {
        for (SelectionObserver<? super K> observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selected);
        }
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount()) {
            // The library notifies the adapter with SELECTION_CHANGED_MARKER as the payload. This
            // stub sends the change with no payload.
            adapter.notifyItemChanged(position);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<? super K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    /**
     * The library's SelectionObserver also has onSelectionRefresh and onSelectionRestored; this
     * stub has neither.
     */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    public static final class Builder<K> {
        private final String selectionId;
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private final StorageStrategy<K> storage;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(selectionId, recyclerView, keyProvider, detailsLookup, storage);
        }
    }
}
