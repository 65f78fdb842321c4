/*
 * Orders CU:LDEV indexes by the parent comparison first. On a tie, when both objects are
 * Robj_interface_RJiLDEVIndex, it orders them by the difference of their getSLDEV values.
 */
package lanvivan.client.exdevice.data;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * CU:LDEVの比較を行うクラス（LDEV版)
 */
public class LdevIndexComparator extends CuIndexComparator
{

    // コンパレータ（LDEV専用部分）
    public int compare(Object o1, Object o2)
    {
        // Objectの基本処理
        int delta = super.compare(o1, o2);

        // If either object is not that type, the tie result 0 is returned unchanged.
        if( delta == 0 )
        {
        // LDEVIndex固有処理
        // (特に問題となるケースは無いと思われるが比較型がキャストエラーとなる場合は0で返す)
        
            if( o1 instanceof Robj_interface_RJiLDEVIndex &&
                o2 instanceof Robj_interface_RJiLDEVIndex)

        delta
            =  ((Robj_interface_RJiLDEVIndex)o1).getSLDEV()
            -  ((Robj_interface_RJiLDEVIndex)o2).getSLDEV();
        }

        //差分を返す
        return delta;
    }
}
