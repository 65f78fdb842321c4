/*
 * Wraps one mirror record for a table row, together with a colour code that starts at 0 and is
 * changed through toColor.
 */
package lanvivan.client.hur;

import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

/*
 *  ミラー関係の表でのデータ
 */
public class RJHurMirrorTableData implements RJHurMacro{
    private RJiHURgetJNLG1Mirror midRMI;
    private int color;

    public RJHurMirrorTableData(RJiHURgetJNLG1Mirror data){
        this.midRMI = data;
        color  = 0;
    }

    public RJHurMirrorTableData(){
        this.midRMI = null;
        color  = 0;
    }

    public void toColor(int color){
        this.color = color;
    }

    public int getColor(){
        return this.color;
    }

    /**
     * Rows built without a record report -1 as their mirror ID.
     */
    public int getMirrorID(){
        if (midRMI!= null)
            return midRMI.mirrorID;
        return -1;
    }


}
