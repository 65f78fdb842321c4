package lanvivan.client.virtualcv.com;

/**
 * Constants of the virtual volume window.
 */
public interface RJVirtualCVMacro {

	/** Kinds (attributes) of V-VOL groups. */
	public static final int ATTR_QS = 1;
	public static final int ATTR_AOU = 2;

	/** FB4 numbers of the QuickShadow and AOU V-VOL groups. */
	public static final int QS_FB4_MIN = 65;
	public static final int QS_FB4_MAX = 96;
	public static final int AOU_FB4_MIN = 16485;
	public static final int AOU_FB4_MAX = 16516;

	/** V-VOL groups (PGs) of one FB4 number. */
	public static final int VVOL_PG_COUNT = 2048;

	/** Slot size (KB) of an OPEN-V volume. */
	public static final int SLOT_KB = 64;

	/** Page operations running on a pool-backed volume (POOLgetAOUVolRelationEx). */
	public static final long PAGE_DISCARD_FLAG = 0x20000000L;
	public static final long PAGE_RELEASE_FLAG = 0x08000000L;

	/** Column widths of the V-VOL group table of the batch dialog. */
	public static final int[] BATCH_COLUMN_SIZE_PGTBL = { 110, 160, 80, 110, 80, 90 };

	/** Pool states (POOLInfoDetail.lPoolStatus, lower 16 bits). */
	public static final int POOL_STS_BLKINSID = 0x1000;
	public static final int POOL_STS_BLKINOUTSID = 0x1001;
	public static final int POOL_STS_PFULL = 0x1002;
	public static final int POOL_STS_NORMAL = 0x1005;
}
