package lanvivan.serverux.arg.monitor;

/**
 * Asks for the channel adapter to shared memory paths (a HIHsmCHASMCompositionInfo).
 */
public class HIHsmCHASMCompositionInfoArgInfo extends MonArg {
}
