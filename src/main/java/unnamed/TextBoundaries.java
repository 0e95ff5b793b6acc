/*
 * Text and token helpers. The boundary methods find grapheme boundaries around a position. They
 * use the compat session's metadata when that session has finished loading, and fall back to the
 * platform BreakIterator when it has not or when it finds nothing. Other helpers look up character
 * classes, describe JSON tokens for messages and create image readers.
 */
package unnamed;

import android.media.ImageReader;
import android.text.Spanned;

import java.text.BreakIterator;

public abstract class TextBoundaries {
   /**
    * Characters below 126 are looked up in CharClasses.TABLE. Character 126 and above all give
    * class 0.
    */
   public static final byte lookupCharClass(char c) {
      int charClass;
      if (c < 126) {
         charClass = CharClasses.TABLE[c];
      } else {
         charClass = 0;
      }

      return (byte)charClass;
   }

   /**
    * Creates a platform ImageReader with the given size, format and buffer count and wraps it.
    */
   public static ImageReaderHolder newImageReader(int width, int height, int format, int maxImages) {
      return new ImageReaderHolder(ImageReader.newInstance(width, height, format, maxImages));
   }

   public static final int getFollowingBoundary(int position, String bufferChars) {
      Integer boundaryOffset = null;
      CompatSession compatSession = getCompatIfReady();
      if (compatSession != null) {
         // getCompatIfReady already required load state 1. The state is checked again here, and
         // the text must be non-null.
         Preconditions.checkState("Not initialized yet", compatSession.getLoadState() == 1);
         Preconditions.checkNotNull(bufferChars, "charSequence cannot be null");
         MetadataLoader loader = (MetadataLoader)compatSession.holder.loader;
         loader.getClass();
         int spanEnd;
         found: {
            // A position outside the text gives -1, which leads to the BreakIterator fallback.
            if (position >= 0 && position < bufferChars.length()) {
               if ((Object)bufferChars instanceof Spanned) {
                  Spanned spanned = (Spanned)(Object)bufferChars;
                  CharacterSpan[] spans = spanned.getSpans(position, position + 1, CharacterSpan.class);
                  // The end of the first CharacterSpan covering the position is returned directly
                  // as the boundary.
                  if (spans.length > 0) {
                     spanEnd = spanned.getSpanEnd(spans[0]);
                     break found;
                  }
               }

               // The search is limited to a window of up to 16 characters on each side of the
               // position. For example, position 30 in 40 characters searches 14 to 40, and
               // position 5 searches 0 to 21.
               spanEnd = ((BoundaryFinder)loader.locate(
                     bufferChars,
                     Math.max(0, position - 16),
                     Math.min(bufferChars.length(), position + 16),
                     Integer.MAX_VALUE,
                     true,
                     new BoundaryFinder(position)
                  ))
                  .position;
            } else {
               spanEnd = -1;
            }
         }

         // -1 means no metadata boundary was found, so the offset stays null and the platform
         // iterator is used.
         if (spanEnd != -1) {
            boundaryOffset = spanEnd;
         }
      }

      if (boundaryOffset != null) {
         return boundaryOffset;
      } else {
         // The fallback gives the next grapheme boundary after the position according to the
         // platform's character iterator.
         BreakIterator characterInstance = BreakIterator.getCharacterInstance();
         characterInstance.setText(bufferChars);
         return characterInstance.following(position);
      }
   }

   public static final int getPrecedingBoundary(int position, String bufferChars) {
      Integer boundaryOffset = null;
      CompatSession compatSession = getCompatIfReady();
      if (compatSession != null) {
         // The lookup starts one character before the position, clamped at 0, so position 0
         // searches from 0.
         Integer found = compatSession.findBoundary(bufferChars, Math.max(0, position - 1));
         if (found != -1) {
            boundaryOffset = found;
         }
      }

      if (boundaryOffset != null) {
         return boundaryOffset;
      } else {
         // As in getFollowingBoundary, the platform character iterator is used when the session is
         // absent or returns -1.
         BreakIterator characterInstance = BreakIterator.getCharacterInstance();
         characterInstance.setText(bufferChars);
         return characterInstance.preceding(position);
      }
   }

   /**
    * Returns the session only when it exists and its load state is 1, which SnapshotCallback sets
    * once loading is done. Otherwise it returns null, so callers fall back.
    */
   public static final CompatSession getCompatIfReady() {
      if (CompatSession.isInitialized()) {
         CompatSession session = CompatSession.get();
         if (session.getLoadState() == 1) {
            return session;
         }
      }

      return null;
   }

   /**
    * Maps a token byte to readable text for error messages. Bytes 1, 2 and 4 to 10 have their own
    * text, 127 is "invalid token", and every other value, 3 included, reads "valid token".
    */
   public static final String describeToken(byte token) {
      String description;
      if (token == 1) {
         description = "quotation mark '\"'";
      } else if (token == 2) {
         description = "string escape sequence '\\'";
      } else if (token == 4) {
         description = "comma ','";
      } else if (token == 5) {
         description = "colon ':'";
      } else if (token == 6) {
         description = "start of the object '{'";
      } else if (token == 7) {
         description = "end of the object '}'";
      } else if (token == 8) {
         description = "start of the array '['";
      } else if (token == 9) {
         description = "end of the array ']'";
      } else if (token == 10) {
         description = "end of the input";
      } else {
         description = "valid token";
         if (token == 127) {
            description = "invalid token";
         }
      }

      return description;
   }
}
