/*
 * Holds the supported PCB types and the current selection. initialize sorts and stores the types
 * and sets the default, and changeSelection accepts only types that a binary search finds among
 * them.
 */
package lanvivan.client.exdevice.data;

import java.util.Arrays;

public class PcbTypeSelection implements Singleton {

  /**
   * Static, so every instance shares it; empty until initialize runs, so changeSelection rejects
   * every type before then.
   */
  private static byte[] mSupportType = new byte[0];

  private byte mType = 0;

    public static PcbTypeSelection getInstance() {
      return (PcbTypeSelection) SingletonManager.getInstance(
          PcbTypeSelection.class);
    }

    PcbTypeSelection() {
    }

    public void destroy() {
    }

    /**
     * Sorts the caller's array in place and keeps that same array; the default selection is stored
     * without checking it against the types.
     */
    void initialize(byte[] types, byte defaultSelection) {
      Arrays.sort(types);
      PcbTypeSelection.mSupportType = types;
      this.mType = defaultSelection;
    }

    public byte[] supportType() {
      return mSupportType;
    }

    public byte currentSelection() {
      return mType;
    }

    /**
     * For example, with supported types {2}, changeSelection(2) returns true and
     * changeSelection(3) returns false, leaving the selection unchanged.
     */
    public boolean changeSelection(byte type) {
      boolean flg = false;
      if (Arrays.binarySearch(mSupportType, type) >= 0) {
        mType = type;
        flg = true;
      }
      return flg;
    }

}
