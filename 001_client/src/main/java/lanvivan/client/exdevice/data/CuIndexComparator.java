package lanvivan.client.exdevice.data;

import lanvivan.common.Robj_interface_RJiCUIndex;

/**
 * Orders by the LDKC comparison first, then breaks ties by CU number, but only when both operands
 * are CU indexes.
 */
public class CuIndexComparator extends LdkcIndexComparator{
    /**
     * Compares by LDKC first, then by CU.
     * @param o1 Object
     * @param o2 Object
     * @return int
     */
    public int compare(Object o1, Object o2){
        int comp = 0;
        comp = super.compare(o1, o2);
        if(comp == 0){
            if(o1 instanceof Robj_interface_RJiCUIndex &&
               o2 instanceof Robj_interface_RJiCUIndex ){
                Robj_interface_RJiCUIndex cu1
                    = (Robj_interface_RJiCUIndex)o1;
                Robj_interface_RJiCUIndex cu2
                    = (Robj_interface_RJiCUIndex)o2;
                // The CU values are shorts, so this subtraction cannot overflow.
                comp = cu1.getSCU() - cu2.getSCU();
            }
        }
        return comp;
    }
}
