package app.nativeads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

// One callback class shared by several callers; "kind" selects the behaviour.
public final class CompositeCallback implements NativeAd.OnNativeAdLoadedListener, sync.GuardedAction, persistence.DatabaseFunction, Continuation {

    /**
     * Selects the branch in apply, execute and then. Each of them sends values it does not list to
     * its default case.
     */
    public final int kind;
    public final Object source;
    public final Object payload;
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // kind is ignored here. source must be a NativeAdAdapter and payload an AdViewHolder.
        NativeAdAdapter adapter = (NativeAdAdapter)source;
        adapter.getClass();

        Log.e("admobnative", "loaded");
        NativeAdStyles templateStyle = new NativeAdStyles();
        // Compact text sizes for list rows. The bottom sheet and template listeners keep the
        // NativeAdStyles defaults.
        templateStyle.secondaryTextSize = 11f;
        templateStyle.tertiaryTextSize = 10f;
        templateStyle.callToActionTextSize = 6f;
        templateStyle.primaryTextSize = 11f;
        // The template is filled only when priority is 0, but adLoaded is set either way. That
        // stops NativeAdAdapter from requesting this holder again unless reloadEachTime is on.
        if (adapter.config.priority == 0) {
            AdViewHolder adViewHolder = (AdViewHolder)payload;
            adViewHolder.adTemplate.setVisibility(View.VISIBLE);
            adViewHolder.adTemplate.setStyles(templateStyle);
            adViewHolder.adTemplate.setNativeAd(nativeAd);
            adViewHolder.shimmerLayout.setVisibility(View.GONE);
        }
        ((AdViewHolder)payload).adLoaded = true;
    }

    public CompositeCallback(int i, Object obj, Object obj2) {
        kind = i;
        source = obj;
        payload = obj2;
    }

    /**
     * obj must be the SQLiteDatabase. Kind 3 purges events at the retry cap, and any other kind
     * loads a batch for the Destination in payload.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind)
        {
            case 3:
            {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                persistence.EventStore store = (persistence.EventStore) source;
                store.getClass();
                // The payload statement runs before the count and the delete, so both see its
                // effects.
                database.compileStatement((String) payload).execute();
                // Drops are recorded per transport before the rows are deleted. Deleting first
                // would leave nothing to count.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        store.recordDropped(cursor.getInt(0), metrics.DropReason.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            default:
            SQLiteDatabase database = (SQLiteDatabase) obj;
            persistence.EventStore store = (persistence.EventStore) source;
            persistence.StoreConfig config = store.config;
            // Fills the batch from the destination's own priority first, then from the other
            // priorities in Priority.values() order. Example: with a batch size of 100 and 60
            // found, the next priority may add at most 40.
            int i = config.loadBatchSize;
            transport.Destination destination = (transport.Destination) payload;
            ArrayList events = store.loadEvents(database, destination, i);
            for (transport.Priority priority : transport.Priority.values()) {
                if (priority != destination.priority) {
                    int size = events.size();
                    int i2 = config.loadBatchSize;
                    if (size < i2) {
                        events.addAll(store.loadEvents(database, destination.withPriority(priority), i2 - events.size()));
                    }
                }
            }
            HashMap hashMap = new HashMap();
            // Builds a filter such as "event_id IN (4,9,12)" from the loaded event ids.
            StringBuilder sb = new StringBuilder("event_id IN (");
            for (int i3 = 0; i3 < events.size(); i3++) {
                sb.append(((persistence.PersistedEvent) events.get(i3)).id);
                if (i3 < events.size() - 1) {
                    sb.append(',');
                }
            }
            sb.append(')');
            Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
            try {
                while (query.moveToNext()) {
                    long j = query.getLong(0);
                    // Groups metadata rows by event id.
                    Set set = (Set) hashMap.get(Long.valueOf(j));
                    if (set == null) {
                        set = new HashSet();
                        hashMap.put(Long.valueOf(j), set);
                    }
                    set.add(new persistence.Metadata(query.getString(1), query.getString(2)));
                }
            } finally {
                query.close();
            }
            ListIterator listIterator = events.listIterator();
            while (listIterator.hasNext()) {
                persistence.PersistedEvent persistedEvent = (persistence.PersistedEvent) listIterator.next();
                // Events with no metadata stay as loaded. The others are rebuilt with their
                // metadata added, keeping the same id and destination.
                if (hashMap.containsKey(Long.valueOf(persistedEvent.id))) {
                    transport.EventBuilder builder = persistedEvent.event.toBuilder();
                    Iterator it = ((Set) hashMap.get(Long.valueOf(persistedEvent.id))).iterator();
                    while (it.hasNext()) {
                        persistence.Metadata metadata = (persistence.Metadata) it.next();
                        builder.addMetadata(metadata.name, metadata.value);
                    }
                    listIterator.set(new persistence.PersistedEvent(persistedEvent.id, persistedEvent.destination, builder.build()));
                }
            }
            return events;
        }
    }

    /**
     * Kind 1 deletes events by id. Any other kind records invalid-payload drops from a map of
     * transport name to count.
     */
    @Override
    public Object execute() {
        switch (kind)
        {
            case 1:
                persistence.EventStore store = (persistence.EventStore) ((scheduling.EventWorker) source).store;
                store.getClass();
                Iterable iterable = (Iterable) payload;
                // An empty id list is skipped, so no statement is built from it.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + persistence.EventStore.toInClause(iterable);
                    store.getDatabase().compileStatement(str).execute();
                }
                return null;
            default:
                scheduling.EventWorker worker = (scheduling.EventWorker) source;
                worker.getClass();
                Iterator it = ((HashMap) payload).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Counts arrive as Integer and are widened to long for recordDropped.
                    long intValue = ((Integer) entry.getValue()).intValue();
                    ((persistence.EventStore) worker.metricsStore).recordDropped(intValue, metrics.DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Task continuation. Kinds 5 and 6 forward to ConfigFetchHandler with a Date or a HashMap. Any
     * other kind forwards to ConfigRealtimeHttpClient with payload as a second Task.
     */
    @Override
    public Object then(Task task) {
        switch (kind)
        {
            case 5:
            {
                Date date = (Date) payload;
                return ConfigFetchHandler.c((ConfigFetchHandler) source, date, task);
            }
            case 6:
            {
                HashMap hashMap = (HashMap) payload;
                return ConfigFetchHandler.d((ConfigFetchHandler) source, hashMap, task);
            }
            default:
            return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) source, (Task) payload, task);
        }
    }
}
