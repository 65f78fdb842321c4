package lanvivan.serverux.arg.monitor;

/**
 * Asks for the disk adapters and disk processors of each cluster (a HIHsmDKADKPCompositionInfo).
 */
public class HIHsmDKADKPCompositionInfoArgInfo extends MonArg {
}
