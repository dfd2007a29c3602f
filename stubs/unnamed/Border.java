// Stand-in for the value ElementFactory hands its nodes beside the orientation (renamed Border; a type only here).
package unnamed;

public class Border {
}
