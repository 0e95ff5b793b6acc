/*
 * An ArrayList-backed store that serves several roles. The dispatcher constructor fills it with
 * contributor rules; the byte constructor starts it empty with a capacity chosen by the variant.
 * validate and removeByKey treat the list as consecutive name/value pairs. filter treats it as
 * contributors whose flows are combined. replaceAll and snapshot treat it as rollout assignments,
 * limited to 128, and are synchronized.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RolloutAssignmentStore {
   public final ArrayList assignments;

   public RolloutAssignmentStore(EventDispatcher dispatcher) {
      String tag = LogTags.TAG;
      ContextSource contextSource = (ContextSource) dispatcher.contextSource;
      ManagerSource managerSource = (ManagerSource) dispatcher.managerSource;
      Rule contextRule = new Rule(contextSource, (byte)0);
      ReceiverSource receiverSource = (ReceiverSource) dispatcher.receiverSource;
      Rule receiverRule = new Rule(receiverSource, (byte)1);
      ContextSource extraSource = (ContextSource) dispatcher.extraContextSource;
      ArrayList contributors = CollectionSizes.arrayListOf(new Contributor[]{contextRule, receiverRule, new Rule(extraSource, (byte)4)});
      // API 28 and above add a single ConnectivityManager-backed rule. Older versions add four
      // rules built on the manager source, and the first of these requires that source to be
      // non-null.
      if (Build.VERSION.SDK_INT >= 28) {
         Object systemService = ((Context) dispatcher.context).getSystemService("connectivity");
         ConnectivityManager manager = (ConnectivityManager) systemService;
         contributors.add(new ConnectivityRule(manager));
      } else {
         contributors.addAll(CollectionSizes.listOf(new LegacyRule[]{new Rule(Objects.requireNonNull(managerSource), (byte)2), new Rule(managerSource, (byte)3), new ManagerRule(managerSource), new ApiRule(managerSource)}));
      }

      this.assignments = contributors;
   }

   public RolloutAssignmentStore(byte variant) {
      // Variant 1 uses the default capacity, 2 reserves 9 slots and any other value reserves 20.
      // Every variant starts empty.
      switch (variant) {
         case 1:
            this.assignments = new ArrayList<>();
            return;
         case 2:
            this.assignments = new ArrayList<>(9);
            return;
         default:
            this.assignments = new ArrayList<>(20);
            return;
      }
   }

   public final void add(Object contribution) {
      // A null contribution is not added; it is reported to ErrorHelper instead.
      if (contribution != null) {
         this.assignments.add(contribution);
         return;
      }
      ErrorHelper.reportNull("Set contributions cannot be null");
   }

   public final void validate(String name, String value) {
      Validation.validateName(name);
      Validation.validateValue(value, name);
      // The pair is added through Validation.addLenient only after the name and the value have
      // been validated.
      Validation.addLenient(this, name, value);
   }

   public final synchronized List snapshot() {
      // The list is copied under the lock, so callers get a fixed view that later changes do not
      // affect.
      return Collections.unmodifiableList(new ArrayList<>(this.assignments));
   }

   // Entries are stored as consecutive name/value pairs
   public final void removeByKey(String key) {
      int index = 0;

      while (true) {
         ArrayList entries = this.assignments;
         if (index >= entries.size()) {
            return;
         }

         // Matching ignores case, and only even indices (names) are checked. Removing at the same
         // index twice drops the name and its value, and index -= 2 cancels the following += 2, so
         // the shifted entry is checked next. E.g. [A, 1, a, 2, B, 3] with key "a" leaves [B, 3].
         if (key.equalsIgnoreCase((String) entries.get(index))) {
            entries.remove(index);
            entries.remove(index);
            index -= 2;
         }

         index += 2;
      }
   }

   public final DataFlow filter(TaskSpec spec) {
      ArrayList matching = new ArrayList<>();
      for (Object contributor : this.assignments) {
         // Only contributors whose matches accepts the spec contribute a flow, and each of those
         // flows tracks the spec's requirements.
         if (((Contributor) contributor).matches(spec)) {
            matching.add(contributor);
         }
      }

      ArrayList flows = new ArrayList<>(CollectionSizes.sizeOrDefault(matching, 10));
      for (Contributor contributor : (ArrayList<Contributor>) matching) {
         flows.add(contributor.track(spec.requirements));
      }

      DataFlow[] flowArray = (DataFlow[]) Lists.toList(flows).toArray(new DataFlow[0]);
      // The flows are combined by a FlowWrapper and then passed through FlowUtils.distinct.
      return FlowUtils.distinct(new FlowWrapper(flowArray, (byte)6));
   }

   public final synchronized boolean replaceAll(List contributions) {
      // The list is cleared first, so an empty input leaves no assignments.
      this.assignments.clear();
      // At most 128 rollout assignments are kept
      if (contributions.size() > 128) {
         io.sentry.android.core.z1.f("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: 128", null);
         // Only the first 128 entries are kept; e.g. 130 inputs keep indices 0 to 127. The result
         // is the value returned by addAll.
         List limited = contributions.subList(0, 128);
         return this.assignments.addAll(limited);
      }

      return this.assignments.addAll(contributions);
   }
}
