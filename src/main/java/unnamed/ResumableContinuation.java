package unnamed;

/**
 * A continuation step that simply delegates to the next stage of the chain.
 *
 * When invoked, it records the provided result, marks itself as resumed and re-enters the call
 * on the [ApiService].
 */
public final class ResumableContinuation extends ContinuationFrame {
   public ApiService spilledService;
   public String spilledName;
   public String spilledText;
   public Object spilledObject;
   public RequestOptions spilledOptions;
   public int spilledIndex;
   public Object result;
   public int state;
   public final ApiService dispatcher;

   public ResumableContinuation(ApiService dispatcher, ContinuationFrame completion) {
      super(completion);
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit as a resumed flag, so the lower bits of the state still hold the label.
      this.state |= Integer.MIN_VALUE;
      // Re-enters fetch with this frame, which carries the spilled locals.
      return this.dispatcher.fetch(0, this, null);
   }
}
