package lanvivan.serverux.arg.monitor;

/**
 * Asks for the automatic plan history (a HIHsmPlanHistory).
 */
public class HIHsmPlanHistoryArgInfo extends MonArg {
}
