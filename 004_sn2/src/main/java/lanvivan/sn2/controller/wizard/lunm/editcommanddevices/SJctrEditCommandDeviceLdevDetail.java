package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

/**
 * Cache key of the LDEVs edit command devices confirms: the LDEV details with their new command
 * device settings (SJctrLdevDetailLUSEInfo).
 */
public class SJctrEditCommandDeviceLdevDetail {

	private SJctrEditCommandDeviceLdevDetail() {
	}
}
