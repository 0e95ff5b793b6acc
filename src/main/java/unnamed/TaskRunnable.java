/*
 * Reacts to a token or an error delivered for a TaskSession client. The result is dropped if the
 * session has since changed clients or is not in the state that kind expects. Kind 0 expects state
 * 3: it stores a non-empty token and sends a subscribe request, and keeps the pending response
 * under the request id. The other kind expects state 2: it stores the token and resumes the
 * session. Non-realtime errors are logged with rate limiting.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
   public final byte kind;
   public final String token;
   public final TaskClient client;
   public final Throwable error;
   public final TaskSession owner;

   public TaskRunnable(TaskSession owner, TaskClient client, Throwable error, String token, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.client = client;
      this.error = error;
      this.token = token;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      TaskSession session = this.owner;
      TaskClient client = this.client;
      Throwable error = this.error;
      String token = this.token;
      switch (kind) {
         case 0:
            // A callback from a replaced client, or one arriving after the session left state 3,
            // is ignored.
            if (session.client != client) {
               return;
            }

            if (session.state != 3) {
               return;
            }

            if (error != null) {
               // A RealtimeException moves the session to state 1 with FALSE. Other errors are
               // logged and a reconnect is scheduled.
               if (error instanceof RealtimeException) {
                  session.transition(1, Boolean.FALSE);
               } else {
                  LogHolder logHolder = session.logHolder;
                  ((TaskEventHub) logHolder.logger).logRateLimited("TasksRealtime client error: ".concat(TaskEventHub.describe(new ErrorReport(error))));
                  ScheduledThreadPoolExecutor scheduler = session.scheduler;
                  // The scheduled future is kept in reconnectFuture, and jitter must be non-null
                  // before scheduling.
                  RealtimeTask retry = new RealtimeTask(session, (byte)6);
                  Objects.requireNonNull(session.jitter);
                  // Retry after a randomized delay of up to ten seconds
                  session.reconnectFuture = scheduler.schedule(retry, CameraCompatHelper.computeBackoffDelay(0, 10000), TimeUnit.MILLISECONDS);
               }

               return;
            }

            // A null or empty token ends the attempt with a transition to state 1 with FALSE.
            if (token != null && !token.equals("")) {
               session.currentToken = token;
               SubscribeAction action = new SubscribeAction(session, client, (byte)2);
               SubscribeMessageBuilder messageBuilder = SubscribeMessage.newBuilder();
               messageBuilder.copyOnWrite();
               ((SubscribeMessage) messageBuilder.instance).setToken(token);
               SubscribeMessage message = (SubscribeMessage) messageBuilder.build();
               RequestEnvelopeBuilder envelopeBuilder = RequestEnvelope.newBuilder();
               // The counter is incremented before use, so each request gets a new id. The pending
               // response is stored under that id so a reply can be matched to it.
               envelopeBuilder.setId(++session.requestCounter);
               envelopeBuilder.copyOnWrite();
               ((RequestEnvelope) envelopeBuilder.instance).setSubscribe(message);
               RequestEnvelope envelope = (RequestEnvelope) envelopeBuilder.build();
               PendingResponse response = new PendingResponse();
               // The same observer setup, built from the envelope and the subscribe action, is
               // registered for both callbacks of the response.
               session.register(response, new ResultObserver(session, envelope, action), new ResultObserver(session, envelope, action));
               session.pending.put(envelope.getId(), response);
               // If the session is no longer in state 3 at this point, the envelope is queued by
               // its id instead of being sent.
               if (session.state != 3) {
                  session.queued.put(envelope.getId(), envelope);
               } else {
                  TaskClient activeClient = session.client;
                  byte[] payload = TaskSession.serialize(envelope);
                  ByteBlock empty = ByteBlock.EMPTY;
                  // The serialized envelope is copied into ByteData. A failed send fails the
                  // pending response with an IOException.
                  if (!activeClient.send(ByteData.copyOf(payload))) {
                     response.fail(new IOException());
                  }
               }
            } else {
               session.transition(1, Boolean.FALSE);
            }
            break;
         default:
            if (session.client != client) {
               return;
            }

            // This kind acts only in state 2.
            if (session.state != 2) {
               return;
            }

            if (error != null) {
               if (error instanceof RealtimeException) {
                  session.transition(1, Boolean.FALSE);
               } else {
                  LogHolder logHolder = session.logHolder;
                  ((TaskEventHub) logHolder.logger).logRateLimited("TasksRealtime client error: ".concat(TaskEventHub.describe(new ErrorReport(error))));
                  // Unlike kind 0, a non-realtime error here moves the session to state 1 with
                  // TRUE instead of scheduling a retry.
                  session.transition(1, Boolean.TRUE);
               }
            } else if (token == null) {
               // A null token moves the session to state 2 with FALSE. Any non-null token,
               // including an empty one, is stored, clears pendingReconnect and resumes the
               // session.
               session.transition(2, Boolean.FALSE);
            } else {
               session.currentToken = token;
               session.pendingReconnect = false;
               session.resume();
            }
      }
   }
}
