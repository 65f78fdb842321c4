/*
 * Carries the values exchanged with the extended consistency group dialog as public fields. The
 * constructor copies each argument straight into the field of the same name without checking for
 * nulls or matching array lengths. The arrays are stored by reference, so changes made through
 * this object are seen by whoever holds the same arrays. regist, free and preset are
 * two-dimensional tables; the remaining arrays each hold one value per entry.
 */
package lanvivan.client.hur;

public class RJHurExCtgDialogIF{
    public int ectg;
    public int ownLdkc;
    public int jnlgTotal;
    public int mirror;
    public boolean[] radio;
	public boolean[] editable;
	public String[] sn;
	public int[] model;
	public int[] subLdkc;
	public int[] cmddev;
	public int[][] regist;
	public int[][] free;
	public int[][] preset;
	public String ownDKC;

    public boolean[] checkBox;
    public boolean[] checkBoxEnable;

    public RJHurExCtgDialogIF( int ectg,
                               int ownLdkc,
                               int jnlgTotal,
                               int mirror,
                               boolean[] radio,
                               boolean[] editable,
                               String[] sn,
                               int[] model,
                               int[] subLdkc,
                               int[] cmddev,
                               int[][] regist,
                               int[][] free,
                               int[][] preset,
                               String ownDKC,
                               boolean[] checkBox,
                               boolean[] checkBoxEnable) {

        this.ectg = ectg;
        this.ownLdkc = ownLdkc;
        this.jnlgTotal = jnlgTotal;
        this.mirror = mirror;
        this.radio = radio;
        this.editable = editable;
        this.sn = sn;
        this.model = model;
        this.subLdkc = subLdkc;
        this.cmddev = cmddev;
        this.regist = regist;
        this.free = free;
        this.preset = preset;
        this.ownDKC = ownDKC;
        this.checkBox = checkBox;
        this.checkBoxEnable = checkBoxEnable;
    }
}
