package lanvivan.serverux.arg.monitor;

/**
 * Asks for the disk adapters and data recovery processors of each cluster (a HIHsmDKADRRCompositionInfo).
 */
public class HIHsmDKADRRCompositionInfoArgInfo extends MonArg {
}
