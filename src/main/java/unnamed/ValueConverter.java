/*
 * A single-argument transform whose byte kind picks one of thirty branches, from wrapping an int
 * in small value types to reading scroll candidates, updating view bindings, checking night mode,
 * listing ids from a database and measuring caret moves in text. Kinds 8 and 9 convert between a
 * float width-and-height size and one packed long. Kinds 24 to 29 turn a text query's selection
 * into an OffsetPair giving how far to move backward or forward, or null when there is nowhere to
 * go. Every throwable from a branch leaves transform unwrapped through sneakyThrow.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public final class ValueConverter implements Transform {
   /**
    * Values 0 to 28 have their own case; any other value falls to the line-end offset case.
    */
   public final byte kind;

   public ValueConverter(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object transform(Object p) {
      try {
         byte kind = this.kind;
         // Read up front for kinds 11 to 13, which reset a binding's state to it.
         SharedState defaultState = LifecycleRegistry.defaultState;
         // Only kinds 10 and 19 break out of the switch and return this flag boxed; every other
         // case returns inside its branch.
         boolean result = true;
         Boolean flag = null;
         Object value = null;
         Unit unit = Unit.INSTANCE;
         switch (kind) {
            // Kinds 0, 1, 3 and 6 unbox an Integer into IndexState, MeasureResult, MeasuredValue
            // and IndexValue; the first three reject null with getClass, while kind 6 fails on
            // unboxing.
            case 0: {
               p.getClass();
               int intValue = (Integer) p;
               return new IndexState(intValue);
            }
            case 1: {
               p.getClass();
               int intValue = (Integer) p;
               return new MeasureResult(intValue);
            }
            // Restores a saved pair: element 0 is passed to the measuredValueSaver's restore
            // transform unless it is FALSE or null, element 1 is read as a Boolean, and both end
            // up in a MeasuredValueState.
            case 2: {
               p.getClass();
               List args = (List) p;
               Object first = args.get(0);
               boolean isFalse = Equality.areEqual(first, Boolean.FALSE);
               SaverPair saver = Savers.measuredValueSaver;
               MeasuredValue measured;
               if (!isFalse && first != null) {
                  measured = (MeasuredValue) ((Transform) saver.restore).transform(first);
               } else {
                  measured = null;
               }
               measured.getClass();
               int measuredValue = measured.value;
               Object second = args.get(1);
               if (second != null) {
                  flag = (Boolean) second;
                  value = flag;
               }
               value.getClass();
               boolean booleanValue = flag;
               return new MeasuredValueState(measuredValue, booleanValue);
            }
            case 3: {
               p.getClass();
               int intValue = (Integer) p;
               return new MeasuredValue(intValue);
            }
            // Kinds 4 and 5 read a ScrollCaptureCandidate's depth and the height of its viewport
            // bounds in the window.
            case 4:
               return ((ScrollCaptureCandidate) p).depth;
            case 5:
               return ((ScrollCaptureCandidate) p).viewportBoundsInWindow.getHeight();
            case 6: {
               int intValue = (Integer) p;
               return new IndexValue(intValue);
            }
            case 7: {
               ViewState view = (ViewState) p;
               CameraCommand[] properties = CommandRegistry.properties;
               view.set(CommandSlot.flag, unit);
               return unit;
            }
            case 8: {
               PackedSize packedSize = (PackedSize) p;
               long packed = packedSize.packed;
               SizeConstraint2D size;
               // Packed values marked as unspecified map to the shared unspecified size.
               if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
                  // Width sits in the high 32 bits and height in the low 32 bits as raw float
                  // bits; width 1.0 and height 2.0 pack to 0x3F80000040000000.
                  float width = Float.intBitsToFloat((int) (packed >> 32));
                  float height = Float.intBitsToFloat((int) (packedSize.packed & 0xffffffffL));
                  size = new SizeConstraint2D(width, height);
               } else {
                  size = SizeDefaults.unspecified;
               }
               return size;
            }
            case 9: {
               SizeConstraint2D size = (SizeConstraint2D) p;
               float width = size.width;
               float height = size.height;
               // The height bits are masked to 32 bits so a negative height's sign extension does
               // not overwrite the width half; kind 8 decodes the same layout.
               long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
               return new PackedSize(packed);
            }
            // Answers whether the argument is null: result stays true only for null.
            case 10:
               if (p != null) {
                  result = false;
               }
               break;
            // Kinds 11 and 12 reset the binding's config to the default state, kind 13 also
            // disables it, and kind 14 switches to the alternate state and applies a FALSE flag.
            case 11: {
               ViewHolderBinding binding = (ViewHolderBinding) p;
               binding.getClass();
               binding.config.state = defaultState;
               return unit;
            }
            case 12: {
               ViewHolderBinding binding = (ViewHolderBinding) p;
               binding.getClass();
               binding.config.state = defaultState;
               return unit;
            }
            case 13: {
               ViewHolderBinding binding = (ViewHolderBinding) p;
               binding.getClass();
               BindingConfig config = binding.config;
               config.state = defaultState;
               config.enabled = false;
               return unit;
            }
            case 14: {
               ViewHolderBinding binding = (ViewHolderBinding) p;
               binding.getClass();
               SharedState alternateState = LifecycleRegistry.alternateState;
               binding.config.state = alternateState;
               binding.applyFlag(Boolean.FALSE);
               return unit;
            }
            // Kinds 15, 16 and 18 ignore the argument; 21 and 22 only cast it and reject null, and
            // 23 unboxes it before returning EmptyValue.INSTANCE.
            case 15:
               return unit;
            case 16:
               return unit;
            case 17:
               CommandRegistry.apply((ViewState) p);
               return unit;
            case 18:
               return unit;
            case 19: {
               // Falls through to the boxed result: true when the check below holds, false
               // otherwise.
               Resources resources = (Resources) p;
               resources.getClass();
               // True when the configuration is in night mode.
               if ((resources.getConfiguration().uiMode & 0x30) == 32) {
                  break;
               }
               result = false;
               break;
            }
            case 20: {
               // Collects each distinct work_spec_id from SystemIdInfo as text; an empty table
               // gives an empty list.
               DatabaseConnection connection = (DatabaseConnection) p;
               connection.getClass();
               QueryStatement statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
               ArrayList list;
               try {
                  list = new ArrayList<>();
                  while (statement.step()) {
                     list.add(statement.getText(0));
                  }
               } finally {
                  // Closing in finally releases the statement even if stepping or reading throws.
                  statement.close();
               }
               return list;
            }
            case 21:
               ((Float) p).getClass();
               return unit;
            case 22:
               ((ResourceHolder) p).getClass();
               return unit;
            case 23:
               ((Integer) p).intValue();
               return EmptyValue.INSTANCE;
            case 24: {
               TextQuery query = (TextQuery) p;
               String text = query.state.text;
               long selection = query.selection;
               // The low 32 bits of selection are taken as the end offset; the high bits are not
               // used here.
               int end = (int) (selection & 0xffffffffL);
               int offsetByCodePoints;
               if (end > 0) {
                  // A boundary finder, when available, gives the previous boundary before end;
                  // without one, or when it reports a negative value, the code steps back one code
                  // point from end.
                  BoundaryFinder finder = TextBoundaries.finder();
                  if (finder == null) {
                     if (end > 0) {
                        offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                     } else {
                        offsetByCodePoints = -1;
                     }
                  } else {
                     offsetByCodePoints = finder.previousBoundary(text, end - 1);
                     if (offsetByCodePoints < 0) {
                        if (end > 0) {
                           offsetByCodePoints = Character.offsetByCodePoints(text, end, -1);
                        } else {
                           offsetByCodePoints = -1;
                        }
                     }
                  }
               } else {
                  offsetByCodePoints = -1;
               }
               // -1 means no earlier position; otherwise the first slot holds the distance back,
               // so end 5 with previous boundary 3 gives OffsetPair(2, 0), while end 0 yields
               // null.
               if (offsetByCodePoints != -1) {
                  int length = (int) (query.selection & 0xffffffffL) - offsetByCodePoints;
                  value = new OffsetPair(length, 0);
               }
               return value;
            }
            case 25: {
               TextQuery query = (TextQuery) p;
               String text = query.state.text;
               long selection = query.selection;
               // A -1 from nextBoundary leaves the result null; otherwise end 3 with next boundary
               // 6 gives OffsetPair(0, 3).
               int next = TextBoundaries.nextBoundary((int) (selection & 0xffffffffL), text);
               if (next != -1) {
                  int length = next - (int) (query.selection & 0xffffffffL);
                  value = new OffsetPair(0, length);
               }
               return value;
            }
            // Kinds 26 and 28 measure back to the previous word offset and line start offset, and
            // kinds 27 and default forward to the next word offset and line end offset; a null
            // offset from the query yields null.
            case 26: {
               TextQuery query = (TextQuery) p;
               Number number = query.previousWordOffset();
               if (number != null) {
                  int offset = number.intValue();
                  long selection = query.selection;
                  // Backward cases put end minus offset in the first slot; forward cases put
                  // offset minus end in the second.
                  value = new OffsetPair((int) (selection & 0xffffffffL) - offset, 0);
               }
               return value;
            }
            case 27: {
               TextQuery query = (TextQuery) p;
               Number number = query.nextWordOffset();
               if (number != null) {
                  int offset = number.intValue();
                  long selection = query.selection;
                  value = new OffsetPair(0, offset - (int) (selection & 0xffffffffL));
               }
               return value;
            }
            case 28: {
               TextQuery query = (TextQuery) p;
               Number number = query.lineStartOffset();
               if (number != null) {
                  int offset = number.intValue();
                  long selection = query.selection;
                  value = new OffsetPair((int) (selection & 0xffffffffL) - offset, 0);
               }
               return value;
            }
            default: {
               TextQuery query = (TextQuery) p;
               Number number = query.lineEndOffset();
               if (number != null) {
                  int offset = number.intValue();
                  long selection = query.selection;
                  value = new OffsetPair(0, offset - (int) (selection & 0xffffffffL));
               }
               return value;
            }
         }
         // Reached only from kinds 10 and 19, boxed to a Boolean.
         return result;
      } catch (Throwable thrown) {
         // sneakyThrow rethrows the original throwable itself, so callers see checked exceptions
         // without a wrapper.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
