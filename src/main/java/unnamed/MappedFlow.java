/*
 * A flow that collects its source through a CollectorWrapper, which holds this flow, the
 * downstream collector and a RequestState that starts at Markers.UNSET. A new state is created on
 * each collect call.
 */
package unnamed;

public final class MappedFlow implements DataFlow {
   public final DataFlow source;
   public final TwoArgContent transform;

   public MappedFlow(DataFlow source, TwoArgContent transform) {
      this.source = source;
      this.transform = transform;
   }

   @Override
   public final Object collect(DataCollector collector, SuspendCallback continuation) {
      RequestState state = new RequestState();
      state.value = Markers.UNSET;
      CollectorWrapper wrapper = new CollectorWrapper(this, state, collector);
      Object result = this.source.collect(wrapper, continuation);
      // The suspended marker is passed up unchanged. Otherwise collection has finished and Unit is
      // returned.
      if (result == CoroutineState.COROUTINE_SUSPENDED) {
         return result;
      }

      return UnitValue.INSTANCE;
   }
}
