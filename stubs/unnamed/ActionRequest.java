// Stand-in for Compose's frame awaiter (renamed ActionRequest): the action and its completion.
package unnamed;

public final class ActionRequest {
    public ActionHandler action;
    public zx completion;
}
