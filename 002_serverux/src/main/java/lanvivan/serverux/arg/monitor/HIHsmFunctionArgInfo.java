package lanvivan.serverux.arg.monitor;

/**
 * Argument of a HIHSM function request.
 */
public class HIHsmFunctionArgInfo extends MonArg {
}
