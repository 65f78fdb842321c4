package lanvivan.client.ldsec;

/**
 * Common interface of the LDEV security (LdSec) classes.
 * The classes name it as their shared mark; it holds no constants of its own.
 */
public interface RJLdSecMacro {
}
