/*
 * Holds a SessionData and exposes its id, token, expiry and device id as a Scope. Equality and
 * hashing go by the session alone, so the signer built in the constructor plays no part in them.
 */
package unnamed;

public final class SessionInfoHolder extends LazyValues {
    public final SessionData session;
    public final Path2 signer;

    public SessionInfoHolder(final SessionData session) {
        this.session = session;
        Path2 path;
        // A signer is created and bound to the session only when validation fails; a valid session
        // leaves it null.
        if (!SessionValidator.isValid(session)) {
            path = PathFactory.create();
            Path2.bind(path, session);
        } else {
            path = null;
        }
        this.signer = path;
    }

    @Override
    public final Scope getScope() {
        return new Scope(this.session.sessionId, this.session.token, this.session.expiresAt, this.session.deviceId);
    }

    @Override
    public final boolean equals(final Object x) {
        if (this == x) {
            return true;
        } else if (x instanceof SessionInfoHolder) {
            if (!this.session.equals(((SessionInfoHolder) x).session)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }
}
