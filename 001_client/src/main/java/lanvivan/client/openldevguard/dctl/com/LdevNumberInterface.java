/*
 * getLdevNumber is the key that COMP_CULDEV in ManageReadData orders by.
 */
package lanvivan.client.openldevguard.dctl.com;

/**
 * このクラスは、ＬＤＥＶ番号を持つための、インタフェースです。
 */
public interface LdevNumberInterface {
    int getLdevNumber();

    int getCu();

    int getLdev();
}
