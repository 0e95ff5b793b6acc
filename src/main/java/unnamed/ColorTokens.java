/*
 * Colour tokens held as long constants. Each one is either read from a u25 field or copied from an
 * earlier token in this class, so several names share one value. Static fields initialise in
 * declaration order, and that order is what lets an alias read a token declared above it.
 */
package unnamed;

public abstract class ColorTokens {
   public static final long colorToken01 = u25.o;
   public static final long colorToken02 = u25.c;
   public static final long colorToken03 = u25.d;
   public static final long colorToken04 = u25.m;
   public static final long colorToken05 = u25.x;
   public static final long colorToken06 = u25.h;
   public static final long colorToken07 = u25.f;
   public static final long colorToken08 = u25.b;
   public static final long colorToken09 = u25.a;
   public static final long colorToken10 = u25.u;
   public static final long colorToken11 = u25.t;
   /**
    * This alias copies colorToken11. Every alias must stay below the token it copies, because a
    * qualified reference to a static field declared later would read 0 during class
    * initialisation.
    */
   public static final long colorToken12 = ColorTokens.colorToken11;
   public static final long colorToken13 = u25.v;
   public static final long colorToken14 = u25.A;
   public static final long colorToken15 = u25.z;
   /**
    * The pairs 15/16, 21/22, 27/28, 32/33 and 45/46 each repeat the token just above them.
    */
   public static final long colorToken16 = ColorTokens.colorToken15;
   public static final long colorToken17 = u25.B;
   /**
    * colorToken18 repeats colorToken07, which is u25.f, so both names carry the same value.
    */
   public static final long colorToken18 = ColorTokens.colorToken07;
   public static final long colorToken19 = u25.p;
   public static final long colorToken20 = u25.G;
   public static final long colorToken21 = u25.F;
   public static final long colorToken22 = ColorTokens.colorToken21;
   public static final long colorToken23 = u25.H;
   public static final long colorToken24 = u25.q;
   public static final long colorToken25 = u25.r;
   public static final long colorToken26 = u25.w;
   public static final long colorToken27 = u25.y;
   public static final long colorToken28 = ColorTokens.colorToken27;
   /**
    * colorToken29 reuses colorToken05, so it resolves to u25.x.
    */
   public static final long colorToken29 = ColorTokens.colorToken05;
   public static final long colorToken30 = u25.e;
   public static final long colorToken31 = u25.C;
   public static final long colorToken32 = u25.E;
   public static final long colorToken33 = ColorTokens.colorToken32;
   public static final long colorToken34 = u25.D;
   /**
    * colorToken35 copies colorToken01, and colorToken36 copies colorToken35, so all three resolve
    * to u25.o through a two-step chain.
    */
   public static final long colorToken35 = ColorTokens.colorToken01;
   public static final long colorToken36 = ColorTokens.colorToken35;
   public static final long colorToken37 = u25.l;
   public static final long colorToken38 = u25.k;
   public static final long colorToken39 = u25.j;
   public static final long colorToken40 = u25.n;
   public static final long colorToken41 = u25.g;
   public static final long colorToken42 = u25.i;
   public static final long colorToken43 = u25.s;
   public static final long colorToken44 = u25.I;
   public static final long colorToken45 = u25.K;
   public static final long colorToken46 = ColorTokens.colorToken45;
   public static final long colorToken47 = u25.J;
}
