/*
 * Turns a two-argument call into one three-argument call on callback, with type choosing how the
 * arguments are cast and what third value is added. Types 0 to 2 add
 * PhotoAddedFrom.CHECKLIST_FIELD. Type 4, and any type outside 0 to 4, add
 * SectionKind.LOGBOOK_FIELD. Type 3 runs composable content instead. Every path returns
 * Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ChecklistCallbackAdapter implements TwoArgContent {
  public final byte type;
  public final ComposeInvokable callback;

  public ChecklistCallbackAdapter(final ComposeInvokable callback, final byte type) {
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (type) {
      case 0: {
        String sectionId = (String) first;
        Integer index = (Integer) second;
        // The unboxing and getClass calls throw NullPointerException on a null argument before
        // callback runs.
        index.intValue();
        sectionId.getClass();
        callback.invoke(sectionId, index, PhotoAddedFrom.CHECKLIST_FIELD);
        return Unit.INSTANCE;
      }
      case 1: {
        String entryId = (String) first;
        String title = (String) second;
        entryId.getClass();
        title.getClass();
        callback.invoke(entryId, title, PhotoAddedFrom.CHECKLIST_FIELD);
        return Unit.INSTANCE;
      }
      case 2: {
        List urls = (List) first;
        String dir = (String) second;
        urls.getClass();
        dir.getClass();
        callback.invoke(urls, dir, PhotoAddedFrom.CHECKLIST_FIELD);
        return Unit.INSTANCE;
      }
      case 3: {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // Passes the low bit of changed and whether its two low bits differ from 2. For changed
        // equal to 2, the second value is false.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          callback.invoke(ComposableSingletons.content, composer, 6);
          return Unit.INSTANCE;
        } else {
          composer.skipCurrentGroup();
          return Unit.INSTANCE;
        }
      }
      case 4: {
        List urls = (List) first;
        String dir = (String) second;
        urls.getClass();
        dir.getClass();
        callback.invoke(urls, dir, SectionKind.LOGBOOK_FIELD);
        return Unit.INSTANCE;
      }
    }
    // Reached for every type other than 0 to 4. It casts as type 0 does but adds
    // SectionKind.LOGBOOK_FIELD.
    String sectionId = (String) first;
    Integer index = (Integer) second;
    index.intValue();
    sectionId.getClass();
    callback.invoke(sectionId, index, SectionKind.LOGBOOK_FIELD);
    return Unit.INSTANCE;
  }
}
