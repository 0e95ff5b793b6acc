/*
 * Read-only access to clip data, flags and source, plus conversion to ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipPayload {
  public int getFlags();
  
  public ClipData getClip();
  
  public int getSource();
  
  public ContentInfo toContentInfo();
}
