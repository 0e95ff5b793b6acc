/*
 * Message for sync metrics, with a registered default instance, one presence bit per scalar field
 * in bitField0, and a copy-on-write list of MetricEvent entries. Setters set their bit before
 * storing the value, and the has methods test it. events starts as a shared empty list and is
 * copied into a mutable list the first time a mutator runs. dynamicMethod serves the message
 * runtime with field info, new instances, builders and the default instance.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SyncMetricsProto extends CallableBase {
  private static final SyncMetricsProto DEFAULT_INSTANCE = new SyncMetricsProto();
  private int bitField0;
  private long startTimeMillis;
  private long endTimeMillis;
  private int count;
  private long sampleCount;
  private long durationMillis;
  private long errorCode;
  private ProtoList events = ObjectArrayList.EMPTY_LIST;
  private String label = "";

  static {
    CallableBase.registerDefaultInstance(SyncMetricsProto.class, DEFAULT_INSTANCE);
  }

  public static SyncMetricsBuilder newBuilder() {
    return (SyncMetricsBuilder) DEFAULT_INSTANCE.newBuilderForType();
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Selector values are shifted by one. An i of 3 returns the field info, 4 a new empty message,
    // 5 a builder on the default instance, 6 the default instance, and 7 the registered default;
    // any other value returns null.
    switch (i - 1) {
      case 2:
        Object[] objArr = {"", "", MetricEvent.class, "", "", "", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new SyncMetricsProto();
      case 4:
        return new SyncMetricsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return CallableBase.defaultInstanceOf(SyncMetricsProto.class);
      default:
        return null;
    }
  }

  public final List getEventsList() {
    return this.events;
  }

  public final int getEventsCount() {
    return this.events.size();
  }

  public final MetricEvent getEvents(int i) {
    return (MetricEvent) this.events.get(i);
  }

  public final void setEvents(int i, MetricEvent metricEvent) {
    ensureEventsIsMutable();
    this.events.set(i, metricEvent);
  }

  public final void addEvents(MetricEvent metricEvent) {
    // A null event is rejected before the list is copied or changed.
    Objects.requireNonNull(metricEvent);
    ensureEventsIsMutable();
    this.events.add(metricEvent);
  }

  public final void addAllEvents(Iterable iterable) {
    ensureEventsIsMutable();
    ForwardingCallable.addAll(iterable, this.events);
  }

  /**
   * Goes back to the shared empty list rather than clearing in place, so the next mutation copies
   * again.
   */
  public final void clearEvents() {
    this.events = ObjectArrayList.EMPTY_LIST;
  }

  public final void removeEvents(int i) {
    ensureEventsIsMutable();
    this.events.remove(i);
  }

  /**
   * Copies only when the current list is not marked mutable, with capacity twice its size. Three
   * events become a mutable list with room for 6; the empty list is copied with capacity 0.
   */
  public final void ensureEventsIsMutable() {
    ProtoList protoList = this.events;
    if (!((MutableProtoList) protoList).mutable) {
      int size = protoList.size();
      this.events = protoList.mutableCopyWithCapacity(size << 1);
    }
  }

  public final String getLabel() {
    return this.label;
  }

  public final void setLabel(String str) {
    Objects.requireNonNull(str);
    // Bit 1 marks label as set. The null check runs first, so a rejected call changes neither the
    // bit nor the value.
    this.bitField0 |= 1;
    this.label = str;
  }

  public final long getStartTimeMillis() {
    return this.startTimeMillis;
  }

  /**
   * Bit values: 2 start time, 4 end time, 8 count, 16 sample count, 32 duration, 64 error code.
   */
  public final boolean hasStartTimeField() {
    return (this.bitField0 & 2) != 0;
  }

  public final void setStartTimeMillis(long j) {
    this.bitField0 |= 2;
    this.startTimeMillis = j;
  }

  public final long getEndTimeMillis() {
    return this.endTimeMillis;
  }

  public final boolean hasEndTime() {
    return (this.bitField0 & 4) != 0;
  }

  public final void setEndTimeMillis(long j) {
    this.bitField0 |= 4;
    this.endTimeMillis = j;
  }

  public final int getCount() {
    return this.count;
  }

  public final boolean hasCount() {
    return (this.bitField0 & 8) != 0;
  }

  public final void setSampleCount(long j) {
    this.bitField0 |= 16;
    this.sampleCount = j;
  }

  public final long getDurationMillis() {
    return this.durationMillis;
  }

  public final boolean hasDuration() {
    return (this.bitField0 & 32) != 0;
  }

  public final void setDurationMillis(long j) {
    this.bitField0 |= 32;
    this.durationMillis = j;
  }

  public final long getErrorCode() {
    return this.errorCode;
  }

  public final boolean hasErrorCode() {
    return (this.bitField0 & 64) != 0;
  }

  public final void setErrorCode(long j) {
    this.bitField0 |= 64;
    this.errorCode = j;
  }
}
