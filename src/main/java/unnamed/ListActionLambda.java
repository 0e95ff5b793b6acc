/*
 * A two-argument callback whose behavior is picked by the kind byte, with every kind sharing the
 * captured list. Kinds 0, 2, 3 and 4 render the list through one of four composable functions,
 * passing update flags built from 1. Kind 1 emits each list element as a content node under the
 * composer. Every other kind treats its arguments as a text and a start index, and returns the
 * position and length of the first listed string found there, or null.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ListActionLambda implements TwoArgContent {
   public final byte kind;
   public final List items;

   public ListActionLambda(List items, byte kind) {
      this.kind = kind;
      this.items = items;
   }

   public ListActionLambda(List items, int defaults, byte kind) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      List items = this.items;
      switch (kind) {
         case 0: {
            UiComposer composer = (UiComposer) first;
            // WireType.update(1) supplies the flags forwarded to the callee. The second argument
            // is not used in this case.
            DirectBootHelper.contentList(items, composer, WireType.update(1));
            return unit;
         }
         case 1: {
            UiComposer composer = (UiComposer) first;
            int flags = (Integer) second;
            // The second argument is false only when flags & 3 equals 2, meaning bit 1 is set and
            // bit 0 is clear. Only then may the composer skip this group.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               int size = items.size();
               for (int i = 0; i < size; i++) {
                  TwoArgContent content = (TwoArgContent) items.get(i);
                  // The compound key hash is read before the node starts, and NodeUpdater.apply
                  // later writes it to that node.
                  int keyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalDefaultProvider factory = CameraCompatHelper.RESOURCE_TYPE;
                  composer.startReusableNode();
                  // While inserting, a new node is created from the factory. Otherwise the node
                  // already at this position is reused.
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  Integer boxedHash = keyHash;
                  NodeUpdater.apply(CameraCompatHelper.CAMERA_FLAG_22, composer, boxedHash);
                  // Each child is invoked with flags 0 inside its own node, and endNode(true) then
                  // closes that node.
                  content.invoke(composer, 0);
                  composer.endNode(true);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            UiComposer composer = (UiComposer) first;
            ProfileScreenKt.RolesLabel(items, composer, WireType.update(1));
            return unit;
         }
         case 3: {
            UiComposer composer = (UiComposer) first;
            TaskComponents.detailList(items, composer, WireType.update(1));
            return unit;
         }
         case 4: {
            UiComposer composer = (UiComposer) first;
            TaskComponents.firstItemList(items, composer, WireType.update(1));
            return unit;
         }
         default: {
            // Finds the first of the strings occurring at or after the start index;
            // the result pairs that index with the matched string's length
            CharSequence text = (CharSequence) first;
            int startIndex = (Integer) second;
            int size = items.size();
            SyncPair result = null;
            SyncPair match;
            search: {
               // A single candidate uses one indexOf search starting at startIndex; e.g. text
               // "a-b", items ["-"] and start 0 give index 1.
               if (size == 1) {
                  String candidate = (String) Lists.single(items);
                  int index = StringContains.indexOf(text, candidate, startIndex, false, 4);
                  if (index >= 0) {
                     Integer boxedIndex = index;
                     match = new SyncPair(boxedIndex, candidate);
                  } else {
                     match = null;
                  }
               } else {
                  // A negative start is clamped to 0. The range then runs from startIndex toward
                  // text.length() by range.step.
                  startIndex = startIndex < 0 ? 0 : startIndex;
                  IntProgressionBase range = new IntProgressionImpl(startIndex, text.length(), 1);
                  boolean isString = text instanceof String;
                  int step = range.step;
                  int last = range.last;
                  // Strings are compared with String.regionMatches. Other CharSequences go through
                  // StringContains.regionMatches.
                  if (isString) {
                     // An empty range, such as a start beyond last with a positive step, yields no
                     // match.
                     if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                        while (true) {
                           // At each position the candidates are tried in list order, so an
                           // earlier entry wins at the same index; e.g. text "abc" with items
                           // ["ab", "a"] at 0 yields "ab".
                           Iterator iterator = items.iterator();
                           Object found;
                           String candidate;
                           do {
                              if (!iterator.hasNext()) {
                                 found = null;
                                 break;
                              }
                              found = iterator.next();
                              candidate = (String) found;
                           } while (!candidate.regionMatches(0, (String) text, startIndex, candidate.length()));
                           String foundString = (String) found;
                           if (foundString != null) {
                              Integer boxedIndex = startIndex;
                              match = new SyncPair(boxedIndex, foundString);
                              break search;
                           }
                           // The loop stops once the last position has been tried; otherwise it
                           // advances by the step.
                           if (startIndex == last) {
                              break;
                           }
                           startIndex += step;
                        }
                        match = null;
                     } else {
                        match = null;
                     }
                  } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                     while (true) {
                        Iterator iterator = items.iterator();
                        Object found;
                        String candidate;
                        do {
                           if (!iterator.hasNext()) {
                              found = null;
                              break;
                           }
                           found = iterator.next();
                           candidate = (String) found;
                        } while (!StringContains.regionMatches(candidate, 0, text, startIndex, candidate.length(), false));
                        String foundString = (String) found;
                        if (foundString != null) {
                           Integer boxedIndex = startIndex;
                           match = new SyncPair(boxedIndex, foundString);
                           break search;
                        }
                        if (startIndex == last) {
                           break;
                        }
                        startIndex += step;
                     }
                     match = null;
                  } else {
                     match = null;
                  }
               }
            }
            // A match pair of (index, string) becomes (index, length); e.g. text "xxab" with items
            // ["ab", "q"] from 0 gives (2, 2). No match returns null.
            if (match != null) {
               Object index = match.first;
               Integer length = ((String) match.second).length();
               result = new SyncPair(index, length);
            }
            return result;
         }
      }
   }
}
