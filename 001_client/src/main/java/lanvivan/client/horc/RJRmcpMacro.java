package lanvivan.client.horc;

/**
 * Common interface of the remote copy classes; the constants they share are the ones of the
 * interfaces that extend it (e.g. RJHurRmcpMacro).
 */
public interface RJRmcpMacro {
}
