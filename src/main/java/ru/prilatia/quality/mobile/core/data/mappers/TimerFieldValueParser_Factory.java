/*
 * Builds a TimerFieldValueParser for dependency injection: create wraps a Json provider, and each
 * get call pulls a Json instance from that provider and passes it to newInstance, which calls the
 * parser constructor.
 */
package ru.prilatia.quality.mobile.core.data.mappers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class TimerFieldValueParser_Factory implements Factory<TimerFieldValueParser> {
  private final Provider<Json> serializationJsonProvider;

  private TimerFieldValueParser_Factory(Provider<Json> serializationJsonProvider) {
    this.serializationJsonProvider = serializationJsonProvider;
  }

  @Override
  public TimerFieldValueParser get() {
    // A new parser is built on every call, and no instance is cached here.
    return newInstance(serializationJsonProvider.get());
  }

  public static TimerFieldValueParser_Factory create(Provider<Json> serializationJsonProvider) {
    return new TimerFieldValueParser_Factory(serializationJsonProvider);
  }

  public static TimerFieldValueParser newInstance(Json serializationJson) {
    return new TimerFieldValueParser(serializationJson);
  }
}
