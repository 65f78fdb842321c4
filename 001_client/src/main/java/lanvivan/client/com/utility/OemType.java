/*
 * Sorts an integer product ID by the OEM code in its third byte, bits 16 to 23, comparing that
 * byte with two fixed codes.
 */
package lanvivan.client.com.utility;

/*************************************************************************
 * The OemType has meanings related to an OEM type.
 *
 *************************************************************************/
public class OemType {
  private static final int OEM_MASK     = 0x00FF0000;
  private static final int OEM_HITACHI  = 0x00010000;
  private static final int OEM_HP       = 0x00020000;

  public static boolean isHitachi(int productID){
    // Only the masked byte counts, so 0x00010123 masks to 0x00010000 and matches.
    return (productID & OEM_MASK) == OEM_HITACHI;
  }

  public static boolean isHP(int productID){
    return (productID & OEM_MASK) == OEM_HP;
  }
}
