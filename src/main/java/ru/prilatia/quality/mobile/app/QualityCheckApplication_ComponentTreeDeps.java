/*
 * Empty final class with no members, state or behaviour.
 */
package ru.prilatia.quality.mobile.app;

public final class QualityCheckApplication_ComponentTreeDeps {
}
