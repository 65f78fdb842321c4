/*
 * Sorts a table like its base sorter but supplies its own comparator. getComparator returns a
 * comparator that orders rows, each a Vector of RJComCellDat, by one column: ascending when the
 * mode is 0 and descending for any other mode.
 */
package lanvivan.client.mrcf;

import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComTableSorterEx;

public class RJMrcfTableSorter extends RJComTableSorterEx{

	public RJMrcfTableSorter(JTable listTable) {
		super(listTable);
	}
	
 	public RJMrcfTableSorter(JTable listTable, boolean isDateSort){
		super(listTable, isDateSort);
	}
	 
    public Comparator getComparator(int col,int mode) {
        return new MrcfTableSorterComparator(col, mode);
    }

 

	 /**
     * Compares table rows by the given column.
     * Cells are compared numerically when either has the numeric
     * sort attribute, otherwise by their strings ignoring case.
     */
    class MrcfTableSorterComparator implements Comparator {
        int m_col = 0;
        int m_mode = 0;
        
        public MrcfTableSorterComparator(int col,int mode){
            this.m_col = col;
            this.m_mode = mode;
        }
	        
        public int compare(Object o1, Object o2) {
   	    	Vector oVec1 = (Vector)o1;
     	    Vector oVec2 = (Vector)o2;
	   	    // Both rows must hold an RJComCellDat at the sorted column, or the cast fails.
	   	    RJComCellDat oRj1 = (RJComCellDat) oVec1.elementAt( m_col);
 	   	    RJComCellDat oRj2 = (RJComCellDat) oVec2.elementAt( m_col);            
	        int iRet = 0;
	        // If either cell has sort attribute 2, both are compared by getSortValue as numbers.
	        // For example, 9 sorts before 10 ascending, where comparing the strings "9" and "10"
	        // would put "10" first.
	        if (oRj1.getSortAttr() == 2 || oRj2.getSortAttr() == 2 ) {
                Long   dLong1 = new Long( oRj1.getSortValue());   
                Long   dLong2 = new Long ( oRj2.getSortValue());
                if(m_mode == 0){
                    iRet = dLong1.compareTo( dLong2);
                }
                else{
                    // Descending order swaps the operands instead of negating the result.
                    iRet = dLong2.compareTo( dLong1) ; 
                }
            } else {
	            // In the text branch both user objects must be Strings, and they are compared
	            // ignoring case, so "abc" and "ABC" compare equal.
	            String str1 = (String)oRj1.getUserObject();
                String str2 = (String)oRj2.getUserObject();
	            if (m_mode == 0){
	                iRet = str1.compareToIgnoreCase(str2);
                } else{
                    iRet = str2.compareToIgnoreCase(str1);
                }
            }
 	      return iRet;
        }
    }
}
