/*
 * Routes a key's values to a handler, and an arity byte of 0 turns the behaviour off entirely.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatedKeyDispatcher {
   public final byte $arity;

   public RepeatedKeyDispatcher(byte arity) {
      super();
      this.$arity = arity;
   }

   private final void processRemaining(pr7 key, Iterator values, gs7 handler) {
   }

   // Passes every value under the key's label; keys that cannot repeat are rejected.
   public final void dispatch(pr7 key, Iterator values, gs7 handler) {
      switch (this.$arity) {
         case 0:
            break;
         default:
            if (key.c) {
               // When key.d is set and eu7.X's e exceeds 20, each value goes straight to the
               // handler with key.a as its label; otherwise the key's own a method handles them.
               if (key.d && ((eu7) eu7.X.get()).e > 20) {
                  while (values.hasNext()) {
                     String label = key.a;
                     handler.a(values.next(), label);
                  }
                  break;
               }
               key.a(values, handler);
               break;
            }
            to.k("non repeating key");
            break;
      }
   }
}
