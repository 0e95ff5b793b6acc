/*
 * Converts arbitrary JSON into lists, maps and scalars, and writes arbitrary objects by delegating
 * to the adapter for their runtime class. read walks nested arrays and objects iteratively,
 * keeping parent containers on a deque instead of recursing, and hands every non-container token
 * to readScalar. The numberStrategy given at construction decides how readScalar reads numbers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter {
   public static final ObjectTypeAdapterFactory FACTORY = new ObjectTypeAdapterFactory(1);
   public final Gson gson;
   public final int numberStrategy;

   public ObjectTypeAdapter(Gson gson, int numberStrategy) {
      this.gson = gson;
      this.numberStrategy = numberStrategy;
   }

   @Override
   public final Object read(JsonReader jsonReader) {
      int token = jsonReader.peek();
      int tokenType = RuntimeHelper.tokenType(token);
      Object current;
      if (tokenType != 0) {
         if (tokenType != 2) {
            current = null;
         } else {
            jsonReader.beginObject();
            current = new LinkedTreeMap(true);
         }
      } else {
         jsonReader.beginArray();
         current = new ArrayList<>();
      }

      if (current == null) {
         return this.readScalar(token, jsonReader);
      }
      // Parents of the container being filled; avoids recursion on deep nesting.
      ArrayDeque stack = new ArrayDeque<>();
      // Example [1,[2]]: list A is current and 1 is added; the opening bracket creates list B,
      // adds it to A, pushes A and makes B current; 2 is added; B ends and A is popped; A ends
      // with the stack empty and is returned.
      while (true) {
         if (jsonReader.hasNext()) {
            // Object entries need their name read before the value; array entries have no name.
            String name = current instanceof Map ? jsonReader.nextName() : null;
            int valueToken = jsonReader.peek();
            int valueType = RuntimeHelper.tokenType(valueToken);
            Object value;
            if (valueType != 0) {
               if (valueType != 2) {
                  value = null;
               } else {
                  jsonReader.beginObject();
                  value = new LinkedTreeMap(true);
               }
            } else {
               jsonReader.beginArray();
               value = new ArrayList<>();
            }
            int isContainer;
            if (value != null) {
               isContainer = 1;
            } else {
               value = this.readScalar(valueToken, jsonReader);
               isContainer = 0;
            }
            // A container is attached to its parent before it is filled, so the parent already
            // holds the object that later entries go into; in a map a repeated name replaces the
            // earlier value.
            if (current instanceof List) {
               ((List) current).add(value);
            } else {
               ((Map) current).put(name, value);
            }
            if (isContainer != 0) {
               stack.addLast(current);
               current = value;
            }
            continue;
         }
         if (current instanceof List) {
            jsonReader.endArray();
         } else {
            jsonReader.endObject();
         }
         if (stack.isEmpty()) {
            return current;
         }
         current = stack.removeLast();
      }
   }

   @Override
   public final void write(JsonWriter jsonWriter, Object value) {
      if (value == null) {
         jsonWriter.nullValue();
         return;
      }
      Class valueClass = value.getClass();
      Gson gson = this.gson;
      TypeAdapter adapter = gson.getAdapter(new TypeToken<>(valueClass));
      // An adapter of this kind would call back into this method with the same value, so such
      // values are written as an empty object.
      if (adapter instanceof ObjectTypeAdapter) {
         jsonWriter.beginObject();
         jsonWriter.endObject();
         return;
      }
      adapter.write(jsonWriter, value);
   }

   public final Serializable readScalar(int token, JsonReader reader) {
      int tokenType = RuntimeHelper.tokenType(token);
      // Token type 5 reads a string, 6 a number through numberStrategy, 7 a boolean, and 8
      // consumes a null; any other type goes to CoroutineErrors.fail with the token's name.
      if (tokenType != 5) {
         if (tokenType != 6) {
            if (tokenType != 7) {
               if (tokenType == 8) {
                  reader.nextNull();
                  return null;
               }
               CoroutineErrors.fail("Unexpected token: ".concat(StringBuilderExt.tokenName(token)));
               return null;
            }
            return reader.nextBoolean();
         }
         return Registry.readNested(this.numberStrategy, reader);
      }
      return reader.nextString();
   }
}
