/*
 * Groups the failures of the OFREP client under one abstract checked exception, with one nested
 * final subclass per kind of failure. The HTTP failures keep the okhttp Response that caused them.
 * Only the rate-limit error exposes its response through a getter. Invalid options carry their own
 * message, and parse failures keep the Gson exception.
 */
package org.jaldarex.openfeature.ofrep.error;

import com.google.gson.JsonParseException;
import okhttp3.Response;

public abstract class OfrepError extends Exception {

    // Invalid options
    public static final class InvalidOptionsError extends OfrepError {
        private final String message;

        public InvalidOptionsError(String message) {
            this.message = message;
        }

        /**
         * Returns the stored text, because the constructor never passes it to the Exception
         * constructor.
         */
        @Override
        public final String getMessage() {
            return this.message;
        };
    }

    public static final class ForbiddenError extends OfrepError {
        private final Response response;

        public ForbiddenError(Response response) {
            this.response = response;
        }
    }

    public static final class ApiUnauthorizedError extends OfrepError {
        private final Response response;

        public ApiUnauthorizedError(Response response) {
            this.response = response;
        }
    }

    // Too many requests
    public static final class ApiTooManyRequestsError extends OfrepError {
        private final Response response;
        public ApiTooManyRequestsError(Response response) {
            this.response = response;
        }

        public final Response getResponse() {
            return this.response;
        }

    }

    public static final class UnexpectedResponseError extends OfrepError {
        private final Response response;

        public UnexpectedResponseError(Response response) {
            this.response = response;
        }
    }

    public static final class UnmarshallError extends OfrepError {
        private final Exception cause;

        /**
         * Takes only a Gson JsonParseException, although the field is typed as a plain Exception.
         */
        public UnmarshallError(JsonParseException cause) {
            this.cause = cause;
        }

    }
}
