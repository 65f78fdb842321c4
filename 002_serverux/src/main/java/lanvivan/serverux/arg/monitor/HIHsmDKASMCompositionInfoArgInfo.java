package lanvivan.serverux.arg.monitor;

/**
 * Asks for the disk adapter to shared memory paths (a HIHsmDKASMCompositionInfo).
 */
public class HIHsmDKASMCompositionInfoArgInfo extends MonArg {
}
