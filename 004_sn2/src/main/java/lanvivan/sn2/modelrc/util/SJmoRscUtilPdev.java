package lanvivan.sn2.modelrc.util;

/**
 * Resource utility of the drives of parity groups to create.
 */
public class SJmoRscUtilPdev extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilPdev() {
		super("Pdev");
	}
}
