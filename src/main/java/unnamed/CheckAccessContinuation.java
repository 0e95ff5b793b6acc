/*
 * Holds the resume state of a suspended checkAccess call on TemplateRepositoryImpl: the step label
 * and the value delivered on resumption. invokeSuspend re-enters checkAccess with null arguments,
 * passing this object, which carries the saved state.
 */
package unnamed;

public final class CheckAccessContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final TemplateRepositoryImpl repository;

   public CheckAccessContinuation(TemplateRepositoryImpl repository, ContinuationBase completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) throws AccessCheckException, TemplateAccessException, DocumentAccessException, VersionAccessException {
      this.result = result;
      // Flags the continuation as resumed so checkAccess continues from its saved state.
      this.label |= Integer.MIN_VALUE;
      return this.repository.checkAccess(null, null, null, this);
   }
}
