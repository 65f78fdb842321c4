/*
 * Groups the edit values for a mirror option change with six boolean flags, all false at first;
 * failure starts at -1, the other numbers at 0 and the strings empty.
 */
package lanvivan.client.hur;

public class RJHurPresetChangeMirrorOptionDataUpdate {

    public boolean bTransfer = false;

    public boolean bPathWatch = false;

    public boolean bForward = false;

    public boolean bLineSpeed = false;

    public boolean bFailure = false;

    public boolean bUnitPath = false;

    public int unitPath = 0;

    public int pathWatch = 0;

    public String forward = "";

    public String transfer = "";

    public int lineSpeed = 0;

    public int failure = -1;

}
