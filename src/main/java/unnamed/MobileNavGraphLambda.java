/*
 * Transform with two unrelated jobs chosen by kind, sharing five untyped fields whose types depend
 * on which constructor filled them. Kind 0, set by the navigation constructor, takes a
 * GraphBuilder and registers two authorization graphs plus a main dashboard graph holding every
 * main route, then adds the built main graph to the builder's destinations. Kind 1, set by the
 * selection constructor, takes new layout coordinates, stores them on the selection state and,
 * when the flag is on, recomputes cursor and handle visibility, refreshes the selection and pushes
 * current bounds to the active selection handler. The casts in each branch must match the types
 * its constructor stored.
 */
package unnamed;

import java.util.List;

public final class MobileNavGraphLambda implements Transform {
    /**
     * 1 means selection update and 0 means navigation graph; the constructors assign only these
     * two values.
     */
    public final byte kind;
    public final Object target;
    /**
     * In kind 0 it is passed to the notifications, library, logbook and checklist task screens; in
     * kind 1 it gates everything after the coordinates are stored.
     */
    public final boolean enableFlag;
    public final Object secondary;
    public final Object config;
    public final Object helper;
    public final Object handler;

    /**
     * Selection constructor: fixes kind 1 and stores the selection state, focus info, edit state,
     * edit value and edit config in the shared fields.
     */
    public MobileNavGraphLambda(SelectionState selectionState, boolean enabled, FocusInfo focusInfo, TextEditState editState, EditValue editValue, EditConfig editConfig) {
        this.kind = 1;
        this.target = selectionState;
        this.enableFlag = enabled;
        this.secondary = focusInfo;
        this.config = editState;
        this.helper = editValue;
        this.handler = editConfig;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0: {
                // Builds the authorization graphs and the main dashboard graph with all its routes.
                AppNavController navController = (AppNavController) this.target;
                ComposeInvokable composeInvokable = (ComposeInvokable) this.secondary;
                ChecklistStateCopier checklistStateCopier = (ChecklistStateCopier) this.config;
                ContentPadding contentPadding = (ContentPadding) this.helper;
                Callback callback = (Callback) this.handler;
                GraphBuilder builder = (GraphBuilder) obj;
                builder.getClass();
                composeInvokable.getClass();
                // Both nested graphs use AuthNavBuilder with the same controller and message
                // handler, told apart only by the selector byte 1 or 0.
                AuthNavigationScreen2.navigation(builder, "password/{TMP_PASSWORD}/login/{LOGIN}", "password-parent", new AuthNavBuilder(navController, composeInvokable, (byte) 1));
                AuthNavigationScreen2.navigation(builder, "authorization", "authorization_graph", new AuthNavBuilder(navController, composeInvokable, (byte) 0));
                // Read once; decides whether the ai_expert route exists in this graph at all.
                boolean aiExpertEnabled = checklistStateCopier.aiExpertEnabled;
                callback.getClass();
                // Main routes are collected on a separate builder sharing the parent's provider
                // and are attached only at the end, so every composable call must come before the
                // build below.
                GraphBuilder mainGraph = new GraphBuilder(builder.provider, "main", "dashboard_root_graph");
                // MainTabContent draws three tabs from one class: selector 2 for main, 1 for
                // logbooks and 0 for checklist tasks.
                MainTabContent mainContent = new MainTabContent(contentPadding, navController, composeInvokable, (byte) 2);
                // The last argument to composable tracks which optional lists are given: 254 with
                // neither arguments nor deep links, 252 with arguments only, 250 with deep links
                // only, 248 with both.
                AuthNavigationScreen2.composable(mainGraph, "main", null, null, new ComposableFunction(-2030615384, true, mainContent), 254);
                // RouteScreen picks its screen by selector byte; 4 here for timers, with 3, 6, 2,
                // 8, 1, 5 and 7 each used once below.
                RouteScreen timersScreen = new RouteScreen(navController, (byte) 4);
                AuthNavigationScreen2.composable(mainGraph, "main/timers", null, null, new ComposableFunction(1707150161, true, timersScreen), 254);
                MainTabContent logbooksContent = new MainTabContent(contentPadding, navController, composeInvokable, (byte) 1);
                AuthNavigationScreen2.composable(mainGraph, "logbooks", null, null, new ComposableFunction(527827490, true, logbooksContent), 254);
                MainTabContent checklistsContent = new MainTabContent(contentPadding, navController, composeInvokable, (byte) 0);
                AuthNavigationScreen2.composable(mainGraph, "checklists/tasks", null, null, new ComposableFunction(356329660, true, checklistsContent), 254);
                // With the flag off, no ai_expert route is registered.
                if (aiExpertEnabled) {
                    PaddedScreenContent aiExpertContent = new PaddedScreenContent(contentPadding, navController, (byte) 0);
                    AuthNavigationScreen2.composable(mainGraph, "ai_expert", null, null, new ComposableFunction(-1786664734, true, aiExpertContent), 254);
                }
                // Only four routes take deep links: notifications, library, logbook and checklist
                // tasks.
                List notificationLinks = ListFactory.single(new DeepLink("https://app.portal.example/mobile/notifications"));
                boolean flag = this.enableFlag;
                // Notifications content receives the flag, the controller, the message handler and
                // the callback.
                ConditionalComposable conditionalComposable = new ConditionalComposable(flag, navController, composeInvokable, callback);
                AuthNavigationScreen2.composable(mainGraph, "notifications", null, notificationLinks, new ComposableFunction(-561542320, true, conditionalComposable), 250);
                // RouteActionScreen also takes the message handler; its selector values 0 to 8 are
                // each used once in this graph, 7 here for profile.
                RouteActionScreen profileScreen = new RouteActionScreen(navController, composeInvokable, (byte) 7);
                AuthNavigationScreen2.composable(mainGraph, "profile", null, null, new ComposableFunction(-602606721, true, profileScreen), 254);
                List documentLinks = ListFactory.single(new DeepLink("https://app.portal.example/mobile/document/{documentId}"));
                // One argument whose name matches the documentId placeholder in both the route and
                // its deep link.
                List documentArguments = ListFactory.single(NavArguments.argument("documentId", new LambdaBody((byte) 15)));
                DocumentScreenContent documentContent = new DocumentScreenContent(flag, navController, contentPadding, composeInvokable, callback);
                AuthNavigationScreen2.composable(mainGraph, "library?documentId={documentId}", documentArguments, documentLinks, new ComposableFunction(1115871620, true, documentContent), 248);
                List logbookLinks = ListFactory.single(new DeepLink("https://app.portal.example/mobile/logbook/{logbookEditId}/edit?autofill-group-id={autofillGroupId}"));
                // Four arguments, one per placeholder in the logbook route below: entryPoint,
                // logbookEditId, autofillGroupId and allowUpdate.
                List logbookArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("entryPoint", new JoinTransform((byte) 4)),
                        NavArguments.argument("logbookEditId", new JoinTransform((byte) 5)), NavArguments.argument("autofillGroupId", new JoinTransform((byte) 6)),
                        NavArguments.argument("allowUpdate", new JoinTransform((byte) 7))});
                // DeepLinkEditorContent selector 1 serves this logbook route; selector 0 serves
                // checklist tasks further down.
                DeepLinkEditorContent logbookContent = new DeepLinkEditorContent(flag, navController, callback, (byte) 1);
                AuthNavigationScreen2.composable(mainGraph, "logbook/entryPoint={entryPoint}&logbookEditId={logbookEditId}?autofillGroupId={autofillGroupId}&allowUpdate={allowUpdate}", logbookArguments, logbookLinks, new ComposableFunction(659385690, true, logbookContent), 248);
                RouteScreen sectionScreen = new RouteScreen(navController, (byte) 3);
                AuthNavigationScreen2.composable(mainGraph, "logbook/section", null, null, new ComposableFunction(946597700, true, sectionScreen), 254);
                // Seven arguments matching the seven placeholders of the edit route, listed in a
                // different order from the route; this route spells allow_update while the logbook
                // route above uses allowUpdate.
                List logbookEditArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("logbookId", new LambdaBody((byte) 22)),
                        NavArguments.argument("logbookEntryId", new LambdaBody((byte) 23)),
                        NavArguments.argument("logbookEntryStageId", new LambdaBody((byte) 24)),
                        NavArguments.argument("autofillGroupId", new LambdaBody((byte) 25)), NavArguments.argument("restoreState", new LambdaBody((byte) 26)),
                        NavArguments.argument("logbookEntryType", new LambdaBody((byte) 27)), NavArguments.argument("allow_update", new LambdaBody((byte) 28))});
                RouteActionScreen logbookEditScreen = new RouteActionScreen(navController, composeInvokable, (byte) 5);
                AuthNavigationScreen2.composable(mainGraph, "logbook/edit?logbookId={logbookId}&logbookEntryType={logbookEntryType}&logbookEntryId={logbookEntryId}&logbookEntryStageId={logbookEntryStageId}&autofillGroupId={autofillGroupId}&restoreState={restoreState}&allow_update={allow_update}", logbookEditArguments, null, new ComposableFunction(93311495, true, logbookEditScreen), 252);
                // Bound references over navController: one to the pending-entry navigation
                // function by name and signature, one to navigateUp; the pending list receives
                // both rather than the controller itself.
                BoundFunctionRef pendingEntryRef = new BoundFunctionRef(1, navController, PendingLogbookNavigation.class, "navigateToPendingLogbookEntry", "navigateToPendingLogbookEntry(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V", 1, (byte) 0);
                AuthActions navigateUpRef = new AuthActions(0, navController, AppNavController.class, "navigateUp", "navigateUp()Z", 8, (byte) 2);
                PendingListContent pendingListContent = new PendingListContent(composeInvokable, pendingEntryRef, navigateUpRef, (byte) 2);
                AuthNavigationScreen2.composable(mainGraph, "logbooks/pending/list", null, null, new ComposableFunction(2076289578, true, pendingListContent), 254);
                // Single argument matching the logbookEntryBlankId placeholder.
                List pendingArguments = ListFactory.single(NavArguments.argument("logbookEntryBlankId", new PendingArgumentSetup((byte) 27)));
                RouteActionScreen pendingScreen = new RouteActionScreen(navController, composeInvokable, (byte) 6);
                AuthNavigationScreen2.composable(mainGraph, "logbooks/pending?logbookEntryBlankId={logbookEntryBlankId}", pendingArguments, null, new ComposableFunction(-488238792, true, pendingScreen), 252);
                // One argument for the attached_images placeholder.
                List cameraArguments = ListFactory.single(NavArguments.argument("attached_images", new RouteArgumentSetup((byte) 5)));
                RouteActionScreen cameraScreen = new RouteActionScreen(navController, composeInvokable, (byte) 0);
                AuthNavigationScreen2.composable(mainGraph, "camera?attached_images={attached_images}", cameraArguments, null, new ComposableFunction(395097177, true, cameraScreen), 252);
                RouteScreen scannerScreen = new RouteScreen(navController, (byte) 6);
                AuthNavigationScreen2.composable(mainGraph, "scanner", null, null, new ComposableFunction(-41555445, true, scannerScreen), 254);
                // Two arguments, for the clickedPhotoIndex and onlyRead placeholders.
                List imageViewerArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("clickedPhotoIndex", new ImageViewerArgumentSetup((byte) 23)),
                        NavArguments.argument("onlyRead", new ImageViewerArgumentSetup((byte) 24))});
                RouteScreen imageViewerScreen = new RouteScreen(navController, (byte) 2);
                AuthNavigationScreen2.composable(mainGraph, "imageViewer?clickedPhotoIndex={clickedPhotoIndex}&onlyRead={onlyRead}", imageViewerArguments, null, new ComposableFunction(952308831, true, imageViewerScreen), 252);
                // The argument list runs title, destination, data while the route lists
                // destination first; the three names match either way.
                List webViewArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("title", new WebViewArgumentSetup((byte) 15)),
                        NavArguments.argument("destination", new WebViewArgumentSetup((byte) 16)), NavArguments.argument("data", new WebViewArgumentSetup((byte) 17))});
                RouteScreen webViewScreen = new RouteScreen(navController, (byte) 8);
                AuthNavigationScreen2.composable(mainGraph, "webview?destination={destination}&title={title}&data={data}", webViewArguments, null, new ComposableFunction(-1972600689, true, webViewScreen), 252);
                List checklistLinks = ListFactory.single(new DeepLink("https://app.portal.example/mobile/checklist/{templateId}/edit?autofill-group-id={autofillGroupId}"));
                // The same two names as the placeholders in the checklist deep link, templateId
                // and autofillGroupId.
                List checklistTaskArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("templateId", new RouteArgumentSetup((byte) 15)),
                        NavArguments.argument("autofillGroupId", new RouteArgumentSetup((byte) 16))});
                DeepLinkEditorContent checklistContent = new DeepLinkEditorContent(flag, navController, callback, (byte) 0);
                AuthNavigationScreen2.composable(mainGraph, "checklist/tasks?templateId={templateId}&autofillGroupId={autofillGroupId}", checklistTaskArguments, checklistLinks, new ComposableFunction(-1474094612, true, checklistContent), 248);
                // checkId, entryPoint and autofillGroupId, each a placeholder in the checklist
                // edit route.
                List checklistEditArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("checkId", new RouteArgumentSetup((byte) 7)),
                        NavArguments.argument("entryPoint", new RouteArgumentSetup((byte) 8)), NavArguments.argument("autofillGroupId", new RouteArgumentSetup((byte) 9))});
                RouteActionScreen checklistEditScreen = new RouteActionScreen(navController, composeInvokable, (byte) 1);
                AuthNavigationScreen2.composable(mainGraph, "checklist/edit?entryPoint={entryPoint}&checkId={checkId}&autofillGroupId={autofillGroupId}", checklistEditArguments, null, new ComposableFunction(18490382, true, checklistEditScreen), 252);
                // Seven arguments for the corrective-action create route, set up through
                // LambdaDispatcher selectors 5 to 11, one per name.
                List correctiveCreateArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("checkId", new LambdaDispatcher((byte) 5)),
                        NavArguments.argument("fieldId", new LambdaDispatcher((byte) 6)), NavArguments.argument("parentId", new LambdaDispatcher((byte) 7)),
                        NavArguments.argument("checkTitle", new LambdaDispatcher((byte) 8)), NavArguments.argument("sectionTitle", new LambdaDispatcher((byte) 9)),
                        NavArguments.argument("fieldNumber", new LambdaDispatcher((byte) 10)), NavArguments.argument("parentTitle", new LambdaDispatcher((byte) 11))});
                RouteActionScreen correctiveCreateScreen = new RouteActionScreen(navController, composeInvokable, (byte) 3);
                AuthNavigationScreen2.composable(mainGraph, "checklist/corrective_action/create?checkId={checkId}&fieldId={fieldId}&parentId={parentId}&checkTitle={checkTitle}&sectionTitle={sectionTitle}&fieldNumber={fieldNumber}&parentTitle={parentTitle}", correctiveCreateArguments, null, new ComposableFunction(1537022158, true, correctiveCreateScreen), 252);
                // Selector 12 sets up the single correctiveActionId argument; selectors 0 and 1
                // serve actionId and cardTab, and 4 serves fixedTemplateId below.
                List correctiveEditArguments = ListFactory.single(NavArguments.argument("correctiveActionId", new LambdaDispatcher((byte) 12)));
                RouteActionScreen correctiveEditScreen = new RouteActionScreen(navController, composeInvokable, (byte) 4);
                AuthNavigationScreen2.composable(mainGraph, "checklist/corrective_action/edit?correctiveActionId={correctiveActionId}", correctiveEditArguments, null, new ComposableFunction(467280965, true, correctiveEditScreen), 252);
                List actionArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("actionId", new LambdaDispatcher((byte) 0)),
                        NavArguments.argument("cardTab", new LambdaDispatcher((byte) 1))});
                RouteActionScreen actionScreen = new RouteActionScreen(navController, composeInvokable, (byte) 2);
                AuthNavigationScreen2.composable(mainGraph, "checklist/actionId={actionId}?show&cardTab={cardTab}", actionArguments, null, new ComposableFunction(1625959661, true, actionScreen), 252);
                List checkCreateArguments = ListFactory.single(NavArguments.argument("fixedTemplateId", new LambdaDispatcher((byte) 4)));
                RouteScreen checkCreateScreen = new RouteScreen(navController, (byte) 1);
                AuthNavigationScreen2.composable(mainGraph, "check/create?fixedTemplateId={fixedTemplateId}", checkCreateArguments, null, new ComposableFunction(-1113701450, true, checkCreateScreen), 252);
                RouteScreen periodicityScreen = new RouteScreen(navController, (byte) 5);
                AuthNavigationScreen2.composable(mainGraph, "check/create/periodicity", null, null, new ComposableFunction(477734294, true, periodicityScreen), 254);
                // fieldId and read_only match the signature route's placeholders.
                List signatureArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("fieldId", new ValueConverter((byte) 13)),
                        NavArguments.argument("read_only", new ValueConverter((byte) 14))});
                RouteScreen signatureScreen = new RouteScreen(navController, (byte) 7);
                AuthNavigationScreen2.composable(mainGraph, "signature/fieldId={fieldId}&read_only={read_only}", signatureArguments, null, new ComposableFunction(-321486510, true, signatureScreen), 252);
                // Six arguments: module, notification_type and logbookId sit in the path part of
                // the timer route, the other three in its query part.
                List timerArguments = ListFactory.of(new NamedArgument[]{NavArguments.argument("module", new TimerArgumentSetup((byte) 13)),
                        NavArguments.argument("notification_type", new TimerArgumentSetup((byte) 14)), NavArguments.argument("logbookId", new TimerArgumentSetup((byte) 15)),
                        NavArguments.argument("entryId", new TimerArgumentSetup((byte) 16)), NavArguments.argument("stageEntryId", new TimerArgumentSetup((byte) 17)),
                        NavArguments.argument("fieldId", new TimerArgumentSetup((byte) 18))});
                RouteActionScreen timerScreen = new RouteActionScreen(navController, composeInvokable, (byte) 8);
                AuthNavigationScreen2.composable(mainGraph, "timer/module={module}/notification_type={notification_type}/logbookId={logbookId}?entryId={entryId}&stageEntryId={stageEntryId}&fieldId={fieldId}", timerArguments, null, new ComposableFunction(352637470, true, timerScreen), 252);
                // Cast to DestinationBuilder to build; the result joins the two authorization
                // graphs in the parent's destinations.
                builder.destinations.add(((DestinationBuilder) mainGraph).build());
                return Unit.INSTANCE;
            }
            default: {
                // Stores the new layout coordinates and refreshes handle visibility and the selection.
                SelectionState selectionState = (SelectionState) this.target;
                ValueHolder cursorVisible = selectionState.cursorVisible;
                FocusInfo focusInfo = (FocusInfo) this.secondary;
                TextEditState editState = (TextEditState) this.config;
                EditValue editValue = (EditValue) this.helper;
                EditConfig editConfig = (EditConfig) this.handler;
                // Coordinates are saved on the selection state even when the flag is off.
                LayoutHandle coordinates = selectionState.coordinates = (LayoutHandle) obj;
                FieldLayoutState layoutState = selectionState.layoutState();
                // A missing layout state skips only this copy, not the steps below.
                if (layoutState != null) {
                    layoutState.inner = coordinates;
                }
                // With the flag off the method ends here, after saving coordinates.
                if (this.enableFlag) {
                    if (selectionState.mode() == SelectionMode.Selection) {
                        // editState is shown only when the hasFocus value is true and focusInfo
                        // reports focus, else hidden; this runs before the handle checks that take
                        // the same editState.
                        if ((Boolean) selectionState.hasFocus.getValue() && ((ObservableState) focusInfo).isFocused()) {
                            editState.show();
                        } else {
                            editState.hide();
                        }
                        // The true query fills startVisible and the false query fills endVisible.
                        boolean startVisible = HandleVisibility.isVisible(editState, true);
                        selectionState.startVisible.setValue(startVisible);
                        boolean endVisible = HandleVisibility.isVisible(editState, false);
                        selectionState.endVisible.setValue(endVisible);
                        // In selection mode cursor visibility follows whether RangeUtil reports
                        // the current selection as collapsed.
                        cursorVisible.setValue(RangeUtil.isCollapsed(editValue.selection));
                    } else if (selectionState.mode() == SelectionMode.Cursor) {
                        cursorVisible.setValue(HandleVisibility.isVisible(editState, true));
                    }
                    // Runs for every mode once the flag is on.
                    SelectionUpdates.refresh(selectionState, editValue, editConfig);
                    // The layout state is read again after the refresh rather than reusing the
                    // earlier value.
                    FieldLayoutState currentLayout = selectionState.layoutState();
                    if (currentLayout != null) {
                        SelectionHandler selectionHandler = selectionState.selectionHandler;
                        // All of these must hold before bounds are pushed: a handler exists,
                        // selection is enabled, inner is attached and outer is set.
                        if (selectionHandler != null && selectionState.isEnabled()) {
                            LayoutHandle inner = currentLayout.inner;
                            if (inner != null && inner.isAttached()) {
                                LayoutHandle outer = currentLayout.outer;
                                if (outer != null) {
                                    LayoutSnapshot snapshot = currentLayout.snapshot;
                                    LayoutLambda layoutLambda = new LayoutLambda(inner, (byte) 11);
                                    BoundsRect innerBounds = LayoutBounds.ofLayout(inner);
                                    // Outer bounds are taken relative to inner through boundsOf
                                    // with false.
                                    BoundsRect outerBounds = inner.boundsOf(outer, false);
                                    // Only the handler that is currently active in its registry
                                    // pushes the update; any other handler skips it.
                                    if (Intrinsics.areEqual((SelectionHandler) selectionHandler.registry.active.get(), selectionHandler)) {
                                        selectionHandler.strategy.update(editValue, editConfig, snapshot, layoutLambda, innerBounds, outerBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Navigation constructor: fixes kind 0; scaffold padding goes to helper, the callback to
     * handler and the feature-flag holder to config.
     */
    public MobileNavGraphLambda(AppNavController navController, ComposeInvokable snackbarMessageHandler, ChecklistStateCopier mobileFeatureFlagsDataStructure, boolean isMobileGpsEnable, ContentPadding scaffoldPadding, Callback enableFeatureFlagVsp) {
        this.kind = 0;
        this.target = navController;
        this.secondary = snackbarMessageHandler;
        this.config = mobileFeatureFlagsDataStructure;
        this.enableFlag = isMobileGpsEnable;
        this.helper = scaffoldPadding;
        this.handler = enableFeatureFlagVsp;
    }
}
