/*
 * Coroutine block that applies one streamed chat event to a SpeechChatViewModel. m builds a fresh
 * copy through s and runs w. w drops the event unless requestId still equals the model's
 * requestCounter and the UI state is active. If the event is done or its reason is "aborted", w
 * resets the last message. Otherwise the event kind chooses one action: appending delta text,
 * sending the final message, sending a clarification payload, or showing a tool status.
 */
package unnamed;

import java.util.List;

public final class StreamEventHandler extends om6 implements fu2 {
   public final SpeechChatViewModel viewModel;
   public final long requestId;
   public final StreamEvent event;

   public StreamEventHandler(SpeechChatViewModel viewModel, long requestId, StreamEvent event, pc1 completion) {
      // Arity 2, because the block receives a scope and a completion, as m shows.
      super(2, completion);
      this.viewModel = viewModel;
      this.requestId = requestId;
      this.event = event;
   }

   @Override
   public final Object m(Object scope, Object completion) {
      ge1 coroutineScope = (ge1) scope;
      // s ignores the scope value and builds a new instance with the same view model, request id
      // and event, so each invocation runs on its own copy.
      StreamEventHandler handler = (StreamEventHandler) this.s((pc1) completion, coroutineScope);
      b67 unit = b67.a;
      handler.w(unit);
      return unit;
   }

   @Override
   public final pc1 s(pc1 completion, Object value) {
      return new StreamEventHandler(this.viewModel, this.requestId, this.event, completion);
   }

   @Override
   public final Object w(Object result) {
      // The incoming result goes to jm8.d before any work starts. The body has no suspension point
      // after that and always returns b67.a.
      jm8.d(result);
      SpeechChatViewModel model = this.viewModel;
      og6 state = model.uiState;
      // Ignores events of an outdated request or when the chat is not active
      if (model.requestCounter == this.requestId && ((ChatState) state.getValue()).active) {
         Boolean done = this.event.done;
         boolean finished = false;
         // A null done counts as not finished, so only an explicit true takes the reset branch.
         if (done != null) {
            finished = done;
         }

         // For example, done=false with reason "aborted" still resets the last message, and so
         // does done=true with any reason.
         if (!finished && !ae3.b(this.event.reason, "aborted")) {
            String kind = this.event.kind;
            if (kind != null) {
               List emptyList = z72.e;
               // The switch matches on hashCode and then confirms with equals, so any kind other
               // than the four names, including null, changes nothing.
               switch (kind.hashCode()) {
                  case 95468472:
                     if (kind.equals("delta")) {
                        String text = this.event.deltaText;
                        if (text == null) {
                           text = "";
                        }

                        // A missing or empty delta returns early, without touching the state or
                        // starting a job.
                        if (text.length() == 0) {
                           return b67.a;
                        }

                        model.pendingText.append(text);
                        // Mask 3071 is binary 1011 1111 1111, which leaves only bit 10 clear. Only
                        // the eleventh argument therefore replaces its field, which here clears
                        // the tool status; every other field keeps its current value.
                        state.n(null, ChatState.copy$default((ChatState) state.getValue(), null, null, null, null, null, false, false, false, false, false, null, null, 3071));
                        // The job is launched only while partialJob is null, so a run of deltas
                        // appends to pendingText without starting another job.
                        if (model.partialJob == null) {
                           model.partialJob = ob9.e(fg7.a(model), null, null, new SpeechChatViewModel$on$5(model, null, (byte) 1), 3);
                        }
                     }
                     break;
                  case 97436022:
                     if (kind.equals("final")) {
                        String finalText = this.event.finalText;
                        if (finalText == null) {
                           finalText = "";
                        }

                        // A missing finalText becomes "" and missing items become the shared list
                        // z72.e before the message is sent.
                        List items = this.event.items;
                        List itemList = items;
                        if (items == null) {
                           itemList = emptyList;
                        }

                        SpeechChatViewModel.sendMessage$default(model, finalText, itemList, null, this.event.images, 12);
                     }
                     break;
                  case 853581410:
                     if (kind.equals("clarify")) {
                        // isFirstSend is set before an empty message is sent with the event's
                        // payload.
                        model.isFirstSend = true;
                        SpeechChatViewModel.sendMessage$default(model, "", emptyList, this.event.payload, null, 16);
                     }
                     break;
                  case 3565976:
                     if (kind.equals("tool")) {
                        ChatState current = (ChatState) state.getValue();
                        String toolName = this.event.toolName;
                        int labelRes;
                        if (toolName != null) {
                           // Each known tool name maps to its own label resource. Unknown names
                           // fall back to the same generic id that a null name gets.
                           switch (toolName) {
                              case "read_card":
                                 labelRes = 2131755085;
                                 break;
                              case "search":
                                 labelRes = 2131755087;
                                 break;
                              case "list_logbooks":
                                 labelRes = 2131755084;
                                 break;
                              case "find_cards":
                                 labelRes = 2131755082;
                                 break;
                              case "find_regulation":
                                 labelRes = 2131755083;
                                 break;
                              case "read_logbook_entries":
                                 labelRes = 2131755086;
                                 break;
                              default:
                                 labelRes = 2131755079;
                           }
                        } else {
                           labelRes = 2131755079;
                        }

                        Integer toolIndex = this.event.toolIndex;
                        Integer shownIndex;
                        // Only positive indices are shown: 3 stays 3, while null, 0 or -1 all
                        // become null.
                        if (toolIndex != null && toolIndex > 0) {
                           shownIndex = toolIndex;
                        } else {
                           shownIndex = null;
                        }

                        // Uses the same mask as the delta branch, but this time installs the new
                        // ToolStatus and keeps every other field.
                        state.n(null, ChatState.copy$default(current, null, null, null, null, null, false, false, false, false, false, new ToolStatus(labelRes, shownIndex), null, 3071));
                     }
               }
            }
         } else {
            // A finished or aborted stream resets the last message.
            model.resetLastMessage();
         }
      }

      return b67.a;
   }
}
