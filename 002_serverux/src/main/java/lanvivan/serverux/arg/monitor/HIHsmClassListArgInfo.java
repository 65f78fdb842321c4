package lanvivan.serverux.arg.monitor;

/**
 * Asks for the classes with their use rate limits (a HIHsmUseLimit).
 */
public class HIHsmClassListArgInfo extends MonArg {
}
