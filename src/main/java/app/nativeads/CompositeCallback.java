/*
 * Routes several unrelated callbacks through one class by kind: onNativeAdLoaded fills an
 * AdViewHolder for NativeAdAdapter, apply runs a database step for an EventStore, execute deletes
 * events or records dropped counts for an EventWorker, and then hands a finished task to
 * remote-config handlers. source and payload are cast differently in each branch, so a caller must
 * pair every kind with the object types that branch expects, or a ClassCastException follows.
 * onNativeAdLoaded is the only method that ignores kind.
 */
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
import java.util.Objects;
import java.util.Set;

// One callback class shared by several callers; "kind" selects the behaviour.
public final class CompositeCallback implements NativeAd.OnNativeAdLoadedListener, sync.GuardedAction, persistence.DatabaseFunction, Continuation {

    /**
     * Fixed at construction; apply special-cases 3, execute 1, then 5 and 6, and every other value
     * falls to each method's default branch.
     */
    public final int kind;
    public final Object source;
    public final Object payload;
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdAdapter adapter = (NativeAdAdapter)source;

        Log.e("admobnative", "loaded");
        // Fixed text sizes for the list template, unlike the other listeners here, which pass
        // NativeAdStyles unmodified.
        NativeAdStyles templateStyle = new NativeAdStyles();
        templateStyle.secondaryTextSize = 11f;
        templateStyle.tertiaryTextSize = 10f;
        templateStyle.callToActionTextSize = 6f;
        templateStyle.primaryTextSize = 11f;
        // The template is filled only when adSize is 0, but adLoaded is set either way. That
        // stops NativeAdAdapter from requesting this holder again unless reloadEachTime is on.
        if (adapter.config.adSize == 0) {
            AdViewHolder adViewHolder = (AdViewHolder)payload;
            adViewHolder.adTemplate.setVisibility(View.VISIBLE);
            adViewHolder.adTemplate.setStyles(templateStyle);
            adViewHolder.adTemplate.setNativeAd(nativeAd);
            // The shimmer placeholder is hidden only once the template holds the ad.
            adViewHolder.shimmerLayout.setVisibility(View.GONE);
        }
        ((AdViewHolder)payload).adLoaded = true;
    }

    public CompositeCallback(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * input must be the SQLiteDatabase. Kind 3 purges events at the retry cap, and any other kind
     * loads a batch for the Destination in payload.
     */
    @Override
    public Object apply(Object input) {
        switch (kind)
        {
            case 3:
            {
                SQLiteDatabase database = (SQLiteDatabase) input;
                persistence.EventStore store = (persistence.EventStore) source;
                // Fails fast if no store was given, before any SQL runs.
                Objects.requireNonNull(store);
                // The caller's statement from payload runs first, before rows at the cap are
                // counted.
                database.compileStatement((String) payload).execute();
                // Counts rows at 16 or more attempts per transport, e.g. 3 rows for one transport
                // and 1 for another give two drop records, of 3 and 1.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        store.recordDropped(cursor.getInt(0), metrics.DropReason.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
                // Deletes only after recording, because deleting first would leave nothing to
                // count.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            default:
            SQLiteDatabase database = (SQLiteDatabase) input;
            persistence.EventStore store = (persistence.EventStore) source;
            persistence.StoreConfig config = store.config;
            int batchSize = config.loadBatchSize;
            transport.Destination destination = (transport.Destination) payload;
            // The destination's own priority is loaded first, so its events lead the list.
            ArrayList events = store.loadEvents(database, destination, batchSize);
            // Remaining room is filled from the other priorities in enum order, e.g. batch 10 with
            // 7 already loaded asks the next priority for 3.
            for (transport.Priority priority : transport.Priority.values()) {
                if (priority != destination.priority) {
                    if (events.size() < batchSize) {
                        events.addAll(store.loadEvents(database, destination.withPriority(priority), batchSize - events.size()));
                    }
                }
            }
            HashMap metadataByEventId = new HashMap();
            // Builds a comma-separated id list, e.g. ids 4, 9 and 12 give event_id IN (4,9,12).
            StringBuilder sb = new StringBuilder("event_id IN (");
            for (int i = 0; i < events.size(); i++) {
                sb.append(((persistence.PersistedEvent) events.get(i)).id);
                if (i < events.size() - 1) {
                    sb.append(',');
                }
            }
            sb.append(')');
            Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    // Groups metadata rows into one set per event id, created the first time that
                    // id appears.
                    Set eventMetadata = (Set) metadataByEventId.get(Long.valueOf(eventId));
                    if (eventMetadata == null) {
                        eventMetadata = new HashSet();
                        metadataByEventId.put(Long.valueOf(eventId), eventMetadata);
                    }
                    eventMetadata.add(new persistence.Metadata(cursor.getString(1), cursor.getString(2)));
                }
            } finally {
                cursor.close();
            }
            // Rebuilds each event that has metadata, attaching its name/value pairs; set()
            // replaces it in place, so list order is kept.
            ListIterator listIterator = events.listIterator();
            while (listIterator.hasNext()) {
                persistence.PersistedEvent persistedEvent = (persistence.PersistedEvent) listIterator.next();
                if (metadataByEventId.containsKey(Long.valueOf(persistedEvent.id))) {
                    transport.EventBuilder builder = persistedEvent.event.toBuilder();
                    Iterator it = ((Set) metadataByEventId.get(Long.valueOf(persistedEvent.id))).iterator();
                    while (it.hasNext()) {
                        persistence.Metadata metadata = (persistence.Metadata) it.next();
                        builder.addMetadata(metadata.name, metadata.value);
                    }
                    listIterator.set(new persistence.PersistedEvent(persistedEvent.id, persistedEvent.destination, builder.build()));
                }
            }
            // Events with no metadata rows are returned unchanged.
            return events;
        }
    }

    @Override
    public Object execute() {
        switch (kind)
        {
            case 1:
                // Kind 1: payload is the Iterable of event ids to delete from the worker's store.
                persistence.EventStore store = (persistence.EventStore) ((scheduling.EventWorker) source).store;
                Objects.requireNonNull(store);
                Iterable ids = (Iterable) payload;
                // Skips the statement entirely when the id list is empty.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + persistence.EventStore.toInClause(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                // Other kinds: payload maps transport name to an Integer count, each recorded as
                // dropped with INVALID_PAYLOD.
                scheduling.EventWorker worker = (scheduling.EventWorker) source;
                Objects.requireNonNull(worker);
                Iterator it = ((HashMap) payload).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    long count = ((Integer) entry.getValue()).intValue();
                    ((persistence.EventStore) worker.metricsStore).recordDropped(count, metrics.DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public Object then(Task task) {
        // Kind 5 passes a Date and kind 6 a header map to ConfigFetchHandler; any other kind
        // passes the Task held in payload to ConfigRealtimeHttpClient.
        switch (kind)
        {
            case 5:
            {
                Date date = (Date) payload;
                return ConfigFetchHandler.c((ConfigFetchHandler) source, date, task);
            }
            case 6:
            {
                HashMap headers = (HashMap) payload;
                return ConfigFetchHandler.d((ConfigFetchHandler) source, headers, task);
            }
            default:
            return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) source, (Task) payload, task);
        }
    }
}
