/*
 * Bundles a callback, a state holder and a variant byte so that the zero-argument a() can forward
 * an additional-photo request. The arity byte chooses how the holder's current value is read: 0
 * and 1 cast it to an edit view state, and any other value casts it to a detail view state. Each
 * branch passes the checklist id and the matching ADDITIONAL_PHOTO type to the callback's m, then
 * returns b67.a.
 */
package unnamed;

public final class AnalyticsEventSender implements pt2 {
   public final byte $arity;
   public final fu2 $onEvent;
   public final xj4 $this_applyOnEach;

   public AnalyticsEventSender(fu2 onEvent, xj4 state, byte arity) {
      super();
      this.$arity = arity;
      this.$onEvent = onEvent;
      this.$this_applyOnEach = state;
   }

   @Override
   public final Object a() {
      switch (this.$arity) {
         case 0: {
            fu2 onEvent = this.$onEvent;
            CheckListEditViewState editState = (CheckListEditViewState)this.$this_applyOnEach.getValue();
            String checkListId = editState.contentViewStateCheckList.checkListId1;
            String eventId = checkListId;
            // A null edit-state id is replaced by the empty string before the call.
            if (checkListId == null) {
               eventId = "";
            }

            onEvent.m(eventId, EditPhotoType.ADDITIONAL_PHOTO);
            return b67.a;
         }
         case 1: {
            fu2 onEvent = this.$onEvent;
            CheckListEditViewState editState = (CheckListEditViewState)this.$this_applyOnEach.getValue();
            String checkListId = editState.contentViewStateCheckList.checkListId1;
            String eventId = checkListId;
            if (checkListId == null) {
               eventId = "";
            }

            onEvent.m(eventId, EditPhotoType.ADDITIONAL_PHOTO);
            return b67.a;
         }
         case 2: {
            fu2 onEvent = this.$onEvent;
            CheckListDetailViewState detailState = (CheckListDetailViewState)this.$this_applyOnEach.getValue();
            // Detail branches pass the id as it is, with no null substitution.
            onEvent.m(detailState.checkListContent.checkListId, DetailPhotoType.ADDITIONAL_PHOTO);
            return b67.a;
         }
         default: {
            fu2 onEvent = this.$onEvent;
            CheckListDetailViewState detailState = (CheckListDetailViewState)this.$this_applyOnEach.getValue();
            onEvent.m(detailState.checkListContent.checkListId, DetailPhotoType.ADDITIONAL_PHOTO);
            return b67.a;
         }
      }
   }
}
