// Stand-in for the parameter type of RefreshController.refresh (a type only here).
package unnamed;

public class RefreshParams {
}
