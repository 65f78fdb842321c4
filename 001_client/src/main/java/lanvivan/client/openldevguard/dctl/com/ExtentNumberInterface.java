/*
 * Supplies the extent id that COMP_EXTID in ManageReadData compares.
 */
package lanvivan.client.openldevguard.dctl.com;

public interface ExtentNumberInterface {

    int getExtentId();

}
