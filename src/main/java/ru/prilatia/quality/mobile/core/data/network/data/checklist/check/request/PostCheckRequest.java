/*
 * Immutable value objects form a nested request body whose fields Gson maps to snake_case JSON
 * keys through @SerializedName. The top level carries a name, a template id, the position lists
 * and start and end strings, plus three nested rule objects: a schedule (Periodicity, with four
 * alternative sub-objects), a deadline and a notification offset. Several constructors take an int
 * bitmask in which each set bit forces the matching field to null, and the no-argument
 * constructors pass every bit, so all their optional fields start out null. Every class defines
 * equals, hashCode and toString over its fields in declaration order, and lists handed to a
 * constructor are stored by reference.
 */
package ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Five fields are required and checked in the constructor; periodicity, deadlineRule,
 * notificationRule, startDate and endDate may be null, and equals and hashCode handle null for
 * those five only.
 */
public final class PostCheckRequest {

	@SerializedName("name")
	private final String name;
	@SerializedName("template_id")
	private final String templateId;
	@SerializedName("periodicity")
	private final Periodicity periodicity;
	@SerializedName("periodicity_description")
	private final String periodicityDescription;
	@SerializedName("deadline_rule")
	private final DeadlineRule deadlineRule;
	/**
	 * The Java name says employees but the JSON key says positions; the strings are sent under
	 * responsible_employee_positions exactly as given.
	 */
	@SerializedName("responsible_employee_positions")
	private final List<String> responsibleEmployees;
	@SerializedName("overdue_employee_positions")
	private final List<String> overdueEmployees;
	@SerializedName("notification_rule")
	private final NotificationRule notificationRule;
	/**
	 * Dates are plain strings here, so no format or ordering between startDate and endDate is
	 * checked before serialization.
	 */
	@SerializedName("start_date")
	private final String startDate;
	@SerializedName("end_date")
	private final String endDate;

	/**
	 * responsibleEmployees must be an ArrayList while overdueEmployees accepts any List; both are
	 * kept as the same objects, so later changes to the caller's lists show up in this request.
	 */
	public PostCheckRequest(
		final String name,
		final String templateId,
		final Periodicity periodicity,
		final String periodicityDescription,
		final DeadlineRule deadlineRule,
		final ArrayList<String> responsibleEmployees,
		final List<String> overdueEmployees,
		final NotificationRule notificationRule,
		final String startDate,
		final String endDate
	) {
		super();
		// These guards make name, templateId, periodicityDescription and both lists non-null for
		// the object's lifetime, which hashCode relies on when it calls hashCode on them without a
		// null test.
		if (name == null) {
			throw new NullPointerException();
		}
		if (templateId == null) {
			throw new NullPointerException();
		}
		if (periodicityDescription == null) {
			throw new NullPointerException();
		}
		if (responsibleEmployees == null) {
			throw new NullPointerException();
		}
		if (overdueEmployees == null) {
			throw new NullPointerException();
		}
		this.name = name;
		this.templateId = templateId;
		this.periodicity = periodicity;
		this.periodicityDescription = periodicityDescription;
		this.deadlineRule = deadlineRule;
		this.responsibleEmployees = responsibleEmployees;
		this.overdueEmployees = overdueEmployees;
		this.notificationRule = notificationRule;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * Two requests are equal only when all ten fields match, and the nested rule objects are
	 * compared with their own equals.
	 */
	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof PostCheckRequest == false) {
			return false;
		}
		final PostCheckRequest otherObject = (PostCheckRequest) other;
		// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
		// argument, so nullable fields need no separate null test.
		if (Intrinsics.areEqual(name, otherObject.name) == false) {
			return false;
		}
		if (Intrinsics.areEqual(templateId, otherObject.templateId) == false) {
			return false;
		}
		if (Intrinsics.areEqual(periodicity, otherObject.periodicity) == false) {
			return false;
		}
		if (Intrinsics.areEqual(periodicityDescription, otherObject.periodicityDescription) == false) {
			return false;
		}
		if (Intrinsics.areEqual(deadlineRule, otherObject.deadlineRule) == false) {
			return false;
		}
		if (Intrinsics.areEqual(responsibleEmployees, otherObject.responsibleEmployees) == false) {
			return false;
		}
		if (Intrinsics.areEqual(overdueEmployees, otherObject.overdueEmployees) == false) {
			return false;
		}
		if (Intrinsics.areEqual(notificationRule, otherObject.notificationRule) == false) {
			return false;
		}
		if (Intrinsics.areEqual(startDate, otherObject.startDate) == false) {
			return false;
		}
		if (Intrinsics.areEqual(endDate, otherObject.endDate) == false) {
			return false;
		}
		return true;
	}

	/**
	 * Uses the usual 31-multiplier fold, and a null optional field adds 0. Fields that differ only
	 * in order give different hashes because of the repeated multiplication.
	 */
	@Override
	public final int hashCode() {
		int hash = name.hashCode();
		hash = 31 * hash + templateId.hashCode();
		hash = 31 * hash + (periodicity == null ? 0 : periodicity.hashCode());
		hash = 31 * hash + periodicityDescription.hashCode();
		hash = 31 * hash + (deadlineRule == null ? 0 : deadlineRule.hashCode());
		hash = 31 * hash + responsibleEmployees.hashCode();
		hash = 31 * hash + overdueEmployees.hashCode();
		hash = 31 * hash + (notificationRule == null ? 0 : notificationRule.hashCode());
		hash = 31 * hash + (startDate == null ? 0 : startDate.hashCode());
		hash = 31 * hash + (endDate == null ? 0 : endDate.hashCode());
		return hash;
	}

	/**
	 * Nested objects appear through their own toString and a null field prints as the text null,
	 * e.g. periodicity=null when no schedule was set.
	 */
	@Override
	public final String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("PostCheckRequest(");
		builder.append("name=");
		builder.append(name);
		builder.append(", templateId=");
		builder.append(templateId);
		builder.append(", periodicity=");
		builder.append(periodicity);
		builder.append(", periodicityDescription=");
		builder.append(periodicityDescription);
		builder.append(", deadlineRule=");
		builder.append(deadlineRule);
		builder.append(", responsibleEmployees=");
		builder.append(responsibleEmployees);
		builder.append(", overdueEmployees=");
		builder.append(overdueEmployees);
		builder.append(", notificationRule=");
		builder.append(notificationRule);
		builder.append(", startDate=");
		builder.append(startDate);
		builder.append(", endDate=");
		builder.append(endDate);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * Holds at most four alternative schedule shapes; nothing here stops several of them from
	 * being set at once, so the caller decides which one is filled.
	 */
	public static final class Periodicity {

		@SerializedName("none")
		private final None none;
		@SerializedName("daily")
		private final Daily daily;
		@SerializedName("weekly")
		private final Weekly weekly;
		@SerializedName("monthly")
		private final Monthly monthly;

		/**
		 * 15 sets bits 1, 2, 4 and 8, so every field ends up null no matter what is passed.
		 */
		public Periodicity() {
			this(null, null, null, null, 15);
		}

		/**
		 * Each field is kept only when its bit is clear. For example, new Periodicity(null, new
		 * Daily(1), null, null, 13) has 13 = 8+4+1, which leaves bit 2 clear, so only daily is
		 * kept and the other three fields are null.
		 */
		public Periodicity(
			final None none,
			final Daily daily,
			final Weekly weekly,
			final Monthly monthly,
			final int defaults
		) {
			super();
			// Each set bit in defaults leaves the matching field null
			this.none = (defaults & 1) != 0 ? null : none;
			this.daily = (defaults & 2) != 0 ? null : daily;
			this.weekly = (defaults & 4) != 0 ? null : weekly;
			this.monthly = (defaults & 8) != 0 ? null : monthly;
		}

		@Override
		public final boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			if (other instanceof Periodicity == false) {
				return false;
			}
			final Periodicity otherObject = (Periodicity) other;
			if (Intrinsics.areEqual(none, otherObject.none) == false) {
				return false;
			}
			if (Intrinsics.areEqual(daily, otherObject.daily) == false) {
				return false;
			}
			if (Intrinsics.areEqual(weekly, otherObject.weekly) == false) {
				return false;
			}
			if (Intrinsics.areEqual(monthly, otherObject.monthly) == false) {
				return false;
			}
			return true;
		}

		/**
		 * With all fields null, as after the no-argument constructor, the hash is 0.
		 */
		@Override
		public final int hashCode() {
			int hash = none == null ? 0 : none.hashCode();
			hash = 31 * hash + (daily == null ? 0 : daily.hashCode());
			hash = 31 * hash + (weekly == null ? 0 : weekly.hashCode());
			hash = 31 * hash + (monthly == null ? 0 : monthly.hashCode());
			return hash;
		}

		@Override
		public final String toString() {
			final StringBuilder builder = new StringBuilder();
			builder.append("Periodicity(");
			builder.append("none=");
			builder.append(none);
			builder.append(", daily=");
			builder.append(daily);
			builder.append(", weekly=");
			builder.append(weekly);
			builder.append(", monthly=");
			builder.append(monthly);
			builder.append(")");
			return builder.toString();
		}

		/**
		 * Has no fields and does not override equals, so it compares by identity, and two
		 * Periodicity objects holding different None instances are not equal.
		 */
		public static final class None {
		}

		/**
		 * Only carries a step count for the daily schedule, with no range check, so zero or
		 * negative values pass through.
		 */
		public static final class Daily {
			@SerializedName("step")
			private final int step;

			public Daily(final int step) {
				super();
				this.step = step;
			}

			@Override
			public final boolean equals(final Object other) {
				if (this == other) {
					return true;
				}
				if (other instanceof Daily == false) {
					return false;
				}
				final Daily otherObject = (Daily) other;
				if (step != otherObject.step) {
					return false;
				}
				return true;
			}

			/**
			 * Integer.hashCode returns the value itself, so Daily(3) hashes to 3.
			 */
			@Override
			public final int hashCode() {
				int hash = Integer.hashCode(step);
				return hash;
			}

			@Override
			public final String toString() {
				final StringBuilder builder = new StringBuilder();
				builder.append("Daily(");
				builder.append("step=");
				builder.append(step);
				builder.append(")");
				return builder.toString();
			}
		}

		/**
		 * Pairs a step with an Interval that picks the days; interval may be null at construction,
		 * but hashCode then throws.
		 */
		public static final class Weekly {
			@SerializedName("step")
			private final int step;
			@SerializedName("interval")
			private final Interval interval;

			public Weekly(
				final int step,
				final Interval interval
			) {
				super();
				this.step = step;
				this.interval = interval;
			}

			@Override
			public final boolean equals(final Object other) {
				if (this == other) {
					return true;
				}
				if (other instanceof Weekly == false) {
					return false;
				}
				final Weekly otherObject = (Weekly) other;
				if (step != otherObject.step) {
					return false;
				}
				if (Intrinsics.areEqual(interval, otherObject.interval) == false) {
					return false;
				}
				return true;
			}

			/**
			 * Calls interval.hashCode directly, so interval must be non-null here. For example,
			 * Weekly(2, new Interval()) hashes to 31 * 2 + 0 = 62.
			 */
			@Override
			public final int hashCode() {
				int hash = Integer.hashCode(step);
				hash = 31 * hash + interval.hashCode();
				return hash;
			}

			@Override
			public final String toString() {
				final StringBuilder builder = new StringBuilder();
				builder.append("Weekly(");
				builder.append("step=");
				builder.append(step);
				builder.append(", interval=");
				builder.append(interval);
				builder.append(")");
				return builder.toString();
			}

			/**
			 * Either daysOfWeek or anyDay can be supplied; both are nullable and both default to
			 * null.
			 */
			public static final class Interval {

				@SerializedName("days_of_week")
				private final DaysOfWeek daysOfWeek;
				@SerializedName("any_day")
				private final Boolean anyDay;

				/**
				 * Leaves both fields null, which gives a hash of 0 and prints
				 * Interval(daysOfWeek=null, anyDay=null).
				 */
				public Interval() {
					this(null, null);
				}

				public Interval(
					final DaysOfWeek daysOfWeek,
					final Boolean anyDay
				) {
					super();
					this.daysOfWeek = daysOfWeek;
					this.anyDay = anyDay;
				}

				@Override
				public final boolean equals(final Object other) {
					if (this == other) {
						return true;
					}
					if (other instanceof Interval == false) {
						return false;
					}
					final Interval otherObject = (Interval) other;
					if (Intrinsics.areEqual(daysOfWeek, otherObject.daysOfWeek) == false) {
						return false;
					}
					if (Intrinsics.areEqual(anyDay, otherObject.anyDay) == false) {
						return false;
					}
					return true;
				}

				@Override
				public final int hashCode() {
					int hash = daysOfWeek == null ? 0 : daysOfWeek.hashCode();
					hash = 31 * hash + (anyDay == null ? 0 : anyDay.hashCode());
					return hash;
				}

				@Override
				public final String toString() {
					final StringBuilder builder = new StringBuilder();
					builder.append("Interval(");
					builder.append("daysOfWeek=");
					builder.append(daysOfWeek);
					builder.append(", anyDay=");
					builder.append(anyDay);
					builder.append(")");
					return builder.toString();
				}

				/**
				 * Wraps the day numbers in a value field so the JSON has an object under
				 * days_of_week rather than a bare array; the numbers are not range-checked.
				 */
				public static final class DaysOfWeek {
					@SerializedName("value")
					private final List<Integer> value;

					/**
					 * The ArrayList is stored without a copy, and it must be non-null for hashCode
					 * to work.
					 */
					public DaysOfWeek(final ArrayList<Integer> value) {
						super();
						this.value = value;
					}

					@Override
					public final boolean equals(final Object other) {
						if (this == other) {
							return true;
						}
						if (other instanceof DaysOfWeek == false) {
							return false;
						}
						final DaysOfWeek otherObject = (DaysOfWeek) other;
						if (Intrinsics.areEqual(value, otherObject.value) == false) {
							return false;
						}
						return true;
					}

					@Override
					public final int hashCode() {
						int hash = value.hashCode();
						return hash;
					}

					@Override
					public final String toString() {
						final StringBuilder builder = new StringBuilder();
						builder.append("DaysOfWeek(");
						builder.append("value=");
						builder.append(value);
						builder.append(")");
						return builder.toString();
					}
				}
			}
		}

		/**
		 * Holds only an Interval; hashCode calls interval.hashCode, so interval must be non-null
		 * before hashing.
		 */
		public static final class Monthly {
			@SerializedName("interval")
			private final Interval interval;

			public Monthly(final Interval interval) {
				super();
				this.interval = interval;
			}

			@Override
			public final boolean equals(final Object other) {
				if (this == other) {
					return true;
				}
				if (other instanceof Monthly == false) {
					return false;
				}
				final Monthly otherObject = (Monthly) other;
				if (Intrinsics.areEqual(interval, otherObject.interval) == false) {
					return false;
				}
				return true;
			}

			@Override
			public final int hashCode() {
				int hash = interval.hashCode();
				return hash;
			}

			@Override
			public final String toString() {
				final StringBuilder builder = new StringBuilder();
				builder.append("Monthly(");
				builder.append("interval=");
				builder.append(interval);
				builder.append(")");
				return builder.toString();
			}

			/**
			 * Unlike the weekly Interval, anyDay is not a constructor argument: it is Boolean.TRUE
			 * unless bit 4 is set, in which case it is null.
			 */
			public static final class Interval {
				@SerializedName("days_of_month")
				private final DaysOfMonth daysOfMonth;
				@SerializedName("days_of_week_of_month")
				private final DaysOfWeekOfMonth daysOfWeekOfMonth;
				@SerializedName("any_day")
				private final Boolean anyDay;

				/**
				 * 7 sets bits 1, 2 and 4, so daysOfMonth, daysOfWeekOfMonth and anyDay all start
				 * null.
				 */
				public Interval() {
					this(null, null, 7);
				}

				/**
				 * For example, Interval(dom, null, 2) keeps dom because bit 1 is clear, nulls
				 * daysOfWeekOfMonth because bit 2 is set, and sets anyDay to TRUE because bit 4 is
				 * clear.
				 */
				public Interval(
					final DaysOfMonth daysOfMonth,
					final DaysOfWeekOfMonth daysOfWeekOfMonth,
					final int defaults
				) {
					super();
					// Each set bit in defaults leaves the matching field null; anyDay is true otherwise
					this.daysOfMonth = (defaults & 1) != 0 ? null : daysOfMonth;
					this.daysOfWeekOfMonth = (defaults & 2) != 0 ? null : daysOfWeekOfMonth;
					// The anyDay value comes only from the mask, so the one way to get a null
					// anyDay is to set bit 4.
					this.anyDay = (defaults & 4) != 0 ? null : Boolean.TRUE;
				}

				@Override
				public final boolean equals(final Object other) {
					if (this == other) {
						return true;
					}
					if (other instanceof Interval == false) {
						return false;
					}
					final Interval otherObject = (Interval) other;
					if (Intrinsics.areEqual(daysOfMonth, otherObject.daysOfMonth) == false) {
						return false;
					}
					if (Intrinsics.areEqual(daysOfWeekOfMonth, otherObject.daysOfWeekOfMonth) == false) {
						return false;
					}
					if (Intrinsics.areEqual(anyDay, otherObject.anyDay) == false) {
						return false;
					}
					return true;
				}

				@Override
				public final int hashCode() {
					int hash = daysOfMonth == null ? 0 : daysOfMonth.hashCode();
					hash = 31 * hash + (daysOfWeekOfMonth == null ? 0 : daysOfWeekOfMonth.hashCode());
					hash = 31 * hash + (anyDay == null ? 0 : anyDay.hashCode());
					return hash;
				}

				@Override
				public final String toString() {
					final StringBuilder builder = new StringBuilder();
					builder.append("Interval(");
					builder.append("daysOfMonth=");
					builder.append(daysOfMonth);
					builder.append(", daysOfWeekOfMonth=");
					builder.append(daysOfWeekOfMonth);
					builder.append(", anyDay=");
					builder.append(anyDay);
					builder.append(")");
					return builder.toString();
				}

				/**
				 * A day number with a step, sent as day and step; neither value is bounded, so day
				 * 0 or 31 passes unchanged.
				 */
				public static final class DaysOfMonth {
					@SerializedName("day")
					private final int day;
					@SerializedName("step")
					private final int step;

					public DaysOfMonth(
						final int day,
						final int step
					) {
						super();
						this.day = day;
						this.step = step;
					}

					@Override
					public final boolean equals(final Object other) {
						if (this == other) {
							return true;
						}
						if (other instanceof DaysOfMonth == false) {
							return false;
						}
						final DaysOfMonth otherObject = (DaysOfMonth) other;
						if (day != otherObject.day) {
							return false;
						}
						if (step != otherObject.step) {
							return false;
						}
						return true;
					}

					@Override
					public final int hashCode() {
						// Integer.hashCode(day) is day itself, so DaysOfMonth(5, 2) hashes to 31 *
						// 5 + 2 = 157.
						int hash = Integer.hashCode(day);
						hash = 31 * hash + step;
						return hash;
					}

					@Override
					public final String toString() {
						final StringBuilder builder = new StringBuilder();
						builder.append("DaysOfMonth(");
						builder.append("day=");
						builder.append(day);
						builder.append(", step=");
						builder.append(step);
						builder.append(")");
						return builder.toString();
					}
				}

				/**
				 * Picks a weekday within a given week of the month, with a repeat step and a
				 * lastWeek flag; all four are primitives, so none can be null and none are
				 * validated.
				 */
				public static final class DaysOfWeekOfMonth {
					@SerializedName("week_number")
					private final int weekNumber;
					@SerializedName("day_of_week")
					private final int dayOfWeek;
					@SerializedName("step")
					private final int step;
					@SerializedName("last_week")
					private final boolean lastWeek;

					public DaysOfWeekOfMonth(
						final int weekNumber,
						final int dayOfWeek,
						final int step,
						final boolean lastWeek
					) {
						super();
						this.weekNumber = weekNumber;
						this.dayOfWeek = dayOfWeek;
						this.step = step;
						this.lastWeek = lastWeek;
					}

					@Override
					public final boolean equals(final Object other) {
						if (this == other) {
							return true;
						}
						if (other instanceof DaysOfWeekOfMonth == false) {
							return false;
						}
						final DaysOfWeekOfMonth otherObject = (DaysOfWeekOfMonth) other;
						if (weekNumber != otherObject.weekNumber) {
							return false;
						}
						if (dayOfWeek != otherObject.dayOfWeek) {
							return false;
						}
						if (step != otherObject.step) {
							return false;
						}
						if (lastWeek != otherObject.lastWeek) {
							return false;
						}
						return true;
					}

					@Override
					public final int hashCode() {
						// Boolean.hashCode gives 1231 for true and 1237 for false. For
						// DaysOfWeekOfMonth(1, 2, 1, false) the fold runs 1, then 33, then 1024,
						// then 1024 * 31 + 1237 = 32981.
						int hash = Integer.hashCode(weekNumber);
						hash = 31 * hash + dayOfWeek;
						hash = 31 * hash + step;
						hash = 31 * hash + Boolean.hashCode(lastWeek);
						return hash;
					}

					@Override
					public final String toString() {
						final StringBuilder builder = new StringBuilder();
						builder.append("DaysOfWeekOfMonth(");
						builder.append("weekNumber=");
						builder.append(weekNumber);
						builder.append(", dayOfWeek=");
						builder.append(dayOfWeek);
						builder.append(", step=");
						builder.append(step);
						builder.append(", lastWeek=");
						builder.append(lastWeek);
						builder.append(")");
						return builder.toString();
					}
				}
			}
		}
	}

	/**
	 * Carries a single nullable Integer; the no-argument constructor leaves it null, and a null
	 * least hashes to 0.
	 */
	public static final class DeadlineRule {
		@SerializedName("least")
		private final Integer least;

		public DeadlineRule() {
			this(null);
		}

		public DeadlineRule(final Integer least) {
			super();
			this.least = least;
		}

		@Override
		public final boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			if (other instanceof DeadlineRule == false) {
				return false;
			}
			final DeadlineRule otherObject = (DeadlineRule) other;
			if (Intrinsics.areEqual(least, otherObject.least) == false) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			int hash = least == null ? 0 : least.hashCode();
			return hash;
		}

		@Override
		public final String toString() {
			final StringBuilder builder = new StringBuilder();
			builder.append("DeadlineRule(");
			builder.append("least=");
			builder.append(least);
			builder.append(")");
			return builder.toString();
		}
	}

	/**
	 * Five nullable time units that together describe an offset; nothing here adds them up or
	 * checks that only one is set.
	 */
	public static final class NotificationRule {
		@SerializedName("minutes")
		private final Integer minutes;
		@SerializedName("hours")
		private final Integer hours;
		@SerializedName("days")
		private final Integer days;
		@SerializedName("weeks")
		private final Integer weeks;
		@SerializedName("months")
		private final Integer months;

		/**
		 * 31 sets bits 1 through 16, so every unit starts null.
		 */
		public NotificationRule() {
			this(null, null, null, null, null, 31);
		}

		/**
		 * The bit order follows the parameters: 1 minutes, 2 hours, 4 days, 8 weeks, 16 months.
		 * For example, defaults 29 = 16+8+4+1 leaves only bit 2 clear, so only hours is kept.
		 */
		public NotificationRule(
			final Integer minutes,
			final Integer hours,
			final Integer days,
			final Integer weeks,
			final Integer months,
			final int defaults
		) {
			super();
			// Each set bit in defaults leaves the matching field null
			this.minutes = (defaults & 1) != 0 ? null : minutes;
			this.hours = (defaults & 2) != 0 ? null : hours;
			this.days = (defaults & 4) != 0 ? null : days;
			this.weeks = (defaults & 8) != 0 ? null : weeks;
			this.months = (defaults & 0x10) != 0 ? null : months;
		}

		@Override
		public final boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			if (other instanceof NotificationRule == false) {
				return false;
			}
			final NotificationRule otherObject = (NotificationRule) other;
			if (Intrinsics.areEqual(minutes, otherObject.minutes) == false) {
				return false;
			}
			if (Intrinsics.areEqual(hours, otherObject.hours) == false) {
				return false;
			}
			if (Intrinsics.areEqual(days, otherObject.days) == false) {
				return false;
			}
			if (Intrinsics.areEqual(weeks, otherObject.weeks) == false) {
				return false;
			}
			if (Intrinsics.areEqual(months, otherObject.months) == false) {
				return false;
			}
			return true;
		}

		/**
		 * Null units add 0, so NotificationRule() hashes to 0 and is equal to any other instance
		 * built with every bit set.
		 */
		@Override
		public final int hashCode() {
			int hash = minutes == null ? 0 : minutes.hashCode();
			hash = 31 * hash + (hours == null ? 0 : hours.hashCode());
			hash = 31 * hash + (days == null ? 0 : days.hashCode());
			hash = 31 * hash + (weeks == null ? 0 : weeks.hashCode());
			hash = 31 * hash + (months == null ? 0 : months.hashCode());
			return hash;
		}

		@Override
		public final String toString() {
			final StringBuilder builder = new StringBuilder();
			builder.append("NotificationRule(");
			builder.append("minutes=");
			builder.append(minutes);
			builder.append(", hours=");
			builder.append(hours);
			builder.append(", days=");
			builder.append(days);
			builder.append(", weeks=");
			builder.append(weeks);
			builder.append(", months=");
			builder.append(months);
			builder.append(")");
			return builder.toString();
		}
	}

	public static final int $stable = 0;
}
