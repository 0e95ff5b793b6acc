/*
 * Base for creating Typeface objects, with static helpers for picking a font, deleting files
 * recursively and building c51 component descriptors. createFromResourcesFontFile copies a
 * resource into a temporary file, loads a typeface from it and deletes the file afterwards.
 * Subclasses supply the font-info and family-file variants, and the fallback variant throws unless
 * it is overridden.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.util.List;

public abstract class TypefaceCompatBase {

	public static c51 createLibraryComponent(String libraryName, String version) {
		g00 libraryVersion = new g00(libraryName, version);
		b51 builder = c51.b(g00.class);
		builder.e = true;
		builder.f = new a51(libraryVersion, (byte) 0);
		return builder.b();
	}

	/**
	 * A plain file always returns true, whatever delete reports. A directory returns false if
	 * listFiles gives null or any child returns false, and every child is still visited.
	 */
	public static boolean deleteRecursively(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {
			File[] children = fileOrDirectory.listFiles();
			if (children == null) {
				return false;
			}

			boolean success = true;
			for (File child : children) {
				if (!deleteRecursively(child)) {
					success = false;
				}
			}

			return success;
		} else {
			fileOrDirectory.delete();
			return true;
		}
	}

	public static hq2 findBestMatch(hq2[] fonts, int weight) {
		// Bit 0 of weight selects 700 instead of 400, and bit 1 asks for italic. The score is
		// twice the weight gap plus 1 for an italic mismatch. The lowest score wins, and ties keep
		// the earlier font. For example, wanting 700 upright, a 600 upright font scores 200 and a
		// 700 italic font scores 1. An empty array returns null.
		final int want = (weight & 1) == 0 ? 400 : 700;
		boolean isItalic = (weight & 2) != 0;
		hq2 best = null;
		int bestScore = Integer.MAX_VALUE;

		for (hq2 font : fonts) {
			int score = Math.abs(font.c - want) * 2 + (font.d == isItalic ? 0 : 1);
			if (best == null || bestScore > score) {
				best = font;
				bestScore = score;
			}
		}

		return best;
	}

	public static c51 createContextComponent(String libraryName, dq1 extractor) {
		b51 builder = c51.b(g00.class);
		builder.e = true;
		builder.a(jx1.b(Context.class));
		builder.f = new jp0(libraryName, extractor, (byte) 9);
		return builder.b();
	}

	public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
		throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
	}

	public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
		// Returns null when no temp file is available, when the copy fails, or when loading throws
		// a RuntimeException.
		File tmpFile = ta9.c(context);
		if (tmpFile == null) {
			return null;
		} else {
			Typeface typeface;
			try {
				if (!ta9.a(tmpFile, resources, id)) {
					return null;
				}

				typeface = Typeface.createFromFile(tmpFile.getPath());
			} catch (RuntimeException e) {
				return null;
			} finally {
				tmpFile.delete();
			}

			return typeface;
		}
	}

	public abstract Typeface createFromFontInfo(Context context, xp2 fontInfo, Resources resources, int style);

	public abstract Typeface createFromFontFamilyFiles(Context context, hq2[] files, int style);
}
