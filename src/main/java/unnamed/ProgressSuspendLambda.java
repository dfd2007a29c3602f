/*
 * Continuation state of ApiService.submitAuthReview; its fields hold values that must survive
 * suspension.
 */
package unnamed;

public final class ProgressSuspendLambda extends ContinuationImpl {
   public String path;
   public String url;
   public io.ktor.client.HttpClient request;
   public ApiService scope;
   public io.ktor.client.statement.HttpResponse repository;
   public Object result;
   public int label;
   public final ApiService dispatcher;

   public ProgressSuspendLambda(ApiService var1, ContinuationImpl var2) {
      super(var2);
      this.dispatcher = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      this.result = var1;
      // Setting the sign bit marks a resumption; submitAuthReview is then re-entered with this
      // continuation and null arguments.
      this.label |= Integer.MIN_VALUE;
      return this.dispatcher.submitAuthReview(null, null, this);
   }
}
