package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Function that returns a future and may throw checked interruption or execution exceptions.
 */
public interface ThrowingFunction {
  /**
   * Applies this function to the given argument.
   *
   * @param t the function argument
   * @return the function result
   * @throws InterruptedException If the execution got interrupted.
   * @throws ExecutionException If the job encountered an exception.
   */
  ListenableFuture2 apply(Object t) throws InterruptedException, ExecutionException;
}
