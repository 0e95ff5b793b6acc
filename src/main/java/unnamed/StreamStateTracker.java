/*
 * Collects per-element state for one session: a presence bit, a flag bit, the latest timestamp and
 * a list of value timestamps, all keyed by the element's integer id. applyUpdate folds each
 * ElementUpdate into these collections, and buildProto turns their current contents into a
 * StateRecord with a nested StateSnapshot. A tracker starts either empty and complete, or restored
 * from earlier maps, in which case it is incomplete and carries the given snapshot as its payload.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class StreamStateTracker {
  public final String sessionId;
  /**
   * flags holds each element's last reported flag value; flagsSet marks elements that ever sent a
   * presence value.
   */
  public final BitSet flags;
  public final BitSet flagsSet;
  public final CompactMap timestamps;
  public final CompactMap values;
  public final boolean complete;
  public StateSnapshot payload;
  public final ServiceHolder callback;

  /**
   * New tracker with empty collections, complete set to true and no payload.
   */
  public StreamStateTracker(ServiceHolder callback, String sessionId) {
    this.callback = callback;
    this.sessionId = sessionId;
    this.complete = true;
    this.flags = new BitSet();
    this.flagsSet = new BitSet();
    this.timestamps = new CompactMap(0);
    this.values = new CompactMap(0);
  }

  public StreamStateTracker(ServiceHolder callback, String sessionId, StateSnapshot currentState, BitSet flags, BitSet flagsSet, CompactMap timestamps, CompactMap values) {
    this.callback = callback;
    this.sessionId = sessionId;
    this.flags = flags;
    this.flagsSet = flagsSet;
    this.timestamps = timestamps;
    // Each restored value becomes a single-element list
    this.values = new CompactMap(0);
    // The passed values map is not kept; each of its entries is copied into a new list.
    for (Integer elementId : (Iterable<Integer>) (CompactKeySet) values.keySet()) {
      List<Long> tmpValues = new ArrayList<>();
      tmpValues.add((Long) values.get(elementId));
      this.values.put(elementId, tmpValues);
    }
    this.complete = false;
    this.payload = currentState;
  }

  public final void applyUpdate(ElementUpdate state) {
    int elementId;
    // Kind 0 reads the id from a PrimaryElement and every other kind from a SecondaryElement; the
    // cast fails if the source does not match.
    switch (state.kind) {
      case 0:
        elementId = ((PrimaryElement) state.source).getId();
        break;
      default:
        elementId = ((SecondaryElement) state.source).getId();
        break;
    }
    // Only whether presence is non-null matters. Its value is never read, and the bit is never
    // cleared.
    if (state.presence != null) {
      flagsSet.set(elementId, true);
    }
    if (state.flag != null) {
      flags.set(elementId, state.flag);
    }
    if (state.timestamp != null) {
      Long lastTimestamp = (Long) timestamps.get(elementId);
      // Update if there is no timestamp yet or the new one is later
      Long newTimestamp = state.timestamp / 1000L;
      if ((lastTimestamp == null) || (newTimestamp > lastTimestamp)) {
        timestamps.put(elementId, newTimestamp);
      }
    }
    if (state.valueTimestamp != null) {
      List<Long> list = (List<Long>) values.get(elementId);
      if (list == null) {
        list = new ArrayList<>();
        values.put(elementId, list);
      }
      // Only kind 0 keeps the values collected so far
      boolean shouldClear = true;
      switch (state.kind) {
        case 0:
          shouldClear = false;
          break;
        default:
      }
      // A non-kind-0 update keeps only its own value: a list [3, 4] becomes [7] for valueTimestamp
      // 7000.
      if (shouldClear) {
        list.clear();
      }

      FeatureCheck.ensureLoaded();
      ServiceContext service = (ServiceContext) this.callback.service;
      FeatureConfig config = service.config;
      String id = this.sessionId;
      FeatureFlag flag = FeatureFlags.DEDUPLICATE_TIMESTAMPS;
      // With DEDUPLICATE_TIMESTAMPS on for this session, a primary element whose resetsValues
      // returns true also starts its list over.
      if (config.isEnabled(id, flag)) {
        boolean resets = false;
        switch (state.kind) {
          case 0:
            resets = ((PrimaryElement) state.source).resetsValues();
            break;
          default:
        }
        if (resets) {
          list.clear();
        }
      }
      FeatureCheck.ensureLoaded();
      // The flag is read again here. With it on, values in the same thousand collapse: 5000 then
      // 5999 both give 5, and the list keeps one 5. With it off, duplicates are appended.
      if (service.config.isEnabled(this.sessionId, flag)) {
        Long ts = state.valueTimestamp / 1000L;
        // Append only if not already present
        if (!list.contains(ts)) {
          list.add(ts);
        }
      } else {
        list.add(state.valueTimestamp / 1000L);
      }
    }
  }

  /**
   * Sets id, complete and the payload if there is one. It then builds a snapshot of flag bits,
   * presence bits, timestamps and values.
   */
  public final StateRecord buildProto(int id) {
    RecordBuilder builder = StateRecord.newBuilder();
    builder.ensureMutable();
    ((StateRecord) builder.instance).setId(id);
    boolean isComplete = this.complete;
    builder.ensureMutable();
    ((StateRecord) builder.instance).setComplete(isComplete);
    // Add payload (if it exists)
    if (payload != null) {
      builder.ensureMutable();
      ((StateRecord) builder.instance).setPayload(payload);
    }
    // Add state info
    RecordBuilder snapshotBuilder = StateSnapshot.newBuilder();
    List<Long> list = BitSetConverter.toLongList(flags);
    snapshotBuilder.ensureMutable();
    ((StateSnapshot) snapshotBuilder.instance).setFlagBits(list);

    List<Long> list2 = BitSetConverter.toLongList(flagsSet);
    snapshotBuilder.ensureMutable();
    ((StateSnapshot) snapshotBuilder.instance).setPresenceBits(list2);

    // Ids whose timestamp is null are skipped.
    ArrayList<TimestampEntry> list3 = new ArrayList<>(timestamps.count);

    for (int elementId : (Iterable<Integer>) (CompactKeySet) timestamps.keySet()) {
      Long ts = (Long) timestamps.get(elementId);
      if (ts != null) {
        RecordBuilder entryBuilder = TimestampEntry.newBuilder();
        entryBuilder.ensureMutable();
        ((TimestampEntry) entryBuilder.instance).setId(elementId);
        long longValue = ts;
        entryBuilder.ensureMutable();
        ((TimestampEntry) entryBuilder.instance).setTimestamp(longValue);
        list3.add((TimestampEntry) entryBuilder.build());
      }
    }

    snapshotBuilder.ensureMutable();
    ((StateSnapshot) snapshotBuilder.instance).setTimestamps(list3);

    CompactMap map = this.values;
    List valueList;
    if (map == null) {
      valueList = Collections.EMPTY_LIST;
    } else {
      ArrayList arrayList = new ArrayList(map.count);

      // Every id gets an entry; when its list is null, only the id is set.
      for (int elementId : (Iterable<Integer>) (CompactKeySet) map.keySet()) {
        RecordBuilder valueBuilder = ValueEntry.newBuilder();
        valueBuilder.ensureMutable();
        ((ValueEntry) valueBuilder.instance).setId(elementId);
        List<Long> list4 = (List<Long>) map.get(elementId);
        if (list4 != null) {
          // Sorts the tracker's own list in place, so later applyUpdate calls work on the sorted
          // list.
          Collections.sort(list4);
          valueBuilder.ensureMutable();
          ((ValueEntry) valueBuilder.instance).setValues(list4);
        }
        arrayList.add((ValueEntry) valueBuilder.build());
      }
      valueList = arrayList;
    }
    snapshotBuilder.ensureMutable();
    ((StateSnapshot) snapshotBuilder.instance).setValues(valueList);

    builder.ensureMutable();
    ((StateRecord) builder.instance).setSnapshot((StateSnapshot) snapshotBuilder.build());
    return (StateRecord) builder.build();
  }
}
