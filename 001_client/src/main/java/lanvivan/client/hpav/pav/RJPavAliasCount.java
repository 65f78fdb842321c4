/*
 * Display and sort value for an alias-count table cell, read live from a volume element on every
 * call. It reports the defined and the current alias count, each 0 when its list is null, and
 * renders them as "current (defined)".
 */
package lanvivan.client.hpav.pav;

import java.util.ArrayList;

public class RJPavAliasCount implements Comparable
{
    private RJPavLdevElement element = null;
    
     // ボリュームに接続されたエイリアスの数を表します。 
    public RJPavAliasCount(RJPavLdevElement ldev)
    {
        super();

        element = ldev;
    }
    
    // 定義されたエイリアス数を表します。 
    public int getCount()
    {
        int count = 0;
        ArrayList xList = element.getAliasList();
        if(xList != null) count = xList.size();
        return count;
    }

    // 現在のエイリアス数を表します。 
    public int getCountCurrent()
    {
        int count = 0;
        ArrayList xList = element.getAliasListCurrent();
        if(xList != null) count = xList.size();
        return count;
    }
    
    // 比較関数
    public int compareTo(Object o)
    {
        int result = 0;
        if(o instanceof RJPavAliasCount)
        {
            // Ordering follows the padded text, so for counts below 1000 rows sort by current
            // count, then by defined count, e.g. "  5 ( 12)" before " 12 (  3)".
            result = this.toString().compareTo(((RJPavAliasCount)o).toString());
        }
        else throw new ClassCastException();

        return result;
    }

    // equals
    public boolean equals(Object o)
    {
        boolean result = false;
        if( o instanceof RJPavAliasCount)
        {
            // Equality looks only at the defined count, whatever the current counts are.
            result = getCount() == ((RJPavAliasCount)o).getCount();
        }
        return result;
    }
    
    // 表示文字列
    public String toString()
    {
        String Base = Integer.toString(getCount());
        // 現在値を文字列変換します。
        String CurrentBase = Integer.toString(getCountCurrent());

        // 3桁を満たすパッドを追加します。

        String baseWorkpad = ""; 
        int ialias = getCount();
        // Pads to at least three characters: 5 becomes "  5", 42 becomes " 42", and 100 or more is
        // left as is.
        if(ialias >=0 && ialias<10)
        {
            baseWorkpad = "  " + baseWorkpad;
        }
        else if(ialias >=10 && ialias<100)
        {
            baseWorkpad = " " + baseWorkpad;
        }
        String BaseWorkpad = baseWorkpad + Base;

        String currentWorkpad = ""; 
        ialias = getCountCurrent();
        if(ialias >=0 && ialias<10)
        {
            currentWorkpad = "  " + currentWorkpad;
        }
        else if(ialias >=10 && ialias<100)
        {
            currentWorkpad =" "   + currentWorkpad;
        }
        String CurrentBaseWorkpad = currentWorkpad + CurrentBase;

        // For current 5 and defined 12 this gives "  5 ( 12)".
        return CurrentBaseWorkpad + " (" + BaseWorkpad +")";
    }
}
