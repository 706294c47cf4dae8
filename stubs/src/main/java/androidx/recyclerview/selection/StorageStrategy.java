// Stand-in for recyclerview-selection's StorageStrategy (androidx.recyclerview.selection): how selected keys are written to and read from a Bundle.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The library turns whole Selections into Bundles and back, and also has string and long storage.
 * This stub stores only a parcelable key list.
 */
public abstract class StorageStrategy<K> {

    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        return new StorageStrategy<K>() {
            @Override
            void write(Bundle bundle, String key, List<K> keys) {
                bundle.putParcelableArrayList(key, new ArrayList<Parcelable>(keys));
            }

            @Override
            List<K> read(Bundle bundle, String key) {
                ArrayList<Parcelable> stored = bundle.getParcelableArrayList(key);
                List<K> keys = new ArrayList<>();
                if (stored != null) {
                    for (Parcelable parcelable : stored) {
                        if (type.isInstance(parcelable)) {
                            keys.add(type.cast(parcelable));
                        }
                    }
                }
                return keys;
            }
        };
    }

    abstract void write(Bundle bundle, String key, List<K> keys);

    abstract List<K> read(Bundle bundle, String key);
}
