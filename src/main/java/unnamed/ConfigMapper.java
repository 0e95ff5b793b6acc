/*
 * Maps an incoming TaskPageUpdate to a new update built from a held ChecklistTaskPage, with kind
 * choosing the mapping. Kind 0 combines the update's tasks with the page's items and rebuilds page
 * state only when the update already has pagination. Every other kind replaces the tasks with the
 * page's items and always sets a fresh page state. In both paths the end of paging is reached
 * exactly when the page has no next cursor.
 */
package unnamed;

import java.util.List;

public final class ConfigMapper implements Transform {
   /**
    * 0 merges tasks into the update; any other value replaces them.
    */
   public final byte kind;
   public final ChecklistTaskPage config;

   public ConfigMapper(ChecklistTaskPage config, byte kind) {
      this.kind = kind;
      this.config = config;
   }

   @Override
   public final Object transform(Object p) {
      byte kind = this.kind;
      ChecklistTaskPage page = this.config;
      TaskPageUpdate update;
      Object result;
      PageState pageState;
      switch (kind) {
         case 0:
            update = (TaskPageUpdate) p;
            List tasks = ListUtils.concat(update.tasks, page.items);
            String nextCursor = page.nextCursor;
            // An update without pagination keeps a null page state, so merging never introduces
            // paging where there was none.
            if (update.pagination != null) {
               boolean endReached;
               // A null cursor means no further page; a page with next cursor "abc" gives
               // endReached false and a READY state carrying "abc".
               if (nextCursor == null) {
                  endReached = true;
               } else {
                  endReached = false;
               }

               PageStatus status = PageStatus.READY;
               pageState = new PageState(status, endReached, nextCursor);
            } else {
               pageState = null;
            }

            // Both branches pass the same values before the page state but different final
            // integers, 125 here and 61 below; each stays paired with its branch.
            result = TaskPageUpdate.copy(update, tasks, false, 0, false, pageState, 125);
            break;
         default:
            update = (TaskPageUpdate) p;
            boolean endReached;
            if (page.nextCursor == null) {
               endReached = true;
            } else {
               endReached = false;
            }

            PageStatus status = PageStatus.READY;
            result = TaskPageUpdate.copy(update, page.items, false, 0, false, new PageState(status, endReached, page.nextCursor), 61);
      }

      return result;
   }
}
