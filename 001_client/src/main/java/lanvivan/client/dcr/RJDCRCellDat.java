/*
 * Table cell data that adds a settable DCR index to the text, row and column passed to the
 * superclass constructor.
 */
package lanvivan.client.dcr;

import lanvivan.client.com.RJComCellDat;

/**
 * The DCR index is kept only here and is never checked against the row or column.
 */
public class RJDCRCellDat extends RJComCellDat {
   private int m_DCRIndex;

   public RJDCRCellDat(String text, int row, int column, int dcrIndex) {
      super(text, row, column);
      this.m_DCRIndex = dcrIndex;
   }

   public int getDCRIndex() {
      return this.m_DCRIndex;
   }

   public void setDCRIndex(int dcrIndex) {
      this.m_DCRIndex = dcrIndex;
   }
}
