/*
 * Static helpers: one turns a finished SSLSession into a SessionSnapshot of protocol version,
 * cipher suite and certificate lists, and the rest manage the per-thread current Snapshot.
 * takeNestedSnapshot either reuses a transparent or nested snapshot owned by the calling thread or
 * creates and installs a new transparent one, and restoreSnapshot reverses either outcome.
 * withSnapshot runs a block with an extra read observer, patching a reusable transparent snapshot
 * in place or installing a temporary snapshot that it disposes afterwards.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public abstract class SessionSnapshotUtils {
   /**
    * moduleInstallTags is a one-element array holding the same instance as moduleInstallTag.
    */
   public static final RolloutVersion moduleInstallTag;
   public static final RolloutVersion[] moduleInstallTags;

   static {
      moduleInstallTag = new RolloutVersion("moduleinstall", 7L);
      moduleInstallTags = new RolloutVersion[]{moduleInstallTag};
   }

   /**
    * Each rejected case (null cipher suite, either all-null suite name, null protocol or NONE)
    * calls a fail helper and returns null only if that helper returns.
    */
   public static SessionSnapshot fromSslSession(SSLSession session) {
      String cipherSuite = session.getCipherSuite();
      if (cipherSuite != null) {
         if (!cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") && !cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
            String protocol = session.getProtocol();
            if (protocol != null) {
               if (!"NONE".equals(protocol)) {
                  ProtocolVersion.Companion.getClass();
                  ProtocolVersion version = ProtocolVersions.forJavaName(protocol);

                  List peerCertificates;
                  // An unverified peer raises SSLPeerUnverifiedException, which is recorded as an
                  // empty peer list instead of failing; local certificates are converted directly.
                  try {
                     peerCertificates = CertificateLists.toList(session.getPeerCertificates());
                  } catch (SSLPeerUnverifiedException e) {
                     peerCertificates = EmptyLists.INSTANCE;
                  }

                  return new SessionSnapshot(version, suite, CertificateLists.toList(session.getLocalCertificates()), new CertificateBundle(peerCertificates, (byte) 1));
               } else {
                  Preconditions2.fail("tlsVersion == NONE");
                  return null;
               }
            } else {
               CoroutineErrors.fail("tlsVersion == null");
               return null;
            }
         } else {
            // The message carries the rejected name, for example "cipherSuite ==
            // SSL_NULL_WITH_NULL_NULL".
            Preconditions2.fail("cipherSuite == ".concat(cipherSuite));
            return null;
         }
      } else {
         CoroutineErrors.fail("cipherSuite == null");
         return null;
      }
   }

   public static Snapshot currentSnapshot() {
      return (Snapshot) SnapshotManager.threadSnapshot.get();
   }

   public static Snapshot takeNestedSnapshot(Snapshot snapshot) {
      // A snapshot is reused only when it belongs to the calling thread; its read observer is
      // cleared, and restoreSnapshot puts the old one back when it sees the same object.
      if (snapshot instanceof TransparentSnapshot) {
         TransparentSnapshot transparentSnapshot = (TransparentSnapshot) snapshot;
         if (transparentSnapshot.threadId == SnapshotIdSource.currentThreadId()) {
            transparentSnapshot.readObserver = null;
            return snapshot;
         }
      }

      if (snapshot instanceof NestedSnapshot) {
         NestedSnapshot nestedSnapshot = (NestedSnapshot) snapshot;
         if (nestedSnapshot.threadId == SnapshotIdSource.currentThreadId()) {
            nestedSnapshot.readObserver = null;
            return snapshot;
         }
      }

      // Otherwise a new transparent snapshot with no read observer is made current over the given
      // one; restoreSnapshot later reinstates the previous snapshot and disposes this one.
      Snapshot created = SnapshotManager.createTransparentSnapshot(snapshot, (Transform) null, false);
      created.makeCurrent();
      return created;
   }

   public static Object withSnapshot(SnapshotBlock action, Callback block) {
      Snapshot previousSnapshot = (Snapshot) SnapshotManager.threadSnapshot.get();
      if (previousSnapshot instanceof TransparentSnapshot) {
         TransparentSnapshot transparentSnapshot = (TransparentSnapshot) previousSnapshot;
         // Fast path: a transparent snapshot owned by this thread is patched in place rather than
         // wrapped, and the finally block restores both observers even if the block throws.
         if (transparentSnapshot.threadId == SnapshotIdSource.currentThreadId()) {
            Transform oldReadObserver = transparentSnapshot.readObserver;
            Transform oldWriteObserver = transparentSnapshot.writeObserver;

            // The read observer becomes the merge of action with the old one; the write observer
            // is reassigned unchanged.
            try {
               ((TransparentSnapshot) previousSnapshot).readObserver = SnapshotManager.mergeReadObservers(action, oldReadObserver, true);
               ((TransparentSnapshot) previousSnapshot).writeObserver = oldWriteObserver;
               return block.call();
            } finally {
               transparentSnapshot.readObserver = oldReadObserver;
               transparentSnapshot.writeObserver = oldWriteObserver;
            }
         }
      }

      Snapshot placeholderSnapshot;
      // A non-global current snapshot supplies a nested snapshot carrying action; with none or a
      // global one, a fresh transparent snapshot is built over the global snapshot or over null.
      if (previousSnapshot != null && !(previousSnapshot instanceof GlobalSnapshot)) {
         placeholderSnapshot = previousSnapshot.takeNestedSnapshot(action);
      } else {
         placeholderSnapshot = new TransparentSnapshot(previousSnapshot instanceof GlobalSnapshot ? (GlobalSnapshot) previousSnapshot : null, action, (Transform) null, true, false);
      }

      Object result;
      try {
         // The inner finally restores the previous current snapshot before the outer finally
         // disposes the temporary one, so the previous snapshot is back in place before disposal.
         Snapshot it = placeholderSnapshot.makeCurrent();

         try {
            result = block.call();
         } finally {
            Snapshot.restoreCurrent(it);
         }
      } finally {
         placeholderSnapshot.dispose();
      }

      return result;
   }

   public static void restoreSnapshot(Snapshot previousSnapshot, Snapshot newSnapshot, Transform oldReadObserver) {
      // The same object is the reuse case of takeNestedSnapshot, so only its read observer is put
      // back; a reused snapshot of any other type is logged as an error.
      if (previousSnapshot == newSnapshot) {
         if (previousSnapshot instanceof TransparentSnapshot) {
            ((TransparentSnapshot) previousSnapshot).readObserver = oldReadObserver;
         } else if (previousSnapshot instanceof NestedSnapshot) {
            ((NestedSnapshot) previousSnapshot).readObserver = oldReadObserver;
         } else {
            Logger2.error(previousSnapshot, "Non-transparent snapshot was reused: ");
         }
      } else {
         // Otherwise newSnapshot was installed on top, so the previous one is made current again
         // before newSnapshot is disposed; a null newSnapshot fails at getClass first.
         newSnapshot.getClass();

         Snapshot.restoreCurrent(previousSnapshot);
         newSnapshot.dispose();
      }
   }
}
